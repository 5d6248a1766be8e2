/*
 * Models an address ref whose only state is the inherited _type string, which the constructor sets
 * to the type name. updateJsonAttributes reads _type back from parsed fields, writeJsonAttributes
 * and primitiveAttributesMap emit it when it is not null, and deepCopy and isEqualToObject copy
 * and compare it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAddressRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressRef extends AbstractRef implements IParsableModel, IAddressRef
{  
    public static final long serialVersionUID = 0L;
  
    public static final String TypeName = "Tik::ApiModel::AddressRef";
    
    public AddressRef ()
    {
        _type = TypeName;
    }

    @Override
    public void updateJsonAttributes (List<ParsedField> parsedFields, boolean isStrictMode) throws IOException
    {
        for (ParsedField parsedField : parsedFields) {
            switch(parsedField.name) {
            case "_type": // Parsing (non-collection) AbstractString with type String
                this._type = parsedField.stringValue;
                break;
            // Unknown field names throw only in strict mode; otherwise they are skipped, so a
            // payload with extra keys still parses.
            default:
                if (isStrictMode) {
                    throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                }
            }
        }

    }

    @Override
    public void writeJsonAttributes (JsonGenerator parentGenerator) throws IOException
    {
        // A null _type writes no field at all, not a JSON null; primitiveAttributesMap likewise
        // leaves the key out.
        if (_type != null) { // Serializing (non-collection) AbstractString with type String
            parentGenerator.writeStringField("_type", _type);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy()
    {
        AddressRef copyObj = new AddressRef();
        copyObj.set_type(_type);
        return (T)copyObj;
    }

    @Override
    public boolean isEqualToObject(Object anotherObject)
    {
        if (this == anotherObject) {
            return true;
        }
        // Any instance of this object's class, subclasses included, passes here; null fails
        // because isInstance returns false for it.
        if (!getClass().isInstance(anotherObject)) {
            return false;
        }
        AddressRef that = (AddressRef)anotherObject;
        {
            String thisValue = this._type;
            String thatValue = that._type;
            // Two nulls count as equal; "x" against null fails on the second test, since
            // "x".equals(null) is false.
            if (thisValue == null && thatValue != null) {
                return false;
            } else if (thisValue != null && !thisValue.equals(thatValue)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap()
    {
        Map<String, Object> pojoMap = new HashMap<String, Object>();
        {
            String fieldValue = this._type;
            if (fieldValue != null) {
                pojoMap.put("_type", fieldValue);
            }
        }
        return pojoMap;
    }
}
