/*
 * Holds a sportstype id and an organization id next to the type name, and moves them between
 * parsed JSON, written JSON, copies and maps. JSON uses the keys "sportstype_id" and
 * "organization_id" while the Java fields are camel-cased, so updateJsonAttributes,
 * writeJsonAttributes and primitiveAttributesMap must spell those keys the same way for output to
 * parse back.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CreateTickerRef
 */
public class CreateTickerRef extends AbstractRef implements IParsableModel, ICreateTickerRef {

	/** TypeName */
	public static final String TypeName = "Tik::ApiModel::CreateTickerRef";

	/** SerialVersionUID */
	public static final long serialVersionUID = 0L;

	/** sportstypeId */
	protected String sportstypeId;

	/** organizationId */
	protected String organizationId;

	/**
	 * Constructor
	 */
	public CreateTickerRef()
	{
		// TypeName is set after super() so a new instance is tagged with it until "_type" is
		// parsed or set.
		super();
		_type = TypeName;
	}

	/**
	 * Getter
	 * @return sportstypeId
	 */
	@Override
	public String getSportstypeId() {
		return this.sportstypeId;
	}
	
	/**
	 * Setter
	 * @param sportstypeId
	 */
	@Override
	public void setSportstypeId(String sportstypeId) {
		this.sportstypeId = sportstypeId;
	}

	/**
	 * Getter
	 * @return organizationId
	 */
	@Override
	public String getOrganizationId() {
		return this.organizationId;
	}
	
	/**
	 * Setter
	 * @param organizationId
	 */
	@Override
	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * updateJsonAttributes
	 * @param parsedFields
	 * @param strict
	 * @throws IOException
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		// Entries are applied in order, so a repeated key keeps its last value; keys not present
		// leave the fields as they were.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
			case "_type":
			_type = field.stringValue;
				break;
			case "sportstype_id":
			sportstypeId = field.stringValue;
				break;
			case "organization_id":
			organizationId = field.stringValue;
				break;
			default: 
				// In strict mode an unknown key throws, with the fields before it already set;
				// otherwise it is skipped.
				if ( strict ) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::CreateTickerRef");
				}
				break;
			}
		}
	}

	/**
	 * writeJsonAttributes
	 * @param jsonGenerator
	 * @throws IOException
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
		// Basic Fields
		if ( _type != null ) {
			jsonGenerator.writeStringField("_type", _type);
		}
		// Null ids are left out of the output instead of being written as JSON null.
		if ( sportstypeId != null ) {
			jsonGenerator.writeStringField("sportstype_id", sportstypeId);
		}
		if ( organizationId != null ) {
			jsonGenerator.writeStringField("organization_id", organizationId);
		}
	}

	/**
	 * deepCopy
	 * @return the Object's Copy
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		CreateTickerRef copyObj = new CreateTickerRef();

		// The copy takes every field, including a _type that replaced TypeName; the strings are
		// immutable and are shared.
		copyObj.set_type(_type);
		copyObj.setSportstypeId(sportstypeId);
		copyObj.setOrganizationId(organizationId);
		return (T)copyObj;
	}

	/**
	 * isEqualToObject
	 * @param obj
	 * @return true if they are equal
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean result = true;
		// obj is accepted when it is an instance of this object's runtime class, subclasses
		// included; null fails that test and returns false.
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		// Compare Object's Fields
		CreateTickerRef otherModel = (CreateTickerRef)obj;
		// Check _type
		String thisVal = _type;
		String otherVal = otherModel._type;
		// Both null counts as equal; a null only on the other side fails at equals.
		if (thisVal == null && otherVal != null) { 
			return false;
		}
		if (thisVal != null && !thisVal.equals(otherVal)) {
			return false;
		}
		// Check sportstypeId
		thisVal = sportstypeId;
		otherVal = otherModel.sportstypeId;
		if (thisVal == null && otherVal != null) { 
			return false;
		}
		if (thisVal != null && !thisVal.equals(otherVal)) {
			return false;
		}
		// Check organizationId
		thisVal = organizationId;
		otherVal = otherModel.organizationId;
		if (thisVal == null && otherVal != null) { 
			return false;
		}
		if (thisVal != null && !thisVal.equals(otherVal)) {
			return false;
		}
		return result; 
	}

	/**
	 * primitiveAttributesMap
	 * @return Map of all primitive values (including nested non referenced objects)
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Same keys and null rules as writeJsonAttributes, so the map holds at most three entries.
		Map<String,Object> map = new HashMap<String,Object>();
		// Basic Field Map
		if ( _type != null ) {
			map.put("_type", _type);
		}
		if ( sportstypeId != null ) {
			map.put("sportstype_id", sportstypeId);
		}
		if ( organizationId != null ) {
			map.put("organization_id", organizationId);
		}
		return map;
	}
}
