/*
 * Holds a reference to a sportstype by its id string and maps it to and from JSON under the keys
 * _type and sportstype_id. updateJsonAttributes applies parsed fields and writeJsonAttributes
 * emits the non-null ones, while deepCopy, isEqualToObject and primitiveAttributesMap each handle
 * the same two string fields, so a new field must be added to all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISportstypeRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportstypeRef extends AbstractRef implements IParsableModel, ISportstypeRef {

	public static final String TypeName = "Tik::ApiModel::SportstypeRef";
	public static final long serialVersionUID = 0L;
	/**
	 * Id of the referenced sportstype, null until it is set or parsed; while null, it is left out
	 * of both the JSON output and the attribute map.
	 */
	protected String sportstypeId;

	public SportstypeRef() {
		this._type = TypeName;
	}

	@Override
	public String getSportstypeId() {
		return sportstypeId;
	}

	@Override
	public void setSportstypeId(String sportstypeId) {
		this.sportstypeId = sportstypeId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strictFieldParsing) throws IOException {
		for (ParsedField field : jsonFields) {
			switch (field.name) {
			case "_type":
				this._type = field.stringValue;
				break;
			case "sportstype_id":
				this.sportstypeId = field.stringValue;
				break;
			default:
				if (strictFieldParsing) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException {
		if (_type != null) {
			jsonGen.writeStringField("_type", _type);
		}

		if (sportstypeId != null) {
			jsonGen.writeStringField("sportstype_id", sportstypeId);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		SportstypeRef copyObj = new SportstypeRef();

		// simple value
		copyObj.set_type(this._type);

		// simple value
		copyObj.setSportstypeId(this.sportstypeId);

		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj) {

		// are the objects references to the same object?
		if (this == obj) {
			return true;
		}

		// maybe obj is subclass?
		if (!this.getClass().isInstance(obj)) {
			return false;
		}

		SportstypeRef other = (SportstypeRef) obj;

		// attribute _type
		String val = this._type;
		String otherVal = other._type;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		// attribute sportstypeId
		String val1 = this.sportstypeId;
		String otherVal1 = other.sportstypeId;
		// Two nulls compare equal, while null against a value, or two unequal strings, make the
		// objects unequal.
		if (val1 == null && otherVal1 != null) {
			return false;
		}
		if (val1 != null && !val1.equals(otherVal1)) {
			return false;
		}

		// all fields are equal
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", this._type);
		}

		if (sportstypeId != null) {
			map.put("sportstype_id", this.sportstypeId);
		}

		return map;
	}
}
