/*
 * Converts a screen model tagged "Tik::ApiModel::OwnTickerListScreen" between parsed JSON fields,
 * JSON output, deep copies, equality checks and plain maps. The class declares no fields of its
 * own, so every value it reads and writes is inherited from Screen. The same thirteen JSON keys
 * appear in parsing, writing and map building: _id, _type, actions, can_edit, config, desc,
 * edit_ref, inputs, items, menu, navigation, reset and title. Nested objects and array elements
 * are handed to their own IModel methods for copying, comparing and flattening. Output goes
 * through FastJsonParser.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IOwnTickerListScreen;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OwnTickerListScreen extends Screen implements IParsableModel, IOwnTickerListScreen {
   /**
    * Keep this string identical to the _type set in the constructor and to the name in the
    * strict-parse error message.
    */
   public static final String TypeName = "Tik::ApiModel::OwnTickerListScreen";
   public static final long serialVersionUID = 0L;

   public OwnTickerListScreen() {
      // _type is preset so a new instance carries its type tag before any parse. A parsed "_type"
      // key later overwrites it.
      this._type = "Tik::ApiModel::OwnTickerListScreen";
   }

   @Override
   public void updateJsonAttributes(List<ParsedField> jsonAttributes, boolean strict) throws IOException {
      // Fields are applied in list order, so a repeated key keeps its last value. Keys missing
      // from the list leave the current values untouched, which makes this an update rather than a
      // reset.
      Iterator<ParsedField> iterator = jsonAttributes.iterator();

      while(iterator.hasNext()) {
         ParsedField field = iterator.next();
         switch(field.name) {
         case "_id":
            this._id = field.stringValue;
            break;
         case "_type":
            this._type = field.stringValue;
            break;
         case "actions":
            // The typed array is sized to the list first so toArray fills it in place. An element
            // that is not an IAbstractAction makes toArray throw ArrayStoreException.
            this.actions = (IAbstractAction[])(new IAbstractAction[field.listValue.size()]);
            field.listValue.toArray(this.actions);
            break;
         case "can_edit":
            this.canEdit = field.booleanValue;
            break;
         case "config":
            // The cast needs the parser to have built an IScreenConfig for this key; any other
            // object fails with ClassCastException.
            this.config = (IScreenConfig)field.objectValue;
            break;
         case "desc":
            this.desc = field.stringValue;
            break;
         case "edit_ref":
            this.editRef = (IAbstractRef)field.objectValue;
            break;
         case "inputs":
            this.inputs = (IAbstractInput[])(new IAbstractInput[field.listValue.size()]);
            field.listValue.toArray(this.inputs);
            break;
         case "items":
            this.items = (IAbstractRow[])(new IAbstractRow[field.listValue.size()]);
            field.listValue.toArray(this.items);
            break;
         case "menu":
            this.menu = (IMenu)field.objectValue;
            break;
         case "navigation":
            this.navigation = (IAbstractNavigation)field.objectValue;
            break;
         case "reset":
            this.reset = field.booleanValue;
            break;
         case "title":
            this.title = field.stringValue;
            break;
         default:
            // Non-strict parsing skips an unknown key and goes on. Strict parsing throws an
            // IOException, but fields earlier in the list have already been assigned by then, so
            // the object can be left partly updated.
            if(!strict) {
               break;
            }

            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::OwnTickerListScreen");
         }
      }

   }

   /**
    * Writes only name/value pairs and not the enclosing braces, so the caller must open the JSON
    * object before this call and close it after. Null references are left out entirely. reset and
    * can_edit are always written because primitives have no absent state.
    */
   @Override
   public void writeJsonAttributes(JsonGenerator generator) throws IOException {
      if(this._type != null) {
         generator.writeStringField("_type", this._type);
      }

      if(this.menu != null) {
         generator.writeFieldName("menu");
         FastJsonParser.serializeObject(generator, this.menu);
      }

      if(this._id != null) {
         generator.writeStringField("_id", this._id);
      }

      // A freshly constructed screen still writes reset and can_edit here, with their default
      // false values.
      generator.writeBooleanField("reset", this.reset);
      generator.writeBooleanField("can_edit", this.canEdit);
      if(this.editRef != null) {
         generator.writeFieldName("edit_ref");
         FastJsonParser.serializeObject(generator, this.editRef);
      }

      if(this.title != null) {
         generator.writeStringField("title", this.title);
      }

      if(this.desc != null) {
         generator.writeStringField("desc", this.desc);
      }

      if(this.actions != null) {
         generator.writeFieldName("actions");
         // An empty but non-null array is still written, as []. primitiveAttributesMap drops empty
         // arrays instead, so the two outputs differ for that case.
         FastJsonParser.serializeArray(generator, this.actions);
      }

      if(this.navigation != null) {
         generator.writeFieldName("navigation");
         FastJsonParser.serializeObject(generator, this.navigation);
      }

      if(this.config != null) {
         generator.writeFieldName("config");
         FastJsonParser.serializeObject(generator, this.config);
      }

      if(this.items != null) {
         generator.writeFieldName("items");
         FastJsonParser.serializeArray(generator, this.items);
      }

      if(this.inputs != null) {
         generator.writeFieldName("inputs");
         FastJsonParser.serializeArray(generator, this.inputs);
      }

   }

   /**
    * Builds a new instance field by field. Strings and booleans are assigned directly, nested
    * values that are IModels get their own deepCopy, and arrays are rebuilt so the copy never
    * shares an array object with this one.
    */
   @Override
   public <T extends IModel> T deepCopy() {
      OwnTickerListScreen copyObj = new OwnTickerListScreen();
      copyObj.set_type(this._type);
      IMenu menuValue = this.menu;
      if(menuValue != null && menuValue instanceof IModel) {
         copyObj.setMenu((IMenu) ((IModel)menuValue).<T>deepCopy());
      }

      copyObj.set_id(this._id);
      copyObj.setReset(this.reset);
      copyObj.setCanEdit(this.canEdit);
      IAbstractRef editRefValue = this.editRef;
      if(editRefValue != null && editRefValue instanceof IModel) {
         copyObj.setEditRef((IAbstractRef) ((IModel)editRefValue).<T>deepCopy());
      }

      copyObj.setTitle(this.title);
      copyObj.setDesc(this.desc);
      IAbstractAction[] actionsArray = this.actions;
      if(actionsArray != null) {
         IAbstractAction[] copyArray = new IAbstractAction[actionsArray.length];

         // IModel array elements are deep-copied
         for(int j = 0; j < actionsArray.length; ++j) {
            IAbstractAction subValue = actionsArray[j];
            // Non-IModel elements, null slots included, are shared by reference. For example, a
            // three-element actions array yields a new three-element array whose IModel entries
            // are fresh copies.
            IAbstractAction copyValue = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;

            copyArray[j] = copyValue;
         }

         copyObj.setActions(copyArray);
      } else {
         // Reached only when actions is null, so the copy's actions stays null too.
         copyObj.setActions(this.actions);
      }
      IAbstractNavigation navigationValue = this.navigation;
      if(navigationValue != null && navigationValue instanceof IModel) {
         copyObj.setNavigation((IAbstractNavigation) ((IModel)navigationValue).<T>deepCopy());
      }

      IScreenConfig configValue = this.config;
      if(configValue != null && configValue instanceof IModel) {
         copyObj.setConfig((IScreenConfig) ((IModel)configValue).<T>deepCopy());
      }

      // items and inputs follow the same scheme as actions: a new array of equal length, IModel
      // entries copied, other entries shared, and a null array kept null.
      IAbstractRow[] itemsArray = this.items;
      if(itemsArray != null) {
         IAbstractRow[] copyArray = new IAbstractRow[itemsArray.length];

         for(int j = 0; j < itemsArray.length; ++j) {
            IAbstractRow subValue = itemsArray[j];
            IAbstractRow copyValue = subValue instanceof IModel ? (IAbstractRow)((IModel)subValue).deepCopy() : subValue;

            copyArray[j] = copyValue;
         }

         copyObj.setItems(copyArray);
      } else {
         copyObj.setItems(this.items);
      }
      IAbstractInput[] inputsArray = this.inputs;
      if(inputsArray != null) {
         IAbstractInput[] copyArray = new IAbstractInput[inputsArray.length];

         for(int j = 0; j < inputsArray.length; ++j) {
            IAbstractInput subValue = inputsArray[j];
            IAbstractInput copyValue = subValue instanceof IModel ? (IAbstractInput)((IModel)subValue).deepCopy() : subValue;

            copyArray[j] = copyValue;
         }

         copyObj.setInputs(copyArray);
      } else {
         copyObj.setInputs(this.inputs);
      }
      // The unchecked cast relies on the caller's T being a supertype of OwnTickerListScreen; any
      // other T fails with ClassCastException where the result is used.
      return (T)copyObj;
   }

   /**
    * Compares fields in the same order as writeJsonAttributes and stops at the first difference.
    * It sets ret false, or returns false directly from the array checks. isInstance accepts this
    * class or a subclass, and a null obj is never equal.
    */
   @Override
   public boolean isEqualToObject(Object obj) {
      boolean ret = true;
      // The same reference skips every check and keeps ret true.
      if(this != obj) {
         if(!((Object)this).getClass().isInstance(obj)) {
            ret = false;
         } else {
            OwnTickerListScreen other = (OwnTickerListScreen)obj;
            String $val = this._type;
            Object $otherVal = other._type;
            if($val == null && $otherVal != null) {
               ret = false;
            } else if($val != null && !$val.equals($otherVal)) {
               ret = false;
            } else {
               IMenu $val1 = this.menu;
               Object $otherVal1 = other.menu;
               if($val1 == null && $otherVal1 != null) {
                  // The cast requires a non-null menu to be an IModel. That menu then decides
                  // equality against the other's menu, even when the other's menu is null.
                  ret = false;
               } else if($val1 != null && !((IModel)$val1).isEqualToObject($otherVal1)) {
                  ret = false;
               } else {
                  String $val2 = this._id;
                  Object $otherVal2 = other._id;
                  if($val2 == null && $otherVal2 != null) {
                     ret = false;
                  } else if($val2 != null && !$val2.equals($otherVal2)) {
                     ret = false;
                  } else if(this.reset != other.reset) {
                     ret = false;
                  } else if(this.canEdit != other.canEdit) {
                     ret = false;
                  } else {
                     IAbstractRef $val3 = this.editRef;
                     Object $otherVal3 = other.editRef;
                     if($val3 == null && $otherVal3 != null) {
                        ret = false;
                     } else if($val3 != null && !((IModel)$val3).isEqualToObject($otherVal3)) {
                        ret = false;
                     } else {
                        String $val4 = this.title;
                        Object $otherVal4 = other.title;
                        if($val4 == null && $otherVal4 != null) {
                           ret = false;
                        } else if($val4 != null && !$val4.equals($otherVal4)) {
                           ret = false;
                        } else {
                           $val4 = this.desc;
                           $otherVal4 = other.desc;
                           if($val4 == null && $otherVal4 != null) {
                              ret = false;
                           } else if($val4 != null && !$val4.equals($otherVal4)) {
                              ret = false;
                           } else {
                              IAbstractAction[] $array = this.actions;
                              IAbstractAction[] $otherArray = other.actions;
                              // Passes only when both arrays are null or both are non-null. One
                              // null array against one non-null array falls to the else that sets
                              // ret false.
                              if(($array != null || $otherArray == null) && ($array == null || $otherArray != null)) {
                                 if($array != null && $otherArray != null) {
                                    // A length mismatch exits at once: two actions against one
                                    // returns false without looking at any element.
                                    if($array.length != $otherArray.length) {
                                       return false;
                                    }

                                    for(int i = 0; i < $array.length; ++i) {
                                       Object $val5 = $array[i];
                                       Object $otherVal5 = $otherArray[i];
                                       if($val5 instanceof IModel) {
                                          IModel ds = (IModel) $val5;
                                          if(!ds.isEqualToObject($otherVal5)) {
                                             return false;
                                          }
                                       } else if($val5 == null ? $otherVal5 != null : !$val5.equals($otherVal5)) {
                                          return false;
                                       }
                                    }
                                 }

                                 // navigation and config follow the same null and IModel rules as
                                 // menu and edit_ref.
                                 IAbstractNavigation $val6 = this.navigation;
                                 Object $otherVal6 = other.navigation;
                                 if($val6 == null && $otherVal6 != null) {
                                    ret = false;
                                 } else if($val6 != null && !((IModel)$val6).isEqualToObject($otherVal6)) {
                                    ret = false;
                                 } else {
                                    IScreenConfig $val7 = this.config;
                                    Object $otherVal7 = other.config;
                                    if($val7 == null && $otherVal7 != null) {
                                       ret = false;
                                    } else if($val7 != null && !((IModel)$val7).isEqualToObject($otherVal7)) {
                                       ret = false;
                                    } else {
                                       IAbstractRow[] $array1 = this.items;
                                       IAbstractRow[] $otherArray1 = other.items;
                                       if(($array1 != null || $otherArray1 == null) && ($array1 == null || $otherArray1 != null)) {
                                          if($array1 != null && $otherArray1 != null) {
                                             if($array1.length != $otherArray1.length) {
                                                return false;
                                             }

                                             for(int i = 0; i < $array1.length; ++i) {
                                                Object $val8 = $array1[i];
                                                Object $otherVal8 = $otherArray1[i];
                                                if($val8 instanceof IModel) {
                                                   IModel ds = (IModel) $val8;
                                                   if(!ds.isEqualToObject($otherVal8)) {
                                                      return false;
                                                   }
                                                } else if($val8 == null ? $otherVal8 != null : !$val8.equals($otherVal8)) {
                                                   return false;
                                                }
                                             }
                                          }

                                          IAbstractInput[] $array2 = this.inputs;
                                          IAbstractInput[] $otherArray2 = other.inputs;
                                          // inputs uses the same both-null-or-both-non-null rule
                                          // as actions. A mismatch reaches ret = false through the
                                          // else branches below.
                                          if(($array2 != null || $otherArray2 == null) && ($array2 == null || $otherArray2 != null)) {
                                             if($array2 != null && $otherArray2 != null) {
                                                if($array2.length != $otherArray2.length) {
                                                   return false;
                                                }

                                                for(int i = 0; i < $array2.length; ++i) {
                                                   Object $val8 = $array2[i];
                                                   Object $otherVal8 = $otherArray2[i];
                                                   if($val8 instanceof IModel) {
                                                      IModel ds = (IModel) $val8;
                                                      if(!ds.isEqualToObject($otherVal8)) {
                                                         return false;
                                                      }
                                                   } else if($val8 == null ? $otherVal8 != null : !$val8.equals($otherVal8)) {
                                                      return false;
                                                   }
                                                }
                                             }
                                          } else {
                                             ret = false;
                                          }
                                       } else {
                                          ret = false;
                                       }
                                    }
                                 }
                              } else {
                                 ret = false;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      return ret;
   }

   /**
    * Nested objects become their own maps, and so do array elements that are IModels. A
    * HashMap keeps no key order.
    */
   @Override
   public Map<String, Object> primitiveAttributesMap() {
      Map<String, Object> map = new HashMap();
      if(this._type != null) {
         map.put("_type", this._type);
      }

      if(this.menu != null) {
         map.put("menu", this.menu.primitiveAttributesMap());
      }

      if(this._id != null) {
         map.put("_id", this._id);
      }

      // reset and can_edit are always present as Boolean values, even on a fresh instance.
      map.put("reset", Boolean.valueOf(this.reset));
      map.put("can_edit", Boolean.valueOf(this.canEdit));
      if(this.editRef != null) {
         map.put("edit_ref", this.editRef.primitiveAttributesMap());
      }

      if(this.title != null) {
         map.put("title", this.title);
      }

      if(this.desc != null) {
         map.put("desc", this.desc);
      }

      IAbstractAction[] tmpActions = this.actions;
      // A null or zero-length array leaves no key at all, so a map cannot tell an empty actions
      // array from a null one. writeJsonAttributes would still write "actions": [] for the empty
      // case.
      if(tmpActions != null && tmpActions.length > 0) {
         List tmpActionsList = new ArrayList();

         for(int i = 0; i < tmpActions.length; ++i) {
            IAbstractAction tmpattr = tmpActions[i];
            IAbstractAction obj = tmpattr;

            // An IModel element becomes a nested map. Any other element is stored as is, so a null
            // slot stays a null entry in the list.
            tmpActionsList.add(obj instanceof IModel ? ((IModel)obj).primitiveAttributesMap() : obj);
         }

         map.put("actions", tmpActionsList);
      }

      if(this.navigation != null) {
         map.put("navigation", this.navigation.primitiveAttributesMap());
      }

      if(this.config != null) {
         map.put("config", this.config.primitiveAttributesMap());
      }

      IAbstractRow[] tmpItems = this.items;
      if(tmpItems != null && tmpItems.length > 0) {
         List tmpItemsList = new ArrayList();

         for(int i = 0; i < tmpItems.length; ++i) {
            IAbstractRow tmpattr = tmpItems[i];
            IAbstractRow obj = tmpattr;

            tmpItemsList.add(obj instanceof IModel ? ((IModel)obj).primitiveAttributesMap() : obj);
         }

         map.put("items", tmpItemsList);
      }

      IAbstractInput[] tmpInputs = this.inputs;
      if(tmpInputs != null && tmpInputs.length > 0) {
         List tmpInputsList = new ArrayList();

         for(int i = 0; i < tmpInputs.length; ++i) {
            IAbstractInput tmpattr = tmpInputs[i];
            IAbstractInput obj = tmpattr;

            tmpInputsList.add(obj instanceof IModel ? ((IModel)obj).primitiveAttributesMap() : obj);
         }

         map.put("inputs", tmpInputsList);
      }

      return map;
   }
}
