/*
 * Models an API error that carries a single text message, tagged with the type name
 * Tik::ApiModel::Error. updateJsonAttributes fills message and _type from parsed fields.
 * writeJsonAttributes and primitiveAttributesMap emit whichever of the two are non-null, under the
 * same keys. deepCopy and isEqualToObject work over those same two strings.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IError;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Error extends ApiObject implements IParsableModel, IError {



    public final static String TypeName = "Tik::ApiModel::Error";

    public final static long serialVersionUID = 0L;

	protected String message;



    public Error() {
        super();
        this._type = "Tik::ApiModel::Error";
    }

    @Override
    public String getMessage() { return message; }

    @Override
    public void setMessage(String aValue) { this.message = aValue; }

    /**
     * A later occurrence of a name overwrites an earlier one. When strict is false, unknown names
     * are silently skipped; when strict is true, the first unknown name throws an IOException that
     * names it and this type.
     */
    public void updateJsonAttributes(List<ParsedField> jsonAttributes,boolean strict) throws IOException {
        for (ParsedField attribute:jsonAttributes) {
            switch (attribute.name) {
                case "message":
                    message =  attribute.stringValue;
                    break;
                case "_type":
                    this._type = attribute.stringValue;
                    break;
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + attribute.name + " on type " + TypeName);
                    }
            }
        }
    }

    /**
     * Writes bare field entries into an object the caller has already opened; a null field
     * produces no entry at all.
     */
    public void writeJsonAttributes(JsonGenerator g) throws IOException {
        if (_type!=null) {
            g.writeStringField("_type", _type);
        }
        if (message!=null) {
            g.writeStringField("message",message);
        }
    }

    @Override
    public <T extends IModel> T deepCopy() {
        Error copyObj = new Error();
        copyObj.set_type(_type);
        // Strings are immutable, so sharing the reference is enough to make the copy independent.
        copyObj.setMessage(message);
        return (T) copyObj;
    }


    public boolean isEqualToObject(Object otherObject) {
        if (this == otherObject) return true;
        // Accepts only objects of this runtime class or a subclass of it; null is rejected here.
        if (!getClass().isInstance(otherObject)) return false;
        if (otherObject instanceof Error) {
            Error other = (Error) otherObject;
            Object val = _type;
            Object otherVal = other._type;
            if (val==null && otherVal!=null) { return false; }
            if (val!=null && !val.equals(otherVal)) { return false; }
            val = message;
            otherVal = other.message;
            // Two null messages count as equal, but a null message against a non-null one does
            // not.
            if ((val==null)&&(otherVal!=null)) { return false; }
            if ((val!=null)&&(!val.equals(otherVal))) { return false; }
            return true;
        }
        return false;
    }

    public Map<String,Object> primitiveAttributesMap() {

        // Keys mirror the JSON field names, and null values are left out instead of being stored.
        Map <String,Object> map = new HashMap();
        if (_type!=null) { map.put("_type",(Object) _type); }
        if (message!=null) { map.put("message", message); }

        return map;
    }


}
