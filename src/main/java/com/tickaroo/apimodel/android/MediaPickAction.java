/*
 * Models an action that picks a media asset. It holds a title and icon string, the shared action
 * attributes, and two arrays of follow-up actions, failure_actions and sucess_actions.
 * updateJsonAttributes turns parsed name/value fields into these members, and writeJsonAttributes
 * writes them back to a Jackson generator in a fixed order. deepCopy, isEqualToObject and
 * primitiveAttributesMap each walk the same members. The two action arrays are the members that
 * need work per element: copying, comparing and mapping each recurse into elements that are
 * IModels.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IMediaPickAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The action to choose a media asset from media library.
 */
public class MediaPickAction extends UserAction implements IParsableModel, IMediaPickAction, IBarAction {

  public static final String TypeName = "Tik::ApiModel::MediaPickAction";

  public static final long serialVersionUID = 0;

  protected String title;

  protected String icon;

  public MediaPickAction() {
    super();
    // _type starts as TypeName and changes only if a parsed "_type" field arrives later.
    this._type = MediaPickAction.TypeName;
  }

  /**
   * Property getter for the value
   */
  public String getTitle() {
    return title;
  }

  /**
   * Property setter for the value
   */
  public void setTitle(String newValue) {
    this.title = newValue;
  }

  /**
   * Property getter for the value
   */
  public String getIcon() {
    return icon;
  }

  /**
   * Property setter for the value
   */
  public void setIcon(String newValue) {
    this.icon = newValue;
  }

