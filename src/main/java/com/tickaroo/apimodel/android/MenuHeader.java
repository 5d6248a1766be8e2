package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IMenuHeader;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("serial")
public class MenuHeader extends ApiObject implements IParsableModel, IMenuHeader {
	public static final String TypeName = "Tik::ApiModel::MenuHeader";
	
	public MenuHeader() {
		_type = MenuHeader.TypeName;
	}
	
	public static final long serialVersionUID = 0L;
	
	protected String title;
	protected String subtitle;
	protected IImage image;
	
	@Override
	public String getTitle() {
		return title;
	}
	
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String getSubtitle() {
		return subtitle;
	}
	
	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	@Override
	public IImage getImage() {
		return image;
	}
	
	@Override
	public void setImage(IImage image) {
		this.image = image;
	}
	
	/**
	* Manual marshalling method; Do not edit.
	* This method binds the parsed fields to this object's attributes.
	* In strict mode an unknown field raises an IOException.
	*/
	@Override
	 public void updateJsonAttributes(List<ParsedField> pfields, boolean strict)
	 throws IOException{
		 // iterator over all fields to parse fields of this type
	 	for (ParsedField parsedField : pfields) {
	 		switch (parsedField.name) {
			
		 		case "_type" : // bind string field "_type"
		 		{
					this._type = parsedField.stringValue;
					break;
				}
		 		case "title" : // bind string field "title"
		 		{
					this.title = parsedField.stringValue;
					break;
				}
		 		case "subtitle" : // bind string field "subtitle"
		 		{
					this.subtitle = parsedField.stringValue;
					break;
				}
		 		case "image" : // bind object field "image"
		 		{
					this.image = (IImage) parsedField.objectValue;
					break;
				}

			default:
				if (strict){
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::MenuHeader" );
				}
			}
	 	}	
	}
	
	/**
	* Manual marshalling method; Do not edit.
	* This method serializes this object's attributes.
	*/
	@Override
	 public void writeJsonAttributes(JsonGenerator jg)
	 throws IOException{
		 if (_type!=null){
				jg.writeStringField("_type",this._type);
		} 
		 if (title!=null){
				jg.writeStringField("title",this.title);
		} 
		 if (subtitle!=null){
				jg.writeStringField("subtitle",this.subtitle);
		} 
		 if ( image != null){
			jg.writeFieldName("image");
			FastJsonParser.serializeObject(jg, image);
		}
	} 
	
	/**
	* Manual marshalling method; Do not edit.
	* This method performs a deep copy.
	*/
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy(){
		MenuHeader copyObj = new MenuHeader();
		
		copyObj.set_type(this._type);
		
		copyObj.setTitle(this.title);
    	 
		copyObj.setSubtitle(this.subtitle);
    	 
		IImage image = this.image;
		if (image!=null){
			if ( image instanceof com.tickaroo.sharedmodel.IModel){
				copyObj.setImage( (com.tickaroo.apimodel.IImage) ((com.tickaroo.sharedmodel.IModel)image).deepCopy());
			}
		} 
		return (T) copyObj;
	}
	
	/**
	* Manual marshalling method; Do not edit.
	* This method performs an equality check based on all fields of all inherited types.
	*/
	@Override
	public boolean isEqualToObject(Object o) {
		 // self check
		 if (this == o) {
			return true;
		 }
		 
		 // null check
		 if (o == null) {
			return false;
		 }
		 // type check and cast
		 if (!(getClass().isInstance(o))){ 	
			 return false;	
		 }
		 
		MenuHeader other = (MenuHeader)o;
		String val=null;
		String otherVal=null;
		 
		// check equality of all attributes
		 
		val = this._type;
        otherVal = other._type;
		if (val == null && otherVal != null) {
            return false;
		}
        if (val != null && !val.equals(otherVal)) {
            return false;
        }
		 
		val = this.title;
        otherVal = other.title;
		if (val == null && otherVal != null) {
            return false;
		}
        if (val != null && !val.equals(otherVal)) {
            return false;
        }
		 
		val = this.subtitle;
        otherVal = other.subtitle;
		if (val == null && otherVal != null) {
            return false;
		}
        if (val != null && !val.equals(otherVal)) {
            return false;
        }
		 
		IImage val1 = this.image;
		IImage otherVal1 = other.image;
		if (val1 == null && otherVal1 != null){
            return false;
		} 
        if (val1 != null && !val1.isEqualToObject(otherVal1)){
            return false;
        }
		return true;
	}
	
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        final Map<String, Object> map = new HashMap<String, Object>();
		 
		if (_type!=null){
			map.put("_type",this._type);
		}   
		 
		if (title!=null){
			map.put("title",this.title);
		}   
		 
		if (subtitle!=null){
			map.put("subtitle",this.subtitle);
		}   
		 
		if ( image != null){
			map.put("image",this.image.primitiveAttributesMap());
		}
		 
        return map;
    }
}
