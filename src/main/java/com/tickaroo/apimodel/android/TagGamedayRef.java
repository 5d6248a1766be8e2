/*
 * Carries a reference made of a tag string and a date string along with the _type tag, and
 * converts it between parsed JSON fields, JSON output, copies, comparisons and a plain map, all
 * under the keys _type, tag and date.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITagGamedayRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagGamedayRef extends com.tickaroo.apimodel.android.AbstractRef implements IParsableModel, ITagGamedayRef {
    public static final long serialVersionUID = 0L;
    public static final String TypeName = "Tik::ApiModel::TagGamedayRef";
    protected String tag;
    /**
     * Held exactly as given in the payload; no date format is checked or parsed here.
     */
    protected String date;
    public TagGamedayRef() {
        _type = TagGamedayRef.TypeName;
    }
        @Override
        public String getTag() {
            return this.tag;
        }
        @Override
        public void setTag(String newTag) {
            this.tag = newTag;
        }
        @Override
        public String getDate() {
            return this.date;
        }
        @Override
        public void setDate(String newDate) {
            this.date = newDate;
        }


    /**
     * A later duplicate of a key overwrites the earlier one; in strict mode an unknown key throws
     * IOException, otherwise it is ignored.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
        for (ParsedField attr : attributes) {
            switch (attr.name) {
				case "_type":
					_type = attr.stringValue;
					break;
				case "tag":
					tag = attr.stringValue;
					break;
				case "date":
					date = attr.stringValue;
					break;
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + attr.name + " on type " + TypeName);
                    }
                    continue;
            }
        }
    }

    /**
     * Null fields produce no key, so parsing this output into a new instance leaves those fields
     * at their defaults.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator g) throws IOException {
        if (_type != null) {
            g.writeStringField("_type", _type);
        }
        if (tag != null) {
                g.writeStringField("tag", tag);
        }
        if (date != null) {
                g.writeStringField("date", date);
        }
    }

    /**
     * All three fields are strings, so copying the references gives an independent object.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        TagGamedayRef copyObj = new TagGamedayRef();
        copyObj.set_type(this._type);
        copyObj.setTag(this.tag);
        copyObj.setDate(this.date);
        return (T) copyObj;
    }

    /**
     * Equal when o is the same reference, or when o is an instance of this class and _type, tag
     * and date each match by equals, with null matching only null; a null argument is unequal.
     * Comparison stops at the first mismatch.
     */
    @Override
    public boolean isEqualToObject(Object o) {
        boolean equal = true;

        if (this != o) {
            if (!(getClass().isInstance(o))) {
                equal = false;
            } else {
                TagGamedayRef obj = (TagGamedayRef) o;
                String typeValue = _type;
                String otherTypeValue = obj._type;

                if ((typeValue == null && otherTypeValue != null) || (typeValue != null && !typeValue.equals(otherTypeValue))) {
                    equal = false;
                } else {
                    String tagValue = this.tag;
                    String otherTagValue = obj.tag;

                    if ((tagValue == null && otherTagValue != null) || (tagValue != null && !tagValue.equals(otherTagValue))) {
                        equal = false;
                    } else {
                        String dateValue = this.date;
                        String otherDateValue = obj.date;

                        if ((dateValue == null && otherDateValue != null) || (dateValue != null && !dateValue.equals(otherDateValue))) {
                            equal = false;
                        }
                    }
                }
            }
        }

        return equal;
    }
    /**
     * Only non-null fields become entries, under the same keys the JSON methods use.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<>();

        if (this._type != null) {
            map.put("_type", this._type);
        }
                if (this.tag != null) {
                    map.put("tag", this.tag);
                }
                if (this.date != null) {
                    map.put("date", this.date);
                }
        return map;
    }
	
}
