/*
 * Models a web ticker list reference with three string attributes (sport type id, owner id, time
 * period) and an inherited _type tag. Like the other reference models, updateJsonAttributes fills
 * it from parsed name/value pairs using snake_case wire names. writeJsonAttributes, deepCopy,
 * isEqualToObject and primitiveAttributesMap work on those same attributes. Null attributes are
 * skipped on output, and the constructor sets _type to TypeName.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IReporterTickerListWebRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReporterTickerListWebRef extends AbstractRef implements IParsableModel, IReporterTickerListWebRef{
	public static final long serialVersionUID = 0;

	/**
	 * Wire type tag that the constructor puts in _type; a parsed "_type" field can replace it.
	 */
	public static final String TypeName = "Tik::ApiModel::ReporterTickerListWebRef";
	
	/// Attributes

	protected String sportstypeId; 
	protected String ownerId; 
	protected String timePeriod; 
	
	public ReporterTickerListWebRef(){
		super();
		this._type = TypeName;
	}
	public String getSportstypeId() {
		return this.sportstypeId;
	}
	public void setSportstypeId(String newSportstypeId) {
		this.sportstypeId = newSportstypeId;
	}
	public String getOwnerId() {
		return this.ownerId;
	}
	public void setOwnerId(String newOwnerId) {
		this.ownerId = newOwnerId;
	}
	public String getTimePeriod() {
		return this.timePeriod;
	}
	public void setTimePeriod(String newTimePeriod) {
		this.timePeriod = newTimePeriod;
	}
	
	/**
	 * Fields are applied in order, so a later duplicate overwrites an earlier one. Absent names
	 * keep their current values. With failOnUnknownFields true, an unknown name throws only after
	 * the preceding fields were applied.
	 */
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
		for(ParsedField f : fields)
		{
			switch(f.name){
				case "_type": 
					this._type = f.stringValue;
					break;				
	
				// Maps the snake_case wire names sportstype_id, owner_id and time_period to the
				// camelCase Java fields.
				case "sportstype_id": 
					this.sportstypeId = f.stringValue;
					break;				
	
				case "owner_id": 
					this.ownerId = f.stringValue;
					break;				
	
				case "time_period": 
					this.timePeriod = f.stringValue;
					break;				
	
				default:
					if(failOnUnknownFields){
						throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::ReporterTickerListWebRef");
					}
			}
		}
	}
	
	/**
	 * Only non-null attributes are written, so none of them ever appears as JSON null.
	 */
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException {
	   	if (this._type != null) {
    		jsonGen.writeStringField("_type", this._type);    	
    	}
	   	if (this.sportstypeId != null) {
    		jsonGen.writeStringField("sportstype_id", this.sportstypeId);    	
    	}
	   	if (this.ownerId != null) {
    		jsonGen.writeStringField("owner_id", this.ownerId);    	
    	}
	   	if (this.timePeriod != null) {
    		jsonGen.writeStringField("time_period", this.timePeriod);    	
    	}
	}

	/**
	 * The cast to the caller's T is unchecked and fails at the call site if T does not match this
	 * class.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy(){
		ReporterTickerListWebRef copyObj = new ReporterTickerListWebRef();
		
		// _type is passed even when null; the guarded attributes below are already null on the new
		// object when skipped.
		copyObj.set_type(this._type);
		if(this.sportstypeId != null){
			copyObj.setSportstypeId(this.sportstypeId); 
		}
		if(this.ownerId != null){
			copyObj.setOwnerId(this.ownerId); 
		}
		if(this.timePeriod != null){
			copyObj.setTimePeriod(this.timePeriod); 
		}
		
		return (T)copyObj;
	}
	
	public boolean isEqualToObject(Object o){
		
		if (this == o)
		{
			return true;
		}
		
	    // isInstance lets subclass instances through and rejects null. Each attribute is then
	    // compared with null-safe equals, where two nulls count as equal.
	    if (!getClass().isInstance(o))
		{
			return false;
		}

		ReporterTickerListWebRef other = (ReporterTickerListWebRef) o;
		
		if((this._type == null && other._type != null) || (this._type != null && !this._type.equals(other._type)))
		{
			return false;
		}
		if((this.sportstypeId == null && other.sportstypeId != null) || (this.sportstypeId != null && !this.sportstypeId.equals(other.sportstypeId)))
		{
			return false;
		}
		if((this.ownerId == null && other.ownerId != null) || (this.ownerId != null && !this.ownerId.equals(other.ownerId)))
		{
			return false;
		}
		if((this.timePeriod == null && other.timePeriod != null) || (this.timePeriod != null && !this.timePeriod.equals(other.timePeriod)))
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * A new HashMap keyed by wire names, holding only the attributes that are not null.
	 */
	public Map<String, Object> primitiveAttributesMap(){
		Map<String, Object> fields = new HashMap<String, Object>();
		
		if(this._type != null){
			fields.put("_type", this._type);
		}		
		if(this.sportstypeId != null){
			fields.put("sportstype_id", this.sportstypeId);
		}		
		if(this.ownerId != null){
			fields.put("owner_id", this.ownerId);
		}		
		if(this.timePeriod != null){
			fields.put("time_period", this.timePeriod);
		}		
		return fields;
	}																																
}
