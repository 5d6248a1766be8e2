/*
 * Holds the data of a search screen and moves it between parsed JSON fields, a Jackson JSON writer
 * and a plain map, and can also copy and compare it. updateJsonAttributes takes name/value pairs
 * that a parser has already read and stores each one in a field. writeJsonAttributes emits the
 * same fields under the same keys, leaving out null objects, strings and arrays. deepCopy and
 * isEqualToObject walk the same fields in the same order and hand nested values to their own
 * deepCopy or isEqualToObject. All instance state lives in fields inherited from Screen, which
 * every method here reads or writes directly.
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
import com.tickaroo.apimodel.ISearchScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no instance fields of its own; the JSON keys in the switch below map onto fields of
 * Screen.
 */
public class SearchScreen extends Screen implements IParsableModel, ISearchScreen
{
   public static final long serialVersionUID = 0L;
   /**
    * Type tag that the constructor puts in _type; it also names the type in the unknown-field
    * error message.
    */
   public static final String TypeName = "Tik::ApiModel::SearchScreen";

   public SearchScreen()
   {
      // A fresh instance carries its type tag before any parsing, so writeJsonAttributes emits
      // _type even when the parsed input had none, unless a parsed "_type" field replaces it.
      _type = TypeName;
   }

   /**
    * Applies each parsed field in list order, so when a name appears twice the later value wins,
    * and fields not named in the list keep their current values. Object values are cast to the
    * field's interface type, so a parsed object of another type raises ClassCastException here.
    */
   @Override
   public void updateJsonAttributes(List<ParsedField> jsonParsedFieldList, boolean throwErrorOnUnknownJsonProperty)
           throws IOException
   {

      for (ParsedField parsedField : jsonParsedFieldList)
      {

         switch (parsedField.name)
         {
            case "_type":
               _type = parsedField.stringValue;
               break;
            case "menu":
               menu = (IMenu) parsedField.objectValue;
               break;
            case "_id":
               _id = parsedField.stringValue;
               break;
            case "reset":
               reset = parsedField.booleanValue;
               break;
            case "can_edit":
               canEdit = parsedField.booleanValue;
               break;
            case "edit_ref":
               editRef = (IAbstractRef) parsedField.objectValue;
               break;
            case "title":
               title = parsedField.stringValue;
               break;
            case "desc":
               desc = parsedField.stringValue;
               break;
            case "actions":
               // The array is sized from the list, so toArray fills it in place and keeps list
               // order; an empty JSON list gives a zero-length array rather than null.
               actions = new IAbstractAction[parsedField.listValue.size()];
               parsedField.listValue.toArray(actions);
               break;
            case "navigation":
               navigation = (IAbstractNavigation) parsedField.objectValue;
               break;
            case "config":
               config = (IScreenConfig) parsedField.objectValue;
               break;
            case "items":
               // As with actions, items[0] is the first parsed row.
               items = new IAbstractRow[parsedField.listValue.size()];
               parsedField.listValue.toArray(items);
               break;
            case "inputs":
               inputs = new IAbstractInput[parsedField.listValue.size()];
               parsedField.listValue.toArray(inputs);
               break;
            default:
               // With the flag set, the first unknown name throws and ends the loop, but fields
               // handled earlier in the list have already been updated.
               if (throwErrorOnUnknownJsonProperty)
               {
                  throw new IOException("Unknown field " + parsedField.name + " on type "
                          + TypeName);
               }
               // Ignore unknown properties
               break;
         }
      }
   }

