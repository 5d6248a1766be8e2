/*
 * Models a refresh action with a title, an icon, a url and an int interval, plus the inherited
 * action fields, including the failureActions and sucessActions arrays. updateJsonAttributes turns
 * parsed name/value pairs into fields. writeJsonAttributes writes them through a Jackson
 * JsonGenerator, and primitiveAttributesMap returns them as a map of plain values. deepCopy and
 * isEqualToObject recurse into both action arrays, copying or comparing each element that is
 * itself an IModel. The JSON names "failure_actions" and "sucess_actions" must be spelled the same
 * in parsing, writing and the map for data to round-trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IRefreshAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IBarAction as well as IRefreshAction, so one instance can be passed wherever either
 * interface is expected.
 */
public class RefreshAction extends UserAction implements IParsableModel, IRefreshAction, IBarAction {

    public static final long serialVersionUID = 0L;


    protected String title;

    protected String icon;

    protected String url;

    /**
     * A plain int cannot be absent. Input without "interval" leaves the current value in place (0
     * on a new instance), and that value is always written out.
     */
    protected int interval;

    public RefreshAction() {
        super();
        // Set after super() so it replaces the base constructor's value; a parsed "_type" can
        // still overwrite it.
        _type = TypeName;
    }


    public static final String TypeName = "Tik::ApiModel::RefreshAction";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedValues, boolean parseStrict) throws IOException {
        // Applied in list order: the last duplicate name wins, and fields not named in the list
        // keep their values.
        for (ParsedField parsedValue : parsedValues) {
            switch (parsedValue.name) {
                case "_type":
                    _type = parsedValue.stringValue;
                    break;
                case "_id":
                    _id = parsedValue.stringValue;
                    break;
                case "_delete":
                    _delete = parsedValue.booleanValue;
                    break;
                case "_sort":
                    _sort = parsedValue.stringValue;
                    break;
                case "_group":
                    _group = parsedValue.stringValue;
                    break;
                case "_col":
                    _col = parsedValue.intValue;
                    break;
                case "failure_actions":
                    // Each list is copied into a newly sized array, so the model does not hold the
                    // parser's list. An empty list gives a zero-length array, not null, and a null
                    // listValue fails on size().
                    failureActions = new IAbstractAction[parsedValue.listValue.size()];
                    parsedValue.listValue.toArray(failureActions);
                    break;
                case "sucess_actions":
                    sucessActions = new IAbstractAction[parsedValue.listValue.size()];
                    parsedValue.listValue.toArray(sucessActions);
                    break;
                case "title":
                    title = parsedValue.stringValue;
                    break;
                case "icon":
                    icon = parsedValue.stringValue;
                    break;
                case "url":
                    url = parsedValue.stringValue;
                    break;
                case "interval":
                    interval = parsedValue.intValue;
                    break;
                default:
                    // Lenient mode ignores unknown names. Strict mode throws on the first one,
                    // after the earlier fields in the list have already been applied.
                    if (parseStrict) throw new IOException("Unknown field " + parsedValue.name + " on type " + TypeName);
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator gen) throws IOException {

        if (_type != null) {
            gen.writeStringField("_type", _type);
        }
        if (_id != null) {
            gen.writeStringField("_id", _id);
        }
        // _delete, _col and interval are primitives and are written on every call; strings and
        // arrays are skipped when null.
        gen.writeBooleanField( "_delete", _delete);
        if (_sort != null) {
            gen.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            gen.writeStringField("_group", _group);
        }
        gen.writeNumberField("_col", _col);
        if (failureActions != null) {
            gen.writeFieldName("failure_actions");
            // The field name goes first and serializeArray then supplies the array value, so these
            // two calls must stay paired.
            FastJsonParser.serializeArray(gen, failureActions);
        }
        if (sucessActions != null) {
            gen.writeFieldName("sucess_actions");
            FastJsonParser.serializeArray(gen, sucessActions);
        }
        if (title != null) {
            gen.writeStringField("title", title);
        }
        if (icon != null) {
            gen.writeStringField("icon", icon);
        }
        if (url != null) {
            gen.writeStringField("url", url);
        }
        gen.writeNumberField("interval", interval);
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {

        // The constructor sets _type to TypeName, and the next line replaces it with this object's
        // value.
        RefreshAction copyObj = new RefreshAction();
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);
        // A null array is not set on the copy. Elements that are IModels get their own deep
        // copies. Other elements, including nulls, go into the new array as the same reference.
        // Example: [a, null], where a is an IModel, copies to [copy of a, null].
        if (failureActions != null) {
            IAbstractAction[] copyArray = new IAbstractAction[failureActions.length];
            for (int i = 0; i < failureActions.length; i++) {
                IAbstractAction value = failureActions[i];
                copyArray[i] = value instanceof IModel ? (IAbstractAction)((IModel)value).deepCopy() : value;
            }
            copyObj.setFailureActions(copyArray);
        }
        if (sucessActions != null) {
            IAbstractAction[] copyArray = new IAbstractAction[sucessActions.length];
            for (int i = 0; i < sucessActions.length; i++) {
                IAbstractAction value = sucessActions[i];
                copyArray[i] = value instanceof IModel ? (IAbstractAction)((IModel)value).deepCopy() : value;
            }
            copyObj.setSucessActions(copyArray);
        }
        // Strings are immutable and interval is a primitive, so plain assignment already gives an
        // independent copy.
        copyObj.setTitle(this.title);
        copyObj.setIcon(this.icon);
        copyObj.setUrl(this.url);
        copyObj.setInterval(this.interval);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        // isInstance tests against this object's runtime class. Null gives false, and a subclass
        // instance passes, so the answer can depend on which object the call is made on.
        if (this == o) {
            return true;
        }
        if (!getClass().isInstance(o)) {
            return false;
        }
        RefreshAction other = (RefreshAction)o;

        // String fields: two nulls match, a single null does not, and otherwise equals decides.
        String val = this._type;
        String otherVal = other._type;

        if (val == null && otherVal != null) {
            return false;
        } else if (val != null && !val.equals(otherVal)) {
            return false;
        }

        val = this._id;
        otherVal = other._id;

        if (val == null && otherVal != null) {
            return false;
        } else if (val != null && !val.equals(otherVal)) {
            return false;
        }

        if (this._delete != other._delete) {
            return false;
        }
        val = this._sort;
        otherVal = other._sort;

        if (val == null && otherVal != null) {
            return false;
        } else if (val != null && !val.equals(otherVal)) {
            return false;
        }

        val = this._group;
        otherVal = other._group;

        if (val == null && otherVal != null) {
            return false;
        } else if (val != null && !val.equals(otherVal)) {
            return false;
        }

        if (this._col != other._col) {
            return false;
        }
        IAbstractAction [] array = this.failureActions;
        IAbstractAction [] otherArray = other.failureActions;

        // Arrays match only when both are null, or when they have the same length and match
        // position by position. An empty array does not match null.
        if (array == null && otherArray != null || array != null && otherArray == null) {
            return false;
        } else if (array != null && otherArray != null) {
            if (array.length != otherArray.length) {
                return false;
            }

            for (int i = 0; i < array.length; i++) {
                IAbstractAction val1 = array[i];
                IAbstractAction otherVal1 = otherArray[i];

                // An IModel element decides through its own isEqualToObject, even against null.
                // Other elements use equals, and two nulls count as equal.
                if (val1 instanceof IModel) {
                    if (!((IModel)val1).isEqualToObject(otherVal1)) {
                        return false;
                    }
                } else {
                    if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
                        return false;
                    }
                }
            }
        }
        array = this.sucessActions;
        otherArray = other.sucessActions;

        if (array == null && otherArray != null || array != null && otherArray == null) {
            return false;
        } else if (array != null && otherArray != null) {
            if (array.length != otherArray.length) {
                return false;
            }

            for (int i = 0; i < array.length; i++) {
                IAbstractAction val1 = array[i];
                IAbstractAction otherVal1 = otherArray[i];

                if (val1 instanceof IModel) {
                    if (!((IModel)val1).isEqualToObject(otherVal1)) {
                        return false;
                    }
                } else {
                    if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
                        return false;
                    }
                }
            }
        }
        String val1 = this.title;
        String otherVal1 = other.title;
        if (val1 == null && otherVal1 != null) {
            return false;
        } else if (val1 != null && !val1.equals(otherVal1)) {
            return false;
        }
        val1 = this.icon;
        otherVal1 = other.icon;
        if (val1 == null && otherVal1 != null) {
            return false;
        } else if (val1 != null && !val1.equals(otherVal1)) {
            return false;
        }
        val1 = this.url;
        otherVal1 = other.url;
        if (val1 == null && otherVal1 != null) {
            return false;
        } else if (val1 != null && !val1.equals(otherVal1)) {
            return false;
        }

        if (this.interval != other.interval) {
            return false;
        }

        return true;
    }

    /**
     * Empty action arrays are left out like null ones, though writeJsonAttributes writes them as
     * []. Actions that are IModels go into the list as nested maps. interval is always present,
     * boxed.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Uses the same key names as writeJsonAttributes, so a consumer of either sees one naming
        // scheme.
        Map<String, Object> map = new HashMap();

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
        // Example: a failureActions of length 0 produces no "failure_actions" key, while length 2
        // produces a two-entry list in array order.
        if (failureActions != null && failureActions.length > 0) {
            ArrayList array = new ArrayList();
            for (int i = 0; i < failureActions.length; i++) {
                IAbstractAction subValue = failureActions[i];
                // A non-IModel element is added as the object itself rather than as a map.
                array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("failure_actions", array);
        }
        if (sucessActions != null && sucessActions.length > 0) {
            ArrayList array = new ArrayList();
            for (int i = 0; i < sucessActions.length; i++) {
                IAbstractAction subValue = sucessActions[i];
                array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("sucess_actions", array);
        }
        if (title != null) {
            map.put("title", title);
        }
        if (icon != null) {
            map.put("icon", icon);
        }
        if (url != null) {
            map.put("url", url);
        }
        map.put("interval", new Integer(interval));
        return map;
    }
}
