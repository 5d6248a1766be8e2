/*
 * Holds a load-more action that adds a url, a deep ref, an automatic flag, a target group and a
 * load-more row to the fields it inherits from UserAction, and converts it between several forms.
 * updateJsonAttributes fills fields from already-parsed name/value pairs. writeJsonAttributes
 * emits the same fields through a Jackson JsonGenerator under the same snake_case keys. deepCopy
 * builds an independent instance, isEqualToObject compares field by field, and
 * primitiveAttributesMap flattens the object into nested maps and lists. All five methods walk one
 * shared key list in the same order, so a new field has to be handled in each of them to survive
 * every conversion.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ILoadMoreRow;
import com.tickaroo.apimodel.IMoreAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreAction extends UserAction implements IParsableModel, IMoreAction {

    /**
     * Type tag that the constructor stores in _type; the same text is repeated in the strict-mode
     * error message of updateJsonAttributes, so both must change together.
     */
    public static final String TypeName = "Tik::ApiModel::MoreAction";

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public IAbstractRef getDeepRef() {
        return deepRef;
    }

    @Override
    public void setDeepRef(IAbstractRef deepRef) {
        this.deepRef = deepRef;
    }

    @Override
    public boolean getAutomatic() {
        return automatic;
    }

    @Override
    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    @Override
    public String getTargetGroup() {
        return targetGroup;
    }

    @Override
    public void setTargetGroup(String targetGroup) {
        this.targetGroup = targetGroup;
    }

    @Override
    public ILoadMoreRow getItem() {
        return item;
    }

    @Override
    public void setItem(ILoadMoreRow item) {
        this.item = item;
    }

    /**
     * Target address of the action; when null it is left out of JSON and of the map, and it
     * compares equal only to another null.
     */
    protected String url;

    /**
     * Nested reference kept under the deep_ref key; deepCopy copies it only when the object also
     * implements IModel.
     */
    protected IAbstractRef deepRef;

    /**
     * Primitive flag, so it is always written to JSON and always put in the map, as false when
     * never set.
     */
    protected boolean automatic;

    /**
     * Group name kept under target_group; a null value is omitted from output like the other
     * strings.
     */
    protected String targetGroup;

    /** Contains the item. */
    protected ILoadMoreRow item;
    public static final long serialVersionUID = 0L;

    /**
     * Presets _type so a freshly built instance already carries its type tag; a parsed _type field
     * later overwrites it.
     */
    public MoreAction() {
        _type = TypeName;
    }

    /**
     * Assigns each parsed field by its JSON name in list order, so a name that appears twice keeps
     * its last value. Any other name falls to default, which throws only when strict is true and
     * otherwise skips the field; for example, an extra field foo is ignored when strict is false
     * but raises "Unknown field foo on type Tik::ApiModel::MoreAction" when it is true.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict)
            throws IOException {
        for (ParsedField pf : parsedFields) {
            switch (pf.name) {
                case "_type":
                    _type = pf.stringValue;
                    break;
                case "_id":
                    _id = pf.stringValue;
                    break;
                case "_delete":
                    _delete = pf.booleanValue;
                    break;
                case "_sort":
                    _sort = pf.stringValue;
                    break;
                case "_group":
                    _group = pf.stringValue;
                    break;
                case "_col":
                    _col = pf.intValue;
                    break;
                case "failure_actions":
                    // Copies the parsed list into an array of exactly its size; toArray throws
                    // ArrayStoreException if an element is not an IAbstractAction.
                    failureActions = new IAbstractAction[pf.listValue.size()];
                    pf.listValue.toArray(failureActions);
                    break;
                case "sucess_actions":
                    sucessActions = new IAbstractAction[pf.listValue.size()];
                    pf.listValue.toArray(sucessActions);
                    break;
                case "url":
                    url = pf.stringValue;
                    break;
                case "deep_ref":
                    // The cast throws ClassCastException if the parser produced an object of
                    // another type for this key; the same holds for item below.
                    deepRef = (IAbstractRef) pf.objectValue;
                    break;
                case "automatic":
                    automatic = pf.booleanValue;
                    break;
                case "target_group":
                    targetGroup = pf.stringValue;
                    break;
                case "item":
                    item = (ILoadMoreRow) pf.objectValue;
                    break;
                default:
                    if (strict) {
                        throw new IOException(
                                "Unknown field "
                                        + pf.name
                                        + " on type Tik::ApiModel::MoreAction");
                    }
            }
        }
    }

    /**
     * Writes only the fields, never the enclosing braces, so the caller must have started the JSON
     * object and must close it afterwards. Reference fields are skipped when null, while _delete,
     * _col and automatic are always written.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator gen) throws IOException {
        if (_type != null) {
            gen.writeStringField("_type", _type);
        }
        if (_id != null) {
            gen.writeStringField("_id", _id);
        }
        gen.writeBooleanField("_delete", _delete);
        if (_sort != null) {
            gen.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            gen.writeStringField("_group", _group);
        }
        gen.writeNumberField("_col", _col);
        if (failureActions != null) {
            gen.writeFieldName("failure_actions");
            // writeFieldName has to come first so that the array FastJsonParser writes next is
            // attached to this key.
            FastJsonParser.serializeArray(gen, failureActions);
        }
        if (sucessActions != null) {
            gen.writeFieldName("sucess_actions");
            FastJsonParser.serializeArray(gen, sucessActions);
        }
        if (url != null) {
            gen.writeStringField("url", url);
        }
        if (deepRef != null) {
            gen.writeFieldName("deep_ref");
            // Casting to IModel assumes the ref implements IModel; one that does not would throw
            // ClassCastException here.
            FastJsonParser.serializeObject(gen, (IModel) deepRef);
        }
        gen.writeBooleanField("automatic", automatic);
        if (targetGroup != null) {
            gen.writeStringField("target_group", targetGroup);
        }
        if (item != null) {
            gen.writeFieldName("item");
            FastJsonParser.serializeObject(gen, (IModel) item);
        }
    }

    /**
     * Builds a new MoreAction through its setters. Strings and primitives are carried over
     * directly, and arrays are rebuilt element by element. Each element or nested object that
     * implements IModel is deep-copied recursively, while any other element keeps the same
     * reference in both objects. The unchecked cast to T means a caller who assigns the result to
     * an unrelated model type gets a ClassCastException at the call site.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        MoreAction copyObj = new MoreAction();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.set_delete(_delete);
        copyObj.set_sort(_sort);
        copyObj.set_group(_group);
        copyObj.set_col(_col);
        // A null array stays unset on the copy instead of becoming empty, so isEqualToObject still
        // sees the original and the copy as matching on this field.
        if (failureActions != null) {
            IAbstractAction[] copyArray = new IAbstractAction[failureActions.length];
            for (int i = 0; i < failureActions.length; i++) {
                IAbstractAction subValue = failureActions[i];

                copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setFailureActions(copyArray);
        }
        if (sucessActions != null) {
            IAbstractAction[] copyArray = new IAbstractAction[sucessActions.length];
            for (int i = 0; i < sucessActions.length; i++) {
                IAbstractAction subValue = sucessActions[i];

                copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setSucessActions(copyArray);
        }
        copyObj.setUrl(url);
        IAbstractRef sourceRef = deepRef;
        // A non-null deep ref that is not an IModel is not carried over, so the copy's deepRef
        // stays null.
        if (sourceRef != null && sourceRef instanceof IModel) {
            copyObj.setDeepRef((IAbstractRef) ((IModel) sourceRef).deepCopy());
        }
        copyObj.setAutomatic(automatic);
        copyObj.setTargetGroup(targetGroup);
        ILoadMoreRow sourceItem = item;
        if (sourceItem != null && sourceItem instanceof IModel) {
            copyObj.setItem((ILoadMoreRow) ((IModel) sourceItem).deepCopy());
        }
        return (T) copyObj;
    }

    /** Returns true if this object is equal to Object o. */
    @Override
    public boolean isEqualToObject(Object o) {
        // The same instance is equal at once; getClass().isInstance accepts an o whose class is
        // this class or a subclass of it, and returns false for null.
        if (this == o) return true;
        if (!getClass().isInstance(o)) return false;
        MoreAction other = (MoreAction) o;
        // Test each field
        // _type
        {
            String val = this._type;
            String otherVal = other._type;
            // Null matches only null, and otherwise String.equals decides; every string field
            // below uses this same check.
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // _id
        {
            String val = this._id;
            String otherVal = other._id;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // _delete
        {
            if (this._delete != other._delete) {
                return false;
            }
        }
        // _sort
        {
            String val = this._sort;
            String otherVal = other._sort;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // _group
        {
            String val = this._group;
            String otherVal = other._group;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // _col
        {
            if (this._col != other._col) {
                return false;
            }
        }
        // failure_actions
        {
            IAbstractAction[] array = this.failureActions;
            IAbstractAction[] otherArray = other.failureActions;
            // A null array equals only another null array, so null and an empty array differ; two
            // non-null arrays must have the same length and then match element by element in
            // order.
            if (array == null && otherArray != null) {
                return false;
            } else if (array != null && otherArray == null) {
                return false;
            } else if (array != null && otherArray != null) {
                if (array.length != otherArray.length) {
                    return false;
                }
                for (int i = 0; i < array.length; i++) {
                    IAbstractAction val = array[i];
                    IAbstractAction otherVal = otherArray[i];
                    // Model elements compare through their own isEqualToObject and other elements
                    // through equals, with a null element matching only a null.
                    if (val instanceof IModel) {
                        if (!((IModel) val).isEqualToObject(otherVal)) {
                            return false;
                        }
                    } else {
                        if (val == null ? otherVal != null : !val.equals(otherVal)) {
                            return false;
                        }
                    }
                }
            }
        }
        // sucess_actions
        {
            IAbstractAction[] array = this.sucessActions;
            IAbstractAction[] otherArray = other.sucessActions;
            if (array == null && otherArray != null) {
                return false;
            } else if (array != null && otherArray == null) {
                return false;
            } else if (array != null && otherArray != null) {
                if (array.length != otherArray.length) {
                    return false;
                }
                for (int i = 0; i < array.length; i++) {
                    IAbstractAction val = array[i];
                    IAbstractAction otherVal = otherArray[i];
                    if (val instanceof IModel) {
                        if (!((IModel) val).isEqualToObject(otherVal)) {
                            return false;
                        }
                    } else {
                        if (val == null ? otherVal != null : !val.equals(otherVal)) {
                            return false;
                        }
                    }
                }
            }
        }
        // url
        {
            String val = this.url;
            String otherVal = other.url;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // deep_ref
        {
            IAbstractRef val = this.deepRef;
            IAbstractRef otherVal = other.deepRef;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.isEqualToObject(otherVal)) {
                return false;
            }
        }
        // automatic
        {
            if (this.automatic != other.automatic) {
                return false;
            }
        }
        // target_group
        {
            String val = this.targetGroup;
            String otherVal = other.targetGroup;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.equals(otherVal)) {
                return false;
            }
        }
        // item
        {
            ILoadMoreRow val = this.item;
            ILoadMoreRow otherVal = other.item;
            if (val == null && otherVal != null) {
                return false;
            } else if (val != null && !val.isEqualToObject(otherVal)) {
                return false;
            }
        }
        // Reached only when every field above has matched.
        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Null references and empty arrays are left out, primitives are boxed and always present,
        // and nested models become their own maps. For example, an empty failureActions array
        // yields no failure_actions key here, while writeJsonAttributes still writes that field
        // because it checks only for null.
        Map<String, Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (_id != null) {
            map.put("_id", _id);
        }
        map.put("_delete", new Boolean(_delete));
        if (_sort != null) {
            map.put("_sort", _sort);
        }
        if (_group != null) {
            map.put("_group", _group);
        }
        map.put("_col", new Integer(_col));
        {
            IAbstractAction[] array = this.failureActions;
            if (array != null && array.length > 0) {
                // The raw List holds maps for IModel elements and the original objects for all
                // others, so consumers must handle both kinds.
                List list = new ArrayList();
                for (int i = 0; i < array.length; i++) {
                    IAbstractAction subValue = array[i];
                    list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
                }
                map.put("failure_actions", list);
            }
        }
        {
            IAbstractAction[] array = this.sucessActions;
            if (array != null && array.length > 0) {
                List list = new ArrayList();
                for (int i = 0; i < array.length; i++) {
                    IAbstractAction subValue = array[i];
                    list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
                }
                map.put("sucess_actions", list);
            }
        }
        if (url != null) {
            map.put("url", url);
        }
        if (deepRef != null) {
            // deepRef expands into its own attribute map, giving a nested map under deep_ref.
            map.put("deep_ref", deepRef.primitiveAttributesMap());
        }
        map.put("automatic", new Boolean(automatic));
        if (targetGroup != null) {
            map.put("target_group", targetGroup);
        }
        if (item != null) {
            map.put("item", item.primitiveAttributesMap());
        }
        return map;
    }
}
