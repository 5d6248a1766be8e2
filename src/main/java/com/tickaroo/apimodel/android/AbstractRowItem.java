/*
 * Models a row item that carries only the _type tag, with parse, write, copy, compare and map
 * operations that each touch that single field. The constructor presets _type to TypeName, which a
 * parsed "_type" entry may then overwrite.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRowItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractRowItem extends ApiObject implements IParsableModel, IAbstractRowItem
{
    public static final String TypeName = "Tik::ApiModel::AbstractRowItem";
	
    public static final long serialVersionUID = 0L;
	
	
	
	
	
	
	
	public AbstractRowItem() {
		this._type = TypeName;
	}
	
	
	
	
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isStrict) throws IOException {
		
		for (ParsedField field : parsedFields)
		{
				// Only "_type" is recognised: in strict mode any other name throws an IOException,
				// and a repeated "_type" keeps the last value.
				switch (field.name)
				{
				case "_type":
							this._type = field.stringValue;
							break;
					
				default:
					if (isStrict)
					{
						throw new IOException("Unknown field "+field.name+" on type "+TypeName);
					}
					else
					{
						// Unknown fields are ignored in non-strict mode
						continue;
					}
				};
		}		
		
	}
    
    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
    	
        // A null _type writes no attributes at all.
        if (this._type != null)
        	generator.writeStringField("_type", this._type );
        
    }
	
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		
		AbstractRowItem copyObj = new AbstractRowItem();
		
		
		// Sharing the String is enough, since strings are immutable.
		copyObj.set_type(this._type);
		
		
		
		
		
		return (T)copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj)
		{
			return true;
		}
		
		// Subclass instances pass this check; equality then rests on _type alone, with null
		// matching only null.
		if (!this.getClass().isInstance(obj))
		{
			return false;
		}
		
		AbstractRowItem other = (AbstractRowItem)obj;
		
		/* Compare primitive fields */
		String val;
		String otherVal;
		
		
		
		
		val = this._type;
		otherVal = other._type;
		if (val == null && otherVal != null)
		{
			return false;
		}
	
		if (val != null && !val.equals(otherVal))
		{
			return false;
		}
		
		
		
		
		return true;
	}
	
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		
		// With a null _type the returned map is empty.
		if (this._type != null)
			attributesMap.put("_type", this._type);
		
		
		
		
		return attributesMap;
	}
	
}
