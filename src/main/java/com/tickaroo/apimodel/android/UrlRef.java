/*
 * Holds a reference made of a url, an alternative url and an isInternal flag, plus the inherited
 * _type. It moves this data between a parser's field list, JSON output, deep copies, equality
 * checks and flat maps. updateJsonAttributes fills the protected fields, and every other method
 * reads them back under the keys url, alt_url and is_internal. No _id is read or written here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlRef extends AbstractRef implements IParsableModel, IUrlRef {

	public static final long serialVersionUID = 0;

	/**
	 * A String representing the type
	 */
	public static final String TypeName = "Tik::ApiModel::UrlRef";

	// All fields are protected
	/**
	 * The referenced URL
	 */
	protected String url;

	/**
	 * Alternative URL
	 */
	protected String altUrl;

	/**
	 * Defaults to false; as a primitive it cannot be null, so it is always written to JSON and
	 * always put in the map.
	 */
	protected boolean isInternal;

	/**
	 * Only _type is preset; both urls start null and isInternal false.
	 */
	public UrlRef() {
		_type = TypeName;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getAltUrl() {
		return altUrl;
	}

	@Override
	public boolean getIsInternal() {
		return isInternal;
	}


	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public void setAltUrl(String altUrl) {
		this.altUrl = altUrl;
	}

	@Override
	public void setIsInternal(boolean isInternal) {
		this.isInternal = isInternal;
	}

	/**
	 * Later duplicates overwrite earlier ones and absent fields keep their values. With strict
	 * set, an unknown name throws IOException after the earlier fields were applied; otherwise it
	 * is skipped.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> valuesToSet, boolean strict) throws IOException {

		for (ParsedField parsedField : valuesToSet) {
			switch (parsedField.name) {
				case "_type":
					this._type = parsedField.stringValue;
					break;
				case "url":
					this.url = parsedField.stringValue;
					break;
				case "alt_url":
					this.altUrl = parsedField.stringValue;
					break;
				case "is_internal":
					this.isInternal = parsedField.booleanValue;
					break;
				default:
					if(strict) {
						throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Writes pairs into a JSON object the caller has already opened; a fresh UrlRef gives only
	 * _type and "is_internal":false.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {

		if (_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}
		if (url != null) {
			jsonGenerator.writeStringField("url", url);
		}
		if (altUrl != null) {
			jsonGenerator.writeStringField("alt_url", altUrl);
		}
		jsonGenerator.writeBooleanField("is_internal", isInternal);
	}

	/**
	 * Every field is a String or a boolean, so copying the values yields an object that shares
	 * nothing mutable with this one.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		UrlRef copyObj = new UrlRef();
		copyObj.set_type(_type);
		copyObj.setUrl(url);
		copyObj.setAltUrl(altUrl);
		copyObj.setIsInternal(isInternal);
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}
		// Rejects null and any object that is not a UrlRef or a subclass of it.
		if (!getClass().isInstance(obj)) {
			return false;
		}
		UrlRef otherObj = (UrlRef) obj;
		{
			String value = this._type;
			String otherValue = otherObj._type;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		{
			String value = this.url;
			String otherValue = otherObj.url;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		{
			String value = this.altUrl;
			String otherValue = otherObj.altUrl;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		if (this.isInternal != otherObj.isInternal) {
			return false;
		}
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Null urls are left out, while is_internal is always present as a boxed Boolean.
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		if (_type != null) {
			String value = _type;
			attributesMap.put("_type", value);
		}
		if (url != null) {
			String value = url;
			attributesMap.put("url", value);
		}
		if (altUrl != null) {
			String value = altUrl;
			attributesMap.put("alt_url", value);
		}
		{
			Boolean value = new Boolean(isInternal);
			attributesMap.put("is_internal", value);
		}
		return attributesMap;
	}

}
