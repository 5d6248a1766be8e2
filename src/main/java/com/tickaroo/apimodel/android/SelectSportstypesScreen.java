/*
 * Converts a sports-type selection screen between parsed JSON fields and Jackson output, and also
 * deep-copies it, compares it deeply and turns it into a map. updateJsonAttributes fills the
 * screen's fields from a list of ParsedField keyed by JSON name, and writeJsonAttributes writes
 * them back under the same names. deepCopy, isEqualToObject and primitiveAttributesMap each walk
 * the same thirteen fields in the same order. Nested models and arrays of models are handled by
 * calling the same methods on each element. The constructor presets _type, and a parsed "_type"
 * field replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ISelectSportstypesScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen showing a list of selectable Sportstypes.
 * 
 *  <p>JSON example:
 * 
 * <pre>
 * {
 *    _type: "Tik::ApiModel::SelectSportstypesScreen"
 * }
 * </pre>
 * 
 */
public class SelectSportstypesScreen extends Screen implements IParsableModel, ISelectSportstypesScreen {
  public static final long serialVersionUID = 0L;

  
  /**
   * the value of the _type field during serialization
   */
  public static final String TypeName = "Tik::ApiModel::SelectSportstypesScreen";

  /**
   * Constructor to set the "_type" field
  */
  public SelectSportstypesScreen() {
    // The preset means a freshly built instance serializes with its type name;
    // updateJsonAttributes overwrites it when the input carries "_type", and deepCopy copies
    // whatever value is present.
    this._type = "Tik::ApiModel::SelectSportstypesScreen";
  }
  
    

