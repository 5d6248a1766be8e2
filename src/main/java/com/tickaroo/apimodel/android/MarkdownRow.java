/*
 * Holds one markdown row: the value string plus the shared row attributes (_type, _id, _delete,
 * _sort, _group, _col) and an optional ref. updateJsonAttributes fills these members from a list
 * of parsed name/value pairs, and writeJsonAttributes sends them to a Jackson generator. deepCopy,
 * isEqualToObject and primitiveAttributesMap walk the same members in the same order. The
 * constructor sets _type to TypeName, and a parsed "_type" field can replace it later.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMarkdownRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row that is entered via markdown format.
 */
public class MarkdownRow extends AbstractRow implements IParsableModel, IMarkdownRow {

  public static final String TypeName = "Tik::ApiModel::MarkdownRow";

  public static final long serialVersionUID = 0;

  protected String value;

  public MarkdownRow() {
    super();
    // Set after super() so this class's type name replaces any value the parent constructor left
    // in _type.
    this._type = MarkdownRow.TypeName;
  }

  /**
   * Property getter for the value
   */
  public String getValue() {
    return value;
  }

  /**
   * Property setter for the value
   */
  public void setValue(String newValue) {
    this.value = newValue;
  }

  /**
   * Reads the parsed fields into the attributes of this object
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

    // Only names present in the list are assigned, so absent fields keep their current values, and
    // if a name repeats, its last occurrence wins.
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
          this._type = field.stringValue;
          break;

        case "_id":
          this._id = field.stringValue;
          break;

        case "_delete":
          this._delete = field.booleanValue;
          break;

        case "_sort":
          this._sort = field.stringValue;
          break;

        case "_group":
          this._group = field.stringValue;
          break;

        case "_col":
          this._col = field.intValue;
          break;

        case "ref":
          // The parsed object is cast without a check, so a value that is not an IAbstractRef
          // throws ClassCastException here.
          this.ref = (IAbstractRef)field.objectValue;

          break;

        case "value":
          this.value = field.stringValue;
          break;

        default:
          // When failOnUnknown is set, the first unknown name throws, but fields earlier in the
          // list have already been assigned by then.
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
    if(this._id != null) {
      jg.writeStringField("_id", this._id);
    }
    // _delete and _col are primitives with no null state, so they are always written, while the
    // string fields are left out when null.
    jg.writeBooleanField("_delete", this._delete);
    if(this._sort != null) {
      jg.writeStringField("_sort", this._sort);
    }
    if(this._group != null) {
      jg.writeStringField("_group", this._group);
    }
    jg.writeNumberField("_col", this._col);
    // The ref is written as a nested object after its field name, and a null ref leaves the key
    // out of the output.
    if(this.ref != null) {
      jg.writeFieldName("ref");
  FastJsonParser.serializeObject(jg, this.ref); 
    }
    if(this.value != null) {
      jg.writeStringField("value", this.value);
    }
  }

  @Override public <T extends IModel> T deepCopy() {
    MarkdownRow copyObj = new MarkdownRow();
    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.set_delete(this._delete);
    copyObj.set_sort(this._sort);
    copyObj.set_group(this._group);
    copyObj.set_col(this._col);
    // Only a ref that is an IModel is carried over, through its own deepCopy, and otherwise setRef
    // is not called on the copy.
    IAbstractRef obj = this.ref;
    if(obj != null && obj instanceof IModel) {
      copyObj.setRef((IAbstractRef) obj.deepCopy());
    }
    copyObj.setValue(this.value);
    return (T) copyObj;
  }

  @Override public boolean isEqualToObject(Object obj) {
    if(this == obj) return true;
    // isInstance returns false for null and true for this class or any subclass, so a null obj
    // gives false.
    if(!getClass().isInstance(obj)) return false;
    MarkdownRow other = (MarkdownRow) obj;
    Object val = _type;
    Object otherVal = other._type;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

    val = this._id;
    otherVal = other._id;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

    if(this._delete != other._delete) return false;

    val = this._sort;
    otherVal = other._sort;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

    val = this._group;
    otherVal = other._group;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

    if(this._col != other._col) return false;
    IAbstractRef val1 = this.ref;
    IAbstractRef otherVal1 = other.ref;
    if(val1 == null && otherVal1 != null) return false;
    // The ref is compared with its own isEqualToObject rather than equals, and when this ref is
    // null only a null other ref matches.
    if(val1 != null && !val1.isEqualToObject(otherVal1)) return false;
    val = this.value;
    otherVal = other.value;
    if(val == null && otherVal != null) return false;
    if(val != null && !val.equals(otherVal)) return false;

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
    if(this._id != null) {
       map.put("_id",this._id);
    }
     // Booleans and ints are boxed so the map holds objects, and these two keys are present even
     // when false or 0.
     map.put("_delete", new Boolean(this._delete));
    if(this._sort != null) {
       map.put("_sort",this._sort);
    }
    if(this._group != null) {
       map.put("_group",this._group);
    }
    map.put("_col", new Integer(this._col));
    if(this.ref != null) {
      // The ref goes into the map as its own nested map of primitives, not as the object itself.
      map.put("ref", this.ref.primitiveAttributesMap());
    }
    if(this.value != null) {
       map.put("value",this.value);
    }
    return map;
  }
}
