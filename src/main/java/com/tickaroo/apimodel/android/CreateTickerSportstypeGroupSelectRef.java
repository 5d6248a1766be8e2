/*
 * Holds an organization id beside the type name and carries them through parsing from JSON fields,
 * writing JSON, deep copying, comparison and flattening to a map. The JSON key is
 * "organization_id" in each of those methods, and it has to stay the same in all of them for
 * written output to parse back.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICreateTickerSportstypeGroupSelectRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CreateTickerSportstypeGroupSelectRef
 */
public class CreateTickerSportstypeGroupSelectRef extends AbstractRef implements IParsableModel, ICreateTickerSportstypeGroupSelectRef {

	/** TypeName */
	public static final String TypeName = "Tik::ApiModel::CreateTickerSportstypeGroupSelectRef";

	/** SerialVersionUID */
	public static final long serialVersionUID = 0L;

	/** organizationId */
	protected String organizationId;

	/**
	 * Constructor
	 */
	public CreateTickerSportstypeGroupSelectRef()
	{
		// TypeName is assigned after super(), so a fresh instance carries it until a parsed
		// "_type" replaces it.
		super();
		_type = TypeName;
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
		// Later entries overwrite earlier ones with the same name, and a field missing from the
		// list keeps its old value.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
			case "_type":
			_type = field.stringValue;
				break;
			case "organization_id":
			organizationId = field.stringValue;
				break;
			default: 
				// Only strict parsing rejects an unknown key; the fields read before it stay set.
				if ( strict ) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::CreateTickerSportstypeGroupSelectRef");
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
		// A null organizationId is omitted, so a fresh object with no id writes only _type.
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
		CreateTickerSportstypeGroupSelectRef copyObj = new CreateTickerSportstypeGroupSelectRef();

		// _type is copied too, so a type read from JSON survives the copy.
		copyObj.set_type(_type);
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
		// Identity short-cuts to true; null, or an object that is not an instance of this runtime
		// class or a subclass, gives false.
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		// Compare Object's Fields
		CreateTickerSportstypeGroupSelectRef otherModel = (CreateTickerSportstypeGroupSelectRef)obj;
		// Check _type
		String thisVal = _type;
		String otherVal = otherModel._type;
		// Null equals null here, and a null on the other side only is rejected by equals.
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
		// Mirrors writeJsonAttributes: the same keys, with null values left out.
		Map<String,Object> map = new HashMap<String,Object>();
		// Basic Field Map
		if ( _type != null ) {
			map.put("_type", _type);
		}
		if ( organizationId != null ) {
			map.put("organization_id", organizationId);
		}
		return map;
	}
}
