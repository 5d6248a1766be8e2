/*
 * Models an authorization code: a code string and an int expires value alongside the _type tag.
 * The five model methods parse, write, copy, compare and flatten these fields in the same order.
 * expires is a primitive, so unlike the strings it has no null state and is always present in the
 * output.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAuthCode;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthCode extends ApiObject implements IParsableModel, IAuthCode {

	public static final String TypeName = "Tik::ApiModel::AuthCode";
  public static final long serialVersionUID = 0L;
	
	protected String code;

	/**
	 * Holds 0 until it is parsed or set, and 0 is then written and mapped like any other value.
	 */
	protected int expires;
	
	public AuthCode(){
		_type = TypeName;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IAuthCode#getCode()
	 */
	@Override
	public String getCode() {
		return code;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IAuthCode#setCode(java.lang.String)
	 */
	@Override
	public void setCode(String code) {
		this.code = code;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IAuthCode#getExpires()
	 */
	@Override
	public int getExpires() {
		return expires;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IAuthCode#setExpires(int)
	 */
	@Override
	public void setExpires(int expires) {
		this.expires = expires;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.parser.IParsableModel#updateJsonAttributes(java.util.List, boolean)
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields,
			boolean strict) throws IOException {
		// Fields are applied in list order; a repeated name ends with its last value and a missing
		// name keeps the current value. Unknown names throw only when strict is true.
		for(ParsedField field : parsedFields){
			switch (field.name) {
			case "_type":
				this._type = (String) field.stringValue;
				break;
			case "code":
				this.code = (String) field.stringValue;
				break;
			case "expires":
				// If the list has no "expires" entry, the previous value is kept, which is 0 for a
				// new object.
				this.expires = (int) field.intValue;
				break;
				
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AuthCode");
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
		if (this.code != null) {
			generator.writeStringField("code", this.code);
		}
		// Written on every call, so a code with expires never set serializes as "expires": 0
		// rather than omitting the key.
		generator.writeNumberField("expires", this.expires);
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#deepCopy()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		AuthCode copyObj = new AuthCode();
		// The Strings are shared immutable references and the int is copied by value, so the copy
		// does not depend on this object.
		copyObj.set_type(_type);
		copyObj.setCode(code);
		copyObj.setExpires(expires);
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
		AuthCode other = (AuthCode) object;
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
		// The code string is compared the same way as _type: both null is equal, and one null
		// alone is unequal.
		val = this.code;
		otherVal = other.code;
		if (val == null && otherVal != null) {
			return false;
		}
		if(val != null && !val.equals(otherVal)) {
			return false;
		}
		// Compared as primitives, so null handling is not needed.
		int val1 = this.expires;
		int otherVal1 = other.expires;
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
		if (this.code != null) {
			map.put("code", this.code);
		}
		// Boxed so that it fits the Object-valued map. It is always present, whereas code is left
		// out when null.
		map.put("expires", new Integer(this.expires));
		return map;
	}
}
