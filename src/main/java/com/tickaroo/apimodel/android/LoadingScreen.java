/*
 * Maps a screen model of the Tik::ApiModel::LoadingScreen type between parsed JSON fields, a
 * Jackson JsonGenerator, a deep copy, a field-by-field equality test and a plain map of
 * primitives. updateJsonAttributes fills the state from a list of ParsedField values and
 * writeJsonAttributes emits it again. The other three methods read the same fields: _type, _id,
 * reset, menu, can_edit, edit_ref, title, desc, actions, navigation, config, items and inputs. All
 * of that state is inherited through Screen; this class adds the type name and the conversion
 * logic, and it hands nested models to their own IModel methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// codebeat:disable[TOO_LONG]
@SuppressWarnings("unchecked")
public class LoadingScreen extends com.tickaroo.apimodel.android.Screen implements IParsableModel, com.tickaroo.apimodel.ILoadingScreen {

    public static final long serialVersionUID = 0L;

    /**
     * The constructor stores this name in _type, but a parsed _type field overrides it, so an
     * instance keeps this name only until parsing says otherwise.
     */
    public final static String TypeName = "Tik::ApiModel::LoadingScreen";

    public LoadingScreen() {
        _type = TypeName;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> listOfFields, boolean strict) throws IOException {

        // Fields are applied in list order, so a name that appears twice keeps its later value. A
        // field absent from the list leaves the current value untouched, such as the constructor's
        // _type.
        for (ParsedField field : listOfFields) {

            switch (field.name) {

                case "_type":
                    _type = field.stringValue;
                    break;

                case "_id":
                    _id = field.stringValue;
                    break;

                case "reset":
                    reset = field.booleanValue;
                    break;

                case "menu":
                    // The casts assume the parser built an object of the matching interface; any
                    // other object fails here with a ClassCastException.
                    menu = (com.tickaroo.apimodel.IMenu) field.objectValue;
                    break;

                case "can_edit":
                    canEdit = field.booleanValue;
                    break;

                case "edit_ref":
                    editRef = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
                    break;

                case "title":
                    title = field.stringValue;
                    break;

                case "desc":
                    desc = field.stringValue;
                    break;

                case "actions":
                    // The array is sized from the list before toArray fills it, so a list of three
                    // parsed actions yields an array of exactly length three. An element that is
                    // not an IAbstractAction makes toArray throw ArrayStoreException.
                    actions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(actions);
                    break;

                case "navigation":
                    navigation = (com.tickaroo.apimodel.IAbstractNavigation) field.objectValue;
                    break;

                case "config":
                    config = (com.tickaroo.apimodel.IScreenConfig) field.objectValue;
                    break;

                case "items":
                    items = new IAbstractRow[field.listValue.size()];
                    field.listValue.toArray(items);
                    break;

                case "inputs":
                    inputs = new IAbstractInput[field.listValue.size()];
                    field.listValue.toArray(inputs);
                    break;

                default:
                    // In strict mode the first unknown name aborts the update with an IOException,
                    // and fields already assigned from earlier entries stay changed. Otherwise
                    // unknown names are skipped.
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::LoadingScreen");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(final JsonGenerator fastJsonGenerator) throws IOException {

        // Reference fields are written only when non-null, so a null value is left out of the
        // output rather than written as JSON null. The key order here, with menu before _id,
        // differs from the parse switch, which does not depend on order.
        if (_type != null) {
            fastJsonGenerator.writeStringField("_type", _type);
        }

        if (menu != null) {
            fastJsonGenerator.writeFieldName("menu");
            FastJsonParser.serializeObject(fastJsonGenerator, menu);
        }

        if (_id != null) {
            fastJsonGenerator.writeStringField("_id", _id);
        }

            // Both booleans are primitives and always written, so a false value still appears
            // explicitly in the output.
            fastJsonGenerator.writeBooleanField("reset", reset);
            fastJsonGenerator.writeBooleanField("can_edit", canEdit);
        if (editRef != null) {
            fastJsonGenerator.writeFieldName("edit_ref");
            FastJsonParser.serializeObject(fastJsonGenerator, editRef);
        }

        if (title != null) {
            fastJsonGenerator.writeStringField("title", title);
        }

        if (desc != null) {
            fastJsonGenerator.writeStringField("desc", desc);
        }

        // Unlike primitiveAttributesMap, an empty but non-null array still gets its field name and
        // still goes to serializeArray.
        if (actions != null) {
            fastJsonGenerator.writeFieldName("actions");
            FastJsonParser.serializeArray(fastJsonGenerator, actions);
        }

        if (navigation != null) {
            fastJsonGenerator.writeFieldName("navigation");
            FastJsonParser.serializeObject(fastJsonGenerator, navigation);
        }

        if (config != null) {
            fastJsonGenerator.writeFieldName("config");
            FastJsonParser.serializeObject(fastJsonGenerator, config);
        }

        if (items != null) {
            fastJsonGenerator.writeFieldName("items");
            FastJsonParser.serializeArray(fastJsonGenerator, items);
        }

        if (inputs != null) {
            fastJsonGenerator.writeFieldName("inputs");
            FastJsonParser.serializeArray(fastJsonGenerator, inputs);
        }
    }

    @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
    @Override
    public <T extends IModel> T deepCopy() {

        // The new object's constructor sets _type to TypeName, but the next line replaces it with
        // this instance's _type, even when that is null.
        LoadingScreen copyObj = new LoadingScreen();

        copyObj.set_type(_type);

        // A nested object is deep-copied only when it is an IModel. When menu is null or not an
        // IModel, setMenu is never called and the copy keeps its default value.
        if (menu!= null && menu instanceof IModel) {
            copyObj.setMenu((com.tickaroo.apimodel.IMenu) ((com.tickaroo.sharedmodel.IModel)menu).deepCopy());
        }

        // Strings are passed by reference, which is enough because Java strings cannot be changed.
        copyObj.set_id(_id);

        copyObj.setReset(reset);

        copyObj.setCanEdit(canEdit);

        if (editRef!= null && editRef instanceof IModel) {
            copyObj.setEditRef((com.tickaroo.apimodel.IAbstractRef) ((com.tickaroo.sharedmodel.IModel)editRef).deepCopy());
        }

        copyObj.setTitle(title);

        copyObj.setDesc(desc);

        if (actions != null) {
            // A fresh array is built so the copy never shares array storage with this instance.
            // IModel elements are deep-copied, and any other element, including null, is placed by
            // reference.
            com.tickaroo.apimodel.IAbstractAction[] copyArray = new com.tickaroo.apimodel.IAbstractAction[actions.length];
            for (int i = 0; i < actions.length; i++) {
                com.tickaroo.apimodel.IAbstractAction subValue = actions[i];
                copyArray[i] = subValue instanceof IModel ? (com.tickaroo.apimodel.IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setActions(copyArray);

        } else {
            // Here actions is null, so the copy also gets null rather than an empty array.
            copyObj.setActions(actions);
        }

        if (navigation!= null && navigation instanceof IModel) {
            copyObj.setNavigation((com.tickaroo.apimodel.IAbstractNavigation) ((com.tickaroo.sharedmodel.IModel)navigation).deepCopy());
        }

        if (config!= null && config instanceof IModel) {
            copyObj.setConfig((com.tickaroo.apimodel.IScreenConfig) ((com.tickaroo.sharedmodel.IModel)config).deepCopy());
        }

        if (items != null) {
            com.tickaroo.apimodel.IAbstractRow[] copyArray = new com.tickaroo.apimodel.IAbstractRow[items.length];
            for (int i = 0; i < items.length; i++) {
                com.tickaroo.apimodel.IAbstractRow subValue = items[i];
                copyArray[i] = subValue instanceof IModel ? (com.tickaroo.apimodel.IAbstractRow)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setItems(copyArray);

        } else {
            copyObj.setItems(items);
        }

        if (inputs != null) {
            com.tickaroo.apimodel.IAbstractInput[] copyArray = new com.tickaroo.apimodel.IAbstractInput[inputs.length];
            for (int i = 0; i < inputs.length; i++) {
                com.tickaroo.apimodel.IAbstractInput subValue = inputs[i];
                copyArray[i] = subValue instanceof IModel ? (com.tickaroo.apimodel.IAbstractInput)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setInputs(copyArray);

        } else {
            copyObj.setInputs(inputs);
        }

        return (T) copyObj;
    }

    @SuppressWarnings({"checkstyle:NeedBraces", "PMD.NPathComplexity", "PMD.CyclomaticComplexity", "PMD.CollapsibleIfStatements"})
    @Override
    public boolean isEqualToObject(Object otherObject) {

        if(this == otherObject) return true;
        // isInstance returns false for null, so a null argument ends here. Because the test uses
        // this object's runtime class, an instance of a subclass passes while the reverse call
        // does not.
        if(!getClass().isInstance(otherObject)) return false;

        LoadingScreen otherModelObject = (LoadingScreen) otherObject;

        String thisString1 = _type;
        String otherString1 = otherModelObject._type;
        // Two nulls count as equal, while a null against a non-null value, or two unequal non-null
        // values, return false. The same two-step pattern repeats for every string and nested
        // model below.
        if( thisString1 == null && otherString1 != null) return false;
        if( thisString1 != null && !thisString1.equals(otherString1)) return false;

        String thisString2 = _id;
        String otherString2 = otherModelObject._id;
        if( thisString2 == null && otherString2 != null) return false;
        if( thisString2 != null && !thisString2.equals(otherString2)) return false;

        if(reset != otherModelObject.reset) return false;
        com.tickaroo.apimodel.IMenu thisIModel = menu;
        com.tickaroo.apimodel.IMenu otherIModel = otherModelObject.menu;
        if( thisIModel == null && otherIModel != null) return false;
        // Nested models are compared with their own isEqualToObject, so equality recurses through
        // menu, edit_ref, navigation and config.
        if( thisIModel != null && !thisIModel.isEqualToObject(otherIModel)) return false;

        if(canEdit != otherModelObject.canEdit) return false;
        com.tickaroo.apimodel.IAbstractRef thisIModel1 = editRef;
        com.tickaroo.apimodel.IAbstractRef otherIModel1 = otherModelObject.editRef;
        if( thisIModel1 == null && otherIModel1 != null) return false;
        if( thisIModel1 != null && !thisIModel1.isEqualToObject(otherIModel1)) return false;

        String thisString3 = title;
        String otherString3 = otherModelObject.title;
        if( thisString3 == null && otherString3 != null) return false;
        if( thisString3 != null && !thisString3.equals(otherString3)) return false;

        String thisString4 = desc;
        String otherString4 = otherModelObject.desc;
        if( thisString4 == null && otherString4 != null) return false;
        if( thisString4 != null && !thisString4.equals(otherString4)) return false;

        com.tickaroo.apimodel.IAbstractAction[] thisArray = actions;
        com.tickaroo.apimodel.IAbstractAction[] otherArray = otherModelObject.actions;
        // Exactly one null array makes the objects unequal; two null arrays skip the loop and
        // count as equal.
        if ((thisArray == null && otherArray != null) ||
                (thisArray != null && otherArray == null))
            return false;
        if (thisArray != null && otherArray != null) {
            if (thisArray.length != otherArray.length)
                return false;
            // Elements are compared pairwise by index, so the same actions in a different order
            // are unequal. Only this side's element decides whether isEqualToObject or equals is
            // used.
            for (int i = 0; i < thisArray.length; i++) {
                Object thisArrayValue = thisArray[i];
                Object otherArrayValue = otherArray[i];
                if (thisArrayValue instanceof IModel) {
                    if (!((IModel) thisArrayValue).isEqualToObject(otherArrayValue))
                        return false;
                } else {
                    if (thisArrayValue == null ? otherArrayValue != null : !thisArrayValue.equals(otherArrayValue))
                        return false;
                }
            }
        }

        com.tickaroo.apimodel.IAbstractNavigation thisIModel2 = navigation;
        com.tickaroo.apimodel.IAbstractNavigation otherIModel2 = otherModelObject.navigation;
        if( thisIModel2 == null && otherIModel2 != null) return false;
        if( thisIModel2 != null && !thisIModel2.isEqualToObject(otherIModel2)) return false;

        com.tickaroo.apimodel.IScreenConfig thisIModel3 = config;
        com.tickaroo.apimodel.IScreenConfig otherIModel3 = otherModelObject.config;
        if( thisIModel3 == null && otherIModel3 != null) return false;
        if( thisIModel3 != null && !thisIModel3.isEqualToObject(otherIModel3)) return false;

        com.tickaroo.apimodel.IAbstractRow[] thisArray1 = items;
        com.tickaroo.apimodel.IAbstractRow[] otherArray1 = otherModelObject.items;
        if ((thisArray1 == null && otherArray1 != null) ||
                (thisArray1 != null && otherArray1 == null))
            return false;
        if (thisArray1 != null && otherArray1 != null) {
            if (thisArray1.length != otherArray1.length)
                return false;
            for (int i = 0; i < thisArray1.length; i++) {
                Object thisArrayValue = thisArray1[i];
                Object otherArrayValue = otherArray1[i];
                if (thisArrayValue instanceof IModel) {
                    if (!((IModel) thisArrayValue).isEqualToObject(otherArrayValue))
                        return false;
                } else {
                    if (thisArrayValue == null ? otherArrayValue != null : !thisArrayValue.equals(otherArrayValue))
                        return false;
                }
            }
        }

        com.tickaroo.apimodel.IAbstractInput[] thisArray2 = inputs;
        com.tickaroo.apimodel.IAbstractInput[] otherArray2 = otherModelObject.inputs;
        if ((thisArray2 == null && otherArray2 != null) ||
                (thisArray2 != null && otherArray2 == null))
            return false;
        if (thisArray2 != null && otherArray2 != null) {
            if (thisArray2.length != otherArray2.length)
                return false;
            for (int i = 0; i < thisArray2.length; i++) {
                Object thisArrayValue = thisArray2[i];
                Object otherArrayValue = otherArray2[i];
                if (thisArrayValue instanceof IModel) {
                    if (!((IModel) thisArrayValue).isEqualToObject(otherArrayValue))
                        return false;
                } else {
                    if (thisArrayValue == null ? otherArrayValue != null : !thisArrayValue.equals(otherArrayValue))
                        return false;
                }
            }
        }

        return true;
    }

    @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
    @Override
    public Map<String, Object> primitiveAttributesMap() {

        // A HashMap keeps no key order. Reference fields that are null get no key, while nested
        // models become their own maps.
        Map<String, Object> resultMap = new HashMap<>();

        if (_type != null) {
            resultMap.put("_type", _type);
        }

        if (menu != null) {
            resultMap.put("menu", menu.primitiveAttributesMap());
        }

        if (_id != null) {
            resultMap.put("_id", _id);
        }

            // The primitives are always boxed into the map, so reset and can_edit are present even
            // when false.
            resultMap.put("reset", new Boolean(reset));
            resultMap.put("can_edit", new Boolean(canEdit));
        if (editRef != null) {
            resultMap.put("edit_ref", editRef.primitiveAttributesMap());
        }

        if (title != null) {
            resultMap.put("title", title);
        }

        if (desc != null) {
            resultMap.put("desc", desc);
        }

        // Null and empty arrays both leave the key out. Elements that are IModels are turned into
        // maps.
        if (actions != null && actions.length > 0) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < actions.length; i++) {
                com.tickaroo.apimodel.IAbstractAction subValue = actions[i];
                    list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            resultMap.put("actions", list);
        }

        if (navigation != null) {
            resultMap.put("navigation", navigation.primitiveAttributesMap());
        }

        if (config != null) {
            resultMap.put("config", config.primitiveAttributesMap());
        }

        // Non-IModel elements, including null, are added to the list as they are.
        if (items != null && items.length > 0) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < items.length; i++) {
                com.tickaroo.apimodel.IAbstractRow subValue = items[i];
                    list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            resultMap.put("items", list);
        }

        if (inputs != null && inputs.length > 0) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < inputs.length; i++) {
                com.tickaroo.apimodel.IAbstractInput subValue = inputs[i];
                    list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            resultMap.put("inputs", list);
        }

        return resultMap;
    }

}
// codebeat:enable[TOO_LONG]
