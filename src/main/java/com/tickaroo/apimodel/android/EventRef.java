/*
 * Models a reference that identifies an event by a local id string, tagged with the type name
 * Tik::ApiModel::EventRef. The id travels under the JSON key local_id while the Java field is
 * localId, so updateJsonAttributes, writeJsonAttributes and primitiveAttributesMap translate
 * between the two names. deepCopy and isEqualToObject copy or compare the id and _type directly.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRef extends AbstractRef implements IParsableModel, IEventRef {



    public final static String TypeName = "Tik::ApiModel::EventRef";

    public final static long serialVersionUID = 0L;

	protected String localId;



    public EventRef() {
        super();
        this._type = "Tik::ApiModel::EventRef";
    }

    @Override
    public String getLocalId() { return localId; }

    @Override
    public void setLocalId(String aValue) { this.localId = aValue; }

    public void updateJsonAttributes(List<ParsedField> jsonAttributes,boolean strict) throws IOException {
        for (ParsedField attribute:jsonAttributes) {
            switch (attribute.name) {
                // Only the snake_case key is recognised; a field named localId counts as unknown
                // and makes strict parsing fail.
                case "local_id":
                    localId =  attribute.stringValue;
                    break;
                case "_type":
                    this._type = attribute.stringValue;
                    break;
                default:
                    // Non-strict parsing ignores any extra field and moves on to the next one.
                    if (strict) {
                        throw new IOException("Unknown field " + attribute.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Null values are omitted, and the caller must already have opened the enclosing JSON object.
     */
    public void writeJsonAttributes(JsonGenerator g) throws IOException {
        if (_type!=null) {
            g.writeStringField("_type", _type);
        }
        if (localId!=null) {
            g.writeStringField("local_id",localId);
        }
    }

    @Override
    public <T extends IModel> T deepCopy() {
        EventRef copyObj = new EventRef();
        copyObj.set_type(_type);
        // Sharing the immutable id string is enough to make the copy independent.
        copyObj.setLocalId(localId);
        return (T) copyObj;
    }


    public boolean isEqualToObject(Object otherObject) {
        if (this == otherObject) return true;
        // Objects of another class, and null, return false here before any field is compared.
        if (!getClass().isInstance(otherObject)) return false;
        if (otherObject instanceof EventRef) {
            EventRef other = (EventRef) otherObject;
            Object val = _type;
            Object otherVal = other._type;
            if (val==null && otherVal!=null) { return false; }
            if (val!=null && !val.equals(otherVal)) { return false; }
            val = localId;
            otherVal = other.localId;
            // Two null ids count as equal, so refs without ids compare equal when their _type
            // values match.
            if ((val==null)&&(otherVal!=null)) { return false; }
            if ((val!=null)&&(!val.equals(otherVal))) { return false; }
            return true;
        }
        return false;
    }

    public Map<String,Object> primitiveAttributesMap() {

        Map <String,Object> map = new HashMap();
        if (_type!=null) { map.put("_type",(Object) _type); }
        // Uses local_id so that the map's keys match the serialised JSON rather than the Java
        // field name.
        if (localId!=null) { map.put("local_id", localId); }

        return map;
    }


}
