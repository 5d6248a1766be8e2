/*
 * Holds one scoreboard for a ticker results match and moves it between parsed JSON fields, a JSON
 * generator, a deep copy, an equality check and a map of plain values. updateJsonAttributes reads
 * the keys "_type" and "scoreboard", and writeJsonAttributes and primitiveAttributesMap emit those
 * same keys. The constructor presets _type to TypeName, and parsed input may replace it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.ITickerResultsMatch;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerResultsMatch extends ApiObject implements IParsableModel, ITickerResultsMatch {
	public static final long serialVersionUID = 0L;
	/**
	 * Default value the constructor puts in _type.
	 */
	public static final String TypeName = "Tik::ApiModel::TickerResultsMatch";
	protected IMultiScoreboard scoreboard;
	
	public TickerResultsMatch() {
		this._type = TypeName;
	}

	
	public IMultiScoreboard getScoreboard() {
		return this.scoreboard;
	}
	
	public void setScoreboard(IMultiScoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
	

	/**
	 * Applies fields in list order, so a repeated name keeps its last value. Unknown names are
	 * skipped unless throwExceptionIfUnknownField is true; then the first one throws, and fields
	 * before it stay applied. The scoreboard cast throws ClassCastException if objectValue is not
	 * an IMultiScoreboard.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwExceptionIfUnknownField) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
				case "_type": 
					this._type = parsedField.stringValue;
				break;
				case "scoreboard": 
					this.scoreboard = (IMultiScoreboard) parsedField.objectValue;
				break;
				default:
					if (throwExceptionIfUnknownField) {
					 throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TickerResultsMatch");	
					}
				break;
			}
		
		}
	}
	
	/**
	 * A null field is left out entirely rather than written as JSON null; the scoreboard is
	 * serialized by FastJsonParser right after its field name.
	 */
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (this._type != null) { 
			generator.writeStringField("_type", this._type);
		}
		if (this.scoreboard != null) { 
			generator.writeFieldName("scoreboard");
			FastJsonParser.serializeObject(generator, scoreboard);
		}
	}
	
	
	/**
	 * The scoreboard is copied through its own deepCopy only when it is an IModel; the _type
	 * String is shared by reference.
	 */
	public <T extends IModel> T deepCopy(){
  	 	TickerResultsMatch copyObj = new TickerResultsMatch();
    	copyObj.set_type(this._type);
    	IMultiScoreboard currentScoreboard = this.getScoreboard();
    	if (currentScoreboard != null && currentScoreboard instanceof IModel) {
    		 IMultiScoreboard scoreboardDeepCopy = (IMultiScoreboard)((IModel)currentScoreboard).deepCopy();
    		 copyObj.setScoreboard(scoreboardDeepCopy);
    	  }
		return (T)copyObj;
	}
	
	public boolean isEqualToObject(Object obj){
		if (this == obj) return true;
		// Passes for an instance of this object's runtime class or a subclass of it, so the cast
		// below cannot fail.
		if (!this.getClass().isInstance(obj)) return false;
		
		TickerResultsMatch another = (TickerResultsMatch)obj;
		
		
		Object objectValue_Type = this._type;
		Object objectValue_AnotherType = another._type;
		if (objectValue_Type == null && objectValue_AnotherType != null) {
			return false;
		} if (objectValue_Type != null && !(objectValue_Type.equals(objectValue_AnotherType))) {
			return false;
		}
			
		Object _scoreboardScoreboard = this.scoreboard;
		Object _scoreboardAnotherScoreboard = another.scoreboard;
		if (_scoreboardScoreboard == null && _scoreboardAnotherScoreboard != null){
			return false;
		} if (_scoreboardScoreboard != null && !((IModel)_scoreboardScoreboard).isEqualToObject(_scoreboardAnotherScoreboard)) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns a new map keyed by JSON field names; the scoreboard appears as its own nested map,
	 * and null fields are absent.
	 */
	public Map<String,Object> primitiveAttributesMap() {
		Map<String,Object> map = new HashMap<String,Object>();
		
		if(this._type != null){
			map.put("_type", this._type);
		}
		if(this.scoreboard != null){
			map.put("scoreboard", this.scoreboard.primitiveAttributesMap());
		}
		return map;
	}
}
