/*
 * Reads and writes a comments edit reference as JSON. updateJsonAttributes assigns _type and five
 * reference strings from parsed fields, and writeJsonAttributes, deepCopy, isEqualToObject and
 * primitiveAttributesMap each handle those same six fields. The reference fields are inherited
 * through CommentsRef; this class declares no instance fields of its own and only supplies its own
 * _type value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ICommentsEditRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsEditRef extends CommentsRef implements IParsableModel, ICommentsEditRef {

public static final long serialVersionUID = 0L;
public static final String TypeName ="Tik::ApiModel::CommentsEditRef";

public CommentsEditRef(){
super();
// Replaces any _type left by the CommentsRef constructor so copies and output carry this type
// name.
_type = "Tik::ApiModel::CommentsEditRef";
}
     @Override
      public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
     // Only these six names are known; any other field, such as _id, is ignored unless strict, in
     // which case an IOException names it. A repeated name keeps its last value.
     for (ParsedField parsedField: parsedFields) {
     switch (parsedField.name) {
      case "_type":{
          this._type = parsedField.stringValue;
       break;
        }
        case "refid":{
          this.refid = parsedField.stringValue;
       break;
        }
        case "reftype":{
          this.reftype = parsedField.stringValue;
       break;
        }
        case "refresh":{
          this.refresh = parsedField.stringValue;
       break;
        }
        case "more":{
          this.more = parsedField.stringValue;
       break;
        }
        case "event_local_id":{
          this.eventLocalId = parsedField.stringValue;
       break;
        }
            default: {
              if(strict) throw new IOException("Unknown field "+parsedField.name+" on type Tik::ApiModel::CommentsEditRef");
            break;
            }
     }
     }     }
     @Override
     public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
     // Each field is written only when non-null, so null reference fields are absent from the JSON
     // rather than written as null.
     if(_type != null)
      jsonGenerator.writeStringField("_type",_type);
      if(refid != null)
      jsonGenerator.writeStringField("refid",refid);
      if(reftype != null)
      jsonGenerator.writeStringField("reftype",reftype);
      if(refresh != null)
      jsonGenerator.writeStringField("refresh",refresh);
      if(more != null)
      jsonGenerator.writeStringField("more",more);
      if(eventLocalId != null)
      jsonGenerator.writeStringField("event_local_id",eventLocalId);
     }
     @Override
  public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
     // All six fields are immutable strings, so copying the references is enough and nothing
     // nested needs recursion.
     CommentsEditRef copyObj = new CommentsEditRef();
     copyObj.set_type(_type);
  copyObj.setRefid(refid);
  copyObj.setReftype(reftype);
  copyObj.setRefresh(refresh);
  copyObj.setMore(more);
  copyObj.setEventLocalId(eventLocalId);
     return (T) copyObj;
    }


  @Override
  public boolean isEqualToObject(Object otherObj) {
      if(this == otherObj) return true;
      // Accepts this class or a subclass; null and other types return false.
      if(!getClass().isInstance(otherObj)) return false;
      CommentsEditRef other = (CommentsEditRef) otherObj;
      String val = _type;
    String otherVal = other._type;
    // For each string, two nulls match and one null or unequal text returns false.
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    val = refid;
    otherVal = other.refid;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    val = reftype;
    otherVal = other.reftype;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    val = refresh;
    otherVal = other.refresh;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    val = more;
    otherVal = other.more;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    val = eventLocalId;
    otherVal = other.eventLocalId;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
      return true;
  }
    @Override
    public Map<String,Object> primitiveAttributesMap(){
      // Only non-null fields become keys, so the map holds between zero and six entries.
      Map<String, Object> map = new HashMap<>();
    if(_type != null) {
    map.put("_type", _type);
    }                 if(refid != null) {
    map.put("refid", refid);
    }                 if(reftype != null) {
    map.put("reftype", reftype);
    }                 if(refresh != null) {
    map.put("refresh", refresh);
    }                 if(more != null) {
    map.put("more", more);
    }                 if(eventLocalId != null) {
    map.put("event_local_id", eventLocalId);
    }                    return map;
  }
  }
