package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IValidationErrorItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for the type named by TypeName, holding the strings attribute and error.
 */
public class ValidationErrorItem extends ApiObject implements IParsableModel, IValidationErrorItem {

	/**
	 * Java serialization id
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * Typ des ApiObjects von ValidationErrorItem
	 */
	public final static String TypeName = "Tik::ApiModel::ValidationErrorItem";

	/**
	 * attribute
	 */
	protected String attribute;

	/**
	 * error
	 */
	protected String error;


	/**
	 * Standard Constructor
	 */
	public ValidationErrorItem() {
		super();
		// New items carry their type name; a parsed "_type" overwrites it.
		this._type=TypeName;
	}


	/**
	 * attribute
	 */
	@Override
	public String getAttribute() {
		return attribute;
	}

	/**
	 * attribute
	 */
	@Override
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}


	/**
	 * error
	 */
	@Override
	public String getError() {
		return error;
	}

	/**
	 * error
	 */
	@Override
	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Update the json attributes of this object
	 * @param jsonFields List of the json parsed fields
	 * @param strict is only settable if the developer creating a model wants to disallow unknown fields.
	 * @throws IOException
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strict) throws IOException {
		// Fields are applied in list order. A repeated name keeps its last value, and fields not
		// in the list stay as they were.
		for(ParsedField jsonField: jsonFields) {
			switch(jsonField.name) {
				case "_type":
					this._type = jsonField.stringValue;
					break;
				case "attribute":
					this.attribute = jsonField.stringValue;
					break;
				case "error":
					this.error = jsonField.stringValue;
					break;
				// Unknown names are skipped unless strict. A strict failure comes after earlier
				// fields were set.
				default:
					if(strict) {
						throw new IOException("Unknown field " + jsonField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Write the json attributes of this object
	 * @param jgen json generator
	 * @throws IOException
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		// Null strings are omitted, so parsing the output back leaves those fields at their
		// current values.
		if (_type!=null)
		{
			jgen.writeStringField("_type", _type);
		}
		if (attribute!=null)
		{
			jgen.writeStringField("attribute", attribute);
		}
		if (error!=null)
		{
			jgen.writeStringField("error", error);
		}
	}

	/**
	 * Creates a deep copy of the ApiObject
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// All fields are strings, so sharing them yields an independent copy.
		ValidationErrorItem copyObj = new ValidationErrorItem();
		copyObj.set_type(_type);
		copyObj.setAttribute(attribute);
		copyObj.setError(error);
		return (T)copyObj;
	}

	/**
	 * Compares this object with the specified object
	 * @param obj the object to compare this object with
	 * @return true if the objects attributes are equal
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean equal = true;
		if(this != obj)
		{
			// isInstance is false for null and true for subclasses.
			if(!getClass().isInstance(obj))
			{
				equal = false;
			}
			else
			{
				ValidationErrorItem otherObj = (ValidationErrorItem)obj;
				String attrValue_type = this._type;
				String otherValue_type = otherObj._type;
				// Nulls on both sides count as equal; null against a value does not.
				if(attrValue_type == null && otherValue_type != null || attrValue_type != null && !attrValue_type.equals(otherValue_type))
				{
					equal = false;
				}
				else
				{
					String attrValue_attribute = this.attribute;
					String otherValue_attribute = otherObj.attribute;
					if(attrValue_attribute == null && otherValue_attribute != null || attrValue_attribute != null && !attrValue_attribute.equals(otherValue_attribute))
					{
						equal = false;
					}
					else
					{
						String attrValue_error = this.error;
						String otherValue_error = otherObj.error;
						if(attrValue_error == null && otherValue_error != null || attrValue_error != null && !attrValue_error.equals(otherValue_error))
						{
							equal = false;
						}
					}
				}
			}
		}
		return equal;
	}

	/**
	 * A simple key value map of all primitive or primitive array attributes
	 *
	 * @return A key value map of all primitive attributes
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<>();
		if(this._type != null)
		{
			map.put("_type", this._type);
		}
		if(this.attribute != null)
		{
			map.put("attribute", this.attribute);
		}
		if(this.error != null)
		{
			map.put("error", this.error);
		}
		return map;
	}
}
