/*
 * Holds a notification channel record of four strings (type tag, id, title and icon) and moves it
 * to and from JSON. updateJsonAttributes fills the fields from a list of already-parsed fields,
 * and writeJsonAttributes writes back only the non-null ones under the same keys. deepCopy,
 * isEqualToObject and primitiveAttributesMap each walk the same four fields, so a new field has to
 * be added to all five methods to keep parsing, output, copying and comparison in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INotificationChannel;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationChannel extends ApiObject implements IParsableModel, INotificationChannel 
{

  /**
   * The constructor stores this tag in _type. The same text is repeated literally in the
   * strict-mode error message below rather than read from this constant.
   */
  public static final String TypeName = "Tik::ApiModel::NotificationChannel";
  public static final long serialVersionUID = 0L;

  public NotificationChannel() {
    super();
    // Every new instance carries the tag, so JSON written before any parsing still has a "_type"
    // key. A parsed "_type" field later overwrites it.
    this._type = TypeName;
  }

    protected String _id;
    protected String title;
    protected String icon;
  
  public String get_id() {
     return _id;
  }
  
  public void set_id(String value) {
     this._id = value;
  }

  
  public String getTitle() {
     return title;
  }
  
  public void setTitle(String value) {
     this.title = value;
  }

  
  public String getIcon() {
     return icon;
  }
  
  public void setIcon(String value) {
     this.icon = value;
  }

  
  @SuppressWarnings("unchecked")
  @Override
  public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
    // Fields are applied in list order, so a name that appears twice keeps its last value. Fields
    // not in the list leave the current value untouched.
    for(ParsedField field: attributes) {
      switch(field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "_id":
          this._id = field.stringValue;
          break;
        case "title":
          this.title = field.stringValue;
          break;
        case "icon":
          this.icon = field.stringValue;
          break;
        default: 
          // In strict mode an unknown name stops the update with an IOException, but fields
          // earlier in the list have already been applied. In lenient mode the name is ignored.
          if(strict) {
            throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::NotificationChannel");
          }
          break;  
            
          
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
    // Null fields are skipped rather than written as JSON null. Parsing this output into another
    // object therefore leaves those fields at whatever that object already holds.
    if(this._type != null) {
      jsonGenerator.writeStringField("_type", this._type);
    }
    if(this._id != null) {
      jsonGenerator.writeStringField("_id", this._id);
    }
    if(this.title != null) {
      jsonGenerator.writeStringField("title", this.title);
    }
    if(this.icon != null) {
      jsonGenerator.writeStringField("icon", this.icon);
    }
  }
	
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    // Strings are immutable, so copying the references is enough for an independent copy.
    NotificationChannel copyObj = new NotificationChannel();
    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.setTitle(this.title);
    copyObj.setIcon(this.icon);
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object object) {
    if(this == object) {
      return true;
    }
    // isInstance accepts this class or a subclass of it. A subclass instance compared against a
    // plain NotificationChannel therefore returns false, while the reverse call can return true.
    if(!this.getClass().isInstance(object)) {
      return false;
    }
    NotificationChannel other = (NotificationChannel) object;
    String val;
    String otherVal;
    val = this._type;
    otherVal = other._type;
    // Two nulls count as equal, and a null on only one side is a mismatch. For example, title null
    // vs "News" returns false here, and "News" vs null returns false in the next check because
    // equals(null) is false.
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    val = this._id;
    otherVal = other._id;
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    val = this.title;
    otherVal = other.title;
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    val = this.icon;
    otherVal = other.icon;
    if(val == null && otherVal != null) {
      return false;
    } 
    if(val != null && !val.equals(otherVal)) {
      return false;
    }
    return true;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // Only non-null fields get a key. A freshly constructed instance yields a map holding just
    // "_type".
    HashMap<String, Object> map = new HashMap<String, Object>();
    if(this._type != null) {
      map.put("_type", _type);
    }
    if(this._id != null) {
      map.put("_id", _id);
    }
    if(this.title != null) {
      map.put("title", title);
    }
    if(this.icon != null) {
      map.put("icon", icon);
    }
    return map;
  }

}
