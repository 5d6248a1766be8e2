/*
 * Provides an edit reference model that carries only a type name: it reads "_type" from parsed
 * JSON fields, writes it through a Jackson generator, and can be copied, compared and turned into
 * a map. The constructor sets the name to TypeName, and a parsed "_type" overwrites it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractEditRef extends AbstractRef implements IParsableModel, IAbstractEditRef
{  
    public static final long serialVersionUID = 0L;
  
    public static final String TypeName = "Tik::ApiModel::AbstractEditRef";
    
    public AbstractEditRef ()
    {
        _type = TypeName;
    }

    /**
     * Loops over the parsed fields in order, so a later "_type" overrides an earlier one; other
     * names are dropped, or raise an IOException on the first one when isStrictMode is true.
     */
    @Override
    public void updateJsonAttributes (List<ParsedField> parsedFields, boolean isStrictMode) throws IOException
    {
        for (ParsedField parsedField : parsedFields) {
            switch(parsedField.name) {
            case "_type": // Parsing (non-collection) AbstractString with type String
                this._type = parsedField.stringValue;
                break;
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
        if (_type != null) { // Serializing (non-collection) AbstractString with type String
            parentGenerator.writeStringField("_type", _type);
        }

    }

    /**
     * Makes a new AbstractEditRef holding the same type name; a subclass that does not override
     * this gets back a plain AbstractEditRef.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy()
    {
        AbstractEditRef copyObj = new AbstractEditRef();
        copyObj.set_type(_type);
        return (T)copyObj;
    }

    @Override
    public boolean isEqualToObject(Object anotherObject)
    {
        if (this == anotherObject) {
            return true;
        }
        if (!getClass().isInstance(anotherObject)) {
            return false;
        }
        AbstractEditRef that = (AbstractEditRef)anotherObject;
        {
            String thisValue = this._type;
            String thatValue = that._type;
            if (thisValue == null && thatValue != null) {
                return false;
            } else if (thisValue != null && !thisValue.equals(thatValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The map is empty when the type name is null, and otherwise holds just the "_type" entry.
     */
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
