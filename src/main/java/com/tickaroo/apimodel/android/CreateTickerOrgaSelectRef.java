package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICreateTickerOrgaSelectRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CreateTickerOrgaSelectRef
 */
public class CreateTickerOrgaSelectRef extends AbstractRef implements IParsableModel, ICreateTickerOrgaSelectRef {

	/** TypeName */
	public static final String TypeName = "Tik::ApiModel::CreateTickerOrgaSelectRef";

	/** SerialVersionUID */
	public static final long serialVersionUID = 0L;

	/**
	 * Constructor
	 */
	public CreateTickerOrgaSelectRef()
	{
		super();
		// Every new instance starts with its own type name; a parsed "_type" field replaces it.
		_type = TypeName;
	}

	/**
	 * updateJsonAttributes
	 * @param parsedFields
	 * @param strict
	 * @throws IOException
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		// "_type" is the only known field, so any other name throws in strict mode and is ignored
		// otherwise.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
			case "_type":
			_type = field.stringValue;
				break;
			default: 
				if ( strict ) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::CreateTickerOrgaSelectRef");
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
	}

	/**
	 * deepCopy
	 * @return the Object's Copy
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		CreateTickerOrgaSelectRef copyObj = new CreateTickerOrgaSelectRef();

		copyObj.set_type(_type);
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
		if (this == obj) {
			return true;
		}
		// Passes for this class or any subclass; a null obj fails here.
		if (!getClass().isInstance(obj)) {
			return false;
		}
		// Compare Object's Fields
		CreateTickerOrgaSelectRef otherModel = (CreateTickerOrgaSelectRef)obj;
		// Check _type
		String thisVal = _type;
		String otherVal = otherModel._type;
		// Two null types count as equal.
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
		// The map holds at most the "_type" entry.
		Map<String,Object> map = new HashMap<String,Object>();
		// Basic Field Map
		if ( _type != null ) {
			map.put("_type", _type);
		}
		return map;
	}
}
