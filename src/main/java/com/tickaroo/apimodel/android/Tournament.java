/*
 * Holds a tournament's name, synonyms array, sportstype and owner id on top of the
 * AbstractResource fields, and moves them between parsed JSON fields, a Jackson generator and a
 * plain attribute map. The owner id lives in ownerId but uses the key owner_id in all three forms.
 * updateJsonAttributes, writeJsonAttributes, deepCopy, isEqualToObject and primitiveAttributesMap
 * each handle the same six fields, so they must change together.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITournament;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tournament extends AbstractResource implements IParsableModel, ITournament {
  
  public static final String TypeName = "Tik::ApiModel::Tournament";
  public static final long serialVersionUID = 0L;
  
  protected String name;

  /**
   * Null and empty differ here: writeJsonAttributes still writes an empty array, while
   * primitiveAttributesMap leaves it out.
   */
  protected String[] synonyms;

  protected String sportstype;

  protected String ownerId;
  
  public Tournament() {
    super();
    _type = TypeName;
  }
  
  @Override
  public String getName() {
    return name;
  }
  
  @Override
  public void setName(String value) {
    this.name = value;
  }
  
  @Override
  public String[] getSynonyms() {
    return synonyms;
  }
  
  @Override
  public void setSynonyms(String[] value) {
    this.synonyms = value;
  }
  
  @Override
  public String getSportstype() {
    return sportstype;
  }
  
  @Override
  public void setSportstype(String value) {
    this.sportstype = value;
  }
  
  @Override
  public String getOwnerId() {
    return ownerId;
  }
  
  @Override
  public void setOwnerId(String value) {
    this.ownerId = value;
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields,
      boolean strict) throws IOException {
    // Later duplicates overwrite earlier ones, and fields absent from the list keep their values.
    for (ParsedField parsedField : parsedFields) {
      switch(parsedField.name) {
      case "_type": _type = parsedField.stringValue;
        break;
      case "_id": _id = parsedField.stringValue;
        break;
      case "name": name = parsedField.stringValue;
        break;
      case "synonyms": {
        // The array is sized to the list, so toArray fills this very array; an element that isn't
        // a String throws ArrayStoreException, and an empty list gives a zero-length array rather
        // than null.
        synonyms = new String[parsedField.listValue.size()];
        parsedField.listValue.toArray(synonyms);
        break;
      }
      case "sportstype": sportstype = parsedField.stringValue;
        break;
      // The JSON key owner_id maps onto ownerId; the same key is used when writing and in the
      // attribute map.
      case "owner_id": ownerId = parsedField.stringValue;
        break;
      default:
        // Unknown names throw only in strict mode and are ignored otherwise.
        if (strict) {
          throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
        }
      }
    }
  }
  
  @Override
  public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
    if(_type != null) { jgen.writeStringField("_type", _type); }
    if(_id != null) { jgen.writeStringField("_id", _id); }
    if(name != null) { jgen.writeStringField("name", name); }
    // A null synonyms array writes no key at all, so a reader never sees the field.
    if(synonyms != null) {
      jgen.writeFieldName("synonyms");
      FastJsonParser.serializeArray(jgen, synonyms);
    }
    if(sportstype != null) { jgen.writeStringField("sportstype", sportstype); }
    if(ownerId != null) { jgen.writeStringField("owner_id", ownerId); }
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    Tournament copyObj = new Tournament();
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    // shallow copy string
    copyObj.setName(name);
    if (synonyms != null) {
      // A fresh array is built, so changing the copy's array leaves this object's untouched; the
      // String elements are shared, which is harmless since strings are immutable.
      String[] copyArray = new String[synonyms.length];
      for (int i = 0; i < synonyms.length; i++) {
        String arrayElement = synonyms[i];
        // shallow copy string.
        copyArray[i] = arrayElement;
      }
      copyObj.setSynonyms(copyArray);
    }
    // shallow copy string
    copyObj.setSportstype(sportstype);
    // shallow copy string
    copyObj.setOwnerId(ownerId);
    return (T) copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object obj) {
    if(this == obj) { return true; }
    // A null obj, or one that isn't an instance of this runtime class, is unequal.
    if(!this.getClass().isInstance(obj)) { return false; }
    Tournament other = (Tournament) obj;
    
    // compare _type (nullable: true, array: false, scalar)
    String value = _type;
    String otherValue = other._type;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare _id (nullable: true, array: false, scalar)
    value = _id;
    otherValue = other._id;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare name (nullable: true, array: false, scalar)
    value = name;
    otherValue = other.name;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare synonyms (nullable: true, array: true, scalar)
    String[] arrayValue = synonyms;
    String[] otherArrayValue = other.synonyms;
    // Fails when exactly one side is null; with both null the check moves on to sportstype.
    if (arrayValue == null && otherArrayValue != null || arrayValue != null && otherArrayValue == null) {
      return false;
    }
    if (arrayValue != null && otherArrayValue != null) {
      if (arrayValue.length != otherArrayValue.length) {
        return false;
      }
      // Elements are compared pairwise in order with two nulls equal, e.g. ["a", null] equals
      // ["a", null] but not [null, "a"].
      for (int i = 0; i < arrayValue.length; i++) {
        value = arrayValue[i];
        otherValue = otherArrayValue[i];
        if ((Object) value instanceof IModel) {
          if (!((IModel) (Object) value).isEqualToObject(otherValue)) {
            return false;
          }
        } else {
          if (value == null ? otherValue != null : !value.equals(otherValue)) {
            return false;
          }
        }
      }
    }
    
    // compare sportstype (nullable: true, array: false, scalar)
    value = sportstype;
    otherValue = other.sportstype;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare owner_id (nullable: true, array: false, scalar)
    value = ownerId;
    otherValue = other.ownerId;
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
    Map<String, Object> map = new HashMap<>();
    if(_type != null) { map.put("_type", _type); }
    if(_id != null) { map.put("_id", _id); }
    if(name != null) { map.put("name", name); }
    // Both null and zero-length synonyms are left out; otherwise the array becomes a List in the
    // same order.
    if(synonyms != null && synonyms.length > 0) {
      List<String> synonymsList = new ArrayList<>();
      for (int arrayIndex = 0; arrayIndex < synonyms.length; arrayIndex++) {
        String arrayValue = synonyms[arrayIndex];
        synonymsList.add(arrayValue);
      }
      map.put("synonyms", synonymsList);
    }
    if(sportstype != null) { map.put("sportstype", sportstype); }
    if(ownerId != null) { map.put("owner_id", ownerId); }
    return map;
  }
}
