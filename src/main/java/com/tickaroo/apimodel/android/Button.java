/*
 * Holds a button screen model that adds a title and a url to the screen fields it inherits. It
 * converts the model between parsed JSON fields, a Jackson JsonGenerator, a deep copy, a
 * field-by-field comparison and a plain map. updateJsonAttributes reads the same snake_case keys
 * that writeJsonAttributes and primitiveAttributesMap write. Nested menu, edit ref, navigation and
 * config values, and the action, row and input arrays, are passed to their own copy, compare and
 * map methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IButton;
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
 * Uses menu, _id, reset, canEdit, editRef, desc, actions, navigation, config, items and inputs
 * without declaring them, so they are inherited from Screen or a class above it; only title and
 * url are declared here.
 */
public class Button extends  Screen   implements IParsableModel,IButton
{
/**
 * The constructor stores this value in _type, and the strict-mode error message names the same
 * type string.
 */
public static final String TypeName = "Tik::ApiModel::Button";
protected String title;
protected String url;

public Button()
   {
   // Presets _type so that a new Button is written with its type tag even before parsing;
   // updateJsonAttributes or deepCopy may overwrite it with another value.
   _type = Button.TypeName;
   }

public String getTitle()
{
return this.title;
}
public void setTitle(String title)
{
this.title = title;
}
public String getUrl()
{
return this.url;
}
public void setUrl(String url)
{
this.url = url;
}

public static final long serialVersionUID = 0L;

@Override
public void updateJsonAttributes(
List<ParsedField> parsedFields,
boolean strict) throws IOException
   {
   // Fields are applied in list order, so when a name appears twice the later value wins; fields
   // missing from the list keep their current values.
   for (ParsedField parsedField : parsedFields)
      {
      switch (parsedField.name)
         {
         case "_type":
         _type =  parsedField.stringValue ;
         break; 
         case "menu":
         // The cast throws ClassCastException if the parsed object is not an IMenu; the same holds
         // for edit_ref, navigation and config.
         menu =  (IMenu) parsedField.objectValue ;
         break; 
         case "_id":
         _id =  parsedField.stringValue ;
         break; 
         case "reset":
         reset =  parsedField.booleanValue ;
         break; 
         case "can_edit":
         canEdit =  parsedField.booleanValue ;
         break; 
         case "edit_ref":
         editRef =  (IAbstractRef) parsedField.objectValue ;
         break; 
         case "desc":
         desc =  parsedField.stringValue ;
         break; 
         case "actions":
         // Sizing the array to the list lets toArray fill this exact array; an element that is not
         // an IAbstractAction makes toArray throw ArrayStoreException. items and inputs follow the
         // same pattern.
         actions =  new IAbstractAction[parsedField.listValue.size()];
         parsedField.listValue.toArray(actions) ;
         break; 
         case "navigation":
         navigation =  (IAbstractNavigation) parsedField.objectValue ;
         break; 
         case "config":
         config =  (IScreenConfig) parsedField.objectValue ;
         break; 
         case "items":
         items =  new IAbstractRow[parsedField.listValue.size()];
         parsedField.listValue.toArray(items) ;
         break; 
         case "inputs":
         inputs =  new IAbstractInput[parsedField.listValue.size()];
         parsedField.listValue.toArray(inputs) ;
         break; 
         case "title":
         title =  parsedField.stringValue ;
         break; 
         case "url":
         url =  parsedField.stringValue ;
         break; 
         // Lenient mode skips unknown names, while strict mode stops the whole update with an
         // IOException; fields applied earlier in the loop stay set either way.
         default:
         if (strict)
         {
         throw new IOException("Unknown field " + parsedField.name +" on type Tik::ApiModel::Button" );
         }
         break;
         }
      }
   }

@Override
public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException
   {
   // Writes only name/value pairs, so the caller must already have opened the enclosing JSON
   // object and must close it afterwards; null references are left out rather than written as JSON
   // null.
   if(_type != null)
   {
   jsonGenerator.writeStringField("_type", this._type);
   }
   if(menu != null)
   {
   jsonGenerator.writeFieldName("menu");
   FastJsonParser.serializeObject(jsonGenerator, this.menu);
   }
   if(_id != null)
   {
   jsonGenerator.writeStringField("_id", this._id);
   }
   // reset and can_edit are primitives, so they are always written, including when false.
   jsonGenerator.writeBooleanField("reset", this.reset);
   jsonGenerator.writeBooleanField("can_edit", this.canEdit);
   if(editRef != null)
   {
   jsonGenerator.writeFieldName("edit_ref");
   FastJsonParser.serializeObject(jsonGenerator, this.editRef);
   }
   if(desc != null)
   {
   jsonGenerator.writeStringField("desc", this.desc);
   }
   if(actions != null)
   {
   jsonGenerator.writeFieldName("actions");
   // An empty but non-null array still gets its field name written here, whereas
   // primitiveAttributesMap leaves empty arrays out.
   FastJsonParser.serializeArray(jsonGenerator, this.actions);
   }
   if(navigation != null)
   {
   jsonGenerator.writeFieldName("navigation");
   FastJsonParser.serializeObject(jsonGenerator, this.navigation);
   }
   if(config != null)
   {
   jsonGenerator.writeFieldName("config");
   FastJsonParser.serializeObject(jsonGenerator, this.config);
   }
   if(items != null)
   {
   jsonGenerator.writeFieldName("items");
   FastJsonParser.serializeArray(jsonGenerator, this.items);
   }
   if(inputs != null)
   {
   jsonGenerator.writeFieldName("inputs");
   FastJsonParser.serializeArray(jsonGenerator, this.inputs);
   }
   if(title != null)
   {
   jsonGenerator.writeStringField("title", this.title);
   }
   if(url != null)
   {
   jsonGenerator.writeStringField("url", this.url);
   }
   }

@SuppressWarnings("unchecked")
@Override
public <T extends IModel> T deepCopy()
   {
   // The new object starts with Button.TypeName in _type, which the next line replaces with this
   // object's value, even if that value is null.
   Button copyObj = new Button();
   copyObj.set_type(this._type);
    IMenu menuValue = this.menu;
   // The menu is carried over only when it is an IModel, through its own deepCopy; otherwise the
   // copy keeps whatever its constructor left in that field.
   if(menuValue != null && menuValue instanceof IModel)
   {
   IMenu copiedValue= ((IModel) menuValue).deepCopy();
   copyObj.setMenu(copiedValue);
   }
   // Strings are immutable, so sharing _id, desc, title and url with the copy is enough.
   copyObj.set_id(this._id);
   copyObj.setReset(this.reset);
   copyObj.setCanEdit(this.canEdit);
    IAbstractRef editRefValue = this.editRef;
   if(editRefValue != null && editRefValue instanceof IModel)
   {
   IAbstractRef copiedValue= ((IModel) editRefValue).deepCopy();
   copyObj.setEditRef(copiedValue);
   }
   copyObj.setDesc(this.desc);
    IAbstractAction[] actionsValues = this.actions;
   if(actionsValues != null )
   {
   // The array is new, and each element that is an IModel is deep-copied. Changing an action
   // through the copy therefore leaves the original alone. items and inputs are copied the same
   // way.
   IAbstractAction[] actionsCopy = new  IAbstractAction[actionsValues.length];
   for(int i=0; i< actionsValues.length; i++)
   {
   IAbstractAction subValue = actionsValues[i];
   // A null element fails instanceof and is stored as null; an element that is not an IModel is
   // shared by reference with the original array.
   IAbstractAction copiedValue = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
   actionsCopy[i] = copiedValue;
   }
   copyObj.setActions(actionsCopy);
   }
   else
   {
   copyObj.setActions(this.actions);
   }
    IAbstractNavigation navigationValue = this.navigation;
   if(navigationValue != null && navigationValue instanceof IModel)
   {
   IAbstractNavigation copiedValue= ((IModel) navigationValue).deepCopy();
   copyObj.setNavigation(copiedValue);
   }
    IScreenConfig configValue = this.config;
   if(configValue != null && configValue instanceof IModel)
   {
   IScreenConfig copiedValue= ((IModel) configValue).deepCopy();
   copyObj.setConfig(copiedValue);
   }
    IAbstractRow[] itemsValues = this.items;
   if(itemsValues != null )
   {
   IAbstractRow[] itemsCopy = new  IAbstractRow[itemsValues.length];
   for(int i=0; i< itemsValues.length; i++)
   {
   IAbstractRow subValue = itemsValues[i];
   IAbstractRow copiedValue = subValue instanceof IModel ? (IAbstractRow)((IModel)subValue).deepCopy() : subValue;
   itemsCopy[i] = copiedValue;
   }
   copyObj.setItems(itemsCopy);
   }
   else
   {
   copyObj.setItems(this.items);
   }
    IAbstractInput[] inputsValues = this.inputs;
   if(inputsValues != null )
   {
   IAbstractInput[] inputsCopy = new  IAbstractInput[inputsValues.length];
   for(int i=0; i< inputsValues.length; i++)
   {
   IAbstractInput subValue = inputsValues[i];
   IAbstractInput copiedValue = subValue instanceof IModel ? (IAbstractInput)((IModel)subValue).deepCopy() : subValue;
   inputsCopy[i] = copiedValue;
   }
   copyObj.setInputs(inputsCopy);
   }
   else
   {
   copyObj.setInputs(this.inputs);
   }
   copyObj.setTitle(this.title);
   copyObj.setUrl(this.url);
   // The cast is unchecked, so a caller that binds T to a type Button does not implement gets a
   // ClassCastException at its own assignment, not here.
   return (T) copyObj;
   }

@Override
public boolean isEqualToObject(Object obj)  
   {
   boolean result = true;
   if(this == obj)
   {
   return true;
   }
   // isInstance also accepts subclasses of this object's class, so a.isEqualToObject(b) can be
   // true while b.isEqualToObject(a) is false when b is a subclass instance; null fails this
   // check.
   if(!this.getClass().isInstance(obj))
   {
   return false;
   }
   Button other= (Button) obj;
   String _typeValue = this._type;
   String _typeOtherValue = other._type;
   // A null field equals only null: null against "x" fails on this branch, and "x" against null
   // fails because equals(null) returns false.
   if(_typeValue == null && _typeOtherValue != null)
   {
   return false;
   }
   else if(_typeValue != null && !_typeValue.equals(_typeOtherValue))
   {
   return false;
   }
   IMenu menuValue = this.menu;
   IMenu menuOtherValue = other.menu;
   if(menuValue == null && menuOtherValue != null)
   {
   return false;
   }
   else if(menuValue != null && !menuValue.isEqualToObject(menuOtherValue))
   {
   return false;
   }
   String _idValue = this._id;
   String _idOtherValue = other._id;
   if(_idValue == null && _idOtherValue != null)
   {
   return false;
   }
   else if(_idValue != null && !_idValue.equals(_idOtherValue))
   {
   return false;
   }
   if(this.reset != other.reset)
   {
   return false;
   }
   if(this.canEdit != other.canEdit)
   {
   return false;
   }
   IAbstractRef editRefValue = this.editRef;
   IAbstractRef editRefOtherValue = other.editRef;
   if(editRefValue == null && editRefOtherValue != null)
   {
   return false;
   }
   else if(editRefValue != null && !editRefValue.isEqualToObject(editRefOtherValue))
   {
   return false;
   }
   String descValue = this.desc;
   String descOtherValue = other.desc;
   if(descValue == null && descOtherValue != null)
   {
   return false;
   }
   else if(descValue != null && !descValue.equals(descOtherValue))
   {
   return false;
   }
   IAbstractAction[] actionsValues = this.actions;
   IAbstractAction[] actionsOtherValue = other.actions;
   // Arrays must both be null, or have the same length and pairwise equal elements; for example, a
   // null actions array against an empty one is unequal, while two empty arrays are equal.
   if((actionsValues == null && actionsOtherValue != null) || (actionsValues != null && actionsOtherValue == null) )
   {
   return false;
   }
   else if(actionsValues != null && actionsOtherValue != null)
   {
   if(actionsValues.length != actionsOtherValue.length)
   {
   return false;
   }
   for (int i = 0; i < actionsValues.length; i++)
   {
   IAbstractAction actionsValueElem = actionsValues[i];
   IAbstractAction actionsOtherValueElem = actionsOtherValue[i];
   // IModel elements are compared with isEqualToObject and other elements with equals; a null
   // element matches only a null element at the same index.
   if(actionsValueElem instanceof IModel )
   {
   if(!((IModel) actionsValueElem).isEqualToObject(actionsOtherValueElem))
   {
   return false;
   }
   }
   else 
   {
   if(actionsValueElem == null ? actionsOtherValueElem != null : !actionsValueElem.equals(actionsOtherValueElem))
   {
   return false;
   }
   }
   }
   }
   IAbstractNavigation navigationValue = this.navigation;
   IAbstractNavigation navigationOtherValue = other.navigation;
   if(navigationValue == null && navigationOtherValue != null)
   {
   return false;
   }
   else if(navigationValue != null && !navigationValue.isEqualToObject(navigationOtherValue))
   {
   return false;
   }
   IScreenConfig configValue = this.config;
   IScreenConfig configOtherValue = other.config;
   if(configValue == null && configOtherValue != null)
   {
   return false;
   }
   else if(configValue != null && !configValue.isEqualToObject(configOtherValue))
   {
   return false;
   }
   IAbstractRow[] itemsValues = this.items;
   IAbstractRow[] itemsOtherValue = other.items;
   if((itemsValues == null && itemsOtherValue != null) || (itemsValues != null && itemsOtherValue == null) )
   {
   return false;
   }
   else if(itemsValues != null && itemsOtherValue != null)
   {
   if(itemsValues.length != itemsOtherValue.length)
   {
   return false;
   }
   for (int i = 0; i < itemsValues.length; i++)
   {
   IAbstractRow itemsValueElem = itemsValues[i];
   IAbstractRow itemsOtherValueElem = itemsOtherValue[i];
   if(itemsValueElem instanceof IModel )
   {
   if(!((IModel) itemsValueElem).isEqualToObject(itemsOtherValueElem))
   {
   return false;
   }
   }
   else 
   {
   if(itemsValueElem == null ? itemsOtherValueElem != null : !itemsValueElem.equals(itemsOtherValueElem))
   {
   return false;
   }
   }
   }
   }
   IAbstractInput[] inputsValues = this.inputs;
   IAbstractInput[] inputsOtherValue = other.inputs;
   if((inputsValues == null && inputsOtherValue != null) || (inputsValues != null && inputsOtherValue == null) )
   {
   return false;
   }
   else if(inputsValues != null && inputsOtherValue != null)
   {
   if(inputsValues.length != inputsOtherValue.length)
   {
   return false;
   }
   for (int i = 0; i < inputsValues.length; i++)
   {
   IAbstractInput inputsValueElem = inputsValues[i];
   IAbstractInput inputsOtherValueElem = inputsOtherValue[i];
   if(inputsValueElem instanceof IModel )
   {
   if(!((IModel) inputsValueElem).isEqualToObject(inputsOtherValueElem))
   {
   return false;
   }
   }
   else 
   {
   if(inputsValueElem == null ? inputsOtherValueElem != null : !inputsValueElem.equals(inputsOtherValueElem))
   {
   return false;
   }
   }
   }
   }
   String titleValue = this.title;
   String titleOtherValue = other.title;
   if(titleValue == null && titleOtherValue != null)
   {
   return false;
   }
   else if(titleValue != null && !titleValue.equals(titleOtherValue))
   {
   return false;
   }
   String urlValue = this.url;
   String urlOtherValue = other.url;
   if(urlValue == null && urlOtherValue != null)
   {
   return false;
   }
   else if(urlValue != null && !urlValue.equals(urlOtherValue))
   {
   return false;
   }
   // Nothing in this method ever clears result, so reaching this line means every field matched.
   return result;
   }

/**
 * Flattens into a HashMap whose keys are the JSON field names. Nested objects become nested maps,
 * and so do array elements that are IModels.
 */
@Override
public Map<String,Object> primitiveAttributesMap()
   {
   // A new map is built on each call, so callers can change it without affecting this object.
   Map<String,Object> primitiveAttributesMap = new HashMap<String,Object>();
   if(this._type != null)
   {
   primitiveAttributesMap.put("_type", this._type);
   }
   if(this.menu != null)
   {
   primitiveAttributesMap.put("menu", this.menu.primitiveAttributesMap());
   }
   if(this._id != null)
   {
   primitiveAttributesMap.put("_id", this._id);
   }
   // The two booleans are always present, as in writeJsonAttributes.
   primitiveAttributesMap.put("reset", new Boolean(this.reset));
   primitiveAttributesMap.put("can_edit", new Boolean(this.canEdit));
   if(this.editRef != null)
   {
   primitiveAttributesMap.put("edit_ref", this.editRef.primitiveAttributesMap());
   }
   if(this.desc != null)
   {
   primitiveAttributesMap.put("desc", this.desc);
   }
   // Example: an actions array of length 0 produces no "actions" key at all, even though
   // writeJsonAttributes still writes that field name for the same object.
   if(this.actions != null && this.actions.length > 0)
   {
   List<Object> listValueOfPrimitives = new ArrayList<Object>();
   IAbstractAction[] actions=this.actions;
   for (int i = 0; i < actions.length; i++)
   {
   // Elements that are not IModels, including null elements, go into the list unchanged.
   listValueOfPrimitives.add(actions[i] instanceof IModel ? ((IModel)actions[i]).primitiveAttributesMap() : actions[i]);
   }
   primitiveAttributesMap.put("actions", listValueOfPrimitives);
   }
   if(this.navigation != null)
   {
   primitiveAttributesMap.put("navigation", this.navigation.primitiveAttributesMap());
   }
   if(this.config != null)
   {
   primitiveAttributesMap.put("config", this.config.primitiveAttributesMap());
   }
   if(this.items != null && this.items.length > 0)
   {
   List<Object> listValueOfPrimitives = new ArrayList<Object>();
   IAbstractRow[] items=this.items;
   for (int i = 0; i < items.length; i++)
   {
   listValueOfPrimitives.add(items[i] instanceof IModel ? ((IModel)items[i]).primitiveAttributesMap() : items[i]);
   }
   primitiveAttributesMap.put("items", listValueOfPrimitives);
   }
   if(this.inputs != null && this.inputs.length > 0)
   {
   List<Object> listValueOfPrimitives = new ArrayList<Object>();
   IAbstractInput[] inputs=this.inputs;
   for (int i = 0; i < inputs.length; i++)
   {
   listValueOfPrimitives.add(inputs[i] instanceof IModel ? ((IModel)inputs[i]).primitiveAttributesMap() : inputs[i]);
   }
   primitiveAttributesMap.put("inputs", listValueOfPrimitives);
   }
   if(this.title != null)
   {
   primitiveAttributesMap.put("title", this.title);
   }
   if(this.url != null)
   {
   primitiveAttributesMap.put("url", this.url);
   }
   return primitiveAttributesMap;
   }

}
