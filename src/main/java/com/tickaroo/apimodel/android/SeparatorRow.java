/*
 * Converts a separator row between parsed JSON fields and Jackson output, and also deep-copies it,
 * compares it deeply and turns it into a map. Besides the common row fields it carries its own
 * appearance, an array of strings. All five of these methods use the same JSON names for the same
 * fields. The constructor fixes _type to the row's type name until a parsed "_type" replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ISeparatorRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a separator row in a screen
 */
public class SeparatorRow extends AbstractRow implements IParsableModel, ISeparatorRow, IAppearable {
  public static final long serialVersionUID = 0L;

  
  /**
   * the value of the _type field during serialization
   */
  public static final String TypeName = "Tik::ApiModel::SeparatorRow";

  /**
   * Constructor to set the "_type" field
  */
  public SeparatorRow() {
    this._type = "Tik::ApiModel::SeparatorRow";
  }
  
  /**
   * Null means no appearance: writeJsonAttributes then omits the field, while an empty array is
   * still written as an empty list.
   */
  protected String[] appearance;
        
  @Override
  public String[] getAppearance(){
    // Returns the held array itself, so changing its slots changes this row; deepCopy is the way
    // to get an independent array.
    return appearance;
  }
        
  @Override
  public void setAppearance(String[] appearance){
    this.appearance = appearance;
  }

