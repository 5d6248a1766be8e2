/*
 * Converts a comments action to and from JSON. updateJsonAttributes fills inherited and own fields
 * from a list of already parsed name/value pairs, and writeJsonAttributes emits them back under
 * the same keys, so each key string must match across both methods and primitiveAttributesMap.
 * deepCopy builds a fresh instance whose action arrays and ref get new objects. isEqualToObject
 * compares every field in the same order, and primitiveAttributesMap flattens the object into a
 * map of plain values, with nested maps for model children. Only count is declared here; the other
 * instance fields are inherited through LinkAction.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ICommentsAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsAction extends LinkAction implements IParsableModel, ICommentsAction {

public static final long serialVersionUID = 0L;
/**
 * Same string the constructor assigns to _type and the one named in the strict-mode error message.
 */
public static final String TypeName ="Tik::ApiModel::CommentsAction";
/**
 * Held as a string, not a number: it is read from stringValue and written with writeStringField,
 * so no numeric parsing or range check happens.
 */
protected String count;

public CommentsAction(){
super();
// Set after super() so it replaces any _type the superclass constructor assigned; a parsed "_type"
// field can still overwrite it later.
_type = "Tik::ApiModel::CommentsAction";
}


    @Override
    public String getCount() {
        return count;
    }

    @Override
    public void setCount(String count) {
        this.count = count;
    }

     @Override
      public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
     // Fields are applied in list order, so if a name appears twice the later value wins; fields
     // absent from the list keep their current values.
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
        case "failure_actions":{
          // The array is sized to the list first so toArray fills this exact array; an empty list
          // gives a zero-length array, not null.
          this.failureActions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.failureActions);
       break;
        }
        // The key is spelled "sucess_actions" here, in writeJsonAttributes and in
        // primitiveAttributesMap; all three must stay identical or a written object will not read
        // back into this field.
        case "sucess_actions":{
          this.sucessActions = new IAbstractAction[parsedField.listValue.size()];
                    parsedField.listValue.toArray(this.sucessActions);
       break;
        }
        case "subtitle":{
          this.subtitle = parsedField.stringValue;
       break;
        }
        case "icon_background_color_type":{
          // Stores the ColorType looked up from the internal string; writeJsonAttributes turns it
          // back with getInternalValue.
          this.iconBackgroundColorType = ColorType.fromInternalValue(parsedField.stringValue);
       break;
        }
        case "ref":{
          // Unchecked cast: the object the parser produced for ref must implement IAbstractRef or
          // a ClassCastException escapes from this method.
          this.ref = (IAbstractRef) parsedField.objectValue;
       break;
        }
        case "title":{
          this.title = parsedField.stringValue;
       break;
        }
        case "icon":{
          this.icon = parsedField.stringValue;
       break;
        }
        case "count":{
          this.count = parsedField.stringValue;
       break;
        }
            default: {
              // With strict false an unknown name is skipped; with strict true the first unknown
              // name aborts the loop, leaving fields earlier in the list already assigned.
              if(strict) throw new IOException("Unknown field "+parsedField.name+" on type Tik::ApiModel::CommentsAction");
            break;
            }
     }
     }     }
     @Override
     public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
     // Null strings and objects are left out of the output, while _delete and _col are primitives
     // and always written, so false and 0 still appear.
     if(_type != null)
      jsonGenerator.writeStringField("_type",_type);
      if(_id != null)
      jsonGenerator.writeStringField("_id",_id);
      jsonGenerator.writeBooleanField("_delete",_delete);
      if(_sort != null)
      jsonGenerator.writeStringField("_sort",_sort);
      if(_group != null)
      jsonGenerator.writeStringField("_group",_group);
      jsonGenerator.writeNumberField("_col",_col);
      if(failureActions != null){
      jsonGenerator.writeFieldName("failure_actions");
       FastJsonParser.serializeArray(jsonGenerator, failureActions);
      }
      if(sucessActions != null){
      jsonGenerator.writeFieldName("sucess_actions");
       FastJsonParser.serializeArray(jsonGenerator, sucessActions);
      }
      if(subtitle != null)
      jsonGenerator.writeStringField("subtitle",subtitle);
      if(iconBackgroundColorType != null){
      jsonGenerator.writeStringField("icon_background_color_type",iconBackgroundColorType.getInternalValue());
      }      if(ref != null){
      jsonGenerator.writeFieldName("ref");
       FastJsonParser.serializeObject(jsonGenerator, ref);
      }
      if(title != null)
      jsonGenerator.writeStringField("title",title);
      if(icon != null)
      jsonGenerator.writeStringField("icon",icon);
      if(count != null)
      jsonGenerator.writeStringField("count",count);
     }
     @Override
  public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
     // Strings and the ColorType are shared with the source rather than duplicated; only the
     // action arrays and ref get new objects.
     CommentsAction copyObj = new CommentsAction();
     copyObj.set_type(_type);
  copyObj.set_id(_id);
  copyObj.set_delete(_delete);
  copyObj.set_sort(_sort);
  copyObj.set_group(_group);
  copyObj.set_col(_col);
    IAbstractAction[] array = failureActions;
    if(array != null){
    IAbstractAction[] copyArray = new IAbstractAction[array.length];
    for(int i=0; i< array.length; i++){
    IAbstractAction subValue = array[i];
    // Elements that implement IModel are deep-copied; other elements, including null entries, go
    // into the new array as the same reference.
    IAbstractAction copySubObj = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
          copyArray[i] = copySubObj;
       }
    copyObj.setFailureActions(copyArray);
       } else {
       // A null source array stays null in the copy.
       copyObj.setFailureActions(failureActions);
       }
  
    array = sucessActions;
    if(array != null){
    IAbstractAction[] copyArray = new IAbstractAction[array.length];
    for(int i=0; i< array.length; i++){
    IAbstractAction subValue = array[i];
    IAbstractAction copySubObj = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
          copyArray[i] = copySubObj;
       }
    copyObj.setSucessActions(copyArray);
       } else {
       copyObj.setSucessActions(sucessActions);
       }
  copyObj.setSubtitle(subtitle);
  copyObj.setIconBackgroundColorType(iconBackgroundColorType);
    IAbstractRef obj = ref;
    // If ref is null or not an IModel, setRef is never called and the copy keeps whatever ref its
    // constructor left.
    if(obj != null && obj instanceof IModel){
    IAbstractRef copyObject =(IAbstractRef) obj.deepCopy();
    copyObj.setRef(copyObject);
    }
  copyObj.setTitle(title);
  copyObj.setIcon(icon);
  copyObj.setCount(count);
     // Unchecked cast to the caller's T; asking for a type that CommentsAction is not fails with
     // ClassCastException at the call site.
     return (T) copyObj;
    }


  @Override
  public boolean isEqualToObject(Object otherObj) {
      if(this == otherObj) return true;
      // isInstance accepts an instance of this class or of any subclass; anything else, including
      // null, returns false.
      if(!getClass().isInstance(otherObj)) return false;
      CommentsAction other = (CommentsAction) otherObj;
      String val = _type;
    String otherVal = other._type;
    // String fields follow one rule: both null counts as equal, while exactly one null or
    // differing text returns false, so _id null versus "" is unequal.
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
    // _col is widened to long before comparing; the result is the same as comparing the ints.
    long lval = _col;
    long otherLval = other._col;
    if (lval != otherLval) {
    return false;
    }
    IAbstractAction[] array = failureActions;
    IAbstractAction[] otherArray = other.failureActions;
    // Two null arrays match; one null array fails, as does a length mismatch such as 2 versus 3,
    // before any element is looked at.
    if ( array != null || otherArray != null ) {
    if(array == null || otherArray == null) {
    return false;
    } else{
    if(array.length != otherArray.length) return false;
    for(int i= 0; i < array.length; i++){
    IAbstractAction val1 = array[i];
    IAbstractAction otherVal1 = otherArray[i];
            // The left element picks the method: an IModel on the left is compared through
            // isEqualToObject, anything else through equals, and a null left element matches only
            // a null right one.
            if(val1 instanceof IModel){
                if(!((IModel) val1).isEqualToObject(otherVal1)) {
                    return false;
                }
            } else {
                if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
                    return false;
                }
            }
        	  }
    }
    }
    array = sucessActions;
    otherArray = other.sucessActions;
    if ( array != null || otherArray != null ) {
    if(array == null || otherArray == null) {
    return false;
    } else{
    if(array.length != otherArray.length) return false;
    for(int i= 0; i < array.length; i++){
    IAbstractAction val1 = array[i];
    IAbstractAction otherVal1 = otherArray[i];
            if(val1 instanceof IModel){
                if(!((IModel) val1).isEqualToObject(otherVal1)) {
                    return false;
                }
            } else {
                if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
                    return false;
                }
            }
        	  }
    }
    }
    val = subtitle;
    otherVal = other.subtitle;
    if (val != null || otherVal != null) {
    if(val == null || !val.equals(otherVal))
    return false;
    }
    // Compared with != on references rather than equals.
    if(iconBackgroundColorType != other.iconBackgroundColorType)
    return false;
    IAbstractRef val1 = ref;
    IAbstractRef otherVal1 = other.ref;
    if (val1 != null || otherVal1 != null) {
          // ref delegates to its own isEqualToObject, so the comparison goes as deep as that ref's
          // implementation.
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
    val = icon;
    otherVal = other.icon;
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
      // Keys are added only for non-null values, except _delete and _col, which are boxed and
      // always present.
      Map<String, Object> map = new HashMap<>();
    if(_type != null) {
    map.put("_type", _type);
    }                 if(_id != null) {
    map.put("_id", _id);
    }                 map.put("_delete", new Boolean(_delete));                 if(_sort != null) {
    map.put("_sort", _sort);
    }                 if(_group != null) {
    map.put("_group", _group);
    }                 map.put("_col", new Integer(_col));                    IAbstractAction[] array = failureActions;
    // Empty action arrays are treated like null and produce no key, so the map cannot tell zero
    // actions from none.
    if (array != null && array.length > 0) {
    List<Object> list = new ArrayList<>();
    for (int i = 0; i < array.length; i++) {
    IAbstractAction subValue = array[i];
    // An action that is an IModel is turned into its own map, like ref below.
    list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
  }
    map.put("failure_actions",list);
    }            array = sucessActions;
    if (array != null && array.length > 0) {
    List<Object> list = new ArrayList<>();
    for (int i = 0; i < array.length; i++) {
    IAbstractAction subValue = array[i];
    list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
  }
    map.put("sucess_actions",list);
    }                 if(subtitle != null) {
    map.put("subtitle", subtitle);
    }                 if(iconBackgroundColorType != null) {
    // The colour type is stored as its internal string, matching the JSON form.
    map.put("icon_background_color_type", iconBackgroundColorType.getInternalValue());
    }                    IAbstractRef ref1 = ref;
    if (ref1 != null) {
          // ref becomes a nested map rather than the ref object itself.
          map.put("ref", ref1.primitiveAttributesMap());
    }                 if(title != null) {
    map.put("title", title);
    }                 if(icon != null) {
    map.put("icon", icon);
    }                 if(count != null) {
    map.put("count", count);
    }      return map;
  }
  }
