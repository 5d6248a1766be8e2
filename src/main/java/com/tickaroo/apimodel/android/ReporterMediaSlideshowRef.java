/*
 * Models a slideshow media reference with three string attributes and an inherited _type tag, and
 * moves it between parsed JSON fields, a JsonGenerator, a copy, an equality check and a plain map.
 * updateJsonAttributes reads the snake_case wire names, such as media_id. writeJsonAttributes and
 * primitiveAttributesMap emit those same names and skip null attributes. The constructor sets
 * _type to TypeName, so a fresh instance carries its tag unless parsing replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReporterMediaSlideshowRef extends AbstractRef implements IParsableModel, IReporterMediaSlideshowRef{
	public static final long serialVersionUID = 0;

	/**
	 * Wire type tag that the constructor puts in _type; a parsed "_type" field can replace it with
	 * whatever the input carries.
	 */
	public static final String TypeName = "Tik::ApiModel::ReporterMediaSlideshowRef";
	
	/// Attributes

	protected String refid; 
	protected String reftype; 
	protected String mediaId; 
	
	public ReporterMediaSlideshowRef(){
		super();
		this._type = TypeName;
	}
	public String getRefid() {
		return this.refid;
	}
	public void setRefid(String newRefid) {
		this.refid = newRefid;
	}
	public String getReftype() {
		return this.reftype;
	}
	public void setReftype(String newReftype) {
		this.reftype = newReftype;
	}
	public String getMediaId() {
		return this.mediaId;
	}
	public void setMediaId(String newMediaId) {
		this.mediaId = newMediaId;
	}
	
	/**
	 * Applies fields in list order, so a name repeated later overwrites the earlier value, and
	 * attributes absent from the list keep their current value. An unknown name such as "caption"
	 * is skipped when failOnUnknownFields is false; when it is true the IOException comes after
	 * any earlier fields in the list were already applied.
	 */
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
		for(ParsedField f : fields)
		{
			switch(f.name){
				case "_type": 
					this._type = f.stringValue;
					break;				
	
				case "refid": 
					this.refid = f.stringValue;
					break;				
	
				case "reftype": 
					this.reftype = f.stringValue;
					break;				
	
				// The wire name is snake_case while the Java field is camelCase.
				case "media_id": 
					this.mediaId = f.stringValue;
					break;				
	
				default:
					if(failOnUnknownFields){
						throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::ReporterMediaSlideshowRef");
					}
			}
		}
	}
	
	/**
	 * Null attributes are left out instead of being written as JSON null, so reading the output
	 * back leaves them untouched on the target.
	 */
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException {
	   	if (this._type != null) {
    		jsonGen.writeStringField("_type", this._type);    	
    	}
	   	if (this.refid != null) {
    		jsonGen.writeStringField("refid", this.refid);    	
    	}
	   	if (this.reftype != null) {
    		jsonGen.writeStringField("reftype", this.reftype);    	
    	}
	   	if (this.mediaId != null) {
    		jsonGen.writeStringField("media_id", this.mediaId);    	
    	}
	}

	/**
	 * The cast is unchecked: the caller chooses T, and a T that this class does not implement
	 * fails with ClassCastException at the call site.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy(){
		ReporterMediaSlideshowRef copyObj = new ReporterMediaSlideshowRef();
		
		// _type is passed even when null, unlike the guarded attributes below, which the new
		// object already holds as null.
		copyObj.set_type(this._type);
		if(this.refid != null){
			copyObj.setRefid(this.refid); 
		}
		if(this.reftype != null){
			copyObj.setReftype(this.reftype); 
		}
		if(this.mediaId != null){
			copyObj.setMediaId(this.mediaId); 
		}
		
		return (T)copyObj;
	}
	
	/**
	 * getClass().isInstance accepts subclass instances and rejects null. The attributes are then
	 * compared with null-safe String.equals, where two nulls count as equal.
	 */
	public boolean isEqualToObject(Object o){
		
		if (this == o)
		{
			return true;
		}
		
	    if (!getClass().isInstance(o))
		{
			return false;
		}

		ReporterMediaSlideshowRef other = (ReporterMediaSlideshowRef) o;
		
		if((this._type == null && other._type != null) || (this._type != null && !this._type.equals(other._type)))
		{
			return false;
		}
		if((this.refid == null && other.refid != null) || (this.refid != null && !this.refid.equals(other.refid)))
		{
			return false;
		}
		if((this.reftype == null && other.reftype != null) || (this.reftype != null && !this.reftype.equals(other.reftype)))
		{
			return false;
		}
		if((this.mediaId == null && other.mediaId != null) || (this.mediaId != null && !this.mediaId.equals(other.mediaId)))
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Builds a new HashMap on each call, keyed by wire names and holding only the non-null
	 * attributes.
	 */
	public Map<String, Object> primitiveAttributesMap(){
		Map<String, Object> fields = new HashMap<String, Object>();
		
		if(this._type != null){
			fields.put("_type", this._type);
		}		
		if(this.refid != null){
			fields.put("refid", this.refid);
		}		
		if(this.reftype != null){
			fields.put("reftype", this.reftype);
		}		
		if(this.mediaId != null){
			fields.put("media_id", this.mediaId);
		}		
		return fields;
	}																																
}
