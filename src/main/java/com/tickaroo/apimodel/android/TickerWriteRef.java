/*
 * Carries one local_id string on top of the _type that the constructor presets to TypeName. It
 * converts them between parsed JSON fields, a JSON generator, a copy, an equality check and a map
 * of plain values. Every method here touches only _type and localId, using the keys "_type" and
 * "local_id" in both directions.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerWriteRef extends AbstractEditRef implements IParsableModel, ITickerWriteRef {
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::TickerWriteRef";
	protected String localId;
	
	public TickerWriteRef() {
		this._type = TypeName;
	}

	public String getLocalId() {
		return this.localId;
	}
	
	public void setLocalId(String localId) {
		this.localId = localId;
	}
	

	/**
	 * Applies fields in list order, so the last duplicate wins. An unknown name throws only when
	 * throwExceptionIfUnknownField is true, and by then earlier fields have already been applied.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwExceptionIfUnknownField) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
				case "_type": 
					this._type = parsedField.stringValue;
				break;
				case "local_id": 
					this.localId = parsedField.stringValue;
				break;
				default:
					if (throwExceptionIfUnknownField) {
					 throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TickerWriteRef");	
					}
				break;
			}
		
		}
	}
	
	/**
	 * Null fields are omitted rather than written as JSON null.
	 */
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (this._type != null) { 
			generator.writeStringField("_type", this._type);
		}
		if (this.localId != null) { 
			generator.writeStringField("local_id", this.localId);
		}
	}
	
	
	/**
	 * Both fields are Strings, so passing them across gives a full copy with no nested objects to
	 * recurse into.
	 */
	public <T extends IModel> T deepCopy(){
  	 	TickerWriteRef copyObj = new TickerWriteRef();
    	copyObj.set_type(this._type);
    	copyObj.setLocalId(this.localId);
		return (T)copyObj;
	}
	
	public boolean isEqualToObject(Object obj){
		if (this == obj) return true;
		// Passes for this object's runtime class or a subclass, so the cast below cannot fail.
		if (!this.getClass().isInstance(obj)) return false;
		
		TickerWriteRef another = (TickerWriteRef)obj;
		
		
		Object objectValue_Type = this._type;
		Object objectValue_AnotherType = another._type;
		if (objectValue_Type == null && objectValue_AnotherType != null) {
			return false;
		} if (objectValue_Type != null && !(objectValue_Type.equals(objectValue_AnotherType))) {
			return false;
		}
			
		Object objectValue_LocalId = this.localId;
		Object objectValue_AnotherLocalId = another.localId;
		// Two null ids are equal. A null id against a set one is unequal, and the reverse case
		// fails through String.equals(null) returning false.
		if (objectValue_LocalId == null && objectValue_AnotherLocalId != null) {
			return false;
		} if (objectValue_LocalId != null && !(objectValue_LocalId.equals(objectValue_AnotherLocalId))) {
			return false;
		}
			
		return true;
	}
	
	/**
	 * Returns a new map holding only the non-null fields under their JSON names.
	 */
	public Map<String,Object> primitiveAttributesMap() {
		Map<String,Object> map = new HashMap<String,Object>();
		
		if(this._type != null){
			map.put("_type", this._type);
		}
		if(this.localId != null){
			map.put("local_id", this.localId);
		}
		return map;
	}
}
