/*
 * Holds a post payload with the _type tag and one localId string, which appears in JSON and in the
 * attribute map under the key "local_id". Parsing sets fields by name and rejects unknown names
 * only in strict mode. Writing and the map skip null values, the deep copy copies both strings,
 * and equality compares both with null-aware equals.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerClaimPostData;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerClaimPostData extends AbstractPostData implements IParsableModel, ITickerClaimPostData {
  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::TickerClaimPostData";
  
  /**
   * Read from and written to the "local_id" JSON key, not "localId".
   */
  protected String localId;
  
  public TickerClaimPostData() {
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
      // Later entries with the same name overwrite earlier ones, and names not in the list leave
      // fields unchanged.
      switch (f.name) {
        case "_type":
          _type = f.stringValue;
          break;
          
        case "local_id":
          localId = f.stringValue;
          break;
          
        default:
          // An unknown name throws only when strict is true, after any earlier entries have
          // already been applied.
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

    if (localId != null) {
       g.writeStringField("local_id", this.localId); 
    } 
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    TickerClaimPostData copyObj = new TickerClaimPostData();

    copyObj.set_type(this._type);
    copyObj.setLocalId(this.localId);
    return (T)copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object other) {
    // An identical reference returns true at once. A null or non-matching class returns false
    // before any field is read.
    if (this == other) {
      return true;
    } else if (!getClass().isInstance(other)) {
      return false;
    }

    TickerClaimPostData otherInstance = (TickerClaimPostData)other;
    if (this._type == null && otherInstance._type != null || this._type != null && !this._type.equals(otherInstance._type)) { 
      return false;
    }
    // Null matches only null. Otherwise the two strings must be equal.
    if (this.localId == null && otherInstance.localId != null || this.localId != null && !this.localId.equals(otherInstance.localId)) { 
      return false;
    }
    return true;
  }
  
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // The map holds only non-null fields, keyed by their JSON names.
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
