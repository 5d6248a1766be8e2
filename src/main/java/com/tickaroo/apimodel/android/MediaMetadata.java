package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMediaMetadata;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The object that holds the width and height of a media asset.
 */
public class MediaMetadata extends ApiObject implements IParsableModel, IMediaMetadata {

  /**
   * Set as _type by the constructor and named in the unknown-field error. Parsed input may replace
   * it.
   */
  public static final String TypeName = "Tik::ApiModel::MediaMetadata";

  public static final long serialVersionUID = 0;

  /**
   * No range is enforced. A width or height missing from the input stays 0.
   */
  protected int width;

  protected int height;

  public MediaMetadata() {
    super();
    this._type = MediaMetadata.TypeName;
  }

  /**
   * Property getter for the value
   */
  public int getWidth() {
    return width;
  }

  /**
   * Property setter for the value
   */
  public void setWidth(int newValue) {
    this.width = newValue;
  }

  /**
   * Property getter for the value
   */
  public int getHeight() {
    return height;
  }

  /**
   * Property setter for the value
   */
  public void setHeight(int newValue) {
    this.height = newValue;
  }

  /**
   * Reads the parsed fields into the attributes of this object
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

    // Applied in list order, so the last duplicate wins and absent names keep their values.
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;

        case "width":
          this.width = field.intValue;
          break;

        case "height":
          this.height = field.intValue;
          break;

        default:
          if (failOnUnknown) {
            throw new IOException("Unknown field " + field.name + " on type " +TypeName);
          } //else ignore
          break;
      } //switch fieldName
    }
  }

  /**
   * Write all fields of this class into the given {@link JsonGenerator}
   */
  @Override public void writeJsonAttributes(JsonGenerator jg)
      throws IOException {
    if(_type != null){
      jg.writeStringField("_type", _type);
    }
    // Always written, even when 0, so the output cannot distinguish an unset size from a zero one.
    jg.writeNumberField("width", this.width);
    jg.writeNumberField("height", this.height);
  }

  @Override public <T extends IModel> T deepCopy() {
    MediaMetadata copyObj = new MediaMetadata();
    copyObj.set_type(this._type);
    copyObj.setWidth(this.width);
    copyObj.setHeight(this.height);
    return (T) copyObj;
  }

  @Override public boolean isEqualToObject(Object obj) {
    if(this == obj) return true;
    if(!getClass().isInstance(obj)) return false;
    MediaMetadata other = (MediaMetadata) obj;
    Object val = _type;
    Object otherVal = other._type;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

    // Sizes compare by value. _type compares with equals, and two nulls count as equal.
    if(this.width != other.width) return false;
    if(this.height != other.height) return false;

    return true;
  }

 /**
   * Return a {@link Map} of all attributes on this object that are primitives (is not an {@link IModel}-Object).
   * @return A Map with key = json attribute name and value = primitive java object
   */
  @Override public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> map = new HashMap<String, Object>();
    if(_type != null){
       map.put("_type",_type);
    }
     // Both sizes always get a boxed entry, as in writeJsonAttributes.
     map.put("width", new Integer(this.width));
     map.put("height", new Integer(this.height));
    return map;
  }
}
