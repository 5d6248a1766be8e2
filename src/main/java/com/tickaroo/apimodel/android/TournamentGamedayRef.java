/*
 * Refers to a tournament gameday by a tournament id and a date, both held as plain strings, and
 * converts that pair to and from JSON and a plain map. Of the inherited fields, the methods here
 * handle only _type, so parsing, writing, copying, comparing and mapping each touch just _type,
 * tournament_id and date.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITournamentGamedayRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentGamedayRef extends AbstractRef implements IParsableModel, ITournamentGamedayRef {
  
  public static final String TypeName = "Tik::ApiModel::TournamentGamedayRef";
  public static final long serialVersionUID = 0L;
  
  protected String tournamentId;
  /**
   * Kept exactly as given in the JSON: no date parsing or format check happens here, and equality
   * is plain string equality.
   */
  protected String date;
  
  public TournamentGamedayRef() {
    super();
    _type = TypeName;
  }
  
  @Override
  public String getTournamentId() {
    return tournamentId;
  }
  
  @Override
  public void setTournamentId(String value) {
    this.tournamentId = value;
  }
  
  @Override
  public String getDate() {
    return date;
  }
  
  @Override
  public void setDate(String value) {
    this.date = value;
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields,
      boolean strict) throws IOException {
    for (ParsedField parsedField : parsedFields) {
      switch(parsedField.name) {
      case "_type": _type = parsedField.stringValue;
        break;
      // The key tournament_id maps onto tournamentId, as in writeJsonAttributes and
      // primitiveAttributesMap.
      case "tournament_id": tournamentId = parsedField.stringValue;
        break;
      case "date": date = parsedField.stringValue;
        break;
      default:
        // _id is not among the handled names, so a payload carrying it throws in strict mode and
        // is ignored otherwise.
        if (strict) {
          throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
        }
      }
    }
  }
  
  @Override
  public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
    // Each field is written only when non-null, so a ref with every field null writes no fields at
    // all.
    if(_type != null) { jgen.writeStringField("_type", _type); }
    if(tournamentId != null) { jgen.writeStringField("tournament_id", tournamentId); }
    if(date != null) { jgen.writeStringField("date", date); }
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    TournamentGamedayRef copyObj = new TournamentGamedayRef();
    copyObj.set_type(_type);
    // shallow copy string
    copyObj.setTournamentId(tournamentId);
    // shallow copy string
    copyObj.setDate(date);
    return (T) copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object obj) {
    if(this == obj) { return true; }
    // A null obj, or one that isn't an instance of this runtime class, is unequal.
    if(!this.getClass().isInstance(obj)) { return false; }
    TournamentGamedayRef other = (TournamentGamedayRef) obj;
    
    // compare _type (nullable: true, array: false, scalar)
    String value = _type;
    String otherValue = other._type;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare tournament_id (nullable: true, array: false, scalar)
    value = tournamentId;
    otherValue = other.tournamentId;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare date (nullable: true, array: false, scalar)
    value = date;
    otherValue = other.date;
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
    // Null fields are left out, so the map is empty when every field is null.
    Map<String, Object> map = new HashMap<>();
    if(_type != null) { map.put("_type", _type); }
    if(tournamentId != null) { map.put("tournament_id", tournamentId); }
    if(date != null) { map.put("date", date); }
    return map;
  }
}
