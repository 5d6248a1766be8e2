/*
 * Models a row that holds a key, an icon, a value, a sub-value and an array of actions on top of
 * the common row fields inherited from AbstractRow. updateJsonAttributes fills those fields from a
 * list of parsed JSON fields. writeJsonAttributes emits them again under the same keys, including
 * sub_value for subValue. deepCopy, isEqualToObject and primitiveAttributesMap each walk the same
 * attributes in the same order, so any new attribute has to be added to all five methods to stay
 * consistent.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IMetaInfoRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetaInfoRow extends AbstractRow
implements IParsableModel, IMetaInfoRow, IActionable {
  /**
   * The constructor stores this as _type, and the strict-mode error message names it; a parsed
   * _type replaces the stored value but never changes the Java class.
   */
  public static final String TypeName = "Tik::ApiModel::MetaInfoRow";
  public static final long serialVersionUID = 0L;

  /**
   * Null and an empty array are different states here: writeJsonAttributes and isEqualToObject
   * tell them apart, while primitiveAttributesMap omits both.
   */
  protected IAbstractAction[] actions;
  protected String key;
  protected String icon;
  protected String value;
  protected String subValue;

  public MetaInfoRow() {
    _type = TypeName;
  }

  @Override
  public IAbstractAction[] getActions() {
    return this.actions;
  }

  @Override 
  public void setActions(IAbstractAction[] actions) {
    this.actions = actions;
  }
  @Override
  public String getKey() {
    return this.key;
  }

  @Override 
  public void setKey(String key) {
    this.key = key;
  }
  @Override
  public String getIcon() {
    return this.icon;
  }

  @Override 
  public void setIcon(String icon) {
    this.icon = icon;
  }
  @Override
  public String getValue() {
    return this.value;
  }

  @Override 
  public void setValue(String value) {
    this.value = value;
  }
  @Override
  public String getSubValue() {
    return this.subValue;
  }

  @Override 
  public void setSubValue(String subValue) {
    this.subValue = subValue;
  }

  /**
   * Applies the fields in list order, so a repeated name keeps its last value, and any attribute
   * not named in the list keeps its current value. With strict set, the first unknown name throws
   * an IOException after the fields before it have already been stored; without strict, unknown
   * names are skipped.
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
        case "_id":
          _id = field.stringValue;
          break;
        case "_delete":
          _delete = field.booleanValue;
          break;
        case "_sort":
          _sort = field.stringValue;
          break;
        case "_group":
          _group = field.stringValue;
          break;
        case "_col":
          _col = field.intValue;
          break;
        case "ref":
          // The cast throws ClassCastException if the parsed object is not an IAbstractRef.
          ref = (IAbstractRef)field.objectValue;
          break;
        case "actions":
          // The array is sized to the list so toArray fills it in place; a list element that is
          // not an IAbstractAction makes toArray throw ArrayStoreException.
          actions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(actions);
          break;
        case "key":
          key = field.stringValue;
          break;
        case "icon":
          icon = field.stringValue;
          break;
        case "value":
          value = field.stringValue;
          break;
        // The JSON name has an underscore where the Java field does not; writeJsonAttributes and
        // primitiveAttributesMap use the same sub_value key.
        case "sub_value":
          subValue = field.stringValue;
          break;
        default:
          if (strict) 
            throw new IOException(
                "Unknown field " + field.name + " on type " + TypeName);
      }
    }

  }

  /**
   * Writes only field names and values, so the caller must already have opened the JSON object and
   * must close it afterwards. The keys match those accepted by updateJsonAttributes.
   */
  public void writeJsonAttributes(JsonGenerator jsonGdn) throws IOException {
    if (_type != null) {
      jsonGdn.writeStringField("_type", _type);
    }
    if (_id != null) {
      jsonGdn.writeStringField("_id", _id);
    }

    // _delete and _col are primitives, so they are written on every call, as false and 0 when
    // never set, while null object attributes are left out.
    jsonGdn.writeBooleanField("_delete", _delete);

    if (_sort != null) {
      jsonGdn.writeStringField("_sort", _sort);
    }
    if (_group != null) {
      jsonGdn.writeStringField("_group", _group);
    }
    jsonGdn.writeNumberField("_col", _col);
    if (ref != null) {
      jsonGdn.writeFieldName("ref");
      FastJsonParser.serializeObject(jsonGdn, ref);
    }
    // An empty actions array is still written here, unlike in primitiveAttributesMap.
    if (actions != null) {
      jsonGdn.writeFieldName("actions");
      FastJsonParser.serializeArray(jsonGdn, actions);
    }
    if (key != null) {
      jsonGdn.writeStringField("key", key);
    }
    if (icon != null) {
      jsonGdn.writeStringField("icon", icon);
    }
    if (value != null) {
      jsonGdn.writeStringField("value", value);
    }
    if (subValue != null) {
      jsonGdn.writeStringField("sub_value", subValue);
    }

  }

  /**
   * Strings are shared, which is harmless because they are immutable. The actions array is new,
   * and its elements that are IModels are deep-copied.
   */
  @SuppressWarnings("unchecked")  
  public <T extends IModel> T deepCopy() {
    // set_type receives the source's _type right after the constructor set TypeName, so the copy
    // keeps a _type that parsing changed.
    MetaInfoRow copyObj = new MetaInfoRow();
    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.set_delete(this._delete);
    copyObj.set_sort(this._sort);
    copyObj.set_group(this._group);
    copyObj.set_col(this._col);
    // A null ref, or one that is not an IModel, is not set on the copy.
    if (ref instanceof IModel) {
      copyObj.setRef((IAbstractRef)(((IModel)ref).deepCopy()));
    }
    // If actions is null, setActions is never called on the copy; a null element fails the
    // instanceof test and is copied as null.
    IAbstractAction[] copyactions = null;
    if (actions != null) {
      copyactions = new IAbstractAction[actions.length];
      for (int i = 0; i < actions.length; i++) {
        copyactions[i] = actions[i] instanceof IModel ? (IAbstractAction)((IModel)actions[i]).deepCopy() : actions[i];
      }
      copyObj.setActions(copyactions);
    }

    copyObj.setKey(key);

    copyObj.setIcon(icon);

    copyObj.setValue(value);

    copyObj.setSubValue(subValue);

    return (T) copyObj;
  }

  /**
   * Compares attributes in a fixed order and returns false at the first difference.
   * getClass().isInstance accepts instances of subclasses of this object's runtime class, so
   * swapping the two sides can change the result; a null argument yields false.
   */
  @SuppressWarnings("unchecked") 
  public boolean isEqualToObject(Object obj) {
    if (this == obj) {
      return(true);
    }
    if (!(getClass().isInstance(obj))) {
      return(false);
    }
    MetaInfoRow other = (MetaInfoRow) obj;
    String _typeLeft   = this._type;
    String _typeRight  = other._type;
    // Two nulls count as equal, a null and a non-null differ, and otherwise String.equals decides;
    // every string attribute below uses this same pattern.
    if ((_typeLeft == null && _typeRight != null)
        || (_typeLeft != null && !_typeLeft.equals(_typeRight))) {
      return false;
    }

    String _idLeft   = this._id;
    String _idRight  = other._id;
    if ((_idLeft == null && _idRight != null)
        || (_idLeft != null && !_idLeft.equals(_idRight))) {
      return false;
    }

    if (this._delete != other._delete) {
      return(false);
    }

    String _sortLeft   = this._sort;
    String _sortRight  = other._sort;
    if ((_sortLeft == null && _sortRight != null)
        || (_sortLeft != null && !_sortLeft.equals(_sortRight))) {
      return false;
    }

    String _groupLeft   = this._group;
    String _groupRight  = other._group;
    if ((_groupLeft == null && _groupRight != null)
        || (_groupLeft != null && !_groupLeft.equals(_groupRight))) {
      return false;
    }

    if (this._col != other._col) {
      return(false);
    }


    IAbstractRef refLeft  = this.ref ;
    IAbstractRef refRight = other.ref;
    // A non-null left ref decides through its own isEqualToObject, which is passed the right ref
    // even when that is null.
    if ((refLeft == null && refRight != null)
        || (refLeft != null && !refLeft.isEqualToObject(refRight))) {
      return false;
    }

    IAbstractAction[] actionsLeft  = this.actions;
    IAbstractAction[] actionsRight = other.actions;
    // A null array differs from any array, including an empty one.
    if (actionsLeft == null && actionsRight != null
        || (actionsLeft != null && actionsRight == null)) {
      return(false);
    }
    if (actionsLeft != null && actionsRight != null) {
      if (actionsLeft.length != actionsRight.length) {
        return(false);
      }
      for (int i = 0; i < actionsLeft.length; i++) {
        // The left element picks the test: an IModel uses isEqualToObject, anything else uses
        // equals, and a null matches only a null. Left [a] against right [] already fails on the
        // length check before this loop.
        if (actionsLeft[i] instanceof IModel) {
          if (!((IModel)actionsLeft[i]).isEqualToObject(actionsRight[i])) {
            return(false);
          }
        } else {
          if (actionsLeft[i] == null ? actionsRight[i] != null : !actionsLeft[i].equals(actionsRight[i])) {
            return(false);
          }
        }
      }
    }

    String keyLeft  = this.key ;
    String keyRight = other.key;
    if ((keyLeft == null && keyRight != null)
        || (keyLeft != null && !keyLeft.equals(keyRight))) {
      return false;
    }

    String iconLeft  = this.icon ;
    String iconRight = other.icon;
    if ((iconLeft == null && iconRight != null)
        || (iconLeft != null && !iconLeft.equals(iconRight))) {
      return false;
    }

    String valueLeft  = this.value ;
    String valueRight = other.value;
    if ((valueLeft == null && valueRight != null)
        || (valueLeft != null && !valueLeft.equals(valueRight))) {
      return false;
    }

    String subValueLeft  = this.subValue ;
    String subValueRight = other.subValue;
    if ((subValueLeft == null && subValueRight != null)
        || (subValueLeft != null && !subValueLeft.equals(subValueRight))) {
      return false;
    }

    return true;
  }

  /**
   * Builds a new HashMap, so key order is not kept; null attributes are left out, while _delete
   * and _col are always present as boxed values.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<String, Object>();

    if (_type != null) {
      map.put("_type", _type);
    }
    if (_id != null) {
      map.put("_id", _id);
    }
    map.put("_delete", (Object)new Boolean(_delete));
    if (_sort != null) {
      map.put("_sort", _sort);
    }
    if (_group != null) {
      map.put("_group", _group);
    }
    map.put("_col", (Object)new Integer(_col));
    if (ref != null) {
      // ref is flattened to its own map, and so are action elements that are IModels.
      map.put("ref", ref.primitiveAttributesMap());
    }
    // An empty actions array is omitted just like a null one, so the map cannot tell the two
    // apart.
    if (actions != null && actions.length > 0) {
      List<Object> array = new ArrayList<Object>();
      for (int i = 0; i < actions.length; i++) {
        array.add(actions[i] instanceof IModel ? ((IModel)actions[i]).primitiveAttributesMap() : actions[i]);
      }
      map.put("actions", array);
    }

    if (key != null) {
      map.put("key", key);
    }
    if (icon != null) {
      map.put("icon", icon);
    }
    if (value != null) {
      map.put("value", value);
    }
    if (subValue != null) {
      map.put("sub_value", subValue);
    }
    return(map);
  }
}
