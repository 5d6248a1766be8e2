/*
 * Holds a score record with an id and a read-only flag, on top of the title, two score strings and
 * active flag it inherits, and moves it between parsed JSON, a JSON generator and a plain map. A
 * parser feeds a ParsedField list to updateJsonAttributes. writeJsonAttributes emits the same
 * keys, and primitiveAttributesMap returns them as a map. deepCopy and isEqualToObject cover the
 * same seven attributes, so a new attribute must be added to all five methods to survive a round
 * trip, a copy and a comparison.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditableScore
	extends Score
	implements IParsableModel, 
		IEditableScore
{

	
    public EditableScore() { 
        super();
        // Stamping _type with TypeName makes the written type tag name this class; a parsed _type
        // field can still overwrite it.
        _type = TypeName;
    }       
    
    public static final String TypeName = "Tik::ApiModel::EditableScore";
    
    public static final long serialVersionUID = 0;       
    protected String _id;
    protected boolean readonly;
        
    
    
    public String get_id() {
    	return _id;
    }
    
    public void set_id(String _id) {
    	this._id = _id;
    }
        
    
    
    public boolean getReadonly() {
    	return readonly;
    }
    
    public void setReadonly(boolean readonly) {
    	this.readonly = readonly;
    }
        
    
    
    
    /**
     * Fields are applied in list order, so a key listed twice keeps its last value. Keys outside
     * the switch are skipped unless the flag is set. When it is set, the first unknown key throws
     * an IOException after the earlier fields have already been applied.
     */
    @Override public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwExceptionIfNotContainedInJsonPojo) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                break;
                case "title":
                    this.title = field.stringValue;
                break;
                case "score1":
                    this.score1 = field.stringValue;
                break;
                case "score2":
                    this.score2 = field.stringValue;
                break;
                case "active":
                    this.active = field.booleanValue;
                break;
                case "_id":
                    this._id = field.stringValue;
                break;
                case "readonly":
                    this.readonly = field.booleanValue;
                break;

                default:
                    if (throwExceptionIfNotContainedInJsonPojo) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    
    /**
     * Writes only key/value pairs, not the braces, so the caller must already have opened a JSON
     * object. Null strings are left out, but both booleans are always written: an object with only
     * _type set gives _type, active and readonly.
     */
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        if (_type != null) {jsonGenerator.writeStringField("_type", this._type);}
        if (title != null) {jsonGenerator.writeStringField("title", this.title);}
        if (score1 != null) {jsonGenerator.writeStringField("score1", this.score1);}
        if (score2 != null) {jsonGenerator.writeStringField("score2", this.score2);}
        jsonGenerator.writeBooleanField("active", this.active);
        if (_id != null) {jsonGenerator.writeStringField("_id", this._id);}
        jsonGenerator.writeBooleanField("readonly", this.readonly);

    }

    /**
     * Mirrors writeJsonAttributes key for key, boxing the booleans so the map holds objects only.
     */
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> r = new HashMap<>();
        if (_type != null) {r.put("_type", _type);}
        if (title != null) {r.put("title", this.title);}
        if (score1 != null) {r.put("score1", this.score1);}
        if (score2 != null) {r.put("score2", this.score2);}
        r.put("active", new Boolean(this.active));
        if (_id != null) {r.put("_id", this._id);}
        r.put("readonly", new Boolean(this.readonly));
        return r;
    }
    
	@SuppressWarnings("unchecked")
	@Override public <T extends IModel> T deepCopy() {
		EditableScore copyObj = new EditableScore();
		copyObj.set_type(_type);
		copyObj.setTitle(title);
		copyObj.setScore1(score1);
		copyObj.setScore2(score2);
		copyObj.setActive(active);

		copyObj.set_id(_id);
		copyObj.setReadonly(readonly);

		return (T) copyObj;
	}
	
	
	
	/**
	 * Two null strings count as equal. isInstance accepts any instance of this object's runtime
	 * class, including subclasses, so the answer can change when the two operands are swapped.
	 */
	@Override public boolean isEqualToObject(Object other) {
		if (this == other) {
			return true; 
		}
		if (!(this.getClass().isInstance(other))) {
			return false; 
		}
		EditableScore otherObj = (EditableScore) other;

		{
			String val = this._type;
			String otherVal = otherObj._type;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		{
			String val = this.title;
			String otherVal = otherObj.title;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		{
			String val = this.score1;
			String otherVal = otherObj.score1;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		{
			String val = this.score2;
			String otherVal = otherObj.score2;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		if (this.active != otherObj.active) {
	        	return false;
	        }

		{
			String val = this._id;
			String otherVal = otherObj._id;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		if (this.readonly != otherObj.readonly) {
	        	return false;
	        }

		return true;		
	}

	


}
