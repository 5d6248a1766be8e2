/*
 * Holds a sharing record made of a token, a url and a source url, next to _type and _id. It
 * converts the record between parsed fields, Jackson JSON output and a plain attribute map. The
 * keys _type, _id, token, url and source_url are used by updateJsonAttributes, writeJsonAttributes
 * and primitiveAttributesMap alike, and deepCopy and isEqualToObject cover the same five fields.
 * Every field is a String, so copies share values and equality is a null-safe string comparison.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISharing;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * _type and _id come from the superclass chain; token, url and sourceUrl are declared here and
 * start null.
 */
public class Sharing extends AbstractResource implements IParsableModel, ISharing {
	public static final String TypeName = "Tik::ApiModel::Sharing";
	
	// internal
	public static final long serialVersionUID = 0L;	
	
	
	// attributes
	protected String token;
	
	protected String url;
	
	protected String sourceUrl;
	/**
	 * Presets _type; a parsed _type field later overwrites it.
	 */
	public Sharing() {
		_type = "Tik::ApiModel::Sharing";
		
	}
	
	public String getToken() {
		return token;
		
	}
	
	public void setToken(String token) {
		this.token = token;
		
	}
	
	public String getUrl() {
		return url;
		
	}
	
	public void setUrl(String url) {
		this.url = url;
		
	}
	
	public String getSourceUrl() {
		return sourceUrl;
		
	}
	
	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
		
	}
	
	/**
	 * Applies fields in list order, so the last duplicate wins. With forward set, a name other
	 * than the five handled here throws IOException after earlier fields in the list have already
	 * been applied; without forward it is skipped.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> attributesList, boolean forward) throws IOException {
		for ( ParsedField field : attributesList) {
			switch (field.name) {
				case "_type": {
					_type = field.stringValue;
					break;
					
				}
				case "_id": {
					_id = field.stringValue;
					break;
					
				}
				case "token": {
					token = field.stringValue;
					break;
					
				}
				case "url": {
					url = field.stringValue;
					break;
					
				}
				case "source_url": {
					sourceUrl = field.stringValue;
					break;
					
				}
				default: {
					if (forward) {
						throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::Sharing");
						
					}
					break;
					
				}
			}
		}
		
	}
	
	/**
	 * Writes name/value pairs into an object the caller has opened, skipping any null field.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
		if (_type != null) {
			jsonGenerator.writeStringField("_type", _type);
			
		}
		if (_id != null) {
			jsonGenerator.writeStringField("_id", _id);
			
		}
		if (token != null) {
			jsonGenerator.writeStringField("token", token);
			
		}
		if (url != null) {
			jsonGenerator.writeStringField("url", url);
			
		}
		if (sourceUrl != null) {
			jsonGenerator.writeStringField("source_url", sourceUrl);
			
		}
		
	}
	
	/**
	 * Copies all five fields through setters; String values are immutable, so sharing them keeps
	 * the copy independent.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public <T extends IModel> T deepCopy() {
		Sharing copyObj = new Sharing();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.setToken(token);
		copyObj.setUrl(url);
		copyObj.setSourceUrl(sourceUrl);
		return (T) copyObj;
		
	}
	
	/**
	 * isInstance rejects null and unrelated classes but accepts subclasses. Each field is then
	 * compared null-safely, where two nulls are equal and a null against a value is not.
	 */
	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) {
			return true;
			
		}
		if (!getClass().isInstance(object)) {
			return false;
			
		}
		Sharing other = (Sharing) object;
		Object val;
		Object otherVal;
		val = this._type;
		otherVal = other._type;
		if (val == null && otherVal != null){
			return false;
			
		} else if ((val != null) && !val.equals(otherVal)) {
			return false;
		}
		val = this._id;
		otherVal = other._id;
		if (val == null && otherVal != null){
			return false;
			
		} else if ((val != null) && !val.equals(otherVal)) {
			return false;
		}
		{
			String val1 = this.token;
			String otherVal1 = other.token;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		{
			String val1 = this.url;
			String otherVal1 = other.url;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		{
			String val1 = this.sourceUrl;
			String otherVal1 = other.sourceUrl;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		return true;
		
	}
	
	/**
	 * Absent fields are omitted, so the map holds only keys whose values are non-null, named as in
	 * the JSON form.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> resultMap = new HashMap<>();
		if (_type != null){
			resultMap.put("_type", _type);
			
		}
		if (_id != null){
			resultMap.put("_id", _id);
			
		}
		{
			String val = token;
			if (val != null){
				resultMap.put("token", val);
				
			}
			
		}
		{
			String val = url;
			if (val != null){
				resultMap.put("url", val);
				
			}
			
		}
		{
			String val = sourceUrl;
			if (val != null){
				resultMap.put("source_url", val);
				
			}
			
		}
		return resultMap;
		
	}
	
}
