/*
 * Carries a ref, a title and a count on top of the row fields inherited from AbstractRow, and
 * converts the whole row to and from JSON. updateJsonAttributes reads _type, _id, _delete, _sort,
 * _group, _col, ref, title and count, and writeJsonAttributes writes them back under the same
 * keys. deepCopy, isEqualToObject and primitiveAttributesMap walk the same nine fields in the same
 * order, copying, comparing or flattening the ref through its own methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICommentsLinkRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsLinkRow extends AbstractRow implements IParsableModel, ICommentsLinkRow {

public static final long serialVersionUID = 0L;
public static final String TypeName ="Tik::ApiModel::CommentsLinkRow";
/**
 * Both title and count are plain strings read from stringValue; count is not parsed as a number.
 */
protected String title;
protected String count;

public CommentsLinkRow(){
super();
// Overrides any _type set by super(); a parsed "_type" field may replace it again.
_type = "Tik::ApiModel::CommentsLinkRow";
}


@Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public String getCount() {
        return this.count;
    }

    @Override
    public void setCount(String count) {
        this.count = count;
    }

     @Override
      public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
     // Assignments happen in list order, so a duplicate name keeps the last value, and fields
     // missing from the list are left unchanged.
     for (ParsedField parsedField: parsedFields) {
     switch (parsedField.name) {
      case "_type":{
          this._type = parsedField.stringValue;
       break;
        }
        case "_id":{
          this._id = parsedField.stringValue;
       break;
        }
        case "_delete":{
          this._delete = parsedField.booleanValue;
       break;
        }
        case "_sort":{
          this._sort = parsedField.stringValue;
       break;
        }
        case "_group":{
          this._group = parsedField.stringValue;
       break;
        }
        case "_col":{
          this._col = parsedField.intValue;
       break;
        }
        case "ref":{
          // Unchecked cast of the parser's object to IAbstractRef; a different type throws
          // ClassCastException here.
          this.ref = (IAbstractRef) parsedField.objectValue;
       break;
        }
        case "title":{
          this.title = parsedField.stringValue;
       break;
        }
        case "count":{
          this.count = parsedField.stringValue;
       break;
        }
            default: {
              // Unknown names are dropped unless strict; in strict mode the exception leaves
              // fields earlier in the list already set.
              if(strict) throw new IOException("Unknown field "+parsedField.name+" on type Tik::ApiModel::CommentsLinkRow");
            break;
            }
     }
     }     }
     @Override
     public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
     if(_type != null)
      jsonGenerator.writeStringField("_type",_type);
      if(_id != null)
      jsonGenerator.writeStringField("_id",_id);
      // _delete and _col are primitives and always written, even as false and 0; the other fields
      // only when non-null.
      jsonGenerator.writeBooleanField("_delete",_delete);
      if(_sort != null)
      jsonGenerator.writeStringField("_sort",_sort);
      if(_group != null)
      jsonGenerator.writeStringField("_group",_group);
      jsonGenerator.writeNumberField("_col",_col);
      if(ref != null){
      jsonGenerator.writeFieldName("ref");
       FastJsonParser.serializeObject(jsonGenerator, ref);
      }
      if(title != null)
      jsonGenerator.writeStringField("title",title);
      if(count != null)
      jsonGenerator.writeStringField("count",count);
     }
     @Override
  public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
     CommentsLinkRow copyObj = new CommentsLinkRow();
     copyObj.set_type(_type);
  copyObj.set_id(_id);
  copyObj.set_delete(_delete);
  copyObj.set_sort(_sort);
  copyObj.set_group(_group);
  copyObj.set_col(_col);
    IAbstractRef obj = ref;
    // A ref that is null or not an IModel is not copied, so the copy keeps its constructor default
    // for ref.
    if(obj != null && obj instanceof IModel){
    IAbstractRef copyObject =(IAbstractRef) obj.deepCopy();
    copyObj.setRef(copyObject);
    }
  copyObj.setTitle(title);
  copyObj.setCount(count);
     return (T) copyObj;
    }


  @Override
  public boolean isEqualToObject(Object otherObj) {
      if(this == otherObj) return true;
      // isInstance admits this class and its subclasses; null yields false.
      if(!getClass().isInstance(otherObj)) return false;
      CommentsLinkRow other = (CommentsLinkRow) otherObj;
      String val = _type;
    String otherVal = other._type;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    val = _id;
    otherVal = other._id;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    boolean bval = _delete;
    boolean otherBval = other._delete;
    if (bval != otherBval) {
    return false;
    }
    val = _sort;
    otherVal = other._sort;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    val = _group;
    otherVal = other._group;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    // Widened to long for the comparison, which gives the same result as comparing the ints.
    long lval = _col;
    long otherLval = other._col;
    if (lval != otherLval) {
    return false;
    }
    IAbstractRef val1 = ref;
    IAbstractRef otherVal1 = other.ref;
    if (val1 != null || otherVal1 != null) {
          // A null ref equals only a null ref; otherwise the left ref's isEqualToObject decides.
          if (val1 == null || !val1.isEqualToObject(otherVal1)) {
    return false;
    }
    }
    val = title;
    otherVal = other.title;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    val = count;
    otherVal = other.count;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
      return true;
  }
    @Override
    public Map<String,Object> primitiveAttributesMap(){
      Map<String, Object> map = new HashMap<>();
    if(_type != null) {
    map.put("_type", _type);
    }                 if(_id != null) {
    map.put("_id", _id);
    }                 map.put("_delete", new Boolean(_delete));                 if(_sort != null) {
    map.put("_sort", _sort);
    }                 if(_group != null) {
    map.put("_group", _group);
    }                 map.put("_col", new Integer(_col));                    IAbstractRef ref1 = ref;
    if (ref1 != null) {
          // ref is stored as its own nested map, not as the ref object.
          map.put("ref", ref1.primitiveAttributesMap());
    }                 if(title != null) {
    map.put("title", title);
    }                 if(count != null) {
    map.put("count", count);
    }                    return map;
  }
  }
