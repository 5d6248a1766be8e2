/*
 * Moves an image's URL and ratio, both kept as strings, between parsed JSON fields, a Jackson
 * JsonGenerator, a copy, an equality check and a map of plain values. It handles only three keys,
 * _type, image_url and image_ratio, with the JSON's snake_case names mapped onto camelCase fields.
 * Each method skips fields that are null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Image extends ApiObject implements IParsableModel, IImage {
	
	
	public static final String TypeName = "Tik::ApiModel::Image";
	
	public static final long serialVersionUID = 0L;
	

    protected String imageUrl;
    public String getImageUrl() {
    	return this.imageUrl;
    }
    public void setImageUrl( String value ) {
    	this.imageUrl = value;
    }
    

    /**
     * Held as text; nothing in this class parses it as a number.
     */
    protected String imageRatio;
    public String getImageRatio() {
    	return this.imageRatio;
    }
    public void setImageRatio( String value ) {
    	this.imageRatio = value;
    }
    

    public Image() {
        // Presetting _type lets an image built in code report its type name without a parsed _type
        // key.
        this._type = Image.TypeName;
    }

	@Override
    public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean throwUnknownKeyException) throws IOException {
        
		// Later duplicates of a key overwrite earlier ones; any key other than these three, _id
		// included, is treated as unknown.
		for (final ParsedField field : parsedFields) {

            switch (field.name) {
            case "_type":
                this._type = field.stringValue;
                break;
            case "image_url":
                this.imageUrl = field.stringValue;
                break;
            case "image_ratio":
                this.imageRatio = field.stringValue;
                break;
            default:
                if (throwUnknownKeyException) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
                break;
            }			        
        }
    }

    @Override
    public void writeJsonAttributes(final JsonGenerator generator) throws IOException {
        // All three fields are optional, so an image with none set writes no fields at all.
        if (this._type != null) {
        	generator.writeStringField("_type", this._type);
        }
        if (this.imageUrl != null) {
          	generator.writeStringField("image_url", this.imageUrl);
        }
        if (this.imageRatio != null) {
          	generator.writeStringField("image_ratio", this.imageRatio);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        
    	final Image copyObj = new Image();

        // Only strings are copied, and they are immutable, so sharing them keeps the copy
        // independent.
        copyObj.set_type(this._type);
        
        copyObj.setImageUrl(this.imageUrl);
        
        copyObj.setImageRatio(this.imageRatio);
        
        return (T) copyObj;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj)
            return true;
        // A null argument fails isInstance and returns false; subclass instances pass, so the
        // comparison may differ when the arguments are swapped.
        if (!this.getClass().isInstance(obj))
            return false;

        Image other = (Image)obj;

        {
	        String val = this._type;
	        String otherVal = other._type;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.equals(otherVal))
	            return false;
        }
        {
	        // A null on both sides counts as equal, and a null on one side only counts as
	        // different.
	        String val = this.imageUrl;
	        String otherVal = other.imageUrl;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.equals(otherVal))
	            return false;
        }
        {
	        String val = this.imageRatio;
	        String otherVal = other.imageRatio;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.equals(otherVal))
	            return false;
        }

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        final Map<String, Object> map = new HashMap<String, Object>();
        
        // Null fields produce no key, so the map holds between zero and three entries.
        if (this._type != null)
        	map.put("_type", this._type);
        if (this.imageUrl != null)
        	map.put("image_url", this.imageUrl);
        if (this.imageRatio != null)
        	map.put("image_ratio", this.imageRatio);
        return map;
    }
}
