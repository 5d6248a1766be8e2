/*
 * Models a reference made of refid and reftype strings plus a type tag. JSON parsing, JSON
 * writing, deep copying, equality and map flattening all work over just these three fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IFollowersRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowersRef extends AbstractProfileRef implements IFollowersRef, IParsableModel {

  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::FollowersRef";
  protected String refid;
  protected String reftype;

  /**
   * Presets _type so that new instances serialize as TypeName until a parsed "_type" replaces it.
   */
  public FollowersRef() {
  _type = TypeName;
}

    public String getRefid() {
    return this.refid;
  }

  public void setRefid(String refid) {
    this.refid=refid;
  }

  public String getReftype() {
    return this.reftype;
  }

  public void setReftype(String reftype) {
    this.reftype=reftype;
  }


  
  /**
   * Recognizes only _type, reftype and refid. Any other name, including fields the parent type may
   * hold, throws IOException under strictParsing and is ignored otherwise. A repeated name keeps
   * its last value.
   */
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strictParsing) throws IOException { 
    for (ParsedField parsedField : parsedFields) {
      switch(parsedField.name) {
        case "_type":
          _type = parsedField.stringValue;
          break;
        case "reftype":
          reftype = parsedField.stringValue;
          break;
        case "refid":
          refid = parsedField.stringValue;
          break;
        default:
          if(strictParsing) {
            throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
          }
      }
    }
  }
  
  
  /**
   * Each null field is left out, so an instance with only _type set writes a single key.
   */
  public void writeJsonAttributes(JsonGenerator out) throws IOException{
    if(_type != null)
    {
      out.writeStringField("_type", _type);
    }
    if(refid != null)
    {
      out.writeStringField("refid", refid);
    }
    if(reftype != null)
    {
      out.writeStringField("reftype", reftype);
    }
  }
  
  /**
   * Only _type, refid and reftype are set on the copy. They are immutable strings, so sharing them
   * is enough for an independent copy.
   */
  public <T extends IModel> T deepCopy() {
    FollowersRef copyObj = new FollowersRef();
    copyObj.set_type(_type);
    copyObj.setRefid(refid);
    copyObj.setReftype(reftype);
    return (T) copyObj;
  }
  
  /**
   * Matches only instances of this class or its subclasses. Each of the three strings must be null
   * on both sides or equal.
   */
  public boolean isEqualToObject(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!getClass().isInstance(obj)) {
      return false;
    }
    FollowersRef compareInstance = (FollowersRef) obj;
    if ((_type==null && compareInstance._type!=null) || (_type!=null && !_type.equals(compareInstance._type))) {
      return false;
    }
    if ((refid==null && compareInstance.refid!=null) || (refid!=null && !refid.equals(compareInstance.refid))) {
      return false;
    }
    if ((reftype==null && compareInstance.reftype!=null) || (reftype!=null && !reftype.equals(compareInstance.reftype))) {
      return false;
    }
    return true;
  }
  
  
  /**
   * Returns a fresh map that holds only those of the three strings that are not null.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> fields = new HashMap<String, Object>();
    if(_type != null) {
      fields.put("_type", _type);
    }
    if(refid != null) {
      fields.put("refid", refid);
    }
    if(reftype != null) {
      fields.put("reftype", reftype);
    }
    return fields;
  }
}