  /** 
   * Fill all fields with the parsed values from JSON and check for unknown fields
  */
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
    // Later duplicates win, and fields missing from the list keep their current values.
    for (ParsedField pf: parsedFields) { 
      switch (pf.name) {
            case "_type": {
              this._type = pf.stringValue;
              break;
            }
            case "_id": {
              this._id = pf.stringValue;
              break;
            }
            case "_delete": {
              this._delete = pf.booleanValue;
              break;
            }
            case "_sort": {
              this._sort = pf.stringValue;
              break;
            }
            case "_group": {
              this._group = pf.stringValue;
              break;
            }
            case "_col": {
              // _col is a primitive int and is always written back, so it has no unset state.
              this._col = pf.intValue;
              break;
            }
            case "ref": {
              this.ref = (IAbstractRef)pf.objectValue;
              break;
            }
            case "appearance": {
              // An element that is not a String makes toArray throw ArrayStoreException; an empty
              // list gives an empty array.
              this.appearance = new String[pf.listValue.size()];
              pf.listValue.toArray(this.appearance);
              break;
            }
          
          default: {
            if (strict) {
              throw new IOException("Unknown field " + pf.name + " on type " + TypeName);
            }
            break;
          }
      }
    }
  }
  
  /** 
   * Write all fields to a JSON Generator
  */
  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
  
    if (this._type!=null) { 
      jsonGenerator.writeStringField("_type", this._type);
    }
    
    if (this._id!=null) { 
      jsonGenerator.writeStringField("_id", this._id);
    }
    
    { 
      // _delete and _col are primitives, so they are written even when false or zero.
      jsonGenerator.writeBooleanField("_delete", this._delete);
    }
    
    if (this._sort!=null) { 
      jsonGenerator.writeStringField("_sort", this._sort);
    }
    
    if (this._group!=null) { 
      jsonGenerator.writeStringField("_group", this._group);
    }
    
    { 
      jsonGenerator.writeNumberField("_col", this._col);
    }
    
    if (this.ref!=null) {
      jsonGenerator.writeFieldName("ref");
      FastJsonParser.serializeObject(jsonGenerator, this.ref);
    }
    
    if (this.appearance!=null) {
      jsonGenerator.writeFieldName("appearance");
      FastJsonParser.serializeArray(jsonGenerator, this.appearance);
    }
    
  }
 
  
  /**
   * Do a deep copy of this object. The returned object is a fresh instance which can be modified without changing
   * the original object.
   */
  @Override
  @SuppressWarnings("unchecked") // T is defined as subclass of IModel on all classes inheriting from IModel
  public <T extends IModel> T deepCopy() {
    SeparatorRow copyObj = new SeparatorRow();
    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.set_delete(this._delete);
    copyObj.set_sort(this._sort);
    copyObj.set_group(this._group);
    copyObj.set_col(this._col);
    if (this.ref!=null && this.ref instanceof IModel) {
      copyObj.setRef((IAbstractRef)this.ref.deepCopy());
    }
    if (this.appearance!=null) {
      // The new array holds the same String references; since Strings are immutable, the copy is
      // still independent of this row.
      String[] copyArray = new String[this.appearance.length];
      for (int i1 = 0; i1 < this.appearance.length; i1++) {

        String subValue1 = this.appearance[i1];
        String subCopyObj1;
        subCopyObj1 = subValue1;
        copyArray[i1] = subCopyObj1;
      }
      copyObj.setAppearance(copyArray);
    }
        
    return (T)copyObj;
  }
  
  /**
   * Compares two objects for "deep equality". Can only be super-expensive, depending on
   * the size of the compared object :)
   */
  @Override
  public boolean isEqualToObject(Object other) {
    boolean res = true;
    if (this==other) {
      res = true;
    } else {
      // isInstance accepts this runtime class or a subclass of it, and a null other fails here,
      // giving false.
      if (!getClass().isInstance(other)) {
        res = false;
      } else {
        SeparatorRow obj = (SeparatorRow)other;
        
        if (this._type==null && obj._type!=null) { 
          res = false;
        } else if (this._type!=null && !this._type.equals(obj._type)) {
          res = false;
        } else if (this._id==null && obj._id!=null) { 
          res = false;
        } else if (this._id!=null && !this._id.equals(obj._id)) {
          res = false;
        } else if (this._delete!=obj._delete) {
          res = false;
        } else if (this._sort==null && obj._sort!=null) { 
          res = false;
        } else if (this._sort!=null && !this._sort.equals(obj._sort)) {
          res = false;
        } else if (this._group==null && obj._group!=null) { 
          res = false;
        } else if (this._group!=null && !this._group.equals(obj._group)) {
          res = false;
        } else if (this._col!=obj._col) {
          res = false;
        } else if (this.ref==null && obj.ref!=null) { 
          res = false;
        } else if (this.ref!=null && !this.ref.isEqualToObject(obj.ref)) {
          res = false;
        } else if ((this.appearance==null && obj.appearance!=null) ||
              (this.appearance!=null && obj.appearance==null)) { 
          res = false;
        } else if (this.appearance!=null && obj.appearance!=null) {                        
          // Entries are compared in order with equals, and a null entry matches only null; e.g.
          // ["a"] and ["a", "b"] differ by length before any entry is read.
          if (this.appearance.length!=obj.appearance.length) { 
            res = false;
          } else {
            for (int i1 = 0; i1 < this.appearance.length; i1++) { 
              String value1 = this.appearance[i1];
              String otherValue1 = obj.appearance[i1];
              if ((Object)value1 instanceof IModel) {
                if (!((IModel)(Object)value1).isEqualToObject(otherValue1)) { 
                  return false;
                }
              } else if (value1==null ? otherValue1!=null : !value1.equals(otherValue1)) { 
                return false;
              }
            }
          }
        }
      }
    }
    
    return res;
    
  }
  
  /**
   * *
   * @return A map of all primitive (String, Integer, etc.) and string attributes 
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = new HashMap<String, Object>();
    
    if (this._type!=null) {
      result.put("_type", this._type);
    }
    
    if (this._id!=null) {
      result.put("_id", this._id);
    }
    
    
    { result.put("_delete", new Boolean(this._delete)); }
    
    if (this._sort!=null) {
      result.put("_sort", this._sort);
    }
    
    if (this._group!=null) {
      result.put("_group", this._group);
    }
    
    
    { result.put("_col", new Integer(this._col)); }
    
    if (this.ref!=null) {
      result.put("ref", this.ref.primitiveAttributesMap());
    }
    
    // A null or empty appearance adds no key; otherwise the strings go into a new list in array
    // order, null entries included.
    if (this.appearance!=null && this.appearance.length > 0) {
      List<String> arrayList = new ArrayList<String>();
      for (int i1 = 0; i1 < appearance.length; i1++) {
          String subValue1 = this.appearance[i1];
          String attribute;
          
          
          attribute = subValue1;
          
          arrayList.add(attribute);
        
      }
      result.put("appearance", arrayList);
    }
    
    return result;
  }
}
