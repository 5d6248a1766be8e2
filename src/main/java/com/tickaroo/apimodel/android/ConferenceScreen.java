/*
 * Extends the screen model with an array of scoreboards and converts the whole screen, inherited
 * fields included, between parsed JSON fields, a Jackson generator, a deep copy, an equality test
 * and a nested map. Parsing fills the fields from a list of parsed fields, and writing emits them
 * back under the same snake_case keys. The copy, equality and map methods descend into nested
 * models and arrays through the IModel methods of those values. The inherited fields are handled
 * here one by one, so any field added to the screen must be added to every one of these methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IConferenceScreen;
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

public class ConferenceScreen extends Screen implements IParsableModel, IConferenceScreen {

   public static final long serialVersionUID = 0L;

   public static final String TypeName = "Tik::ApiModel::ConferenceScreen";


   /**
    * Null until it is set or parsed. A null array means the key is left out both when writing and
    * when mapping. An empty array is written as [] but is omitted from primitiveAttributesMap.
    */
   protected IAbstractScoreboard[] scoreboards;

   public ConferenceScreen() {
      this._type = TypeName;
   }


   public IAbstractScoreboard[] getScoreboards() {
      return scoreboards;
   }

   public void setScoreboards(IAbstractScoreboard[] scoreboards) {
      this.scoreboards = scoreboards;
   }


   @Override
   public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
      // Later duplicates of a key win, and keys missing from the list keep their current value.
      // Object fields take the parser's objectValue through a cast, which throws
      // ClassCastException if a non-null parsed object does not implement the expected interface.
      for (ParsedField f : fields) {
         switch (f.name) {
            case "_type":
               _type = f.stringValue;
               break;
            case "menu":
               menu = (IMenu) f.objectValue;
               break;
            case "_id":
               _id = f.stringValue;
               break;
            case "reset":
               reset = f.booleanValue;
               break;
            case "can_edit":
               canEdit = f.booleanValue;
               break;
            case "edit_ref":
               editRef = (IAbstractRef) f.objectValue;
               break;
            case "title":
               title = f.stringValue;
               break;
            case "desc":
               desc = f.stringValue;
               break;
            case "actions":
               // Each list is copied into an array sized to the list, so toArray fills that array
               // instead of allocating another. A list element that cannot be stored as
               // IAbstractAction makes toArray throw ArrayStoreException.
               actions = new IAbstractAction[f.listValue.size()];
               f.listValue.toArray(actions);
               break;
            case "navigation":
               navigation = (IAbstractNavigation) f.objectValue;
               break;
            case "config":
               config = (IScreenConfig) f.objectValue;
               break;
            case "items":
               items = new IAbstractRow[f.listValue.size()];
               f.listValue.toArray(items);
               break;
            case "inputs":
               inputs = new IAbstractInput[f.listValue.size()];
               f.listValue.toArray(inputs);
               break;
            case "scoreboards":
               // scoreboards is the only key backed by a field declared in this class; the other
               // keys set inherited fields.
               scoreboards = new IAbstractScoreboard[f.listValue.size()];
               f.listValue.toArray(scoreboards);
               break;
            default:
               // In strict mode an unrecognised key aborts parsing with an IOException. The fields
               // applied before it stay set.
               if (strict) {
                  throw new IOException("Unknown field " + f.name + " on type " + TypeName);
               }
               break;
         }
      }
   }

   @Override
   public void writeJsonAttributes(JsonGenerator generator) throws IOException {
      // Writes only field entries, inside an object the caller has opened. For a nested object or
      // array, the field name is written first and the value is then handed to FastJsonParser.
      // Null references are skipped entirely, while reset and can_edit are always written.
      if (_type != null) {
         generator.writeStringField("_type", _type);
      }

      if (menu != null) {
         generator.writeFieldName("menu");
         FastJsonParser.serializeObject(generator, menu);
      }
      if (_id != null) {
         generator.writeStringField("_id", _id);
      }

      generator.writeBooleanField("reset", reset);

      generator.writeBooleanField("can_edit", canEdit);

      if (editRef != null) {
         generator.writeFieldName("edit_ref");
         FastJsonParser.serializeObject(generator, editRef);
      }
      if (title != null) {
         generator.writeStringField("title", title);
      }
      if (desc != null) {
         generator.writeStringField("desc", desc);
      }
      if (actions != null) {
         generator.writeFieldName("actions");
         FastJsonParser.serializeArray(generator, actions);
      }
      if (navigation != null) {
         generator.writeFieldName("navigation");
         FastJsonParser.serializeObject(generator, navigation);
      }
      if (config != null) {
         generator.writeFieldName("config");
         FastJsonParser.serializeObject(generator, config);
      }
      if (items != null) {
         generator.writeFieldName("items");
         FastJsonParser.serializeArray(generator, items);
      }
      if (inputs != null) {
         generator.writeFieldName("inputs");
         FastJsonParser.serializeArray(generator, inputs);
      }
      if (scoreboards != null) {
         generator.writeFieldName("scoreboards");
         FastJsonParser.serializeArray(generator, scoreboards);
      }

   }


   // Nested models are deep-copied; each array copy is afterwards replaced by the original array reference.
   @SuppressWarnings("unchecked")
   @Override
   public <T extends IModel> T deepCopy() {
      // A nested object is copied through its own deepCopy when it is an IModel; one that is not
      // stays unset on the copy. Each array is rebuilt as a new array of the same length. In it,
      // IModel elements are deep-copied and other elements, null included, keep the same
      // reference. The copy receives that new array.
      ConferenceScreen copyObj = new ConferenceScreen();

      // Strings and primitives are set directly, since they cannot be altered through a shared
      // reference.
      copyObj.set_type(_type);

      {
         IMenu obj = menu;
         if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {

            copyObj.setMenu((com.tickaroo.apimodel.IMenu) ((com.tickaroo.sharedmodel.IModel) obj).deepCopy());

         }
      }

      copyObj.set_id(_id);
      copyObj.setReset(reset);
      copyObj.setCanEdit(canEdit);

      {
         IAbstractRef obj = editRef;
         if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {

            copyObj.setEditRef((com.tickaroo.apimodel.IAbstractRef) ((com.tickaroo.sharedmodel.IModel) obj).deepCopy());

         }
      }

      copyObj.setTitle(title);
      copyObj.setDesc(desc);

      {
         // For example, if actions has two slots, the first an IModel and the second null, the
         // copy holds a deep copy in slot 0 and null in slot 1. A null actions array leaves the
         // copy's actions unset.
         IAbstractAction[] array = actions;
         if (array != null) {
            IAbstractAction[] copyArray = new IAbstractAction[array.length];
            for (int i = 0; i < array.length; i++) {
               IAbstractAction subValue = array[i];

               copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;

            }
            copyObj.setActions(copyArray);
         }
      }

      {
         IAbstractNavigation obj = navigation;
         if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {

            copyObj.setNavigation((com.tickaroo.apimodel.IAbstractNavigation) ((com.tickaroo.sharedmodel.IModel) obj).deepCopy());

         }
      }

      {
         IScreenConfig obj = config;
         if (obj != null && obj instanceof com.tickaroo.sharedmodel.IModel) {

            copyObj.setConfig((com.tickaroo.apimodel.IScreenConfig) ((com.tickaroo.sharedmodel.IModel) obj).deepCopy());

         }
      }

      {
         IAbstractRow[] array = items;
         if (array != null) {
            IAbstractRow[] copyArray = new IAbstractRow[array.length];
            for (int i = 0; i < array.length; i++) {
               IAbstractRow subValue = array[i];

               copyArray[i] = subValue instanceof IModel ? (IAbstractRow)((IModel)subValue).deepCopy() : subValue;

            }
            copyObj.setItems(copyArray);
         }
      }

      {
         IAbstractInput[] array = inputs;
         if (array != null) {
            IAbstractInput[] copyArray = new IAbstractInput[array.length];
            for (int i = 0; i < array.length; i++) {
               IAbstractInput subValue = array[i];

               copyArray[i] = subValue instanceof IModel ? (IAbstractInput)((IModel)subValue).deepCopy() : subValue;

            }
            copyObj.setInputs(copyArray);
         }
      }

      {
         IAbstractScoreboard[] array = scoreboards;
         if (array != null) {
            IAbstractScoreboard[] copyArray = new IAbstractScoreboard[array.length];
            for (int i = 0; i < array.length; i++) {
               IAbstractScoreboard subValue = array[i];

               copyArray[i] = subValue instanceof IModel ? (IAbstractScoreboard)((IModel)subValue).deepCopy() : subValue;

            }
            copyObj.setScoreboards(copyArray);
         }
      }


      return (T) copyObj;
   }

   @Override
   public boolean isEqualToObject(Object o) {
      // isInstance rejects null and any object that is neither a ConferenceScreen nor a subclass,
      // so the cast below cannot fail.
      if (this == o) return true;

      if (!getClass().isInstance(o)) {
         return false;
      }

      ConferenceScreen other = (ConferenceScreen) o;

      // Strings use equals, with null matching only null. Nested objects use isEqualToObject on
      // this side's value, with the other side's value passed in as it is. Primitives are compared
      // with !=.
      Object val = this._type;
      Object otherVal = other._type;
      if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
         return false;
      }
      val = menu;
      otherVal = other.menu;
      // This side's value is cast to IModel before the call, while the other side's value,
      // possibly null, is passed unchecked.
      if ((val == null && otherVal != null) || (val != null && !((IModel) val).isEqualToObject(otherVal))) {
         return false;
      }
      val = _id;
      otherVal = other._id;
      if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
         return false;
      }

      if (reset != other.reset) {
         return false;
      }

      if (canEdit != other.canEdit) {
         return false;
      }
      val = editRef;
      otherVal = other.editRef;
      if ((val == null && otherVal != null) || (val != null && !((IModel) val).isEqualToObject(otherVal))) {
         return false;
      }
      val = title;
      otherVal = other.title;
      if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
         return false;
      }
      val = desc;
      otherVal = other.desc;
      if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
         return false;
      }

      {
         IAbstractAction[] array = actions;
         IAbstractAction[] otherArray = other.actions;

         // Two arrays are equal only when both are null, or when both are non-null with the same
         // length and pairwise-equal elements. IModel elements are compared with isEqualToObject.
         // Other elements, including null slots, use a null-safe equals, so null matches only
         // null.
         if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
            return false;
         }

         if (array != null && otherArray != null) {
            if (array.length != otherArray.length) {
               return false;
            }
            for (int i = 0; i < array.length; i++) {
               IAbstractAction val2 = array[i];
               IAbstractAction otherVal2 = otherArray[i];

               // Example: [a, null] against [b, null] is equal when a.isEqualToObject(b) holds,
               // because both null slots fall into the else branch and match each other.
               if (val2 instanceof IModel) {
                  if (!((IModel) val2).isEqualToObject(otherVal2)) {
                     return false;
                  }
               } else {
                  if (val2 == null ? otherVal2 != null : !val2.equals(otherVal2)) {
                     return false;
                  }

               }

            }
         }

      }
      val = navigation;
      otherVal = other.navigation;
      if ((val == null && otherVal != null) || (val != null && !((IModel) val).isEqualToObject(otherVal))) {
         return false;
      }
      val = config;
      otherVal = other.config;
      if ((val == null && otherVal != null) || (val != null && !((IModel) val).isEqualToObject(otherVal))) {
         return false;
      }

      {
         IAbstractRow[] array = items;
         IAbstractRow[] otherArray = other.items;

         if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
            return false;
         }

         if (array != null && otherArray != null) {
            if (array.length != otherArray.length) {
               return false;
            }
            for (int i = 0; i < array.length; i++) {
               IAbstractRow val2 = array[i];
               IAbstractRow otherVal2 = otherArray[i];

               if (val2 instanceof IModel) {
                  if (!((IModel) val2).isEqualToObject(otherVal2)) {
                     return false;
                  }
               } else {
                  if (val2 == null ? otherVal2 != null : !val2.equals(otherVal2)) {
                     return false;
                  }

               }

            }
         }

      }

      {
         IAbstractInput[] array = inputs;
         IAbstractInput[] otherArray = other.inputs;

         if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
            return false;
         }

         if (array != null && otherArray != null) {
            if (array.length != otherArray.length) {
               return false;
            }
            for (int i = 0; i < array.length; i++) {
               IAbstractInput val2 = array[i];
               IAbstractInput otherVal2 = otherArray[i];

               if (val2 instanceof IModel) {
                  if (!((IModel) val2).isEqualToObject(otherVal2)) {
                     return false;
                  }
               } else {
                  if (val2 == null ? otherVal2 != null : !val2.equals(otherVal2)) {
                     return false;
                  }

               }

            }
         }

      }

      {
         // The same element rules apply to scoreboards. This is the last check, so reaching the
         // final return means every field matched.
         IAbstractScoreboard[] array = scoreboards;
         IAbstractScoreboard[] otherArray = other.scoreboards;

         if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
            return false;
         }

         if (array != null && otherArray != null) {
            if (array.length != otherArray.length) {
               return false;
            }
            for (int i = 0; i < array.length; i++) {
               IAbstractScoreboard val2 = array[i];
               IAbstractScoreboard otherVal2 = otherArray[i];

               if (val2 instanceof IModel) {
                  if (!((IModel) val2).isEqualToObject(otherVal2)) {
                     return false;
                  }
               } else {
                  if (val2 == null ? otherVal2 != null : !val2.equals(otherVal2)) {
                     return false;
                  }

               }

            }
         }

      }


      return true;
   }

   @Override
   public Map<String, Object> primitiveAttributesMap() {
      // Nested objects become their own attribute maps, and so do array elements that are
      // IModels.
      Map<String, Object> map = new HashMap<>();

      // Strings are added only when they are non-null, and booleans are always added boxed,
      // matching what writeJsonAttributes emits.
      if (_type != null) {
         map.put("_type", this._type);
      }
      if (menu != null) {
         // The declared type of menu provides primitiveAttributesMap, so no instanceof check is
         // needed here, unlike for array elements.
         map.put("menu", this.menu.primitiveAttributesMap());
      }
      if (_id != null) {
         map.put("_id", this._id);
      }
      map.put("reset", new Boolean(this.reset));
      map.put("can_edit", new Boolean(this.canEdit));
      if (editRef != null) {
         map.put("edit_ref", this.editRef.primitiveAttributesMap());
      }
      if (title != null) {
         map.put("title", this.title);
      }
      if (desc != null) {
         map.put("desc", this.desc);
      }
      {
         IAbstractAction[] array = actions;
         // Empty and null arrays both leave the key out, unlike writeJsonAttributes, which writes
         // an empty array as []. Non-IModel elements, null included, go into the list as they are.
         // For example, actions [m, null] becomes a list holding m's map followed by null.
         if (array != null && array.length > 0) {
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length; i++) {
               IAbstractAction subValue = array[i];

               list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);

            }
            map.put("actions", list);
         }
      }
      if (navigation != null) {
         map.put("navigation", this.navigation.primitiveAttributesMap());
      }
      if (config != null) {
         map.put("config", this.config.primitiveAttributesMap());
      }
      {
         IAbstractRow[] array = items;
         if (array != null && array.length > 0) {
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length; i++) {
               IAbstractRow subValue = array[i];

               list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);

            }
            map.put("items", list);
         }
      }
      {
         IAbstractInput[] array = inputs;
         if (array != null && array.length > 0) {
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length; i++) {
               IAbstractInput subValue = array[i];

               list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);

            }
            map.put("inputs", list);
         }
      }
      {
         IAbstractScoreboard[] array = scoreboards;
         if (array != null && array.length > 0) {
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length; i++) {
               IAbstractScoreboard subValue = array[i];

               list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);

            }
            map.put("scoreboards", list);
         }
      }


      // A new HashMap is built on each call, so adding or removing its keys does not touch the
      // screen's fields.
      return map;
   }


}
