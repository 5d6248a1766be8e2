/*
 * Models a text row with a text string, an array of appearance strings, and the row fields it
 * inherits (_id, _delete, _sort, _group, _col, ref). It carries these between parsed JSON fields,
 * a Jackson generator, a deep copy, equality and a primitive attribute map. Parsing fills fields
 * by name. Writing and the map emit nullable fields only when set, but always emit the primitives
 * _delete and _col. ref is a nested model: it is written through FastJsonParser.serializeObject,
 * compared through its own isEqualToObject, and turned into a nested map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ITextRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextRow extends AbstractRow implements IParsableModel, ITextRow, IAppearable {
  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::TextRow";
  
  /**
   * Filled from a parsed list and written as a JSON array under "appearance".
   */
  protected String[] appearance;

  protected String text;
  
  public TextRow() {
    super();
    _type = TypeName;
  }

  public String[] getAppearance() {
    return appearance;
  }
  
  public void setAppearance(String[] appearance) {
    this.appearance = appearance;
  }

  public String getText() {
    return text;
  }
  
  public void setText(String text) {
    this.text = text;
  }
  
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
    for (ParsedField f : parsedFields) {
      switch (f.name) {
        case "_type":
          _type = f.stringValue;
          break;
          
        case "_id":
          _id = f.stringValue;
          break;
          
        case "_delete":
          // _delete and _col take the primitive booleanValue and intValue of the entry, so their
          // JSON values must be of those kinds.
          _delete = f.booleanValue;
          break;
          
        case "_sort":
          _sort = f.stringValue;
          break;
          
        case "_group":
          _group = f.stringValue;
          break;
          
        case "_col":
          _col = f.intValue;
          break;
          
        case "ref":
          // objectValue must already be an IAbstractRef built by the parser, or the cast throws
          // ClassCastException.
          ref = (IAbstractRef) f.objectValue;
          break;

        case "appearance":
          // The array is sized to the list, so an empty list gives an empty array rather than
          // null. toArray throws ArrayStoreException if any element is not a String.
          appearance = new String[f.listValue.size()];
          f.listValue.toArray(appearance);
          break;
          
        case "text":
          text = f.stringValue;
          break;
          
        default:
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

    if (_id != null) {
       g.writeStringField("_id", this._id); 
    }
    // Primitives cannot be null, so _delete and _col are always written, for example false and 0
    // when never set.
    g.writeBooleanField("_delete", this._delete);

    if (_sort != null) {
       g.writeStringField("_sort", this._sort); 
    }
    if (_group != null) {
       g.writeStringField("_group", this._group); 
    }
    g.writeNumberField("_col", this._col);
    // The field name is written first, and the nested value is then handed to
    // FastJsonParser.serializeObject.
    if (ref != null) {
       g.writeFieldName("ref"); 
      FastJsonParser.serializeObject(g, this.ref);
    } 
    if (appearance != null) {
      g.writeFieldName("appearance");
      FastJsonParser.serializeArray(g, this.appearance);
    }

    if (text != null) {
       g.writeStringField("text", this.text); 
    } 
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public <T extends IModel> T deepCopy() {
    TextRow copyObj = new TextRow();

    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.set_delete(this._delete);
    copyObj.set_sort(this._sort);
    copyObj.set_group(this._group);
    copyObj.set_col(this._col);
    // ref is deep-copied only when it also implements IModel. Otherwise setRef is not called for
    // the copy.
    IAbstractRef obj = this.ref;
    if (obj != null) {
      if (obj instanceof IModel)
        copyObj.setRef(((IModel)obj).deepCopy());
    }

    // A new array is built so that changing the copy's slots does not touch the source. The String
    // elements themselves are shared because they are immutable.
    if (this.appearance != null) {
      String srcArray[] = this.appearance;
      String copyArray[] = new String[srcArray.length];
      for (int i = 0; i < srcArray.length; i++) {
        String subValue = srcArray[i];
        copyArray[i] = subValue;
      }
      copyObj.setAppearance(copyArray);
    }
    copyObj.setText(this.text);
    return (T)copyObj;
  }
  
  @Override
  public boolean isEqualToObject(Object other) {
    if (this == other) {
      return true;
    } else if (!getClass().isInstance(other)) {
      return false;
    }

    TextRow otherInstance = (TextRow)other;
    if (this._type == null && otherInstance._type != null || this._type != null && !this._type.equals(otherInstance._type)) { 
      return false;
    }
    if (this._id == null && otherInstance._id != null || this._id != null && !this._id.equals(otherInstance._id)) { 
      return false;
    }
    if (this._delete != otherInstance._delete) {
      return false;
    }
    if (this._sort == null && otherInstance._sort != null || this._sort != null && !this._sort.equals(otherInstance._sort)) { 
      return false;
    }
    if (this._group == null && otherInstance._group != null || this._group != null && !this._group.equals(otherInstance._group)) { 
      return false;
    }
    if (this._col != otherInstance._col) {
      return false;
    }
    // ref equality is delegated to the nested model's isEqualToObject, with null matching only
    // null.
    if (this.ref == null && otherInstance.ref != null || this.ref != null && !this.ref.isEqualToObject(otherInstance.ref)) {
      return false;
    } 
    // appearance matches when both arrays are null, or when both have the same length and equal
    // elements at each index. For example, ["a",null] matches ["a",null] but not ["a"].
    if ((this.appearance == null && otherInstance.appearance != null) || (this.appearance != null && otherInstance.appearance == null)) {
      return false;
    } else if (this.appearance != null && otherInstance.appearance != null) {
      if (this.appearance.length != otherInstance.appearance.length) {
        return false;
      } else {
        for (int i = 0; i < this.appearance.length; i++) {
          String val = this.appearance[i];
          String o = otherInstance.appearance[i];
          if ((Object) val instanceof IModel) {
            if (!((IModel) (Object) val).isEqualToObject(o)) {
               return false;
            }
          } else if (val == null ? o != null : !val.equals(o)) {
            return false;
          }
        } 
      } 
    }
    if (this.text == null && otherInstance.text != null || this.text != null && !this.text.equals(otherInstance.text)) { 
      return false;
    }
    return true;
  }
  
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    HashMap<String, Object> map = new HashMap<String, Object>();

    if (this._type != null) {
      map.put("_type", this._type);
    }
    if (this._id != null) {
      map.put("_id", this._id);
    }
    // _delete and _col are boxed to go into the Object map and, like in the JSON output, are
    // always present.
    map.put("_delete", new Boolean(this._delete));
    if (this._sort != null) {
      map.put("_sort", this._sort);
    }
    if (this._group != null) {
      map.put("_group", this._group);
    }
    map.put("_col", new Integer(this._col));
    if (this.ref != null) {
      map.put("ref", this.ref.primitiveAttributesMap());
    }

    // An empty appearance array gets no key, just like a null one, so the map cannot tell [] from
    // an unset array. A non-empty array becomes a List of its strings.
    if (this.appearance != null && this.appearance.length > 0) {
      List<Object> list = new ArrayList<Object>();
      for (int i = 0; i < this.appearance.length; i++) {
        String subValue = this.appearance[i];
        list.add(subValue);
      }
      map.put("appearance", list);
    }

    if (this.text != null) {
      map.put("text", this.text);
    }
    return map;
  }

}
