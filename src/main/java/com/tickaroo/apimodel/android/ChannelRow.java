/*
 * Holds a row's title, subtitle and image alongside the row fields it inherits, and converts the
 * row between parsed JSON, JsonGenerator output, deep copies, equality checks and plain maps.
 * updateJsonAttributes reads the same keys that writeJsonAttributes and primitiveAttributesMap
 * emit. The five conversion methods after the accessors all visit the fields in the same order:
 * _type, _id, _delete, _sort, _group, _col, ref, title, subtitle, image. Adding a field therefore
 * means adding it to each of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IChannelRow;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelRow extends AbstractRow implements IParsableModel, IChannelRow {
    /**
     * Type tag that the constructor stores in _type and that the unknown-field error names;
     * parsing may replace _type with whatever string the input carries.
     */
    public static final String TypeName = "Tik::ApiModel::ChannelRow";//$NON-NLS-N$
    public static final long serialVersionUID = 0l;

    protected String title;
    protected String subtitle;
    protected IImage image;

    /**
     * Presets _type so that a row built in code is written out with its type tag even if no _type
     * field was ever parsed.
     */
    public ChannelRow() {
        _type = TypeName;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String value) {
        title = value;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void setSubtitle(String value) {
        subtitle = value;
    }

    @Override
    public IImage getImage() {
        return image;
    }

    @Override
    public void setImage(IImage value) {
        image = value;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> values, boolean throwExceptionOnUnknownField) throws IOException {
        for (ParsedField parsedField : values) {
            switch (parsedField.name) {
                case "_type":
                    _type = parsedField.stringValue;
                    break;

                case "_id":
                    _id = parsedField.stringValue;
                    break;

                case "_delete":
                    _delete = parsedField.booleanValue;
                    break;

                case "_sort":
                    _sort = parsedField.stringValue;
                    break;

                case "_group":
                    _group = parsedField.stringValue;
                    break;

                case "_col":
                    _col = parsedField.intValue;
                    break;

                    case "ref":
                    // The cast throws ClassCastException if the parser produced some other object
                    // type for this key; a null objectValue clears the field.
                    ref = (IAbstractRef) parsedField.objectValue;
                    break;
                case "title":
                    title = parsedField.stringValue;
                    break;
                case "subtitle":
                    subtitle = parsedField.stringValue;
                    break;

                case "image":
                    image = (IImage) parsedField.objectValue;
                    break;

                default:
                    if (throwExceptionOnUnknownField) {
                        throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jg) throws IOException {

        if (_type != null) {
            jg.writeStringField("_type", _type);
        }

        if (_id != null) {
            jg.writeStringField("_id", _id);
        }
        jg.writeBooleanField("_delete", _delete);

        if (_sort != null) {
            jg.writeStringField("_sort", _sort);
        }

        if (_group != null) {
            jg.writeStringField("_group", _group);
        }
        jg.writeNumberField("_col", _col);

        if (ref != null) {
            jg.writeFieldName("ref");
            FastJsonParser.serializeObject(jg, ref);
        }


        if (title != null) {
            jg.writeStringField("title", title);
        }

        if (subtitle != null) {
            jg.writeStringField("subtitle", subtitle);
        }

        if (image != null) {
            jg.writeFieldName("image");
            FastJsonParser.serializeObject(jg, image);
        }

    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        ChannelRow copyObj = new ChannelRow();
        copyObj.set_type(_type);
        copyObj.set_id(_id);

        copyObj.set_delete(_delete);

        copyObj.set_sort(_sort);

        copyObj.set_group(_group);

        copyObj.set_col(_col);

        if (ref != null) {
            if(ref instanceof  IModel){
                copyObj.setRef((IAbstractRef) ((IModel) ref).deepCopy());
            }
        }


        if (title != null) {
            copyObj.setTitle(title);
        }

        if (subtitle != null) {
            copyObj.setSubtitle(subtitle);
        }

        if (image != null) {
            if(image instanceof  IModel){
                copyObj.setImage((IImage) ((IModel) image).deepCopy());
            }
        }


        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object objetToCompare) {
        if (this == objetToCompare) {
            return true;
        }
        if (!getClass().isInstance(objetToCompare)) {
            return false;
        }
        ChannelRow objToCompare = (ChannelRow) objetToCompare;

        String s1;
        String s2;

        s1 = _type;
        s2 = objToCompare._type;
        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }

        s1 = _id;
        s2 = objToCompare._id;
        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }

        if (this._delete != objToCompare._delete) {
            return false;
        }


        s1 = _sort;
        s2 = objToCompare._sort;
        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }

        s1 = _group;
        s2 = objToCompare._group;
        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }

        if (this._col != objToCompare._col) {
            return false;
        }


        IAbstractRef r1 = this.ref;
        IAbstractRef r2 = objToCompare.ref;
        if (r1 == null && r2 != null) {
            return false;
        }
        if (r1 != null && !r1.isEqualToObject(r2)) {
            return false;
        }


        s1 = this.title;
        s2 = objToCompare.title;

        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }


        s1 = this.subtitle;
        s2 = objToCompare.subtitle;

        if (s1 == null && s2 != null) {
            return false;
        }
        if (s1 != null && !s1.equals(s2)) {
            return false;
        }


        IImage o1 = this.image;
        IImage o2 = objToCompare.image;
        if (o1 == null && o2 != null) {
            return false;
        }
        if (o1 != null && !o1.isEqualToObject(o2)) {
            return false;
        }


        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {

        HashMap<String, Object> result = new HashMap<>();

        if (_type != null) {
            result.put("_type", _type);
        }

        if (_id != null) {
            result.put("_id", _id);
        }

        result.put("_delete", new Boolean(_delete));

        if (_sort != null) {
            result.put("_sort", _sort);
        }

        if (_group != null) {
            result.put("_group", _group);
        }

        result.put("_col", new Integer(_col));

        if (ref != null) {
            result.put("ref", ref.primitiveAttributesMap());
        }


        if (title != null) {
            result.put("title", title);
        }

        if (subtitle != null) {
            result.put("subtitle", subtitle);
        }

        if (image != null) {
            result.put("image", image.primitiveAttributesMap());
        }


        return result;
    }
}
