/*
 * Models a keyboard text input with its text, placeholder, info texts, icons, status and two
 * lists, user actions and picked media items. It moves these between parsed JSON fields, a Jackson
 * generator, deep copies, equality checks and plain attribute maps. needsLoggedInUser is not
 * declared here and comes from the superclass, yet it is handled by every one of these paths along
 * with _type. The JSON keys read in updateJsonAttributes are the same snake_case names used in
 * writeJsonAttributes and primitiveAttributesMap. An added or renamed attribute therefore has to
 * be changed in each of those methods, and in deepCopy and isEqualToObject, to round-trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IKeyboardInput;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.apimodel.InputStatus;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public  class  KeyboardInput extends AbstractInput  implements  IParsableModel ,  IKeyboardInput  {

   
   public static final long serialVersionUID = 0L;

   public static final String TypeName ="Tik::ApiModel::KeyboardInput";

   protected String text;
   protected String placeholder;
   protected boolean submitEnabled;
   protected boolean focus;
   protected String infoIcon;
   protected String infoTitle;
   protected String infoSubtitle;
   /**
    * Null means the attribute is absent and writeJsonAttributes leaves it out, while an empty
    * array is still written.
    */
   protected IUserAction[] actions;
   protected InputStatus status;
   protected String icon;
   protected IRowMediaItem[] pickedMedias;

   public KeyboardInput() {
         _type = "Tik::ApiModel::KeyboardInput";

   }

	/////////////////////////////////
	//       getter / setter       //
	
   public String getText() {
         return text;
   }

   public void setText(String text) {
         this.text = text;
   }

   public String getPlaceholder() {
         return placeholder;
   }

   public void setPlaceholder(String placeholder) {
         this.placeholder = placeholder;
   }

   public boolean getSubmitEnabled() {
         return submitEnabled;
   }

   public void setSubmitEnabled(boolean submitEnabled) {
         this.submitEnabled = submitEnabled;
   }

   public boolean getFocus() {
         return focus;
   }

   public void setFocus(boolean focus) {
         this.focus = focus;
   }

   public String getInfoIcon() {
         return infoIcon;
   }

   public void setInfoIcon(String infoIcon) {
         this.infoIcon = infoIcon;
   }

   public String getInfoTitle() {
         return infoTitle;
   }

   public void setInfoTitle(String infoTitle) {
         this.infoTitle = infoTitle;
   }

   public String getInfoSubtitle() {
         return infoSubtitle;
   }

   public void setInfoSubtitle(String infoSubtitle) {
         this.infoSubtitle = infoSubtitle;
   }

   public IUserAction[] getActions() {
         return actions;
   }

   public void setActions(IUserAction[] actions) {
         // Stores the given array itself, so later changes by the caller show up here; deepCopy is
         // the way to get an independent array.
         this.actions = actions;
   }

   public InputStatus getStatus() {
         return status;
   }

   public void setStatus(InputStatus status) {
         this.status = status;
   }

   public String getIcon() {
         return icon;
   }

   public void setIcon(String icon) {
         this.icon = icon;
   }

   public IRowMediaItem[] getPickedMedias() {
         // Returns the internal array, not a copy.
         return pickedMedias;
   }

   public void setPickedMedias(IRowMediaItem[] pickedMedias) {
         this.pickedMedias = pickedMedias;
   }

	public void updateJsonAttributes(List<ParsedField> fields,boolean throwUnknown) throws IOException {
	
	    for (ParsedField field : fields) {
			// Each field overwrites the attribute it names, so with duplicate names the last one
			// wins. Names not listed are ignored unless throwUnknown is true. In that case the
			// first unknown name aborts with an IOException, and the fields before it stay
			// applied.
			switch(field.name) {
				case "_type":
					_type = field.stringValue;
					break;
	
            case "needsLoggedInUser":
				   needsLoggedInUser = field.booleanValue;
              break;
	
	         case "text":
	             text = field.stringValue;
	             break;
	
	         case "placeholder":
	             placeholder = field.stringValue;
	             break;
	
	         case "submit_enabled":
	             submitEnabled = field.booleanValue;
	             break;
	
	         case "focus":
	             focus = field.booleanValue;
	             break;
	
	         case "info_icon":
	             infoIcon = field.stringValue;
	             break;
	
	         case "info_title":
	             infoTitle = field.stringValue;
	             break;
	
	         case "info_subtitle":
	             infoSubtitle = field.stringValue;
	             break;
	
	         case "actions":
	             // The array is sized to the list, so toArray fills it in place; an element that
	             // is not an IUserAction makes toArray throw ArrayStoreException.
	             actions = new IUserAction[field.listValue.size()];
	             field.listValue.toArray(actions);
	             break;
	
	         case "status":
	             // Stored as an InputStatus via fromInternalValue; writeJsonAttributes and
	             // primitiveAttributesMap turn it back into a string with getInternalValue.
	             status = InputStatus.fromInternalValue(field.stringValue);
	             break;
	
	         case "icon":
	             icon = field.stringValue;
	             break;
	
	         case "picked_medias":
	             // Built the same way as actions, with every element required to be an
	             // IRowMediaItem.
	             pickedMedias = new IRowMediaItem[field.listValue.size()];
	             field.listValue.toArray(pickedMedias);
	             break;
	
				default:
					if (throwUnknown){
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::KeyboardInput");
					}
			}
		}
	}
	
	/**
	 * Writes only the attributes; the caller must have started the enclosing JSON object on the
	 * generator and must close it afterwards.
	 */
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
	
		if (_type!=null) {
		    generator.writeStringField("_type", _type);
		}
	
   // Booleans have no null state, so they are always written, false included.
   generator.writeBooleanField("needsLoggedInUser", needsLoggedInUser);
	
		if (text!=null) {
		    generator.writeStringField("text", text);
		}
	
	
		if (placeholder!=null) {
		    generator.writeStringField("placeholder", placeholder);
		}
	
	
   generator.writeBooleanField("submit_enabled", submitEnabled);
	
   generator.writeBooleanField("focus", focus);
	
		if (infoIcon!=null) {
		    generator.writeStringField("info_icon", infoIcon);
		}
	
	
		if (infoTitle!=null) {
		    generator.writeStringField("info_title", infoTitle);
		}
	
	
		if (infoSubtitle!=null) {
		    generator.writeStringField("info_subtitle", infoSubtitle);
		}
	
	
   if (actions!=null) {
      // The key must come before the array value, because Jackson requires a field name ahead of
      // each value inside an object.
      generator.writeFieldName("actions");
      FastJsonParser.serializeArray(generator, actions);
   }
	
		if (status!=null) {
		    // Written as its internal string, the same form updateJsonAttributes reads.
		    generator.writeStringField("status", status.getInternalValue());
		}
	
	
		if (icon!=null) {
		    generator.writeStringField("icon", icon);
		}
	
	
   if (pickedMedias!=null) {
      generator.writeFieldName("picked_medias");
      FastJsonParser.serializeArray(generator, pickedMedias);
   }
	
	}	
	
	@SuppressWarnings("unchecked")
   public <T extends IModel> T deepCopy() {
		// Strings and status are set by reference, not duplicated; Java Strings are immutable.
		// Only the two arrays need the loops below.
		KeyboardInput copyObj = new KeyboardInput();
		copyObj.set_type(_type);
		copyObj.setNeedsLoggedInUser(needsLoggedInUser);
		copyObj.setText(text);
		copyObj.setPlaceholder(placeholder);
		copyObj.setSubmitEnabled(submitEnabled);
		copyObj.setFocus(focus);
		copyObj.setInfoIcon(infoIcon);
		copyObj.setInfoTitle(infoTitle);
		copyObj.setInfoSubtitle(infoSubtitle);
	   
      // The copy gets a new array, and the action objects that are IModels are deep-copied,
      // so changing an action of the copy leaves this input alone.
      if (actions!=null) {
	   
         IUserAction[] copyArray = new IUserAction[actions.length];
         
         for (int i=0; i<actions.length; i++) {
            IUserAction subValue = actions[i];
            
            
            // A null element, or one that is not an IModel, goes into the new array as the same
            // reference, since null instanceof IModel is false.
            copyArray[i] = subValue instanceof IModel ? (IUserAction)((IModel)subValue).deepCopy() : subValue;
         }
         copyObj.setActions(copyArray);
      }
		
		copyObj.setStatus(status);
		copyObj.setIcon(icon);
	   
      // Same as actions: a new array holding deep copies of the media items.
      if (pickedMedias!=null) {
	   
         IRowMediaItem[] copyArray = new IRowMediaItem[pickedMedias.length];
         
         for (int i=0; i<pickedMedias.length; i++) {
            IRowMediaItem subValue = pickedMedias[i];
            
            
            copyArray[i] = subValue instanceof IModel ? (IRowMediaItem)((IModel)subValue).deepCopy() : subValue;
         }
         copyObj.setPickedMedias(copyArray);
      }
		// The cast is unchecked, so a caller whose T is not a supertype of KeyboardInput gets a
		// ClassCastException where the result is used.
		return (T)copyObj;
	}
	
	public boolean isEqualToObject(Object obj) {
		
		if (this==obj) {
			return true;
		}
		
		// isInstance is false for null, so a null obj returns false; an object of a subclass of
		// this runtime class passes and is compared on these fields.
		if (!this.getClass().isInstance(obj)) {
			return false;
		}
		
      KeyboardInput other = (KeyboardInput)obj;
		
		String val1 = this._type;
		String val2 = other._type;
		// Two null strings count as equal; otherwise String.equals decides, and the same test
		// repeats for each string below.
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		if (this.needsLoggedInUser != other.needsLoggedInUser) {
			return false;
		}
		
		
		val1 = this.text;
		val2 = other.text;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		val1 = this.placeholder;
		val2 = other.placeholder;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		if (submitEnabled != other.submitEnabled) {
			return false;
		}
		
		
		if (focus != other.focus) {
			return false;
		}
		
		
		val1 = this.infoIcon;
		val2 = other.infoIcon;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		val1 = this.infoTitle;
		val2 = other.infoTitle;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
		val1 = this.infoSubtitle;
		val2 = other.infoSubtitle;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
   
     IUserAction[] valA1 = this.actions;
     IUserAction[] valA2 = other.actions;
     // One null and one non-null array differ; two null arrays are equal and skip the loop.
     if ((valA1==null&&valA2!=null)||(valA1!=null&&valA2==null)) {
		   return false;	
	  }
     
      if (valA1!=null&&valA2!=null) {
         if (valA1.length != valA2.length) {
            return false;
         }
      
         for (int i=0; i<valA1.length; i++) {
            IUserAction subVal1 = valA1[i];
            IUserAction subVal2 = valA2[i];

            // Elements that are IModels compare by isEqualToObject, others by equals, and a null
            // element matches only a null element at the same index, so order matters.
            if (subVal1 instanceof IModel) {
               if (!((IModel)subVal1).isEqualToObject(subVal2)) {
                  return false;
               }
            } 
            else if (subVal1 == null ? subVal2 != null : !subVal1.equals(subVal2)) {
               return false;
            }
         }
      }
		
		// status is compared by reference with !=, not equals.
		if (this.status != other.status) {
			return false;
		}
		
		
		val1 = this.icon;
		val2 = other.icon;
		if ((val1==null&&val2!=null)||(val1!=null&&!val1.equals(val2))) {
			return false;	
		}
		
		
   
     // Compared the same way as actions: null-ness first, then length, then each element in order.
     IRowMediaItem[] valB1 = this.pickedMedias;
     IRowMediaItem[] valB2 = other.pickedMedias;
     if ((valB1==null&&valB2!=null)||(valB1!=null&&valB2==null)) {
		   return false;	
	  }
     
      if (valB1!=null&&valB2!=null) {
         if (valB1.length != valB2.length) {
            return false;
         }
      
         for (int i=0; i<valB1.length; i++) {
            IRowMediaItem subVal1 = valB1[i];
            IRowMediaItem subVal2 = valB2[i];

            if (subVal1 instanceof IModel) {
               if (!((IModel)subVal1).isEqualToObject(subVal2)) {
                  return false;
               }
            } 
            else if (subVal1 == null ? subVal2 != null : !subVal1.equals(subVal2)) {
               return false;
            }
         }
      }
      return true;
	}

   public Map<String,Object> primitiveAttributesMap() { 
       Map<String,Object> map = new HashMap<String,Object>();
       if (_type != null) map.put("_type", _type);
       // Booleans are always put, boxed; absent strings and status leave no key at all.
       map.put("needsLoggedInUser", new Boolean(needsLoggedInUser));
       if (text != null) map.put("text", text);
       if (placeholder != null) map.put("placeholder", placeholder);
       map.put("submit_enabled", new Boolean(submitEnabled));
       map.put("focus", new Boolean(focus));
       if (infoIcon != null) map.put("info_icon", infoIcon);
       if (infoTitle != null) map.put("info_title", infoTitle);
       if (infoSubtitle != null) map.put("info_subtitle", infoSubtitle);
         // An empty array is left out just like null, unlike writeJsonAttributes, which writes it.
         // Actions that are IModels go in as their attribute maps.
         if (actions != null && actions.length > 0) {
            List<Object> list = new ArrayList<Object>();
            for (int i=0; i<actions.length; i++) {
                IUserAction subValue = actions[i];
                
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("actions", list);
         }
       if (status != null) map.put("status",status.getInternalValue());
       if (icon != null) map.put("icon", icon);
         // Same rule as actions: empty or null is omitted, and media items that are IModels go
         // in as their attribute maps.
         if (pickedMedias != null && pickedMedias.length > 0) {
            List<Object> list = new ArrayList<Object>();
            for (int i=0; i<pickedMedias.length; i++) {
                IRowMediaItem subValue = pickedMedias[i];
                
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("picked_medias", list);
         }
       // A new HashMap is built on each call.
       return map;
   }

	
}
