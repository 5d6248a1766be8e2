/*
 * Models a row that carries a title and a channel string, plus the row fields it inherits (_type,
 * _id, _delete, _sort, _group, _col and ref). updateJsonAttributes fills fields from name/value
 * pairs that have already been parsed. writeJsonAttributes streams the same fields back out
 * through a Jackson JsonGenerator under the same names, and primitiveAttributesMap returns them as
 * a map of plain values. deepCopy and isEqualToObject walk the same field list, so a new field has
 * to be added to all five methods to round-trip, copy and compare. The constructor sets _type to
 * TypeName, so a fresh instance already names its type.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IPushChannelRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushChannelRow extends AbstractRow implements IParsableModel, IPushChannelRow {

    public static final long serialVersionUID = 0L;


    protected String title;

    protected String channel;

    public PushChannelRow() {
        super();
        // Set after super() so it replaces whatever the base constructor left in _type; a parsed
        // "_type" field can still overwrite it later.
        _type = TypeName;
    }


    /**
     * Also appears in the strict-mode error message built by updateJsonAttributes.
     */
    public static final String TypeName = "Tik::ApiModel::PushChannelRow";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedValues, boolean parseStrict) throws IOException {
        // Fields are applied in list order, so if a name appears twice the last value wins. Names
        // missing from the list leave their fields as they were, which lets this update an
        // existing instance.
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
                case "ref":
                    // The cast is unchecked, so an objectValue that is not an IAbstractRef raises
                    // ClassCastException. A null objectValue clears ref.
                    ref = (IAbstractRef) parsedValue.objectValue;
                    break;
                case "title":
                    title = parsedValue.stringValue;
                    break;
                case "channel":
                    channel = parsedValue.stringValue;
                    break;
                default:
                    // In lenient mode unknown names are skipped. In strict mode the first one
                    // throws, and the fields applied before it stay set. Example: a field
                    // "subtitle" with parseStrict true gives "Unknown field subtitle on type
                    // Tik::ApiModel::PushChannelRow".
                    if (parseStrict) throw new IOException("Unknown field " + parsedValue.name + " on type " + TypeName);
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator gen) throws IOException {

        // Null strings and a null ref are left out instead of being written as JSON null. _delete
        // and _col are primitives, so they appear on every call.
        if (_type != null) {
            gen.writeStringField("_type", _type);
        }
        if (_id != null) {
            gen.writeStringField("_id", _id);
        }
        gen.writeBooleanField( "_delete", _delete);
        if (_sort != null) {
            gen.writeStringField("_sort", _sort);
        }
        if (_group != null) {
            gen.writeStringField("_group", _group);
        }
        gen.writeNumberField("_col", _col);
        if (ref != null) {
            gen.writeFieldName("ref");
            // serializeObject supplies the value for the "ref" name written on the line before, so
            // the two calls must stay together.
            FastJsonParser.serializeObject(gen, ref);
        }
        if (title != null) {
            gen.writeStringField("title", title);
        }
        if (channel != null) {
            gen.writeStringField("channel", channel);
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {

        // Built through the constructor, so _type starts as TypeName and is then replaced with
        // this object's value, which may differ or be null.
        PushChannelRow copyObj = new PushChannelRow();
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);
        // Only a ref that is also an IModel is carried over, as its own deep copy; any other ref,
        // including null, is not set on the copy. title and channel are shared, which is enough
        // because String is immutable.
        if (ref != null) {
            if (ref instanceof IModel) {
                IModel value = (IModel)ref;
                copyObj.setRef((IAbstractRef)value.deepCopy());
            }
        }
        copyObj.setTitle(this.title);
        copyObj.setChannel(this.channel);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        // isInstance tests against this object's runtime class. A null argument gives false, and a
        // subclass instance passes, so the answer can depend on which object the call is made on.
        if (this == o) {
            return true;
        }
        if (!getClass().isInstance(o)) {
            return false;
        }
        PushChannelRow other = (PushChannelRow)o;

        // Each string field follows the same rule: two nulls match, a single null does not, and
        // otherwise equals decides.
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
        IAbstractRef val1 = this.ref;
        IAbstractRef otherVal1 = other.ref;
        // A non-null ref decides through its own isEqualToObject, which is handed the other ref
        // even when that one is null.
        if (val1 == null && otherVal1 != null) {
            return false;
        } else if (val1 != null) {
            if (!val1.isEqualToObject(otherVal1)) {
                return false;
            }
        }

        String val2 = this.title;
        String otherVal2 = other.title;
        if (val2 == null && otherVal2 != null) {
            return false;
        } else if (val2 != null && !val2.equals(otherVal2)) {
            return false;
        }
        val2 = this.channel;
        otherVal2 = other.channel;
        if (val2 == null && otherVal2 != null) {
            return false;
        } else if (val2 != null && !val2.equals(otherVal2)) {
            return false;
        }

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // Uses the same keys as writeJsonAttributes, with _delete and _col boxed and ref flattened
        // into its own nested map. Null fields get no key at all.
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
        if (ref != null) {
            map.put("ref", ref.primitiveAttributesMap());
        }
        if (title != null) {
            map.put("title", title);
        }
        if (channel != null) {
            map.put("channel", channel);
        }
        return map;
    }
}
