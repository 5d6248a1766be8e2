/*
 * Holds a reference made of a refid and a reftype string plus the _type tag, and converts it
 * between parsed JSON fields, a Jackson generator, a deep copy, a field-by-field equality check
 * and a flat attribute map. updateJsonAttributes sets fields by matching each ParsedField name.
 * writeJsonAttributes and primitiveAttributesMap emit only non-null values, so a null field is
 * left out instead of being written as JSON null. The constructor sets _type to TypeName, and a
 * parsed "_type" entry can later overwrite it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamsRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamsRef extends AbstractRef implements IParsableModel, ITeamsRef {
  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::TeamsRef";
  
  protected String refid;

  protected String reftype;
  
  public TeamsRef() {
    super();
    _type = TypeName;
  }

  public String getRefid() {
    return refid;
  }
  
  public void setRefid(String refid) {
    this.refid = refid;
  }

  public String getReftype() {
    return reftype;
  }
  
  public void setReftype(String reftype) {
    this.reftype = reftype;
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
    for (ParsedField f : parsedFields) {
      // Entries are applied in list order, so if a name repeats, the last one wins. Fields not
      // named in the list keep their current values.
      switch (f.name) {
        case "_type":
          _type = f.stringValue;
          break;
          
        case "refid":
          refid = f.stringValue;
          break;
          
        case "reftype":
          reftype = f.stringValue;
          break;
          
        default:
          // In strict mode the first unknown name throws, but fields set by earlier entries in the
          // same list stay changed. Non-strict mode skips the entry.
          if (strict) {
            throw new IOException("Unknown field " + f.name + " on type " + TypeName);
          }
          break;
      } 
    } 

  }
  
  @Override
  public void writeJsonAttributes(JsonGenerator g)
      throws IOException {
    if (_type != null) {
       g.writeStringField("_type", this._type); 
    }

    if (refid != null) {
       g.writeStringField("refid", this.refid); 
    }
    if (reftype != null) {
       g.writeStringField("reftype", this.reftype); 
    } 
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    TeamsRef copyObj = new TeamsRef();

    // All three fields are Strings, which are immutable, so copying the references gives an
    // independent copy.
    copyObj.set_type(this._type);
    copyObj.setRefid(this.refid);
    copyObj.setReftype(this.reftype);
    return (T)copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object other) {
    if (this == other) {
      return true;
    } else if (!getClass().isInstance(other)) {
      return false;
    }

    TeamsRef otherInstance = (TeamsRef)other;
    // Null-aware comparison: two nulls match, null against "a" fails, and "a" against "a" matches
    // by equals.
    if (this._type == null && otherInstance._type != null || this._type != null && !this._type.equals(otherInstance._type)) { 
      return false;
    }
    if (this.refid == null && otherInstance.refid != null || this.refid != null && !this.refid.equals(otherInstance.refid)) { 
      return false;
    }
    if (this.reftype == null && otherInstance.reftype != null || this.reftype != null && !this.reftype.equals(otherInstance.reftype)) { 
      return false;
    }
    return true;
  }
  
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // Keys use the same names as the JSON fields, and null fields get no entry, so an empty object
    // yields a map with only "_type".
    HashMap<String, Object> map = new HashMap<String, Object>();

    if (this._type != null) {
      map.put("_type", this._type);
    }
    if (this.refid != null) {
      map.put("refid", this.refid);
    }
    if (this.reftype != null) {
      map.put("reftype", this.reftype);
    }
    return map;
  }

}
