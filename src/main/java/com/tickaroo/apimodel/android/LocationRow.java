/*
 * Represents a row that carries a location, with coordinates kept as strings, a title, a subtitle
 * and an optional image. It converts the row between parsed JSON fields, a JSON generator, a deep
 * copy, an equality check and a plain map. Besides the five fields declared here, each of those
 * methods also handles the inherited row fields _id, _delete, _sort, _group, _col and ref, twelve
 * keys in all counting _type. _delete and _col are always emitted, while strings and nested
 * objects appear only when non-null. Nested ref and image objects are serialized, copied, compared
 * and mapped through their own methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IGeocodeable;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILocationRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationRow extends AbstractRow implements IParsableModel, ILocationRow, IGeocodeable {

    public static final long serialVersionUID = 0;
    
    public final static String TypeName	= "Tik::ApiModel::LocationRow";
    
    public LocationRow(){
    	_type = TypeName;
    }
    /**
     * lat and lng are stored as the strings received, with no parsing or range check here.
     */
    protected String	lat;	
    protected String	lng;	
    protected String	title;	
    protected String	subtitle;	
    protected IImage	image;
  
    public String getLat() {	
    	return lat;	
    }	
    
    public void setLat(String lat) {	
    	this.lat = lat;	
    }	
    
    public String getLng() {	
    	return lng;	
    }	
    
    public void setLng(String lng) {	
    	this.lng = lng;	
    }	
    
    public String getTitle() {	
    	return title;	
    }	
    
    public void setTitle(String title) {	
    	this.title = title;	
    }	
    
    public String getSubtitle() {	
    	return subtitle;	
    }	
    
    public void setSubtitle(String subtitle) {	
    	this.subtitle = subtitle;	
    }	
      
    public IImage getImage() {	
    	return image;	
    }	
    
    public void setImage(IImage image) {	
    	this.image = image;	
    }	
  
    public void updateJsonAttributes(List<ParsedField> fieldCollection, boolean throwExceptionOnUnkownFields) throws IOException {

        // Fields are applied in list order and the last duplicate wins; names not in the list
        // leave the current value untouched, so the method can update an existing row as well as
        // fill a new one.
        for (ParsedField pf : fieldCollection) {

            switch (pf.name) {

                case "_type":
                	this._type = pf.stringValue;
                    break;

                case "_id":
                	this._id = pf.stringValue;
                    break;

                case "_delete":
                	this._delete = pf.booleanValue;
                    break;

                case "_sort":
                	this._sort = pf.stringValue;
                    break;

                case "_group":
                	this._group = pf.stringValue;
                    break;

                case "_col":
                	this._col = pf.intValue;
                    break;

                case "ref":
                	// The cast throws ClassCastException if the parsed object is not an
                	// IAbstractRef, while a null objectValue clears ref; image below follows the
                	// same rule with IImage.
                	this.ref = (IAbstractRef) (pf.objectValue);
                    break;

                case "lat":
                	this.lat = pf.stringValue;
                    break;

                case "lng":
                	this.lng = pf.stringValue;
                    break;

                case "title":
                	this.title = pf.stringValue;
                    break;

                case "subtitle":
                	this.subtitle = pf.stringValue;
                    break;

                case "image":
                	this.image = (IImage) (pf.objectValue);
                    break;


                default:
                    // Unknown names are skipped unless the flag is set, in which case the first
                    // one throws an IOException after earlier fields have already been applied.
                    if (throwExceptionOnUnkownFields)
                        throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::LocationRow");
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator jg) throws IOException {
        if (this._type != null) jg.writeStringField("_type", this._type);
        if (this._id != null) jg.writeStringField("_id", this._id);
        // _delete and _col are written even at their default values, so the output always contains
        // both keys; every other field is skipped when null.
        jg.writeBooleanField("_delete", this._delete);
        if (this._sort != null) jg.writeStringField("_sort", this._sort);
        if (this._group != null) jg.writeStringField("_group", this._group);
        jg.writeNumberField("_col", this._col);
        if (this.ref != null){
	        // The field name is written first and FastJsonParser then writes the nested object as
	        // its value, so the two calls must stay paired in this order.
	        jg.writeFieldName("ref");
	        FastJsonParser.serializeObject(jg, this.ref);    	
        }
        if (this.lat != null) jg.writeStringField("lat", this.lat);
        if (this.lng != null) jg.writeStringField("lng", this.lng);
        if (this.title != null) jg.writeStringField("title", this.title);
        if (this.subtitle != null) jg.writeStringField("subtitle", this.subtitle);
        if (this.image != null){
	        jg.writeFieldName("image");
	        FastJsonParser.serializeObject(jg, this.image);    	
        }
    }

    public <T extends IModel> T deepCopy() {
        LocationRow copyObj = new LocationRow();
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        // Scalar and string fields are copied by value; set_type replaces the constructor default
        // even when the source _type is null.
        copyObj.set_col(this._col);
        
        // Deep copying ref
		Object obj = this.ref;
   		// ref and image are deep-copied only when they are IModel instances; otherwise the copy
   		// keeps the value a new row starts with for that field.
   		if (obj != null && obj instanceof IModel) {
			copyObj.setRef((IAbstractRef) this.ref.deepCopy());
		}
		copyObj.setLat(this.lat);
		copyObj.setLng(this.lng);
		copyObj.setTitle(this.title);
		copyObj.setSubtitle(this.subtitle);
        
        // Deep copying image
		obj = this.image;
   		if (obj != null && obj instanceof IModel) {
			copyObj.setImage((IImage) this.image.deepCopy());
		}
        return (T) copyObj;
    }

    public boolean isEqualToObject(Object otherObject) {
        
        // Check if reference is the same
        if (this == otherObject) {
            return true;
        }
        // A null or foreign-class argument returns false here, while a subclass instance passes,
        // so the cast below cannot fail.
        if(! getClass().isInstance(otherObject)){
            return false;
        }
        LocationRow objOther = (LocationRow) otherObject;
        
        // Checking _type
        if(this._type == null && objOther._type != null) {
            return  false;
        }
        if(this._type != null && this._type.equals(objOther._type) == false) {
            return  false;
        }
        
        // Checking _id
        if(this._id == null && objOther._id != null) {
            return  false;
        }
        if(this._id != null && this._id.equals(objOther._id) == false) {
            return  false;
        }
        
        // Checking _delete
        if(this._delete != objOther._delete) {
            return  false;
        }
        
        // Checking _sort
        if(this._sort == null && objOther._sort != null) {
            return  false;
        }
        if(this._sort != null && this._sort.equals(objOther._sort) == false) {
            return  false;
        }
        
        // Checking _group
        if(this._group == null && objOther._group != null) {
            return  false;
        }
        if(this._group != null && this._group.equals(objOther._group) == false) {
            return  false;
        }
        
        // Checking _col
        if(this._col != objOther._col) {
            return  false;
        }
        
        // Checking ref
        if(this.ref == null && objOther.ref != null) {
            return  false;
        }
        // ref and image defer to this side's isEqualToObject, so whether a non-null value equals a
        // null one is decided by the nested object's implementation.
        if(this.ref != null && this.ref.isEqualToObject(objOther.ref) == false) {
            return  false;
        }
        
        // Checking lat
        if(this.lat == null && objOther.lat != null) {
            return  false;
        }
        if(this.lat != null && this.lat.equals(objOther.lat) == false) {
            return  false;
        }
        
        // Checking lng
        if(this.lng == null && objOther.lng != null) {
            return  false;
        }
        if(this.lng != null && this.lng.equals(objOther.lng) == false) {
            return  false;
        }
        
        // Checking title
        if(this.title == null && objOther.title != null) {
            return  false;
        }
        if(this.title != null && this.title.equals(objOther.title) == false) {
            return  false;
        }
        
        // Checking subtitle
        if(this.subtitle == null && objOther.subtitle != null) {
            return  false;
        }
        if(this.subtitle != null && this.subtitle.equals(objOther.subtitle) == false) {
            return  false;
        }
        
        // Checking image
        if(this.image == null && objOther.image != null) {
            return  false;
        }
        if(this.image != null && this.image.isEqualToObject(objOther.image) == false) {
            return  false;
        }

        
        return true;
    }

    public Map<String, Object> primitiveAttributesMap() {
        Map<String,Object> map = new HashMap<String,Object>();

        if(this._type != null) {
            Object value = this._type;
            map.put("_type", value);
        }
        if(this._id != null) {
            Object value = this._id;
            map.put("_id", value);
        }
        // _delete and _col are boxed and always present; e.g. a row whose string and object fields
        // are all null except title maps to exactly three keys: _delete, _col and title.
        Object value = new Boolean(this._delete);
        map.put("_delete", value);		
        if(this._sort != null) {
            value = this._sort;
            map.put("_sort", value);            
        }
        if(this._group != null) {
            value = this._group;
            map.put("_group", value);            
        }
        value = new Integer(this._col);
        map.put("_col", value);		
        if(this.ref != null) {
            // ref and image become nested maps built by their own primitiveAttributesMap rather
            // than being stored as objects.
            map.put("ref", this.ref.primitiveAttributesMap());
        }
        if(this.lat != null) {
            value = this.lat;
            map.put("lat", value);            
        }
        if(this.lng != null) {
            value = this.lng;
            map.put("lng", value);            
        }
        if(this.title != null) {
            value = this.title;
            map.put("title", value);            
        }
        if(this.subtitle != null) {
            value = this.subtitle;
            map.put("subtitle", value);            
        }
        if(this.image != null) {
            map.put("image", this.image.primitiveAttributesMap());
        }

        return map;
    }



    
}