  /**
   * Reads the parsed fields into the attributes of this object
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean failOnUnknown) throws IOException {

    // Each recognised name overwrites one member, names missing from the list leave members as
    // they were, and a repeated name ends with its last value.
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

        case "failure_actions":
          // The array is sized to the list first so toArray fills it in place; a list of two
          // actions gives a two-slot array holding them in list order. An element that is not an
          // IAbstractAction makes toArray throw ArrayStoreException.
          this.failureActions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(this.failureActions);
          break;

        case "sucess_actions":
          this.sucessActions = new IAbstractAction[field.listValue.size()];
          field.listValue.toArray(this.sucessActions);
          break;

        case "title":
          this.title = field.stringValue;
          break;

        case "icon":
          this.icon = field.stringValue;
          break;

        default:
          // An unknown name throws only when failOnUnknown is set, and fields earlier in the list
          // stay assigned.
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
    // _delete and _col are written even when false or 0, because primitives have no absent state.
    jg.writeBooleanField("_delete", this._delete);
    if(this._sort != null) {
      jg.writeStringField("_sort", this._sort);
    }
    if(this._group != null) {
      jg.writeStringField("_group", this._group);
    }
    jg.writeNumberField("_col", this._col);
    // A non-null array is written as a JSON array even when it is empty, so here empty and null
    // give different output, unlike in primitiveAttributesMap.
    if(this.failureActions != null) {
      jg.writeFieldName("failure_actions");
  FastJsonParser.serializeArray(jg, this.failureActions); 
    }
    if(this.sucessActions != null) {
      jg.writeFieldName("sucess_actions");
  FastJsonParser.serializeArray(jg, this.sucessActions); 
    }
    if(this.title != null) {
      jg.writeStringField("title", this.title);
    }
    if(this.icon != null) {
      jg.writeStringField("icon", this.icon);
    }
  }

  @Override public <T extends IModel> T deepCopy() {
    MediaPickAction copyObj = new MediaPickAction();
    // Strings and primitives go straight to the setters; strings are immutable, so sharing them
    // cannot let one object change the other.
    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.set_delete(this._delete);
    copyObj.set_sort(this._sort);
    copyObj.set_group(this._group);
    copyObj.set_col(this._col);
    // The array is new, and elements that are IModels are deep-copied, so changing an action
    // reached through the copy leaves the original alone.
    IAbstractAction[] array = this.failureActions;
    if(array != null) {
      IAbstractAction[] copyArray = new IAbstractAction[array.length];
      for(int i = 0; i < array.length; i++) {
      IAbstractAction subValue = array[i];
            // A null element fails the instanceof test and is stored as null, and other elements
            // that are not IModels are stored as the same reference.
            copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setFailureActions(copyArray);
    }
    // The same copy runs for sucess_actions, and when an array is null its setter is never called
    // on the copy.
    array = this.sucessActions;
    if(array != null) {
      IAbstractAction[] copyArray = new IAbstractAction[array.length];
      for(int i = 0; i < array.length; i++) {
      IAbstractAction subValue = array[i];
            copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
      }
      copyObj.setSucessActions(copyArray);
    }
    copyObj.setTitle(this.title);
    copyObj.setIcon(this.icon);
    return (T) copyObj;
  }

  @Override public boolean isEqualToObject(Object obj) {
    if(this == obj) return true;
    // isInstance returns false for null and true for this class or any subclass.
    if(!getClass().isInstance(obj)) return false;
    MediaPickAction other = (MediaPickAction) obj;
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
    IAbstractAction[] array = this.failureActions;
    IAbstractAction[] otherArray = other.failureActions;
    // An array that is null on one side only makes the objects unequal, while two nulls are equal
    // and skip the element loop.
    if((array == null && otherArray != null) || (array != null && otherArray == null)) return false;
    // If both array are not null
    if(array != null && otherArray != null){
      // Lengths are checked first, so comparing [a, b] with [a] fails here before any element is
      // read.
      if(array.length != otherArray.length) return false;
      for(int i = 0; i < array.length; i++) {
        IAbstractAction val1 = array[i];
        IAbstractAction otherVal1 = otherArray[i];
        // Elements that are IModels are compared with isEqualToObject, the others with equals, and
        // a null element matches only a null.
        if(val1 instanceof IModel) {
          if(!((IModel) val1).isEqualToObject(otherVal1)) return false;
        } else {
          if(val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) return false;
        }
      }
    }
    array = this.sucessActions;
    otherArray = other.sucessActions;
    if((array == null && otherArray != null) || (array != null && otherArray == null)) return false;
    // If both array are not null
    if(array != null && otherArray != null){
      if(array.length != otherArray.length) return false;
      for(int i = 0; i < array.length; i++) {
        IAbstractAction val1 = array[i];
        IAbstractAction otherVal1 = otherArray[i];
        if(val1 instanceof IModel) {
          if(!((IModel) val1).isEqualToObject(otherVal1)) return false;
        } else {
          if(val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) return false;
        }
      }
    }
    // title and icon are compared as strings, and null equals only null.
    String val1 = this.title;
    String otherVal1 = other.title;
    if(val1 == null && otherVal1 != null) return false;
    if(val1 != null && !val1.equals(otherVal1)) return false;
    val1 = this.icon;
    otherVal1 = other.icon;
    if(val1 == null && otherVal1 != null) return false;
    if(val1 != null && !val1.equals(otherVal1)) return false;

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
     // Boxed so the map holds objects, and these keys are present even when false or 0.
     map.put("_delete", new Boolean(this._delete));
    if(this._sort != null) {
       map.put("_sort",this._sort);
    }
    if(this._group != null) {
       map.put("_group",this._group);
    }
     map.put("_col", new Integer(this._col));
    IAbstractAction[] array = this.failureActions;
    // Null and empty arrays both give no key, so the map cannot tell them apart. Elements that are
    // IModels go in as nested maps.
    if(array != null && array.length > 0){
      List<Object> list = new ArrayList<Object>();
      for(int i = 0; i < array.length; i++) {
        IAbstractAction subValue = array[i];
        // Elements that are not IModels go in as they are, so the list can mix nested maps with
        // the raw elements.
        list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      map.put("failure_actions", list);
    }
    array = this.sucessActions;
    if(array != null && array.length > 0){
      List<Object> list = new ArrayList<Object>();
      for(int i = 0; i < array.length; i++) {
        IAbstractAction subValue = array[i];
        list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      map.put("sucess_actions", list);
    }
    if(this.title != null) {
       map.put("title",this.title);
    }
    if(this.icon != null) {
       map.put("icon",this.icon);
    }
    return map;
  }
}
