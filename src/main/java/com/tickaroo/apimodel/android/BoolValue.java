/*
 * Wraps a single boolean alongside the _type tag, parsing it from field.booleanValue and writing
 * it with writeBooleanField. Because the value is a primitive, it is written, copied, compared and
 * mapped on every call, and a new instance holds false until the value is parsed or set.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IBoolValue;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoolValue extends ApiObject implements IParsableModel, IBoolValue {

	public static final String TypeName = "Tik::ApiModel::BoolValue";
  public static final long serialVersionUID = 0L;
	
	protected boolean value;
	
	public BoolValue(){
		_type = TypeName;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IBoolValue#getValue()
	 */
	@Override
	public boolean getValue() {
		return value;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IBoolValue#setValue(boolean)
	 */
	@Override
	public void setValue(boolean value) {
		this.value = value;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.parser.IParsableModel#updateJsonAttributes(java.util.List, boolean)
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields,
			boolean strict) throws IOException {
		// Fields are applied in list order; a repeated "value" ends with its last entry and a
		// missing one keeps the current value.
		for(ParsedField field : parsedFields){
			switch (field.name) {
			case "_type":
				this._type = (String) field.stringValue;
				break;
			case "value":
				this.value = (boolean) field.booleanValue;
				break;
				
			default:
				// In strict mode the first unknown name throws an IOException, and fields earlier
				// in the list stay applied.
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::BoolValue");
				}
				break;
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.parser.IParsableModel#writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator)
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		// Always written, so false appears explicitly in the output rather than being omitted.
		generator.writeBooleanField("value", this.value);
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#deepCopy()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		BoolValue copyObj = new BoolValue();
		copyObj.set_type(_type);
		copyObj.setValue(value);
		return (T) copyObj;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#isEqualToObject(java.lang.Object)
	 */
	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) return true;
		// Null fails isInstance and returns false. An instance of a subclass passes.
		if(!getClass().isInstance(object)) {
			return false;
		}
		BoolValue other = (BoolValue) object;
		Object val = null;
		Object otherVal = null;
		
		val = this._type;
		otherVal = other._type;
		if (val == null && otherVal != null) {
			return false;
		}
		if(val != null && !val.equals(otherVal)) {
			return false;
		}
		// Compared as primitives after _type, so null handling is not needed.
		boolean val1 = this.value;
		boolean otherVal1 = other.value;
		if(val1 != otherVal1) {
			return false;
		}
		
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#primitiveAttributesMap()
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}
		// Always present. A new BoolValue maps to "_type" with TypeName and "value" with Boolean
		// false.
		map.put("value", new Boolean(this.value));
		return map;
	}
}
