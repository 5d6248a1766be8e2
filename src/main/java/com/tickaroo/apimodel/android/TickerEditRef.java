/*
 * Holds an edit reference with the _type tag and one localId string, exposed as "local_id" in JSON
 * and in the attribute map. Its parse, write, copy, equality and map logic matches
 * TickerClaimPostData field for field, but it extends AbstractEditRef and carries its own
 * TypeName.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerEditRef extends AbstractEditRef implements IParsableModel, ITickerEditRef {
  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::TickerEditRef";
  
  /**
   * Read from and written to the "local_id" JSON key.
   */
  protected String localId;
  
  public TickerEditRef() {
    super();
    _type = TypeName;
  }

  public String getLocalId() {
    return localId;
  }
  
  public void setLocalId(String localId) {
    this.localId = localId;
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
    for (ParsedField f : parsedFields) {
      switch (f.name) {
        // The constructor's _type value stays unless the parsed list carries its own "_type"
        // entry.
        case "_type":
          _type = f.stringValue;
          break;
          
        case "local_id":
          localId = f.stringValue;
          break;
          
        default:
          // Unknown names fail only in strict mode. By then, fields from earlier entries have
          // already been overwritten.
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

    // A null localId is left out of the output entirely instead of being written as JSON null.
    if (localId != null) {
       g.writeStringField("local_id", this.localId); 
    } 
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    TickerEditRef copyObj = new TickerEditRef();

    // Both fields are immutable Strings, so copying the references is enough for an independent
    // copy.
    copyObj.set_type(this._type);
    copyObj.setLocalId(this.localId);
    return (T)copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object other) {
    if (this == other) {
      return true;
    } else if (!getClass().isInstance(other)) {
      return false;
    }

    TickerEditRef otherInstance = (TickerEditRef)other;
    // Two null _type values count as equal, and a null against a non-null value does not.
    if (this._type == null && otherInstance._type != null || this._type != null && !this._type.equals(otherInstance._type)) { 
      return false;
    }
    if (this.localId == null && otherInstance.localId != null || this.localId != null && !this.localId.equals(otherInstance.localId)) { 
      return false;
    }
    return true;
  }
  
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // Only non-null fields get keys, so an untouched instance maps to just "_type".
    HashMap<String, Object> map = new HashMap<String, Object>();

    if (this._type != null) {
      map.put("_type", this._type);
    }
    if (this.localId != null) {
      map.put("local_id", this.localId);
    }
    return map;
  }

}
