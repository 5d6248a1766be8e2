/*
 * Carries nothing but its inherited _type, which the constructor sets to TypeName. Parsing,
 * writing, copying, comparing and mapping therefore each touch only that one value. In strict mode
 * any other key, including "_id", makes updateJsonAttributes throw.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveInfoRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class MicroLiveInfoRef extends AbstractRef implements IParsableModel, IMicroLiveInfoRef {
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::MicroLiveInfoRef";
	
	
	public MicroLiveInfoRef() {
		this._type = TypeName;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		// Later "_type" entries overwrite earlier ones; in non-strict mode every other key is
		// ignored.
		for(ParsedField field : parsedFields) {
			switch(field.name) {
				case "_type" : 
					_type = field.stringValue;
					break;
				default:
					if (strict) {
				    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				  }
					break;
			}
		}
		
	}

	@Override
	public void writeJsonAttributes(JsonGenerator gen) throws IOException {
		if(_type != null) {
			gen.writeStringField("_type", this._type);			
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public<T extends IModel> T deepCopy() {
		MicroLiveInfoRef copyObj = new MicroLiveInfoRef();
		copyObj.set_type(this._type);
		return (T) copyObj;
	}
	
	/**
	 * Only _type is compared, so any two instances of this class that still hold the default
	 * TypeName are equal.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean isEqual = true;
		if (this == obj){ 
			isEqual = true;
		} else if(!this.getClass().isInstance(obj)){
			isEqual = false;
		} else {
			MicroLiveInfoRef otherObject = (MicroLiveInfoRef)obj;
			{
				String val = this._type;
				String otherVal = otherObject._type;
				if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
					isEqual = false;
				}
			}
		}
		return isEqual;
	}
	
	/**
	 * Holds at most one entry, "_type", which is present unless _type was set to null.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap(){
		HashMap<String, Object> primitiveAttributesMap = new HashMap<String, Object>();
		if(_type != null){
			primitiveAttributesMap.put("_type", this._type);
		}
		return primitiveAttributesMap;
	}
	
}
