/*
 * Holds the content of a share: title, text, url, image url, and an embed reference given as type
 * plus id. It converts these between parsed fields, Jackson JSON output and a plain attribute map,
 * and deepCopy and isEqualToObject cover the same seven attributes including _type. Every
 * attribute is a String except embedType, a RefType that travels as its internal string value.
 * ShareAction keeps one of these in its share field and hands copying, comparing and mapping to
 * the methods here.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.RefType;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareData extends ApiObject implements IParsableModel, IShareData {
	public static final String TypeName = "Tik::ApiModel::ShareData";
	
	// internal
	public static final long serialVersionUID = 0L;	
	
	
	// attributes
	protected String title;
	
	protected String text;
	
	protected String url;
	
	protected String imageUrl;
	
	/**
	 * Converted with RefType.fromInternalValue on parse and getInternalValue on output.
	 */
	protected RefType embedType;
	
	protected String embedId;
	/**
	 * Presets _type; all six own attributes start null, so a new instance serializes to just
	 * _type.
	 */
	public ShareData() {
		_type = "Tik::ApiModel::ShareData";
		
	}
	
	public String getTitle() {
		return title;
		
	}
	
	public void setTitle(String title) {
		this.title = title;
		
	}
	
	public String getText() {
		return text;
		
	}
	
	public void setText(String text) {
		this.text = text;
		
	}
	
	public String getUrl() {
		return url;
		
	}
	
	public void setUrl(String url) {
		this.url = url;
		
	}
	
	public String getImageUrl() {
		return imageUrl;
		
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		
	}
	
	public RefType getEmbedType() {
		return embedType;
		
	}
	
	public void setEmbedType(RefType embedType) {
		this.embedType = embedType;
		
	}
	
	public String getEmbedId() {
		return embedId;
		
	}
	
	public void setEmbedId(String embedId) {
		this.embedId = embedId;
		
	}
	
	/**
	 * Applies fields in list order, so the last duplicate wins. Only _type and the six own
	 * attributes are known. With forward set, any other name, such as _id, throws IOException
	 * after the earlier fields have been applied; without forward it is skipped.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> attributesList, boolean forward) throws IOException {
		for ( ParsedField field : attributesList) {
			switch (field.name) {
				case "_type": {
					_type = field.stringValue;
					break;
					
				}
				case "title": {
					title = field.stringValue;
					break;
					
				}
				case "text": {
					text = field.stringValue;
					break;
					
				}
				case "url": {
					url = field.stringValue;
					break;
					
				}
				case "image_url": {
					imageUrl = field.stringValue;
					break;
					
				}
				case "embed_type": {
					embedType = RefType.fromInternalValue(field.stringValue);
					break;
					
				}
				case "embed_id": {
					embedId = field.stringValue;
					break;
					
				}
				default: {
					if (forward) {
						throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::ShareData");
						
					}
					break;
					
				}
			}
		}
		
	}
	
	/**
	 * Writes non-null attributes as name/value pairs into an object the caller has already opened.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
		if (_type != null) {
			jsonGenerator.writeStringField("_type", _type);
			
		}
		if (title != null) {
			jsonGenerator.writeStringField("title", title);
			
		}
		if (text != null) {
			jsonGenerator.writeStringField("text", text);
			
		}
		if (url != null) {
			jsonGenerator.writeStringField("url", url);
			
		}
		if (imageUrl != null) {
			jsonGenerator.writeStringField("image_url", imageUrl);
			
		}
		if (embedType != null) {
			jsonGenerator.writeStringField("embed_type", embedType.getInternalValue());
			
		}
		if (embedId != null) {
			jsonGenerator.writeStringField("embed_id", embedId);
			
		}
		
	}
	
	/**
	 * Every attribute is a String or a RefType, so the copy shares those references and no nested
	 * model needs a recursive copy.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public <T extends IModel> T deepCopy() {
		ShareData copyObj = new ShareData();
		copyObj.set_type(_type);
		copyObj.setTitle(title);
		copyObj.setText(text);
		copyObj.setUrl(url);
		copyObj.setImageUrl(imageUrl);
		copyObj.setEmbedType(embedType);
		copyObj.setEmbedId(embedId);
		return (T) copyObj;
		
	}
	
	/**
	 * Null-safe comparison of each attribute, with embedType compared by reference; returns false
	 * at the first mismatch. isInstance rejects null and unrelated classes.
	 */
	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) {
			return true;
			
		}
		if (!getClass().isInstance(object)) {
			return false;
			
		}
		ShareData other = (ShareData) object;
		Object val;
		Object otherVal;
		val = this._type;
		otherVal = other._type;
		if (val == null && otherVal != null){
			return false;
			
		} else if ((val != null) && !val.equals(otherVal)) {
			return false;
		}
		{
			String val1 = this.title;
			String otherVal1 = other.title;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		{
			String val1 = this.text;
			String otherVal1 = other.text;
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
			String val1 = this.imageUrl;
			String otherVal1 = other.imageUrl;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		if (this.embedType != other.embedType){
			return false;
			
		}
		{
			String val1 = this.embedId;
			String otherVal1 = other.embedId;
			if (val1 == null && otherVal1 != null){
				return false;
				
			} else if ((val1 != null) && !val1.equals(otherVal1)) {
				return false;
			}
			
		}
		return true;
		
	}
	
	/**
	 * Uses the same keys as the JSON form and leaves out null attributes. embed_type is stored as
	 * its internal string, so this map matches what writeJsonAttributes emits.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> resultMap = new HashMap<>();
		if (_type != null){
			resultMap.put("_type", _type);
			
		}
		{
			String val = title;
			if (val != null){
				resultMap.put("title", val);
				
			}
			
		}
		{
			String val = text;
			if (val != null){
				resultMap.put("text", val);
				
			}
			
		}
		{
			String val = url;
			if (val != null){
				resultMap.put("url", val);
				
			}
			
		}
		{
			String val = imageUrl;
			if (val != null){
				resultMap.put("image_url", val);
				
			}
			
		}
		{
			RefType val = embedType;
			if (val != null) {
				resultMap.put("embed_type", val.getInternalValue());
				
			}
			
		}
		{
			String val = embedId;
			if (val != null){
				resultMap.put("embed_id", val);
				
			}
			
		}
		return resultMap;
		
	}
	
}
