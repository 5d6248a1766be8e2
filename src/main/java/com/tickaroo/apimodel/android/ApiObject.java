/*
 * Base parsable model that holds only the _type tag. App, AuthCode and BoolValue set their own
 * TypeName into it. It parses, writes, copies, compares and flattens that single field. Those
 * subclasses override each of these methods without calling super, so a field added here is not
 * handled by them unless they handle it themselves.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiObject implements IParsableModel, IApiObject {

	public static final String TypeName = "Tik::ApiModel::ApiObject";
  public static final long serialVersionUID = 0L;
	
	/**
	 * Initialised before any subclass constructor body runs. Subclass constructors then overwrite
	 * it, so new App() ends with App's TypeName and not this one.
	 */
	protected String _type = TypeName;
	
	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IApiObject#get_type()
	 */
	@Override
	public String get_type() {
		return _type;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IApiObject#set_type(java.lang.String)
	 */
	@Override
	public void set_type(String _type) {
		this._type = _type;
	}
		
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.parser.IParsableModel#updateJsonAttributes(java.util.List, boolean)
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields,
			boolean strict) throws IOException {
		// Duplicate names end with the last value, and missing names keep the current value.
		// Unknown names throw an IOException only when strict is true.
		for(ParsedField field : parsedFields){
			switch (field.name) {
			case "_type":
				this._type = (String) field.stringValue;
				break;
				
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ApiObject");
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
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#deepCopy()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		ApiObject copyObj = new ApiObject();
		copyObj.set_type(_type);
		return (T) copyObj;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#isEqualToObject(java.lang.Object)
	 */
	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) return true;
		// Null fails isInstance and returns false. Subclass instances such as App pass this check
		// and are compared on _type alone.
		if(!getClass().isInstance(object)) {
			return false;
		}
		ApiObject other = (ApiObject) object;
		Object val = null;
		Object otherVal = null;
		
		val = this._type;
		otherVal = other._type;
		// Both null counts as equal, and one null alone counts as unequal. Otherwise String.equals
		// decides.
		if (val == null && otherVal != null) {
			return false;
		}
		if(val != null && !val.equals(otherVal)) {
			return false;
		}
		
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#primitiveAttributesMap()
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// A new map is built on each call. _type is left out when null, so an empty map means the
		// object has no type tag.
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}
		return map;
	}
}
