/*
 * Models an API client configuration that carries only a type tag and an id, both held in fields
 * inherited from AbstractResource. updateJsonAttributes fills them from a parsed field list and
 * writeJsonAttributes emits them to a Jackson generator. deepCopy, isEqualToObject and
 * primitiveAttributesMap copy, compare and flatten the same two fields. Each of the five methods
 * handles exactly _type and _id, so a new attribute must be added to all of them to keep parsing,
 * writing, copying and comparison in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IApiClientConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClientConfig extends AbstractResource implements IParsableModel, IApiClientConfig {

	/**
	 * Stored in _type by the constructor and written as the "_type" JSON field unless a parsed
	 * "_type" later replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::ApiClientConfig";
  public static final long serialVersionUID = 0L;
	
	public ApiClientConfig(){
		_type = TypeName;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.parser.IParsableModel#updateJsonAttributes(java.util.List, boolean)
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields,
			boolean strict) throws IOException {
		// Fields are applied in list order, so a name that appears twice ends with its last value.
		// Attributes absent from the list keep their current values; for example, _type stays
		// TypeName.
		for(ParsedField field : parsedFields){
			switch (field.name) {
			case "_type":
				this._type = (String) field.stringValue;
				break;
			case "_id":
				this._id = (String) field.stringValue;
				break;
				
			default:
				// Unknown names are ignored unless strict is true. In strict mode the first
				// unknown name aborts the loop with an IOException, and fields set earlier in the
				// list stay applied.
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ApiClientConfig");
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
		// Null fields are left out rather than written as JSON null. Jackson's field writers
		// require the caller to have opened an object already.
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		if (this._id != null) {
			generator.writeStringField("_id", this._id);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#deepCopy()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		ApiClientConfig copyObj = new ApiClientConfig();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		return (T) copyObj;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#isEqualToObject(java.lang.Object)
	 */
	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) return true;
		// A null argument fails isInstance and yields false. An instance of a subclass passes.
		if(!getClass().isInstance(object)) {
			return false;
		}
		ApiClientConfig other = (ApiClientConfig) object;
		Object val = null;
		Object otherVal = null;
		
		// This comparison handles null: both null counts as equal, and a null on one side only
		// counts as unequal.
		val = this._type;
		otherVal = other._type;
		if (val == null && otherVal != null) {
			return false;
		}
		if(val != null && !val.equals(otherVal)) {
			return false;
		}
		val = this._id;
		otherVal = other._id;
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
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}
		if (this._id != null) {
			map.put("_id", this._id);
		}
		return map;
	}
}
