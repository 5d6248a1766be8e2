/*
 * Holds a row with a title, a subtitle, a latitude and a longitude kept as strings, and a list of
 * actions, under the Tik::ApiModel::LocationMetaRow type name. It also uses the bookkeeping fields
 * inherited through AbstractRow: _type, _id, _delete, _sort, _group, _col and ref. It converts
 * this state from parsed JSON fields, to a Jackson generator, into a deep copy, through
 * field-by-field equality and into a map of primitives. Those five methods share one field set, so
 * a field only round-trips if it is added to each of them as well as to the accessors.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class LocationMetaRow extends com.tickaroo.apimodel.android.AbstractRow implements IParsableModel, com.tickaroo.apimodel.ILocationMetaRow, com.tickaroo.apimodel.IActionable {

    public static final long serialVersionUID = 0L;

    public final static String TypeName = "Tik::ApiModel::LocationMetaRow";

    /**
     * Exposed through getActions and setActions for the IActionable contract. Null and an empty
     * array are distinct states, which writeJsonAttributes keeps apart but primitiveAttributesMap
     * does not.
     */
    protected com.tickaroo.apimodel.IAbstractAction[] actions;

    protected String title;

    protected String subtitle;

    /**
     * Coordinates are plain strings throughout: parsed from stringValue, written as JSON strings
     * and compared with String.equals, so "1.0" and "1.00" count as different values.
     */
    protected String lat;

    protected String lng;

    public LocationMetaRow() {
        _type = TypeName;
    }

    @Override
    public com.tickaroo.apimodel.IAbstractAction[] getActions() {
        return actions;
    }

    @Override
    public void setActions(com.tickaroo.apimodel.IAbstractAction[] actions) {
        // The array is stored by reference, so later changes the caller makes to its elements show
        // through this row.
        this.actions = actions;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String getLat() {
        return lat;
    }

    @Override
    public void setLat(String lat) {
        this.lat = lat;
    }

    @Override
    public String getLng() {
        return lng;
    }

    @Override
    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> listOfFields, boolean strict) throws IOException {

        // Each entry overwrites the field it names, so a repeated name keeps its last value and an
        // absent name keeps the current value.
        for (ParsedField field : listOfFields) {

            switch (field.name) {

                case "_type":
                    _type = field.stringValue;
                    break;

                case "_id":
                    _id = field.stringValue;
                    break;

                case "_delete":
                    _delete = field.booleanValue;
                    break;

                case "_sort":
                    _sort = field.stringValue;
                    break;

                case "_group":
                    _group = field.stringValue;
                    break;

                case "_col":
                    // _col comes from intValue and _delete from booleanValue; these are the only
                    // non-string scalars this row parses.
                    _col = field.intValue;
                    break;

                case "ref":
                    // An object that is not an IAbstractRef makes this cast throw
                    // ClassCastException.
                    ref = (com.tickaroo.apimodel.IAbstractRef) field.objectValue;
                    break;

                case "actions":
                    // Sizing the array from the list lets toArray fill it in place, so a list of
                    // two actions gives an array of length two. An element that is not an action
                    // causes ArrayStoreException.
                    actions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(actions);
                    break;

                case "title":
                    title = field.stringValue;
                    break;

                case "subtitle":
                    subtitle = field.stringValue;
                    break;

                case "lat":
                    lat = field.stringValue;
                    break;

                case "lng":
                    lng = field.stringValue;
                    break;

                default:
                    // Strict mode stops at the first unrecognised name with an IOException, after
                    // earlier entries have already been applied; lenient mode ignores the name.
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::LocationMetaRow");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(final JsonGenerator fastJsonGenerator) throws IOException {

        if (_type != null) {
            fastJsonGenerator.writeStringField("_type", _type);
        }

        if (_id != null) {
            fastJsonGenerator.writeStringField("_id", _id);
        }

            // _delete and _col are primitives and always written, so they appear even at their
            // default values.
            fastJsonGenerator.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            fastJsonGenerator.writeStringField("_sort", _sort);
        }

        if (_group != null) {
            fastJsonGenerator.writeStringField("_group", _group);
        }

            fastJsonGenerator.writeNumberField("_col", _col);
        if (ref != null) {
            fastJsonGenerator.writeFieldName("ref");
            FastJsonParser.serializeObject(fastJsonGenerator, ref);
        }

        // A non-null empty array is still passed to serializeArray here, whereas
        // primitiveAttributesMap drops it.
        if (actions != null) {
            fastJsonGenerator.writeFieldName("actions");
            FastJsonParser.serializeArray(fastJsonGenerator, actions);
        }

        if (title != null) {
            fastJsonGenerator.writeStringField("title", title);
        }

        if (subtitle != null) {
            fastJsonGenerator.writeStringField("subtitle", subtitle);
        }

        if (lat != null) {
            fastJsonGenerator.writeStringField("lat", lat);
        }

        if (lng != null) {
            fastJsonGenerator.writeStringField("lng", lng);
        }
    }

    @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
    @Override
    public <T extends IModel> T deepCopy() {

        // Right after construction the constructor's _type is replaced by this row's _type, so a
        // null _type is copied as null.
        LocationMetaRow copyObj = new LocationMetaRow();

        copyObj.set_type(_type);

        copyObj.set_id(_id);

        copyObj.set_delete(_delete);

        copyObj.set_sort(_sort);

        copyObj.set_group(_group);

        copyObj.set_col(_col);

        // ref is copied only when it is an IModel. Otherwise setRef is not called, and the copy
        // keeps whatever ref its construction left.
        if (ref!= null && ref instanceof IModel) {
            copyObj.setRef((com.tickaroo.apimodel.IAbstractRef) ((com.tickaroo.sharedmodel.IModel)ref).deepCopy());
        }

        // Each element is deep-copied when it is an IModel and shared otherwise. The elements go
        // into a new array so the two rows never share storage, and a null array stays null.
        if (actions != null) {
            com.tickaroo.apimodel.IAbstractAction[] copyArray = new com.tickaroo.apimodel.IAbstractAction[actions.length];
            for (int i = 0; i < actions.length; i++) {
                com.tickaroo.apimodel.IAbstractAction subValue = actions[i];
                copyArray[i] = subValue instanceof IModel ? (com.tickaroo.apimodel.IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setActions(copyArray);

        } else {
            copyObj.setActions(actions);
        }

        copyObj.setTitle(title);

        copyObj.setSubtitle(subtitle);

        copyObj.setLat(lat);

        copyObj.setLng(lng);

        return (T) copyObj;
    }

    @SuppressWarnings({"checkstyle:NeedBraces", "PMD.NPathComplexity", "PMD.CyclomaticComplexity", "PMD.CollapsibleIfStatements"})
    @Override
    public boolean isEqualToObject(Object otherObject) {

        if(this == otherObject) return true;
        // A null argument fails isInstance and returns false. The test uses this row's runtime
        // class, so a subclass instance is accepted here but not the other way round.
        if(!getClass().isInstance(otherObject)) return false;

        LocationMetaRow otherModelObject = (LocationMetaRow) otherObject;

        String thisString1 = _type;
        String otherString1 = otherModelObject._type;
        if( thisString1 == null && otherString1 != null) return false;
        if( thisString1 != null && !thisString1.equals(otherString1)) return false;

        String thisString2 = _id;
        String otherString2 = otherModelObject._id;
        if( thisString2 == null && otherString2 != null) return false;
        if( thisString2 != null && !thisString2.equals(otherString2)) return false;

        if(_delete != otherModelObject._delete) return false;
        String thisString3 = _sort;
        String otherString3 = otherModelObject._sort;
        if( thisString3 == null && otherString3 != null) return false;
        if( thisString3 != null && !thisString3.equals(otherString3)) return false;

        String thisString4 = _group;
        String otherString4 = otherModelObject._group;
        if( thisString4 == null && otherString4 != null) return false;
        if( thisString4 != null && !thisString4.equals(otherString4)) return false;

        // Primitive fields are compared directly with !=, while strings and ref use the
        // null-then-equals pattern in which two nulls match.
        if(_col != otherModelObject._col) return false;
        com.tickaroo.apimodel.IAbstractRef thisIModel = ref;
        com.tickaroo.apimodel.IAbstractRef otherIModel = otherModelObject.ref;
        if( thisIModel == null && otherIModel != null) return false;
        if( thisIModel != null && !thisIModel.isEqualToObject(otherIModel)) return false;

        com.tickaroo.apimodel.IAbstractAction[] thisArray = actions;
        com.tickaroo.apimodel.IAbstractAction[] otherArray = otherModelObject.actions;
        if ((thisArray == null && otherArray != null) ||
                (thisArray != null && otherArray == null))
            return false;
        if (thisArray != null && otherArray != null) {
            if (thisArray.length != otherArray.length)
                return false;
            // Arrays must match in length and element by element in order. An IModel element on
            // this side is compared through isEqualToObject, and anything else through equals or a
            // null check.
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

        String thisString5 = title;
        String otherString5 = otherModelObject.title;
        if( thisString5 == null && otherString5 != null) return false;
        if( thisString5 != null && !thisString5.equals(otherString5)) return false;

        String thisString6 = subtitle;
        String otherString6 = otherModelObject.subtitle;
        if( thisString6 == null && otherString6 != null) return false;
        if( thisString6 != null && !thisString6.equals(otherString6)) return false;

        String thisString7 = lat;
        String otherString7 = otherModelObject.lat;
        if( thisString7 == null && otherString7 != null) return false;
        if( thisString7 != null && !thisString7.equals(otherString7)) return false;

        String thisString8 = lng;
        String otherString8 = otherModelObject.lng;
        if( thisString8 == null && otherString8 != null) return false;
        if( thisString8 != null && !thisString8.equals(otherString8)) return false;

        return true;
    }

    @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
    @Override
    public Map<String, Object> primitiveAttributesMap() {

        Map<String, Object> resultMap = new HashMap<>();

        if (_type != null) {
            resultMap.put("_type", _type);
        }

        if (_id != null) {
            resultMap.put("_id", _id);
        }

            // Because the primitives are boxed, _delete and _col are always present in the map,
            // unlike the null-checked string keys.
            resultMap.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            resultMap.put("_sort", _sort);
        }

        if (_group != null) {
            resultMap.put("_group", _group);
        }

            resultMap.put("_col", new Integer(_col));
        if (ref != null) {
            resultMap.put("ref", ref.primitiveAttributesMap());
        }

        // An empty actions array produces no key, the same as null. IModel elements become nested
        // maps and other elements go in unchanged.
        if (actions != null && actions.length > 0) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < actions.length; i++) {
                com.tickaroo.apimodel.IAbstractAction subValue = actions[i];
                    list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            resultMap.put("actions", list);
        }

        if (title != null) {
            resultMap.put("title", title);
        }

        if (subtitle != null) {
            resultMap.put("subtitle", subtitle);
        }

        if (lat != null) {
            resultMap.put("lat", lat);
        }

        if (lng != null) {
            resultMap.put("lng", lng);
        }

        return resultMap;
    }
}