   /**
    * Writes only name/value pairs, so the caller must already have opened the enclosing JSON
    * object on the generator and must close it afterwards. The key names match the cases in
    * updateJsonAttributes.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator) throws IOException
   {
      if (_type != null)
      {
         generator.writeStringField("_type", _type);
      }
      if (menu != null)
      {
         generator.writeFieldName("menu");
         FastJsonParser.serializeObject(generator, menu);
      }
      if (_id != null)
      {
         generator.writeStringField("_id", _id);
      }
      // The two booleans have no null state, so they are always written, false included.
      generator.writeBooleanField("reset", reset);
      generator.writeBooleanField("can_edit", canEdit);
      if (editRef != null)
      {
         generator.writeFieldName("edit_ref");
         FastJsonParser.serializeObject(generator, editRef);
      }
      if (title != null)
      {
         generator.writeStringField("title", title);
      }
      if (desc != null)
      {
         generator.writeStringField("desc", desc);
      }
      if (actions != null)
      {
         generator.writeFieldName("actions");
         // An array is written even when it is empty, as []; only a null array is left out.
         FastJsonParser.serializeArray(generator, actions);
      }
      if (navigation != null)
      {
         generator.writeFieldName("navigation");
         FastJsonParser.serializeObject(generator, navigation);
      }
      if (config != null)
      {
         generator.writeFieldName("config");
         FastJsonParser.serializeObject(generator, config);
      }
      if (items != null)
      {
         generator.writeFieldName("items");
         FastJsonParser.serializeArray(generator, items);
      }
      if (inputs != null)
      {
         generator.writeFieldName("inputs");
         FastJsonParser.serializeArray(generator, inputs);
      }

   }

   /**
    * Builds a new SearchScreen and sets each field through its setter. Strings and booleans are
    * passed across as they are, while nested models and model elements of arrays are copied by
    * their own deepCopy. The unchecked cast lets the caller choose T, so assigning the result to
    * an unrelated model type fails with ClassCastException at the call site.
    */
   @Override
   @SuppressWarnings("unchecked")
   public <T extends IModel> T deepCopy()
   {
      SearchScreen copyObj = new SearchScreen();
      // Primitves and final objects are ensured to be immutable. Mutable objects will be checked and cloned
      // individually. In case your model holds an abstract interface listed properties you need to implement a
      // deepCopy method by yourself
      copyObj.set_type(_type);
      // Only a non-null menu that is an IModel is copied; otherwise setMenu is never called for
      // the copy. The same rule applies to editRef, navigation and config below.
      IMenu objmenu = menu;
      if (objmenu != null && objmenu instanceof IModel)
      { 
         copyObj.setMenu((IMenu) objmenu.deepCopy());
      }
      copyObj.set_id(_id);
      copyObj.setReset(reset);
      copyObj.setCanEdit(canEdit);
      IAbstractRef objeditRef = editRef;
      if (objeditRef != null && objeditRef instanceof IModel)
      { 
         copyObj.setEditRef((IAbstractRef) objeditRef.deepCopy());
      }
      copyObj.setTitle(title);
      copyObj.setDesc(desc);
      // Each element that is an IModel gets its own copy, and any other element, null included,
      // goes into the new array as the same reference. For example, with a an IModel, [a, null]
      // becomes [a.deepCopy(), null].
      IAbstractAction[] actionsArray = actions;
      if(actionsArray != null)
      {
         IAbstractAction[] copyArray = new IAbstractAction[actionsArray.length];
         for(int ix = 0 ; ix < actionsArray.length ; ix++)
         {
            IAbstractAction subvalue = actionsArray[ix];
             copyArray[ix] = subvalue instanceof IModel ? (IAbstractAction)((IModel)subvalue).deepCopy() : subvalue;
         }
         copyObj.setActions(copyArray);
      }
      else
      {
         // A null array stays null in the copy.
         copyObj.setActions(actions);
      }
      IAbstractNavigation objnavigation = navigation;
      if (objnavigation != null && objnavigation instanceof IModel)
      { 
         copyObj.setNavigation((IAbstractNavigation) objnavigation.deepCopy());
      }
      IScreenConfig objconfig = config;
      if (objconfig != null && objconfig instanceof IModel)
      { 
         copyObj.setConfig((IScreenConfig) objconfig.deepCopy());
      }
      IAbstractRow[] itemsArray = items;
      if(itemsArray != null)
      {
         IAbstractRow[] copyArray = new IAbstractRow[itemsArray.length];
         for(int ix = 0 ; ix < itemsArray.length ; ix++)
         {
            IAbstractRow subvalue = itemsArray[ix];
             copyArray[ix] = subvalue instanceof IModel ? (IAbstractRow)((IModel)subvalue).deepCopy() : subvalue;
         }
         copyObj.setItems(copyArray);
      }
      else
      {
         copyObj.setItems(items);
      }
      // Inputs follow the same element rule as actions and items, so the copy never shares its
      // array object with the original, even where it shares elements.
      IAbstractInput[] inputsArray = inputs;
      if(inputsArray != null)
      {
         IAbstractInput[] copyArray = new IAbstractInput[inputsArray.length];
         for(int ix = 0 ; ix < inputsArray.length ; ix++)
         {
            IAbstractInput subvalue = inputsArray[ix];
             copyArray[ix] = subvalue instanceof IModel ? (IAbstractInput)((IModel)subvalue).deepCopy() : subvalue;
         }
         copyObj.setInputs(copyArray);
      }
      else
      {
         copyObj.setInputs(inputs);
      }

      return (T) copyObj;

   }

