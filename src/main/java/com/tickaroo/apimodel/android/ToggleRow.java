/*
 * Holds a toggle row's title, subtitle and on flag alongside the row fields inherited from
 * AbstractRow, and converts the row to and from JSON. updateJsonAttributes fills the fields from a
 * list of already parsed JSON fields, writeJsonAttributes emits them through a Jackson generator,
 * and primitiveAttributesMap builds a plain map with the same keys. deepCopy and isEqualToObject
 * walk the same fields in the same order, so a new field needs a branch in each of these five
 * methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IToggleRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToggleRow extends AbstractRow implements IParsableModel, IToggleRow {
  
  /**
   * The constructor writes this into _type, and the strict-mode error quotes it; parsed input may
   * still overwrite _type with another string.
   */
  public static final String TypeName = "Tik::ApiModel::ToggleRow";
  public static final long serialVersionUID = 0L;
  
  protected String title;
  protected String subtitle;
  /**
   * A primitive has no absent state, so writeJsonAttributes and primitiveAttributesMap emit it
   * every time, as false if never set.
   */
  protected boolean on = false;
  
  public ToggleRow() {
    super();
    _type = TypeName;
  }
  
  @Override
  public String getTitle() {
    return title;
  }
  
  @Override
  public void setTitle(String value) {
    this.title = value;
  }
  
  @Override
  public String getSubtitle() {
    return subtitle;
  }
  
  @Override
  public void setSubtitle(String value) {
    this.subtitle = value;
  }
  
  @Override
  public boolean getOn() {
    return on;
  }
  
  @Override
  public void setOn(boolean value) {
    this.on = value;
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields,
      boolean strict) throws IOException {
    // Fields are applied in list order, so a name that appears twice keeps its last value, and
    // fields missing from the list keep their current values.
    for (ParsedField parsedField : parsedFields) {
      switch(parsedField.name) {
      case "_type": _type = parsedField.stringValue;
        break;
      case "_id": _id = parsedField.stringValue;
        break;
      case "_delete": _delete = parsedField.booleanValue;
        break;
      case "_sort": _sort = parsedField.stringValue;
        break;
      case "_group": _group = parsedField.stringValue;
        break;
      case "_col": _col = parsedField.intValue;
        break;
      // The parsed object is cast, so a value that isn't an IAbstractRef throws ClassCastException
      // here.
      case "ref": ref = (IAbstractRef) (parsedField.objectValue);
        break;
      case "title": title = parsedField.stringValue;
        break;
      case "subtitle": subtitle = parsedField.stringValue;
        break;
      case "on": on = parsedField.booleanValue;
        break;
      default:
        // With strict false an unknown name is skipped, so payloads with extra keys still load.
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
    // The primitives _delete, _col and on are always written, while null strings and a null ref
    // are left out of the output.
    jgen.writeBooleanField("_delete", _delete);
    if(_sort != null) { jgen.writeStringField("_sort", _sort); }
    if(_group != null) { jgen.writeStringField("_group", _group); }
    jgen.writeNumberField("_col", _col);
    if(ref != null) {
      jgen.writeFieldName("ref");
      FastJsonParser.serializeObject(jgen, ref);
    }
    if(title != null) { jgen.writeStringField("title", title); }
    if(subtitle != null) { jgen.writeStringField("subtitle", subtitle); }
    jgen.writeBooleanField("on", on);
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {
    ToggleRow copyObj = new ToggleRow();
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.set_delete(_delete);
    copyObj.set_sort(_sort);
    copyObj.set_group(_group);
    copyObj.set_col(_col);
    // Only a ref that is also an IModel is deep-copied; otherwise setRef is never called and the
    // copy keeps whatever ref its constructor left.
    if(ref != null && ref instanceof IModel) {
      copyObj.setRef((IAbstractRef) ref.deepCopy());
    }
    // shallow copy string
    copyObj.setTitle(title);
    // shallow copy string
    copyObj.setSubtitle(subtitle);
    // shallow copy boolean
    copyObj.setOn(on);
    return (T) copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object obj) {
    if(this == obj) { return true; }
    // Passes only when obj is an instance of this object's runtime class, so a null obj returns
    // false.
    if(!this.getClass().isInstance(obj)) { return false; }
    ToggleRow other = (ToggleRow) obj;
    
    // compare _type (nullable: true, array: false, scalar)
    String value = _type;
    String otherValue = other._type;
    // Two nulls count as equal; a one-sided null fails either here or at the equals check below,
    // e.g. null vs "x" fails here and "x" vs null fails at equals(null).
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
    
    // compare _delete (nullable: false, array: false, scalar)
    if (_delete != other._delete) { return false; }
    
    // compare _sort (nullable: true, array: false, scalar)
    value = _sort;
    otherValue = other._sort;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare _group (nullable: true, array: false, scalar)
    value = _group;
    otherValue = other._group;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare _col (nullable: false, array: false, scalar)
    if (_col != other._col) { return false; }
    
    // compare ref (nullable: true, array: false, object)
    IAbstractRef refValue = ref;
    IAbstractRef otherRef = other.ref;
    if (refValue == null && otherRef != null) {
      return false;
    }
    // Nested refs are compared by their own isEqualToObject, not by equals.
    if (refValue != null && !refValue.isEqualToObject(otherRef)) {
      return false;
    }
    
    // compare title (nullable: true, array: false, scalar)
    value = title;
    otherValue = other.title;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare subtitle (nullable: true, array: false, scalar)
    value = subtitle;
    otherValue = other.subtitle;
    if (value == null && otherValue != null) {
      return false;
    }
    if (value != null && !value.equals(otherValue)) {
      return false;
    }
    
    // compare on (nullable: false, array: false, scalar)
    if (on != other.on) { return false; }
    
    return true;
  }
  
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<>();
    if(_type != null) { map.put("_type", _type); }
    if(_id != null) { map.put("_id", _id); }
    // Primitives are boxed so the map holds objects, and ref goes in as its own nested attribute
    // map rather than as the object.
    map.put("_delete", new Boolean(_delete));
    if(_sort != null) { map.put("_sort", _sort); }
    if(_group != null) { map.put("_group", _group); }
    map.put("_col", new Integer(_col));
    if(ref != null) { map.put("ref", ref.primitiveAttributesMap()); }
    if(title != null) { map.put("title", title); }
    if(subtitle != null) { map.put("subtitle", subtitle); }
    map.put("on", new Boolean(on));
    return map;
  }
}
