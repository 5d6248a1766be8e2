/*
 * Carries nothing but its inherited _type, which the constructor sets to TypeName. Each of the
 * five methods reads or writes only that value. It matches the other one-field reference class
 * here in shape, but parses, copies and compares only as its own type.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveMediaRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class MicroLiveMediaRef extends AbstractRef implements IParsableModel, IMicroLiveMediaRef {
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::MicroLiveMediaRef";
	
	
	public MicroLiveMediaRef() {
		this._type = TypeName;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for(ParsedField field : parsedFields) {
			switch(field.name) {
				case "_type" : 
					_type = field.stringValue;
					break;
				default:
					// With strict set, any key other than "_type" throws, after earlier entries in
					// the list have been applied.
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
		MicroLiveMediaRef copyObj = new MicroLiveMediaRef();
		copyObj.set_type(this._type);
		return (T) copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean isEqual = true;
		if (this == obj){ 
			// An instance of another class, such as MicroLiveInfoRef, is never equal even if its
			// _type string matches, because the class check comes first.
			isEqual = true;
		} else if(!this.getClass().isInstance(obj)){
			isEqual = false;
		} else {
			MicroLiveMediaRef otherObject = (MicroLiveMediaRef)obj;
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
	
	@Override
	public Map<String, Object> primitiveAttributesMap(){
		HashMap<String, Object> primitiveAttributesMap = new HashMap<String, Object>();
		if(_type != null){
			primitiveAttributesMap.put("_type", this._type);
		}
		return primitiveAttributesMap;
	}
	
}
