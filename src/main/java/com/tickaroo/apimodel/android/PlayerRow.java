/*
 * Describes a player row: title, subtitle, image, country icon and shirt number, next to the
 * fields _type, _id, _delete, _sort, _group, _col and ref that it uses from its superclass chain.
 * updateJsonAttributes fills the row from parsed fields, and writeJsonAttributes emits JSON.
 * deepCopy builds a copy, isEqualToObject compares field by field, and primitiveAttributesMap
 * flattens the row into a map. All five walk the fields in the same order and use the same JSON
 * names, so a new field needs a case in each.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IPlayerRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerRow extends AbstractRow implements IParsableModel, IPlayerRow  {
	
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::PlayerRow";

	protected String title;
	protected String subtitle;
	/**
	 * Unlike the String fields, image is a nested model. It is parsed from objectValue, written
	 * through FastJsonParser.serializeObject, and copied, compared and mapped by its own methods.
	 */
	protected IImage image;
	protected String countryIcon;
	/**
	 * Kept as text, so a value like "07" round-trips unchanged.
	 */
	protected String shirtNumber;

	public PlayerRow() {
		this._type = TypeName;
	}

	
	public  String getTitle (){
		return this.title;
	}
	
	public  void setTitle (String title) {
		this.title = title;
	}
	
	public  String getSubtitle (){
		return this.subtitle;
	}
	
	public  void setSubtitle (String subtitle) {
		this.subtitle = subtitle;
	}
	
	public  IImage getImage (){
		return this.image;
	}
	
	public  void setImage (IImage image) {
		this.image = image;
	}
	
	public  String getCountryIcon (){
		return this.countryIcon;
	}
	
	public  void setCountryIcon (String countryIcon) {
		this.countryIcon = countryIcon;
	}
	
	public  String getShirtNumber (){
		return this.shirtNumber;
	}
	
	public  void setShirtNumber (String shirtNumber) {
		this.shirtNumber = shirtNumber;
	}
	
    /* IParsableModel specific */
	@Override
	public void updateJsonAttributes(List<ParsedField> values, boolean strict)
			throws IOException {
		// Each field is applied in list order, so a repeated name keeps its last value. An unknown
		// name is skipped unless strict is true, in which case the first one throws IOException.
		for(ParsedField field : values){
			switch (field.name){
			
				
				case "_type":
					this._type  = field.stringValue;
				break;
			
				case "_id":
					this._id  = field.stringValue;
				break;
			
				case "_delete":
					// _delete and _col read the primitive slots of ParsedField, while nested
					// objects come from objectValue.
					this._delete  = field.booleanValue;
				break;
			
				case "_sort":
					this._sort  = field.stringValue;
				break;
			
				case "_group":
					this._group  = field.stringValue;
				break;
			
				case "_col":
					this._col  = field.intValue;
				break;
			
				case "ref":
					// The cast throws ClassCastException if the parser produced an object that is
					// not an IAbstractRef; the same holds for image below.
					this.ref  = (IAbstractRef)field.objectValue;
				break;
			
				case "title":
					this.title  = field.stringValue;
				break;
			
				case "subtitle":
					this.subtitle  = field.stringValue;
				break;
			
				case "image":
					this.image  = (IImage)field.objectValue;
				break;
			
				case "country_icon":
					this.countryIcon  = field.stringValue;
				break;
			
				case "shirt_number":
					this.shirtNumber  = field.stringValue;
				break;
			
				default:if(strict) throw new IOException("Unknown field "+field.name+" on type "+TypeName);
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator)
			throws IOException {
		
		if(this._type != null)
			jsonGenerator.writeStringField("_type",this._type);
		
		if(this._id != null)
			jsonGenerator.writeStringField("_id",this._id);
		
		// _delete and _col are primitives, so they are written on every call, even at false or 0,
		// while each nullable field below is skipped when null.
		jsonGenerator.writeBooleanField("_delete",this._delete);
		
		if(this._sort != null)
			jsonGenerator.writeStringField("_sort",this._sort);
		
		if(this._group != null)
			jsonGenerator.writeStringField("_group",this._group);
		
		jsonGenerator.writeNumberField("_col",this._col);
		
		if(this.ref != null){
			// The field name must be written before serializeObject emits the nested value, or the
			// generator would receive a value without a key.
			jsonGenerator.writeFieldName("ref");
			FastJsonParser.serializeObject(jsonGenerator, this.ref);
		}
		
		if(this.title != null){
			jsonGenerator.writeStringField("title",this.title);
		}
		
		if(this.subtitle != null){
			jsonGenerator.writeStringField("subtitle",this.subtitle);
		}
		
		if(this.image != null){
			jsonGenerator.writeFieldName("image");
			FastJsonParser.serializeObject(jsonGenerator, this.image);
		}
		
		if(this.countryIcon != null){
			jsonGenerator.writeStringField("country_icon",this.countryIcon);
		}
		
		if(this.shirtNumber != null){
			jsonGenerator.writeStringField("shirt_number",this.shirtNumber);
		}
		
	}


	/**
	 * Strings and primitives are copied as values or shared immutable references. ref and image go
	 * through their own deepCopy, so changing the copy's nested models leaves this row untouched.
	 */
	@SuppressWarnings( "unchecked")
	public <T extends IModel> T deepCopy() {		
	   PlayerRow copyObj = new PlayerRow();
	   copyObj.set_type(this._type);
	   copyObj.set_id(this._id);
	   copyObj.set_delete(this._delete);
	   copyObj.set_sort(this._sort);
	   copyObj.set_group(this._group);
	   copyObj.set_col(this._col);
		 IAbstractRef obj1 = this.ref;
		 if(obj1 != null && obj1 instanceof IModel ){  
		    copyObj.setRef((IAbstractRef) ((IModel) obj1).deepCopy());
		 }
	   copyObj.setTitle(this.title);
	   copyObj.setSubtitle(this.subtitle);
		 IImage obj2 = this.image;
		 if(obj2 != null && obj2 instanceof IModel ){  
		    copyObj.setImage((IImage) ((IModel) obj2).deepCopy());
		 }
	   copyObj.setCountryIcon(this.countryIcon);
	   copyObj.setShirtNumber(this.shirtNumber);
	   return (T) copyObj;	
	} 

	
	/**
	 * Fields are checked in the same order as the JSON output, and the first difference returns
	 * false.
	 */
	public boolean isEqualToObject(Object obj) {
		if(this == obj)
			return true;
			
		if(!this.getClass().isInstance(obj))
			return false;
		
		boolean equal = true;
		PlayerRow other = (PlayerRow) obj;
		 
		String thisValue = null;
		String otherValue = null;

		thisValue = this._type;
		otherValue = other._type;
		
		// For each String, null matches only null and otherwise equals decides. This side null
		// against other side "x" fails at the first branch.
		if (thisValue == null && otherValue != null) {
		   return false;
		} else if (thisValue != null && !thisValue.equals(otherValue)) {
		   return false;
		} else {
		  thisValue = this._id;
		  otherValue = other._id;
		  
		  if (thisValue == null && otherValue != null) {
		      return false;
		  } else if (thisValue != null && !thisValue.equals(otherValue)) {
		      return false;
		  } else {
		      if ( this._delete != other._delete) {
		  	      return false;
		      }
		    thisValue = this._sort;
		    otherValue = other._sort;
		    
		    if (thisValue == null && otherValue != null) {
		        return false;
		    } else if (thisValue != null && !thisValue.equals(otherValue)) {
		        return false;
		    } else {
		      thisValue = this._group;
		      otherValue = other._group;
		      
		      if (thisValue == null && otherValue != null) {
		          return false;
		      } else if (thisValue != null && !thisValue.equals(otherValue)) {
		          return false;
		      } else {
		          if ( this._col != other._col) {
		      	      return false;
		          }
		 IAbstractRef thisObj1 =  this.ref;
		 IAbstractRef otherObj1 = other.ref;
		 // Nested models are compared with their own isEqualToObject, which then decides how a
		 // null on the other side is treated.
		 if (thisObj1 == null && otherObj1 != null) {
		     return false;
		 } else if (thisObj1 != null && !thisObj1.isEqualToObject(otherObj1)) {
		     return false;
		 }
			      thisValue = this.title;
			      otherValue = other.title;
			      
			      if (thisValue == null && otherValue != null) {
			          return false;
			      } else if (thisValue != null && !thisValue.equals(otherValue)) {
			          return false;
			      } else {
			        thisValue = this.subtitle;
			        otherValue = other.subtitle;
			        
			        if (thisValue == null && otherValue != null) {
			            return false;
			        } else if (thisValue != null && !thisValue.equals(otherValue)) {
			            return false;
			        } else {
			 IImage thisObj2 =  this.image;
			 IImage otherObj2 = other.image;
			 if (thisObj2 == null && otherObj2 != null) {
			     return false;
			 } else if (thisObj2 != null && !thisObj2.isEqualToObject(otherObj2)) {
			     return false;
			 }
			              thisValue = this.countryIcon;
			              otherValue = other.countryIcon;
			              
			              if (thisValue == null && otherValue != null) {
			                  return false;
			              } else if (thisValue != null && !thisValue.equals(otherValue)) {
			                  return false;
			              } else {
			                thisValue = this.shirtNumber;
			                // shirtNumber is the last check. If it matches, control falls out of
			                // the nested else blocks to return equal, which is still true.
			                otherValue = other.shirtNumber;
			                
			                if (thisValue == null && otherValue != null) {
			                    return false;
			                } else if (thisValue != null && !thisValue.equals(otherValue)) {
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
	 * Keys match the JSON names, and nested models become their own attribute maps, so the result
	 * holds Strings, boxed primitives and nested maps.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String,Object> map = new HashMap<String,Object>();
		if(this._type != null)
			map.put("_type", this._type);
		
		if(this._id != null)
			map.put("_id", this._id);
		
		// _delete and _col are boxed and present whatever their values, matching
		// writeJsonAttributes.
		map.put("_delete", new Boolean(this._delete));
		
		if(this._sort != null)
			map.put("_sort", this._sort);
		
		if(this._group != null)
			map.put("_group", this._group);
		
		map.put("_col", new Integer(this._col));
		
		// ref.primitiveAttributesMap is called only when ref is set, so an unset ref leaves no
		// "ref" key at all.
		if(this.ref != null)
			map.put("ref", this.ref.primitiveAttributesMap());
		
		if(this.title != null)
			map.put("title", this.title);
		
		if(this.subtitle != null)
			map.put("subtitle", this.subtitle);
		
		if(this.image != null)
			map.put("image", this.image.primitiveAttributesMap());
		
		if(this.countryIcon != null)
			map.put("country_icon", this.countryIcon);
		
		if(this.shirtNumber != null)
			map.put("shirt_number", this.shirtNumber);
		
		return map;
	}

}
