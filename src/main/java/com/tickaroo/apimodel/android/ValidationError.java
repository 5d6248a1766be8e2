package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IValidationError;
import com.tickaroo.apimodel.IValidationErrorItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for the type named by TypeName, holding an array of validation error items.
 */
public class ValidationError extends ApiObject implements IParsableModel, IValidationError {

	/**
	 * Java serialization id
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * Typ des ApiObjects von ValidationError
	 */
	public final static String TypeName = "Tik::ApiModel::ValidationError";

	/**
	 * errors
	 */
	protected IValidationErrorItem[] errors;


	/**
	 * Standard Constructor
	 */
	public ValidationError() {
		super();
		this._type=TypeName;
	}


	/**
	 * errors
	 */
	@Override
	public IValidationErrorItem[] getErrors() {
		return errors;
	}

	/**
	 * errors
	 */
	@Override
	public void setErrors(IValidationErrorItem[] errors) {
		this.errors = errors;
	}

	/**
	 * Update the json attributes of this object
	 * @param jsonFields List of the json parsed fields
	 * @param strict is only settable if the developer creating a model wants to disallow unknown fields.
	 * @throws IOException
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strict) throws IOException {
		for(ParsedField jsonField: jsonFields) {
			switch(jsonField.name) {
				case "_type":
					this._type = jsonField.stringValue;
					break;
				case "errors":
					// The list is copied into a new array of its exact size. An empty list gives a
					// zero-length array, and an element that is not an IValidationErrorItem throws
					// ArrayStoreException.
					this.errors = new IValidationErrorItem[jsonField.listValue.size()];
					jsonField.listValue.toArray(this.errors);
					break;
				// Unknown names are skipped unless strict.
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
		if (_type!=null)
		{
			jgen.writeStringField("_type", _type);
		}
		if (errors!=null)
		{
			// The field name is written first; the array is then handed to FastJsonParser. A null
			// array is left out.
			jgen.writeFieldName("errors");
			FastJsonParser.serializeArray(jgen, errors);
		}
	}

	/**
	 * Creates a deep copy of the ApiObject
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		ValidationError copyObj = new ValidationError();
		copyObj.set_type(_type);
		if (errors != null)
		{
			// The array itself is new, and each item that is a model is copied deeply as well.
			IValidationErrorItem[] copyArray = new IValidationErrorItem[errors.length];
			for(int i=0; i < errors.length;i++){
				IValidationErrorItem subValue = errors[i];
				copyArray[i] = subValue instanceof IModel ? (IValidationErrorItem)((IModel)subValue).<IModel>deepCopy() : subValue;
			}
			copyObj.setErrors(copyArray);
		}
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
			if(!getClass().isInstance(obj))
			{
				equal = false;
			}
			else
			{
				ValidationError otherObj = (ValidationError)obj;
				String attrValue_type = this._type;
				String otherValue_type = otherObj._type;
				if(attrValue_type == null && otherValue_type != null || attrValue_type != null && !attrValue_type.equals(otherValue_type))
				{
					equal = false;
				}
				else
				{
					IValidationErrorItem[] attrValue_errors = this.errors;
					IValidationErrorItem[] otherValue_errors = otherObj.errors;
					// A null array and a non-null one are unequal, even when the non-null one is
					// empty.
					if((attrValue_errors == null && otherValue_errors != null || attrValue_errors != null && otherValue_errors == null))
					{
						equal = false;
					}
					else if(attrValue_errors != null && otherValue_errors != null)
					{
						if(attrValue_errors.length != otherValue_errors.length)
						{
							equal = false;
						}
						else
						{
							for(int i=0; i < attrValue_errors.length; i++)
							{
								IValidationErrorItem subValue = attrValue_errors[i];
								IValidationErrorItem subOtherValue = otherValue_errors[i];
								if(subValue instanceof IModel)
								{
									if(!((IModel)subValue).isEqualToObject(subOtherValue))
									{
										// The first unequal item ends the comparison.
										return false;
									}
								} else 
								{
									if (subValue == null ? subOtherValue != null : !subValue.equals(subOtherValue))
									{
										return false;
									}
								}
							}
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
		// An empty array is left out of the map just like a null one. Items that are IModels go
		// in as attribute maps.
		if(this.errors != null && this.errors.length > 0)
		{
			ArrayList<Object> arrayList = new ArrayList<Object>();
			for(int i=0; i < this.errors.length; i++){
				IValidationErrorItem subValue = this.errors[i];
				arrayList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("errors", arrayList);
		}
		return map;
	}
}
