/*
 * Models a metadata object whose only attribute is _type, which the constructor sets to TypeName.
 * It offers the same parse, write, copy, equality and map operations as the row types, restricted
 * to that one field.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMetadata;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Metadata extends ApiObject
implements IParsableModel, IMetadata {
  public static final String TypeName = "Tik::ApiModel::Metadata";
  public static final long serialVersionUID = 0L;

  public Metadata() {
    _type = TypeName;
  }

  /**
   * Every name except _type is ignored, or in strict mode the first such name throws an
   * IOException.
   */
  @SuppressWarnings("unchecked")
  public void updateJsonAttributes(
      List<ParsedField> fields, boolean strict)
          throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          _type = field.stringValue;
          break;
        default:
          if (strict) 
            throw new IOException(
                "Unknown field " + field.name + " on type " + TypeName);
      }
    }

  }

  public void writeJsonAttributes(JsonGenerator jsonGdn) throws IOException {
    if (_type != null) {
      jsonGdn.writeStringField("_type", _type);
    }
  }

  @SuppressWarnings("unchecked")  
  public <T extends IModel> T deepCopy() {
    Metadata copyObj = new Metadata();
    copyObj.set_type(this._type);
    return (T) copyObj;
  }

  /**
   * Two instances are equal when their _type values are both null or equal strings; isInstance
   * also admits subclasses of the receiver's class.
   */
  @SuppressWarnings("unchecked") 
  public boolean isEqualToObject(Object obj) {
    if (this == obj) {
      return(true);
    }
    if (!(getClass().isInstance(obj))) {
      return(false);
    }
    Metadata other = (Metadata) obj;
    String _typeLeft   = this._type;
    String _typeRight  = other._type;
    if ((_typeLeft == null && _typeRight != null)
        || (_typeLeft != null && !_typeLeft.equals(_typeRight))) {
      return false;
    }

    return true;
  }

  /**
   * A null _type yields an empty map.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<String, Object>();

    if (_type != null) {
      map.put("_type", _type);
    }
    return(map);
  }
}
