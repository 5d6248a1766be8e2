/*
 * Holds a group string and an organization id beside the type name. updateJsonAttributes reads
 * them from parsed fields under "group" and "organization_id", writeJsonAttributes and
 * primitiveAttributesMap emit the same keys and skip nulls, deepCopy builds a new instance with
 * the same values, and isEqualToObject compares the three strings with null equal to null. The key
 * spellings have to match across these methods for written JSON to parse back.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICreateTickerSportstypeSelectRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CreateTickerSportstypeSelectRef
 */
public class CreateTickerSportstypeSelectRef extends AbstractRef implements IParsableModel, ICreateTickerSportstypeSelectRef {

	/** TypeName */
	public static final String TypeName = "Tik::ApiModel::CreateTickerSportstypeSelectRef";

	/** SerialVersionUID */
	public static final long serialVersionUID = 0L;

	/** group */
	protected String group;

	/** organizationId */
	protected String organizationId;

	/**
	 * Constructor
	 */
	public CreateTickerSportstypeSelectRef()
	{
		// TypeName is put in after super() so a new object starts tagged with it.
		super();
		_type = TypeName;
	}

	/**
	 * Getter
	 * @return group
	 */
	@Override
	public String getGroup() {
		return this.group;
	}
	
	/**
	 * Setter
	 * @param group
	 */
	@Override
	public void setGroup(String group) {
		this.group = group;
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
		// Fields apply in list order: a repeated name ends with its last value, and names not
		// listed leave their fields unchanged.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
			case "_type":
			_type = field.stringValue;
				break;
			case "group":
			group = field.stringValue;
				break;
			case "organization_id":
			organizationId = field.stringValue;
				break;
			default: 
				// In strict mode the exception leaves earlier fields of this call already applied;
				// without it, unknown names are ignored.
				if ( strict ) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::CreateTickerSportstypeSelectRef");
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
		// Null fields are skipped, so an object with only a group set writes "_type" and "group"
		// and nothing else.
		if ( group != null ) {
			jsonGenerator.writeStringField("group", group);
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
		CreateTickerSportstypeSelectRef copyObj = new CreateTickerSportstypeSelectRef();

		// Setting _type after the constructor keeps a _type parsed from JSON; the strings are
		// shared, being immutable.
		copyObj.set_type(_type);
		copyObj.setGroup(group);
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
		// Returns true for the same object and false for null or for an object outside this
		// runtime class and its subclasses.
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		// Compare Object's Fields
		CreateTickerSportstypeSelectRef otherModel = (CreateTickerSportstypeSelectRef)obj;
		// Check _type
		String thisVal = _type;
		String otherVal = otherModel._type;
		// Two null values match; a value present here but null there fails at equals.
		if (thisVal == null && otherVal != null) { 
			return false;
		}
		if (thisVal != null && !thisVal.equals(otherVal)) {
			return false;
		}
		// Check group
		thisVal = group;
		otherVal = otherModel.group;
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
		// Like the JSON output, null fields get no entry, so the map has between zero and three
		// keys.
		Map<String,Object> map = new HashMap<String,Object>();
		// Basic Field Map
		if ( _type != null ) {
			map.put("_type", _type);
		}
		if ( group != null ) {
			map.put("group", group);
		}
		if ( organizationId != null ) {
			map.put("organization_id", organizationId);
		}
		return map;
	}
}
