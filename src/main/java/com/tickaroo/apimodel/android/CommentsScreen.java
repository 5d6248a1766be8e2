/*
 * Adds parsing, JSON output, deep copying, equality and map conversion to a comments screen whose
 * fields all come from Screen. Those fields are strings, two booleans, four nested single objects
 * (menu, edit_ref, navigation, config) and three arrays (actions, items, inputs). Parsing takes
 * nested values ready-built from the parsed field's objectValue or listValue. Writing emits each
 * field name and then hands the value to FastJsonParser. The same JSON names are used in
 * updateJsonAttributes, writeJsonAttributes and primitiveAttributesMap, so renaming one means
 * changing all three. Unlike the strings, nested objects and arrays, reset and can_edit are never
 * omitted.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.ICommentsScreen;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own; every member handled below is inherited.
 */
public class CommentsScreen extends Screen implements IParsableModel, ICommentsScreen {


	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::CommentsScreen";
   public CommentsScreen() {
	 // super() runs first, so the tag left by Screen's constructor is overwritten here with
	 // TypeName.
	 super();
     this._type = CommentsScreen.TypeName;
   }



  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean errorOnUnknownField)  throws IOException{
   
     // Each parsed entry overwrites only its own member, in list order. A name repeated later
     // wins, and members with no entry keep their values.
     for(ParsedField field : parsedFields) {
       switch (field.name) {
       case "_type": 
        // Nested objects arrive already built in objectValue and are cast to the field's interface
        // type. A value of another type fails with ClassCastException instead of being skipped.
        this._type = (String) field.stringValue ; break;      case "menu": 
        this.menu = (IMenu) field.objectValue ; break;      case "_id": 
        this._id = (String) field.stringValue ; break;      case "reset": 
        this.reset = (boolean) field.booleanValue ; break;      case "can_edit": 
        this.canEdit = (boolean) field.booleanValue ; break;      case "edit_ref": 
        this.editRef = (IAbstractRef) field.objectValue ; break;      case "title": 
        this.title = (String) field.stringValue ; break;      case "desc": 
        this.desc = (String) field.stringValue ; break;      case "actions": 
        final IAbstractAction[] actionsActionsArray= new IAbstractAction[field.listValue.size()];
                // listValue is copied into a new typed array of the same size, casting each
                // element. An empty list gives a zero-length array, not null. One element of the
                // wrong type ends the whole update with ClassCastException.
                for (int i=0; i < actionsActionsArray.length; i++)
                {
                 actionsActionsArray[i] = (IAbstractAction) field.listValue.get(i);
  
                 }
                
        // The array is assigned only after it is fully built, so a failing cast leaves the
        // previous actions array in place.
        this.actions = actionsActionsArray;
 ; break;      case "navigation": 
        this.navigation = (IAbstractNavigation) field.objectValue ; break;      case "config": 
        this.config = (IScreenConfig) field.objectValue ; break;      case "items": 
        final IAbstractRow[] itemsItemsArray= new IAbstractRow[field.listValue.size()];
                // Rows here and inputs below use the same copy-and-cast steps, so the same rules
                // on empty lists and wrong element types apply.
                for (int i=0; i < itemsItemsArray.length; i++)
                {
                 itemsItemsArray[i] = (IAbstractRow) field.listValue.get(i);
  
                 }
                
        this.items = itemsItemsArray;
 ; break;      case "inputs": 
        final IAbstractInput[] inputsInputsArray= new IAbstractInput[field.listValue.size()];
                for (int i=0; i < inputsInputsArray.length; i++)
                {
                 inputsInputsArray[i] = (IAbstractInput) field.listValue.get(i);
  
                 }
                
        this.inputs = inputsInputsArray;
 ; break;      default:
        if (errorOnUnknownField)
        {
            // Unknown names are ignored unless errorOnUnknownField is true. In that case the first
            // unknown name throws, and entries earlier in the list stay applied.
            throw new IOException("Unknown field " +field.name + " on type Tik::ApiModel::CommentsScreen");
            
        }
       
       }
     
      }
    
  }

  @Override
  public void writeJsonAttributes(JsonGenerator prettyGenerator) throws IOException{
   
     if (this._type != null){ 
       prettyGenerator.writeStringField("_type", this._type );
    }
       if (this.menu != null){ 
       // Jackson needs the field name written before its value inside an object, so writeFieldName
       // must stay directly ahead of the FastJsonParser call that writes the value.
       prettyGenerator.writeFieldName("menu");FastJsonParser.serializeObject(prettyGenerator, this.menu);
 
      
       
    }
       if (this._id != null){ 
       prettyGenerator.writeStringField("_id", this._id );
    }
         // Booleans are primitives with no null state, so reset and can_edit are written every
         // time.
         prettyGenerator.writeBooleanField("reset", this.reset );
   
        
         prettyGenerator.writeBooleanField("can_edit", this.canEdit );
   
        
       if (this.editRef != null){ 
       prettyGenerator.writeFieldName("edit_ref");FastJsonParser.serializeObject(prettyGenerator, this.editRef);
 
      
       
    }
       if (this.title != null){ 
       prettyGenerator.writeStringField("title", this.title );
    }
       if (this.desc != null){ 
       prettyGenerator.writeStringField("desc", this.desc );
    }
       if (this.actions != null){ 
       // Only a null array is skipped. A zero-length array is still passed to serializeArray,
       // unlike primitiveAttributesMap, which drops empty arrays.
       prettyGenerator.writeFieldName("actions");FastJsonParser.serializeArray(prettyGenerator, this.actions);
 
      
       
    }
       if (this.navigation != null){ 
       prettyGenerator.writeFieldName("navigation");FastJsonParser.serializeObject(prettyGenerator, this.navigation);
 
      
       
    }
       if (this.config != null){ 
       prettyGenerator.writeFieldName("config");FastJsonParser.serializeObject(prettyGenerator, this.config);
 
      
       
    }
       if (this.items != null){ 
       prettyGenerator.writeFieldName("items");FastJsonParser.serializeArray(prettyGenerator, this.items);
 
      
       
    }
       if (this.inputs != null){ 
       prettyGenerator.writeFieldName("inputs");FastJsonParser.serializeArray(prettyGenerator, this.inputs);
 
      
       
    }
    
  }


  @Override
  public <T extends IModel> T deepCopy() {
    // The fresh copy starts with TypeName and Screen's defaults. Each field below is then set from
    // this object, except where a guard skips it.
    CommentsScreen copyObj = new CommentsScreen();
     copyObj.set_type(this._type);
 
    IMenu menuToCopy = this.menu;
   // A nested object that is not an IModel is not copied at all: the copy keeps whatever its
   // constructor left in that field. The same holds for edit_ref, navigation and config.
   if (menuToCopy != null)
   {
     if (menuToCopy instanceof IModel) {
       copyObj.setMenu((IMenu) (( IModel) menuToCopy).deepCopy());
      }
     
    }
     copyObj.set_id(this._id);
 
     // Strings and booleans are assigned directly. Strings are immutable, so sharing them does not
     // tie the two objects together.
     copyObj.setReset(this.reset);

     copyObj.setCanEdit(this.canEdit);

    IAbstractRef editRefToCopy = this.editRef;
   if (editRefToCopy != null)
   {
     if (editRefToCopy instanceof IModel) {
       copyObj.setEditRef((IAbstractRef) (( IModel) editRefToCopy).deepCopy());
      }
     
    }
     copyObj.setTitle(this.title);
 
     copyObj.setDesc(this.desc);
 
    // Array copies are deep: the array is new and elements that are IModels are deep-copied.
    // Changing an element of the copy leaves the original alone.
    IAbstractAction[] actionsToCopy = this.actions;
    if (actionsToCopy != null)
    {
     
     IAbstractAction[] copyActionsArray = new IAbstractAction[actionsToCopy.length];
      for (int i = 0; i < actionsToCopy.length; i++) {
       IAbstractAction childElem = actionsToCopy[i];
 
         // Elements that are not IModels, null entries included, go into the new array as the same
         // references.
         copyActionsArray[i] = childElem instanceof IModel ? (IAbstractAction)((IModel)childElem).deepCopy() : childElem;
 
       }
          
       // A null source array skips the setter, so the copy keeps its constructor default for
       // actions rather than being set to null.
       copyObj.setActions(copyActionsArray);
    }  
         
    IAbstractNavigation navigationToCopy = this.navigation;
   if (navigationToCopy != null)
   {
     if (navigationToCopy instanceof IModel) {
       copyObj.setNavigation((IAbstractNavigation) (( IModel) navigationToCopy).deepCopy());
      }
     
    }
    IScreenConfig configToCopy = this.config;
   if (configToCopy != null)
   {
     if (configToCopy instanceof IModel) {
       copyObj.setConfig((IScreenConfig) (( IModel) configToCopy).deepCopy());
      }
     
    }
    IAbstractRow[] itemsToCopy = this.items;
    if (itemsToCopy != null)
    {
     
     IAbstractRow[] copyItemsArray = new IAbstractRow[itemsToCopy.length];
      for (int i = 0; i < itemsToCopy.length; i++) {
       IAbstractRow childElem = itemsToCopy[i];
 
         copyItemsArray[i] = childElem instanceof IModel ? (IAbstractRow)((IModel)childElem).deepCopy() : childElem;
 
       }
          
       copyObj.setItems(copyItemsArray);
    }  
         
    IAbstractInput[] inputsToCopy = this.inputs;
    if (inputsToCopy != null)
    {
     
     IAbstractInput[] copyInputsArray = new IAbstractInput[inputsToCopy.length];
      for (int i = 0; i < inputsToCopy.length; i++) {
       IAbstractInput childElem = inputsToCopy[i];
 
         copyInputsArray[i] = childElem instanceof IModel ? (IAbstractInput)((IModel)childElem).deepCopy() : childElem;
 
       }
          
       copyObj.setInputs(copyInputsArray);
    }  
         
    // The cast is unchecked: T must be CommentsScreen or a supertype, or ClassCastException occurs
    // where the caller assigns the result.
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object obj) {
       if(this == obj) {
       return true;
    }
    // A null argument fails isInstance and returns false. An instance of a subclass passes and is
    // compared on these fields only.
    if(!(this.getClass().isInstance(obj))) {
       return false;
    }
    CommentsScreen _otherCommentsScreen = (CommentsScreen) obj;
    
     String value = this._type;
     String otherValue = _otherCommentsScreen._type;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


     IMenu  menuValue = this.menu;
     IMenu  otherMenuValue = _otherCommentsScreen.menu;
   if (menuValue == null && otherMenuValue != null) {
       return false;
   }
   // Nested values are compared with their own isEqualToObject. Null here against non-null there
   // fails above; non-null here against null there is left to that method.
   if (menuValue != null && !menuValue.isEqualToObject(otherMenuValue)) {
       return false;
   }


     value = this._id;
     otherValue = _otherCommentsScreen._id;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


    // Booleans compare by value and have no null case.
    if (this.reset != _otherCommentsScreen.reset)
    {
        return false;
    }
    if (this.canEdit != _otherCommentsScreen.canEdit)
    {
        return false;
    }

     IAbstractRef  editRefValue = this.editRef;
     IAbstractRef  otherEditRefValue = _otherCommentsScreen.editRef;
   if (editRefValue == null && otherEditRefValue != null) {
       return false;
   }
   if (editRefValue != null && !editRefValue.isEqualToObject(otherEditRefValue)) {
       return false;
   }


     value = this.title;
     otherValue = _otherCommentsScreen.title;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


     value = this.desc;
     otherValue = _otherCommentsScreen.desc;
     if (value == null && otherValue != null) {
         return false;
     }
     if (value != null && !value.equals(otherValue)) {
         return false;
     }


    IAbstractAction[] actionsArray = this.actions;
    IAbstractAction[] otherActionsArray = _otherCommentsScreen.actions;
    // Two arrays are equal only if both are null, or both have the same length and pairwise equal
    // elements in the same order.
    if((actionsArray == null && otherActionsArray != null) || (actionsArray != null &&  otherActionsArray == null))
    {
        return false;
    }
    if (actionsArray != null && otherActionsArray != null)
    {
      int actionsLength = actionsArray.length;
      if (actionsLength != otherActionsArray.length)
      {
          return false;
      }
      else 
      {
        // compare each element of array.
            for (int i = 0; i < actionsLength; i++) {
              IAbstractAction actionsElem = actionsArray[i];
              IAbstractAction otherActionsElem = otherActionsArray[i];
              // This side's element picks the test: an IModel uses isEqualToObject, anything else
              // uses equals, and a null element matches only a null element.
              if (actionsElem instanceof IModel) {
                  if (!(( IModel) actionsElem).isEqualToObject(otherActionsElem)) {
                    return false;
                  }
              } else if (actionsElem == null ? otherActionsElem != null : !actionsElem.equals(otherActionsElem)){
                return false;
              }
            }
       }
    }
     IAbstractNavigation  navigationValue = this.navigation;
     IAbstractNavigation  otherNavigationValue = _otherCommentsScreen.navigation;
   if (navigationValue == null && otherNavigationValue != null) {
       return false;
   }
   if (navigationValue != null && !navigationValue.isEqualToObject(otherNavigationValue)) {
       return false;
   }

     IScreenConfig  configValue = this.config;
     IScreenConfig  otherConfigValue = _otherCommentsScreen.config;
   if (configValue == null && otherConfigValue != null) {
       return false;
   }
   if (configValue != null && !configValue.isEqualToObject(otherConfigValue)) {
       return false;
   }

    // Rows here and inputs below follow the same null, length and element-order rules as actions.
    IAbstractRow[] itemsArray = this.items;
    IAbstractRow[] otherItemsArray = _otherCommentsScreen.items;
    if((itemsArray == null && otherItemsArray != null) || (itemsArray != null &&  otherItemsArray == null))
    {
        return false;
    }
    if (itemsArray != null && otherItemsArray != null)
    {
      int itemsLength = itemsArray.length;
      if (itemsLength != otherItemsArray.length)
      {
          return false;
      }
      else 
      {
        // compare each element of array.
            for (int i = 0; i < itemsLength; i++) {
              IAbstractRow itemsElem = itemsArray[i];
              IAbstractRow otherItemsElem = otherItemsArray[i];
              if (itemsElem instanceof IModel) {
                  if (!(( IModel) itemsElem).isEqualToObject(otherItemsElem)) {
                    return false;
                  }
              } else if (itemsElem == null ? otherItemsElem != null : !itemsElem.equals(otherItemsElem)){
                return false;
              }
            }
       }
    }
    IAbstractInput[] inputsArray = this.inputs;
    IAbstractInput[] otherInputsArray = _otherCommentsScreen.inputs;
    if((inputsArray == null && otherInputsArray != null) || (inputsArray != null &&  otherInputsArray == null))
    {
        return false;
    }
    if (inputsArray != null && otherInputsArray != null)
    {
      int inputsLength = inputsArray.length;
      if (inputsLength != otherInputsArray.length)
      {
          return false;
      }
      else 
      {
        // compare each element of array.
            for (int i = 0; i < inputsLength; i++) {
              IAbstractInput inputsElem = inputsArray[i];
              IAbstractInput otherInputsElem = otherInputsArray[i];
              if (inputsElem instanceof IModel) {
                  if (!(( IModel) inputsElem).isEqualToObject(otherInputsElem)) {
                    return false;
                  }
              } else if (inputsElem == null ? otherInputsElem != null : !inputsElem.equals(otherInputsElem)){
                return false;
              }
            }
       }
    }
    // Reaching here means every field matched; the first mismatch in the order above returns false
    // early.
    return true;
  }


  @Override
  public Map<String, Object> primitiveAttributesMap() {
    // Nested objects become nested maps through their own primitiveAttributesMap. The result
    // therefore holds strings, Booleans, maps and lists, plus any array elements that are not
    // IModels.
    HashMap<String,Object> _values = new HashMap<String, Object>();
    if (this._type != null){ 
      _values.put("_type", this._type);    }
    if (this.menu != null){ 
      _values.put("menu", this.menu.primitiveAttributesMap());
     }
    if (this._id != null){ 
      _values.put("_id", this._id);    }
    // reset and can_edit are always present, boxed as Boolean, even when false.
    _values.put("reset", new Boolean(this.reset));
    _values.put("can_edit", new Boolean(this.canEdit));
    if (this.editRef != null){ 
      _values.put("edit_ref", this.editRef.primitiveAttributesMap());
     }
    if (this.title != null){ 
      _values.put("title", this.title);    }
    if (this.desc != null){ 
      _values.put("desc", this.desc);    }
    IAbstractAction[] actionsArray = this.actions;
    // Arrays appear only when non-empty, so null and zero-length look the same here. Elements
    // that are IModels are turned into maps like the nested fields above.
    if (actionsArray != null && actionsArray.length > 0)
    {
      List<Object> actionsList = new ArrayList<Object>();
      for (int i = 0; i < actionsArray.length; i++) {
       IAbstractAction actionsElem = actionsArray[i];
          // Null elements fail instanceof and are kept as null entries, so each list has exactly
          // as many entries as its array.
          actionsList.add(actionsElem instanceof IModel ? ((IModel)actionsElem).primitiveAttributesMap() : actionsElem);
      }
      _values.put("actions", actionsList);
    }
    if (this.navigation != null){ 
      _values.put("navigation", this.navigation.primitiveAttributesMap());
     }
    if (this.config != null){ 
      _values.put("config", this.config.primitiveAttributesMap());
     }
    IAbstractRow[] itemsArray = this.items;
    if (itemsArray != null && itemsArray.length > 0)
    {
      List<Object> itemsList = new ArrayList<Object>();
      for (int i = 0; i < itemsArray.length; i++) {
       IAbstractRow itemsElem = itemsArray[i];
          itemsList.add(itemsElem instanceof IModel ? ((IModel)itemsElem).primitiveAttributesMap() : itemsElem);
      }
      _values.put("items", itemsList);
    }
    IAbstractInput[] inputsArray = this.inputs;
    if (inputsArray != null && inputsArray.length > 0)
    {
      List<Object> inputsList = new ArrayList<Object>();
      for (int i = 0; i < inputsArray.length; i++) {
       IAbstractInput inputsElem = inputsArray[i];
          inputsList.add(inputsElem instanceof IModel ? ((IModel)inputsElem).primitiveAttributesMap() : inputsElem);
      }
      _values.put("inputs", inputsList);
    }
   return _values;
  }


}