   /**
    * Compares the fields in the order they are written and stops at the first difference, either
    * by leaving the else chain with equal set to false or by returning early inside an array loop.
    * The same instance is equal at once, while null or an object that is not an instance of this
    * object's runtime class is not. Because isInstance also accepts subclasses,
    * a.isEqualToObject(b) can be true while b.isEqualToObject(a) is false when b's class extends
    * a's.
    */
   @Override
   public boolean isEqualToObject(Object object)
   {
      boolean equal = true;
      if (this != object)
      {
         if (!this.getClass().isInstance(object))
         {
            equal = false;
         }
         else
         {
            SearchScreen otherObj = (SearchScreen) object;
            // Call isEqualToObject on all properties.
            String checkobj0_type = _type;
            String passedobj0_type = otherObj._type;
            // Two null strings count as equal, and a null here against a value there does not. A
            // value here is compared with equals, which is false against null.
            if (checkobj0_type == null && passedobj0_type != null)
            {
               equal = false;
            }
            else if (checkobj0_type != null && !checkobj0_type.equals(passedobj0_type))
            {
               equal = false;
            }
            else
            {
               IMenu checkobjmenu = menu;
               IMenu passedobjmenu = otherObj.menu;
               // Nested objects are compared by their own isEqualToObject, so what counts as equal
               // for menu, editRef, navigation and config is decided by those types.
               if (checkobjmenu == null && passedobjmenu != null)
               {
                  equal = false;
               }
               else if (checkobjmenu != null && !checkobjmenu.isEqualToObject(passedobjmenu))
               {
                  equal = false;
               }
               else
               {
                  String checkobj1_id = _id;
                  String passedobj1_id = otherObj._id;
                  if (checkobj1_id == null && passedobj1_id != null)
                  {
                     equal = false;
                  }
                  else if (checkobj1_id != null && !checkobj1_id.equals(passedobj1_id))
                  {
                     equal = false;
                  }
                  else if (reset != otherObj.reset)
                  {
                     equal = false;
                  }
                  else if (canEdit != otherObj.canEdit)
                  {
                     equal = false;
                  }
                  else
                  {
                     IAbstractRef checkobjeditRef = editRef;
                     IAbstractRef passedobjeditRef = otherObj.editRef;
                     if (checkobjeditRef == null && passedobjeditRef != null)
                     {
                        equal = false;
                     }
                     else if (checkobjeditRef != null && !checkobjeditRef.isEqualToObject(passedobjeditRef))
                     {
                        equal = false;
                     }
                     else
                     {
                        String checkobj3_title = title;
                        String passedobj3_title = otherObj.title;
                        if (checkobj3_title == null && passedobj3_title != null)
                        {
                           equal = false;
                        }
                        else if (checkobj3_title != null && !checkobj3_title.equals(passedobj3_title))
                        {
                           equal = false;
                        }
                        else
                        {
                           // The title locals are reused here to hold desc, so from this point
                           // they compare desc, not title.
                           checkobj3_title = desc;
                           passedobj3_title = otherObj.desc;
                           if (checkobj3_title == null && passedobj3_title != null)
                           {
                              equal = false;
                           }
                           else if (checkobj3_title != null && !checkobj3_title.equals(passedobj3_title))
                           {
                              equal = false;
                           }
                           else
                           {
                              IAbstractAction[] actionsArray = actions;
                              IAbstractAction[] passedactionsArray = otherObj.actions;
                              // Exactly one null side means the arrays are unequal; when both are
                              // null the loop is skipped and the check moves on to navigation.
                              if (actionsArray == null && passedactionsArray != null
                                      || actionsArray != null  && passedactionsArray == null)
                              {
                                  equal = false;
                              }
                              else
                              {
                                 if(actionsArray != null  && passedactionsArray != null)
                                 {
                                    // A length difference, such as three actions against two,
                                    // returns false at once without looking at the remaining
                                    // fields.
                                    if(actionsArray.length != passedactionsArray.length)
                                    {
                                       equal = false;
                                       return equal;
                                    }
                                    for(int ix= 0 ; ix < actionsArray.length ; ix++)
                                    {
                                       IAbstractAction checkobj5_actionsArray  = actionsArray[ix];
                                       IAbstractAction passedobj5_actionsArray = passedactionsArray[ix];
                                       // Model elements are compared by isEqualToObject and all
                                       // others by a null-safe equals, so two null slots at the
                                       // same index match.
                                       if (checkobj5_actionsArray  instanceof com.tickaroo.sharedmodel.IModel)
                                       {
                                          if (!((com.tickaroo.sharedmodel.IModel) checkobj5_actionsArray).isEqualToObject(passedobj5_actionsArray))
                                          {
                                             equal = false;
                                             return equal;
                                          }
                                       }
                                       else if (checkobj5_actionsArray == null ? passedobj5_actionsArray != null : !checkobj5_actionsArray.equals(passedobj5_actionsArray))
                                       {
                                          equal = false;
                                          return equal;
                                       }
                                    }
                                 }
                                 // Reached only when the action arrays matched element by element
                                 // or both were null.
                                 IAbstractNavigation checkobjnavigation = navigation;
                                 IAbstractNavigation passedobjnavigation = otherObj.navigation;
                                 if (checkobjnavigation == null && passedobjnavigation != null)
                                 {
                                    equal = false;
                                 }
                                 else if (checkobjnavigation != null && !checkobjnavigation.isEqualToObject(passedobjnavigation))
                                 {
                                    equal = false;
                                 }
                                 else
                                 {
                                    IScreenConfig checkobj7_config = config;
                                    IScreenConfig passedobj7_config = otherObj.config;
                                    if (checkobj7_config == null && passedobj7_config != null)
                                    {
                                       equal = false;
                                    }
                                    else if (checkobj7_config != null && !checkobj7_config.isEqualToObject(passedobj7_config))
                                    {
                                       equal = false;
                                    }
                                    else
                                    {
                                       IAbstractRow[] itemsArray = items;
                                       IAbstractRow[] passeditemsArray = otherObj.items;
                                       if (itemsArray == null && passeditemsArray != null
                                               || itemsArray != null  && passeditemsArray == null)
                                       {
                                           equal = false;
                                       }
                                       else
                                       {
                                          if(itemsArray != null  && passeditemsArray != null)
                                          {
                                             if(itemsArray.length != passeditemsArray.length)
                                             {
                                                equal = false;
                                                return equal;
                                             }
                                             for(int ix= 0 ; ix < itemsArray.length ; ix++)
                                             {
                                                IAbstractRow checkobj9_itemsArray  = itemsArray[ix];
                                                IAbstractRow passedobj9_itemsArray = passeditemsArray[ix];
                                                if (checkobj9_itemsArray  instanceof com.tickaroo.sharedmodel.IModel)
                                                {
                                                   if (!((com.tickaroo.sharedmodel.IModel) checkobj9_itemsArray).isEqualToObject(passedobj9_itemsArray))
                                                   {
                                                      equal = false;
                                                      return equal;
                                                   }
                                                }
                                                else if (checkobj9_itemsArray == null ? passedobj9_itemsArray != null : !checkobj9_itemsArray.equals(passedobj9_itemsArray))
                                                {
                                                   equal = false;
                                                   return equal;
                                                }
                                             }
                                          }
                                          IAbstractInput[] inputsArray = inputs;
                                          IAbstractInput[] passedinputsArray = otherObj.inputs;
                                          // Inputs are the last field, so a length mismatch here
                                          // only sets equal to false and falls through to the
                                          // final return instead of returning early.
                                          if (inputsArray == null && passedinputsArray != null
                                                  || inputsArray != null  && passedinputsArray == null)
                                          {
                                              equal = false;
                                          } 
                                          else if(inputsArray != null  && passedinputsArray != null)
                                          {
                                             if(inputsArray.length != passedinputsArray.length)
                                             {
                                                equal = false;
                                             }
                                             else
                                             {
                                                for(int ix= 0 ; ix < inputsArray.length ; ix++)
                                                {
                                                   IAbstractInput checkobj10_inputsArray  = inputsArray[ix];
                                                   IAbstractInput passedobj10_inputsArray = passedinputsArray[ix];
                                                   if (checkobj10_inputsArray  instanceof com.tickaroo.sharedmodel.IModel)
                                                   {
                                                      if (!((com.tickaroo.sharedmodel.IModel) checkobj10_inputsArray).isEqualToObject(passedobj10_inputsArray))
                                                      {
                                                         equal = false;
                                                         return equal;
                                                      }
                                                   }
                                                   else if (checkobj10_inputsArray == null ? passedobj10_inputsArray != null : !checkobj10_inputsArray.equals(passedobj10_inputsArray))
                                                   {
                                                      equal = false;
                                                      return equal;
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      return equal;

   }

   /**
    * Builds a HashMap, so key order is not kept. Null strings and objects are left out, the two
    * booleans are always present as Boolean values, and nested models become nested maps produced
    * by their own primitiveAttributesMap.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap()
   {

      Map<String, Object> primitiveAttributesMapObj = new HashMap<String, Object>();

      if (_type != null)
      {
         primitiveAttributesMapObj.put("_type", _type);
      }
      if (menu != null)
      {
         primitiveAttributesMapObj.put("menu", menu.primitiveAttributesMap());
      }
      if (_id != null)
      {
         primitiveAttributesMapObj.put("_id", _id);
      }
      primitiveAttributesMapObj.put("reset", new Boolean(reset));
      primitiveAttributesMapObj.put("can_edit", new Boolean(canEdit));
      if (editRef != null)
      {
         primitiveAttributesMapObj.put("edit_ref", editRef.primitiveAttributesMap());
      }
      if (title != null)
      {
         primitiveAttributesMapObj.put("title", title);
      }
      if (desc != null)
      {
         primitiveAttributesMapObj.put("desc", desc);
      }
      IAbstractAction[] actionsArray = actions;
      // A null or empty array leaves the key out, unlike writeJsonAttributes, which writes an
      // empty array. For example, two actions give a two-element list holding their attribute
      // maps.
      if(actionsArray != null && actionsArray.length > 0)
      {
         final ArrayList<Object> listvalue1 = new ArrayList<>();
         for(int ix =0 ; ix < actionsArray.length ; ++ix) {
            IAbstractAction subvaluearray0 = actionsArray[ix];
            listvalue1.add(subvaluearray0 instanceof IModel ? ((IModel)subvaluearray0).primitiveAttributesMap() : subvaluearray0);
         }
         primitiveAttributesMapObj.put("actions", listvalue1);
      }
      if (navigation != null)
      {
         primitiveAttributesMapObj.put("navigation", navigation.primitiveAttributesMap());
      }
      if (config != null)
      {
         primitiveAttributesMapObj.put("config", config.primitiveAttributesMap());
      }
      IAbstractRow[] itemsArray = items;
      // Items follow the same rule as actions, and an element that is not a model, null included,
      // is added to the list as it is instead of being turned into a map.
      if(itemsArray != null && itemsArray.length > 0)
      {
         final ArrayList<Object> listvalue1 = new ArrayList<>();
         for(int ix =0 ; ix < itemsArray.length ; ++ix) {
            IAbstractRow subvaluearray0 = itemsArray[ix];
            listvalue1.add(subvaluearray0 instanceof IModel ? ((IModel)subvaluearray0).primitiveAttributesMap() : subvaluearray0);
         }
         primitiveAttributesMapObj.put("items", listvalue1);
      }
      IAbstractInput[] inputsArray = inputs;
      if(inputsArray != null && inputsArray.length > 0)
      {
         final ArrayList<Object> listvalue1 = new ArrayList<>();
         for(int ix =0 ; ix < inputsArray.length ; ++ix) {
            IAbstractInput subvaluearray0 = inputsArray[ix];
            listvalue1.add(subvaluearray0 instanceof IModel ? ((IModel)subvaluearray0).primitiveAttributesMap() : subvaluearray0);
         }
         primitiveAttributesMapObj.put("inputs", listvalue1);
      }

      return primitiveAttributesMapObj;
   }
}
