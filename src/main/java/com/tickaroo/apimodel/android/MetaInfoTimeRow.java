/*
 * Models a row with a string key, an integer value and an array of actions on top of the common
 * row fields, and moves it between parsed JSON fields, a JSON generator, a deep copy, an
 * attribute-by-attribute equality check and a map of plain values. Parsing and writing use the
 * same keys. Because value is a primitive int, it is 0 until set and is always written, compared
 * and mapped, whereas key is skipped when null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionable;
import com.tickaroo.apimodel.IMetaInfoTimeRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetaInfoTimeRow extends AbstractRow
implements IParsableModel, IMetaInfoTimeRow, IActionable {
  public static final String TypeName = "Tik::ApiModel::MetaInfoTimeRow";
  public static final long serialVersionUID = 0L;

  /**
   * Stays null until set; writing and equality tell a null array from an empty one, but
   * primitiveAttributesMap does not.
   */
  protected IAbstractAction[] actions;
  protected String key;
  /**
   * An int, so it has no unset state: a payload without a value key leaves the previous value,
   * which starts at 0.
   */
  protected int value;

  public MetaInfoTimeRow() {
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
  public int getValue() {
    return this.value;
  }

  @Override
  public void setValue(int value) {
    this.value = value;
  }

  /**
   * Fields are applied one by one in list order, so the last of duplicate names wins and absent
   * names keep their current values. In strict mode the first unknown name raises an IOException,
   * leaving the fields before it applied.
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
          ref = (IAbstractRef)field.objectValue;
          break;
        case "actions":
          // The new array matches the list size so toArray copies into it; an element that is not
          // an IAbstractAction causes ArrayStoreException.
          actions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(actions);
          break;
        case "key":
          key = field.stringValue;
          break;
        case "value":
          // Read from intValue rather than stringValue, matching the number that
          // writeJsonAttributes emits.
          value = field.intValue;
          break;
        default:
          if (strict) 
            throw new IOException(
                "Unknown field " + field.name + " on type " + TypeName);
      }
    }

  }

  /**
   * Emits fields into an object that the caller has already started and must end itself. Null
   * strings, ref and actions are skipped, while _delete, _col and value are written every time.
   */
  public void writeJsonAttributes(JsonGenerator jsonGdn) throws IOException {
    if (_type != null) {
      jsonGdn.writeStringField("_type", _type);
    }
    if (_id != null) {
      jsonGdn.writeStringField("_id", _id);
    }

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
    if (actions != null) {
      jsonGdn.writeFieldName("actions");
      FastJsonParser.serializeArray(jsonGdn, actions);
    }
    if (key != null) {
      jsonGdn.writeStringField("key", key);
    }
    jsonGdn.writeNumberField("value", value);
  }

  /**
   * The actions array is new, and its elements that are IModels are deep-copied. A ref that is
   * not an IModel is not set on the copy.
   */
  @SuppressWarnings("unchecked")  
  public <T extends IModel> T deepCopy() {
    // The constructor's TypeName is replaced at once by the source's _type.
    MetaInfoTimeRow copyObj = new MetaInfoTimeRow();
    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.set_delete(this._delete);
    copyObj.set_sort(this._sort);
    copyObj.set_group(this._group);
    copyObj.set_col(this._col);
    if (ref instanceof IModel) {
      copyObj.setRef((IAbstractRef)(((IModel)ref).deepCopy()));
    }
    // When actions is null the copy's setter is not called; null elements are carried over as
    // null.
    IAbstractAction[] copyactions = null;
    if (actions != null) {
      copyactions = new IAbstractAction[actions.length];
      for (int i = 0; i < actions.length; i++) {
        copyactions[i] = actions[i] instanceof IModel ? (IAbstractAction)((IModel)actions[i]).deepCopy() : actions[i];
      }
      copyObj.setActions(copyactions);
    }

    copyObj.setKey(key);

    copyObj.setValue(value);

    return (T) copyObj;
  }

  /**
   * Returns false at the first attribute that differs, checking them in the same order they are
   * written. isInstance on this object's class accepts its subclasses, so swapping the two sides
   * can change the result; a null argument gives false.
   */
  @SuppressWarnings("unchecked") 
  public boolean isEqualToObject(Object obj) {
    if (this == obj) {
      return(true);
    }
    if (!(getClass().isInstance(obj))) {
      return(false);
    }
    MetaInfoTimeRow other = (MetaInfoTimeRow) obj;
    String _typeLeft   = this._type;
    String _typeRight  = other._type;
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
    if ((refLeft == null && refRight != null)
        || (refLeft != null && !refLeft.isEqualToObject(refRight))) {
      return false;
    }

    IAbstractAction[] actionsLeft  = this.actions;
    IAbstractAction[] actionsRight = other.actions;
    // A null array against any array, even an empty one, is unequal; two nulls skip the element
    // loop.
    if (actionsLeft == null && actionsRight != null
        || (actionsLeft != null && actionsRight == null)) {
      return(false);
    }
    if (actionsLeft != null && actionsRight != null) {
      if (actionsLeft.length != actionsRight.length) {
        return(false);
      }
      for (int i = 0; i < actionsLeft.length; i++) {
        // Each left element chooses the check: IModel elements use isEqualToObject, others use
        // equals, and null equals only null.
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

    // A plain int comparison, so a value of 0 equals a value that was never set.
    if (this.value != other.value) {
      return(false);
    }

    return true;
  }

  /**
   * Returns a fresh HashMap in which value, _delete and _col are boxed and always present, and ref
   * and IModel action elements become nested maps. An empty actions array gives no actions key,
   * the same as a null one.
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
      map.put("ref", ref.primitiveAttributesMap());
    }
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
    map.put("value", (Object)new Integer(value));
    return(map);
  }
}