  /** 
   * Fill all fields with the parsed values from JSON and check for unknown fields
  */
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
    // Fields are applied in list order, so when a name appears twice the later value wins; fields
    // missing from the list keep their current values.
    for (ParsedField pf: parsedFields) { 
      // The case labels are JSON names, e.g. "can_edit" fills canEdit and "edit_ref" fills
      // editRef; a switch on a String throws NullPointerException if pf.name is null.
      switch (pf.name) {
            case "_type": {
              this._type = pf.stringValue;
              break;
            }
            case "menu": {
              // The cast throws ClassCastException when the parsed object is not an IMenu; a null
              // objectValue is stored as null.
              this.menu = (IMenu)pf.objectValue;
              break;
            }
            case "_id": {
              this._id = pf.stringValue;
              break;
            }
            case "reset": {
              // reset and canEdit are primitive booleans, so they hold only true or false and can
              // never be unset.
              this.reset = pf.booleanValue;
              break;
            }
            case "can_edit": {
              this.canEdit = pf.booleanValue;
              break;
            }
            case "edit_ref": {
              this.editRef = (IAbstractRef)pf.objectValue;
              break;
            }
            case "title": {
              this.title = pf.stringValue;
              break;
            }
            case "desc": {
              this.desc = pf.stringValue;
              break;
            }
            case "actions": {
              // Sizing the array to the list length makes toArray fill it in list order; an
              // element that is not an IAbstractAction makes toArray throw ArrayStoreException,
              // and an empty list yields an empty array rather than null.
              this.actions = new IAbstractAction[pf.listValue.size()];
              pf.listValue.toArray(this.actions);
              break;
            }
            case "navigation": {
              this.navigation = (IAbstractNavigation)pf.objectValue;
              break;
            }
            case "config": {
              this.config = (IScreenConfig)pf.objectValue;
              break;
            }
            case "items": {
              this.items = new IAbstractRow[pf.listValue.size()];
              pf.listValue.toArray(this.items);
              break;
            }
            case "inputs": {
              this.inputs = new IAbstractInput[pf.listValue.size()];
              pf.listValue.toArray(this.inputs);
              break;
            }
          
          default: {
            // In strict mode the first unknown name aborts the loop, and fields set by earlier
            // entries stay assigned; otherwise unknown names are skipped.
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
  
    // Only attributes are written, with no start or end of object, so the caller must already have
    // opened a JSON object on the generator; null fields are omitted entirely.
    if (this._type!=null) { 
      jsonGenerator.writeStringField("_type", this._type);
    }
    
    if (this.menu!=null) {
      jsonGenerator.writeFieldName("menu");
      // The field name is written first and serializeObject then writes the nested model as that
      // field's value.
      FastJsonParser.serializeObject(jsonGenerator, this.menu);
    }
    
    if (this._id!=null) { 
      jsonGenerator.writeStringField("_id", this._id);
    }
    
    { 
      // Primitive booleans have no null, so reset and can_edit are always written, false included.
      jsonGenerator.writeBooleanField("reset", this.reset);
    }
    
    { 
      jsonGenerator.writeBooleanField("can_edit", this.canEdit);
    }
    
    if (this.editRef!=null) {
      jsonGenerator.writeFieldName("edit_ref");
      FastJsonParser.serializeObject(jsonGenerator, this.editRef);
    }
    
    if (this.title!=null) { 
      jsonGenerator.writeStringField("title", this.title);
    }
    
    if (this.desc!=null) { 
      jsonGenerator.writeStringField("desc", this.desc);
    }
    
    if (this.actions!=null) {
      jsonGenerator.writeFieldName("actions");
      // serializeArray writes the whole array as the value of the name just written.
      FastJsonParser.serializeArray(jsonGenerator, this.actions);
    }
    
    if (this.navigation!=null) {
      jsonGenerator.writeFieldName("navigation");
      FastJsonParser.serializeObject(jsonGenerator, this.navigation);
    }
    
    if (this.config!=null) {
      jsonGenerator.writeFieldName("config");
      FastJsonParser.serializeObject(jsonGenerator, this.config);
    }
    
    if (this.items!=null) {
      jsonGenerator.writeFieldName("items");
      FastJsonParser.serializeArray(jsonGenerator, this.items);
    }
    
    if (this.inputs!=null) {
      jsonGenerator.writeFieldName("inputs");
      FastJsonParser.serializeArray(jsonGenerator, this.inputs);
    }
    
  }
 
  
  /**
   * Do a deep copy of this object. The returned object is a fresh instance which can be modified without changing
   * the original object.
   */
  @Override
  @SuppressWarnings("unchecked") // T is defined as subclass of IModel on all classes inheriting from IModel
  public <T extends IModel> T deepCopy() {
    // Strings and booleans are assigned directly because String is immutable; only nested models
    // and arrays need fresh instances.
    SelectSportstypesScreen copyObj = new SelectSportstypesScreen();
    copyObj.set_type(this._type);
    if (this.menu!=null && this.menu instanceof IModel) {
      copyObj.setMenu((IMenu)this.menu.deepCopy());
    }
    copyObj.set_id(this._id);
    copyObj.setReset(this.reset);
    copyObj.setCanEdit(this.canEdit);
    if (this.editRef!=null && this.editRef instanceof IModel) {
      copyObj.setEditRef((IAbstractRef)this.editRef.deepCopy());
    }
    copyObj.setTitle(this.title);
    copyObj.setDesc(this.desc);
    // The copy gets its own array, so replacing a slot in it leaves the original array unchanged.
    // Each element that is an IModel is deep-copied.
    if (this.actions!=null) {
      IAbstractAction[] copyArray = new IAbstractAction[this.actions.length];
      for (int i1 = 0; i1 < this.actions.length; i1++) {

        IAbstractAction subValue1 = this.actions[i1];
        IAbstractAction subCopyObj1;
        // Elements that are not IModel are shared by reference, and a null slot stays null because
        // instanceof is false for null.
        subCopyObj1 = subValue1 instanceof IModel ? (IAbstractAction)((IModel)subValue1).deepCopy() : subValue1;
        copyArray[i1] = subCopyObj1;
      }
      copyObj.setActions(copyArray);
    }
        
    if (this.navigation!=null && this.navigation instanceof IModel) {
      copyObj.setNavigation((IAbstractNavigation)this.navigation.deepCopy());
    }
    if (this.config!=null && this.config instanceof IModel) {
      copyObj.setConfig((IScreenConfig)this.config.deepCopy());
    }
    if (this.items!=null) {
      IAbstractRow[] copyArray = new IAbstractRow[this.items.length];
      for (int i1 = 0; i1 < this.items.length; i1++) {

        IAbstractRow subValue1 = this.items[i1];
        IAbstractRow subCopyObj1;
        subCopyObj1 = subValue1 instanceof IModel ? (IAbstractRow)((IModel)subValue1).deepCopy() : subValue1;
        copyArray[i1] = subCopyObj1;
      }
      copyObj.setItems(copyArray);
    }
        
    if (this.inputs!=null) {
      IAbstractInput[] copyArray = new IAbstractInput[this.inputs.length];
      for (int i1 = 0; i1 < this.inputs.length; i1++) {

        IAbstractInput subValue1 = this.inputs[i1];
        IAbstractInput subCopyObj1;
        subCopyObj1 = subValue1 instanceof IModel ? (IAbstractInput)((IModel)subValue1).deepCopy() : subValue1;
        copyArray[i1] = subCopyObj1;
      }
      copyObj.setInputs(copyArray);
    }
        
    // The unchecked cast lets the caller choose T; asking for a type this class can't be assigned
    // to fails with ClassCastException at the call site.
    return (T)copyObj;
  }
  
  /**
   * Compares two objects for "deep equality". Can only be super-expensive, depending on
   * the size of the compared object :)
   */
  @Override
  public boolean isEqualToObject(Object other) {
    // The checks form one else-if chain in field order, so the first differing field decides and
    // later fields are not compared.
    boolean res = true;
    if (this==other) {
      res = true;
    } else {
      // isInstance accepts other when it is of this runtime class or a subclass of it; a null
      // other fails this test and yields false.
      if (!getClass().isInstance(other)) {
        res = false;
      } else {
        SelectSportstypesScreen obj = (SelectSportstypesScreen)other;
        
        // A nullable field counts as equal when both sides are null or when this side's equals or
        // isEqualToObject accepts the other side.
        if (this._type==null && obj._type!=null) { 
          res = false;
        } else if (this._type!=null && !this._type.equals(obj._type)) {
          res = false;
        } else if (this.menu==null && obj.menu!=null) { 
          res = false;
        } else if (this.menu!=null && !this.menu.isEqualToObject(obj.menu)) {
          res = false;
        } else if (this._id==null && obj._id!=null) { 
          res = false;
        } else if (this._id!=null && !this._id.equals(obj._id)) {
          res = false;
        } else if (this.reset!=obj.reset) {
          res = false;
        } else if (this.canEdit!=obj.canEdit) {
          res = false;
        } else if (this.editRef==null && obj.editRef!=null) { 
          res = false;
        } else if (this.editRef!=null && !this.editRef.isEqualToObject(obj.editRef)) {
          res = false;
        } else if (this.title==null && obj.title!=null) { 
          res = false;
        } else if (this.title!=null && !this.title.equals(obj.title)) {
          res = false;
        } else if (this.desc==null && obj.desc!=null) { 
          res = false;
        } else if (this.desc!=null && !this.desc.equals(obj.desc)) {
          res = false;
        } else if ((this.actions==null && obj.actions!=null) ||
                (this.actions!=null && obj.actions==null)) { 
          res = false;
        } else {
          // Arrays must match in length and at each position: IModel elements use isEqualToObject,
          // others use equals, and a null slot matches only null; e.g. [a, b] against [b, a]
          // returns false at index 0.
          if (this.actions!=null && obj.actions!=null) {                        
            if (this.actions.length!=obj.actions.length) { 
              return false;
            }
            for (int i1 = 0; i1 < this.actions.length; i1++) { 
              IAbstractAction value1 = this.actions[i1];
              IAbstractAction otherValue1 = obj.actions[i1];
              if (value1 instanceof IModel) {
                if (!((IModel)value1).isEqualToObject(otherValue1)) { 
                  return false;
                }
              } else if (value1 == null ? otherValue1 != null : !value1.equals(otherValue1)) { 
                return false;
              }
            }
          }
          
          // Reached only when actions matched, so navigation, config, items and inputs follow in
          // the same first-mismatch order.
          if (this.navigation==null && obj.navigation!=null) { 
            res = false;
          } else if (this.navigation!=null && !this.navigation.isEqualToObject(obj.navigation)) {
            res = false;
          } else if (this.config==null && obj.config!=null) { 
            res = false;
          } else if (this.config!=null && !this.config.isEqualToObject(obj.config)) {
            res = false;
          } else if ((this.items==null && obj.items!=null) ||
                (this.items!=null && obj.items==null)) { 
            res = false;
          } else {
            if (this.items!=null && obj.items!=null) {                        
              if (this.items.length!=obj.items.length) { 
                return false;
              }
              for (int i1 = 0; i1 < this.items.length; i1++) { 
                IAbstractRow value1 = this.items[i1];
                IAbstractRow otherValue1 = obj.items[i1];
                if (value1 instanceof IModel) {
                  if (!((IModel)value1).isEqualToObject(otherValue1)) { 
                    return false;
                  }
                } else if (value1 == null ? otherValue1 != null : !value1.equals(otherValue1)) { 
                  return false;
                }
              }
            }
            
            if ((this.inputs==null && obj.inputs!=null) ||
                  (this.inputs!=null && obj.inputs==null)) { 
              res = false;
            } else if (this.inputs!=null && obj.inputs!=null) {                        
              if (this.inputs.length!=obj.inputs.length) { 
                res = false;
              } else {
                for (int i1 = 0; i1 < this.inputs.length; i1++) { 
                  IAbstractInput value1 = this.inputs[i1];
                  IAbstractInput otherValue1 = obj.inputs[i1];
                  if (value1 instanceof IModel) {
                    if (!((IModel)value1).isEqualToObject(otherValue1)) { 
                      return false;
                    }
                  } else if (value1 == null ? otherValue1 != null : !value1.equals(otherValue1)) { 
                    return false;
                  }
                }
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
    // Keys are the JSON field names, and nested models become nested maps through their own
    // primitiveAttributesMap.
    Map<String, Object> result = new HashMap<String, Object>();
    
    if (this._type!=null) {
      result.put("_type", this._type);
    }
    
    if (this.menu!=null) {
      result.put("menu", this.menu.primitiveAttributesMap());
    }
    
    if (this._id!=null) {
      result.put("_id", this._id);
    }
    
    
    { result.put("reset", new Boolean(this.reset)); }
    
    
    { result.put("can_edit", new Boolean(this.canEdit)); }
    
    if (this.editRef!=null) {
      result.put("edit_ref", this.editRef.primitiveAttributesMap());
    }
    
    if (this.title!=null) {
      result.put("title", this.title);
    }
    
    if (this.desc!=null) {
      result.put("desc", this.desc);
    }
    
    // Empty arrays are left out here although writeJsonAttributes still writes them, so this map
    // treats empty and null alike. List elements that are IModels are converted to maps.
    if (this.actions!=null && this.actions.length > 0) {
      List<Object> arrayList = new ArrayList<Object>();
      for (int i1 = 0; i1 < actions.length; i1++) {
          IAbstractAction subValue1 = this.actions[i1];
          IAbstractAction attribute;
          
          
          attribute = subValue1;
          
          arrayList.add(attribute instanceof IModel ? ((IModel)attribute).primitiveAttributesMap() : attribute);
        
      }
      result.put("actions", arrayList);
    }
    
    if (this.navigation!=null) {
      result.put("navigation", this.navigation.primitiveAttributesMap());
    }
    
    if (this.config!=null) {
      result.put("config", this.config.primitiveAttributesMap());
    }
    
    // items follows the same rule as actions: a null or empty array adds no key, IModel rows
    // become maps, and other elements, null included, go in as they are.
    if (this.items!=null && this.items.length > 0) {
      List<Object> arrayList = new ArrayList<Object>();
      for (int i1 = 0; i1 < items.length; i1++) {
          IAbstractRow subValue1 = this.items[i1];
          IAbstractRow attribute;
          
          
          attribute = subValue1;
          
          arrayList.add(attribute instanceof IModel ? ((IModel)attribute).primitiveAttributesMap() : attribute);
        
      }
      result.put("items", arrayList);
    }
    
    if (this.inputs!=null && this.inputs.length > 0) {
      List<Object> arrayList = new ArrayList<Object>();
      for (int i1 = 0; i1 < inputs.length; i1++) {
          IAbstractInput subValue1 = this.inputs[i1];
          IAbstractInput attribute;
          
          
          attribute = subValue1;
          
          arrayList.add(attribute instanceof IModel ? ((IModel)attribute).primitiveAttributesMap() : attribute);
        
      }
      result.put("inputs", arrayList);
    }
    
    // A new HashMap is built on each call, so changing it does not touch this screen, and its key
    // order is not defined.
    return result;
  }
}
