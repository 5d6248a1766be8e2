/*
 * Models a ticker list reference that holds an array of sport type strings and two int dates, plus
 * an inherited _type tag. Data enters through updateJsonAttributes, which copies a parsed list
 * into a fresh array. It leaves through writeJsonAttributes, deepCopy, isEqualToObject or
 * primitiveAttributesMap. Because the dates are primitives they default to 0 and are always
 * emitted. The array is handled differently by the outputs: an empty array is written to JSON but
 * left out of the map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IReporterTickerListRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReporterTickerListRef extends AbstractRef implements IParsableModel, IReporterTickerListRef{
	public static final long serialVersionUID = 0;

	/**
	 * Wire type tag that the constructor puts in _type; parsing may replace it.
	 */
	public static final String TypeName = "Tik::ApiModel::ReporterTickerListRef";
	
	/// Attributes

	protected String[] sportstypes; 
	protected int startDate; 
	protected int endDate; 
	
	public ReporterTickerListRef(){
		super();
		this._type = TypeName;
	}
	public String[] getSportstypes() {
		return this.sportstypes;
	}
	public void setSportstypes(String[] newSportstypes) {
		this.sportstypes = newSportstypes;
	}
	public int getStartDate() {
		return this.startDate;
	}
	public void setStartDate(int newStartDate) {
		this.startDate = newStartDate;
	}
	public int getEndDate() {
		return this.endDate;
	}
	public void setEndDate(int newEndDate) {
		this.endDate = newEndDate;
	}
	
	/**
	 * Later duplicates of a name win, and unlisted attributes keep their values. With
	 * failOnUnknownFields true, an unknown name throws only after the earlier fields were applied.
	 */
	public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknownFields) throws IOException {
		for(ParsedField f : fields)
		{
			switch(f.name){
				case "_type": 
					this._type = f.stringValue;
					break;				
	
				case "sportstypes": 
					// The array is sized to the list so toArray fills it in place. A list element
					// that is not a String makes toArray throw ArrayStoreException.
					this.sportstypes = new String[f.listValue.size()];
					f.listValue.toArray(this.sportstypes);
					break;				
	
				case "start_date": 
					// The dates take intValue. A date missing from the input keeps its previous
					// value, which is 0 on a new instance.
					this.startDate = f.intValue;
					break;				
	
				case "end_date": 
					this.endDate = f.intValue;
					break;				
	
				default:
					if(failOnUnknownFields){
						throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::ReporterTickerListRef");
					}
			}
		}
	}
	
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException {
	   	if (this._type != null) {
    		jsonGen.writeStringField("_type", this._type);    	
    	}
		// A null array is omitted, but an empty array is still written.
		if (this.sportstypes != null) {
			jsonGen.writeFieldName("sportstypes");
			FastJsonParser.serializeArray(jsonGen, this.sportstypes);
		}
    	// The dates are written unconditionally, as 0 when they were never set or parsed.
    	jsonGen.writeNumberField("start_date", this.startDate);
    	jsonGen.writeNumberField("end_date", this.endDate);
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy(){
		ReporterTickerListRef copyObj = new ReporterTickerListRef();
		
		copyObj.set_type(this._type);
		// Makes a new array holding the same String references. This is enough to keep the copy's
		// array apart from later element assignments on the source, since Strings are immutable.
		if(this.sportstypes != null)
		{
			String[] array = new String[this.sportstypes.length];
			for(int i=0; i<this.sportstypes.length; i++)
			{
				String subValue = this.sportstypes[i];
				array[i] = subValue;
			}
			copyObj.setSportstypes(array);			
		}
		copyObj.setStartDate(this.startDate); 
		copyObj.setEndDate(this.endDate); 
		
		return (T)copyObj;
	}
	
	public boolean isEqualToObject(Object o){
		
		if (this == o)
		{
			return true;
		}
		
	    if (!getClass().isInstance(o))
		{
			return false;
		}

		ReporterTickerListRef other = (ReporterTickerListRef) o;
		
		if((this._type == null && other._type != null) || (this._type != null && !this._type.equals(other._type)))
		{
			return false;
		}
		// One null array against one non-null array is unequal; when both are null the check falls
		// through to the dates.
		if((this.sportstypes == null && other.sportstypes != null) || (this.sportstypes != null && other.sportstypes == null))
		{
			return false;
		}
		else if(this.sportstypes != null && other.sportstypes != null)
		{
			if(this.sportstypes.length != other.sportstypes.length)
			{
				return false;
			}				
			for(int i=0; i<this.sportstypes.length; i++)
			{
				String val = this.sportstypes[i];
				String otherVal = other.sportstypes[i];
				
				// String elements are never IModel, so every element goes to the null-safe equals
				// below, where nulls at the same index count as equal.
				if(((Object)val) instanceof IModel)
				{
					if(!((IModel)(Object)val).isEqualToObject(otherVal))
					{
						return false;
					}						
				}
				else
				{
					if(val == null ? otherVal != null : !val.equals(otherVal))
					{
						return false;						
					}
				}
			}
		}
		// Dates are compared as plain ints.
		if(this.startDate  != other.startDate)
		{
			return false;
		}
		if(this.endDate  != other.endDate)
		{
			return false;
		}
		
		return true;
	}
	
	public Map<String, Object> primitiveAttributesMap(){
		Map<String, Object> fields = new HashMap<String, Object>();
		
		if(this._type != null){
			fields.put("_type", this._type);
		}		
		// Unlike writeJsonAttributes, this leaves out an empty array as well as a null one.
		// Elements are copied into a new ArrayList, so changing the map's list does not touch the
		// array.
		if(this.sportstypes != null && this.sportstypes.length > 0)
		{
			List<Object> list = new ArrayList<Object>();
			for(int i=0; i<this.sportstypes.length; i++)
			{
				String subValue = this.sportstypes[i];
				list.add(subValue);
			}
			fields.put("sportstypes", list);
		}			
		// The dates are boxed and always present, as 0 when unset.
		fields.put("start_date", new Integer(this.startDate));
		fields.put("end_date", new Integer(this.endDate));
		return fields;
	}																																
}
