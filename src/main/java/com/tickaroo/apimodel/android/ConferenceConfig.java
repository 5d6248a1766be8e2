/*
 * Extends ApiClientConfig with a tournament identifier and supplies JSON parsing, JSON output,
 * deep copy, equality and map conversion over three strings: the inherited _type and _id and its
 * own tournamentId. All three are optional. Null values are skipped on output and in the map, and
 * the Java name tournamentId becomes tournament_id in JSON and in map keys.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IConferenceConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConferenceConfig extends ApiClientConfig implements IParsableModel, IConferenceConfig {


	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::ConferenceConfig";
   
	/**
	 * Stored as a plain string; nothing here checks its format, and null means the attribute is
	 * absent.
	 */
	protected String tournamentId;
	
	public ConferenceConfig() {
	 super();
     // super() runs first, so the tag left by ApiClientConfig's constructor is replaced with
     // TypeName.
     this._type = ConferenceConfig.TypeName;
   }

  /**
   * @see ConferenceConfig#tournamentId
   */
	 @Override
	 public String getTournamentId() {
	  return this.tournamentId;
  }
  
	 @Override
	 public void setTournamentId(final String obj) {
	  this.tournamentId = obj;
  }


  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean errorOnUnknownField)  throws IOException{
   
     // Entries apply in list order, with later duplicates winning. Members without an entry keep
     // their values, and an unknown name throws only when errorOnUnknownField is true.
     for(ParsedField field : parsedFields) {
       switch (field.name) {
       case "_type": 
        this._type = (String) field.stringValue ; break;      case "_id": 
        this._id = (String) field.stringValue ; break;      case "tournament_id": 
        this.tournamentId = (String) field.stringValue ; break;      default:
        if (errorOnUnknownField)
        {
            throw new IOException("Unknown field " +field.name + " on type Tik::ApiModel::ConferenceConfig");
            
        }
       
       }
     
      }
    
  }

  @Override
  public void writeJsonAttributes(JsonGenerator prettyGenerator) throws IOException{
   
     if (this._type != null){ 
       prettyGenerator.writeStringField("_type", this._type );
    }
       if (this._id != null){ 
       prettyGenerator.writeStringField("_id", this._id );
    }
       if (this.tournamentId != null){ 
       prettyGenerator.writeStringField("tournament_id", this.tournamentId );
    }
    
  }


  @Override
  public <T extends IModel> T deepCopy() {
    // The constructor's TypeName is overwritten by this object's _type, even when that is null.
    // All three strings are shared, which is enough because strings are immutable.
    ConferenceConfig copyObj = new ConferenceConfig();
     copyObj.set_type(this._type);
 
     copyObj.set_id(this._id);
 
     copyObj.setTournamentId(this.tournamentId);
 
    // The cast is unchecked; a T other than ConferenceConfig or a supertype fails with
    // ClassCastException where the caller assigns the result.
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object obj) {
       if(this == obj) {
       return true;
    }
    // Null and objects of other classes return false. Subclass instances pass and are compared
    // only on these three fields.
    if(!(this.getClass().isInstance(obj))) {
       return false;
    }
    ConferenceConfig _otherConferenceConfig = (ConferenceConfig) obj;
    
     String value = this._type;
     String otherValue = _otherConferenceConfig._type;
     // A null field equals only a null field; the non-null case fails below through equals(null).
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


     value = this._id;
     otherValue = _otherConferenceConfig._id;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


     value = this.tournamentId;
     otherValue = _otherConferenceConfig.tournamentId;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }

    return true;
  }


  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // Map keys use the JSON names. An object with all three fields null gives an empty map.
    HashMap<String,Object> _values = new HashMap<String, Object>();
    if (this._type != null){ 
      _values.put("_type", this._type);    }
    if (this._id != null){ 
      _values.put("_id", this._id);    }
    if (this.tournamentId != null){ 
      _values.put("tournament_id", this.tournamentId);    }
   return _values;
  }


}
