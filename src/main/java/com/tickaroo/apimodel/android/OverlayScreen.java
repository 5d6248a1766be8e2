/*
 * Holds an overlay screen, made of the fields it inherits plus an icon string and an array of
 * buttons. It moves the screen between parsed JSON fields, a Jackson generator, deep copies, field
 * comparison and a map of plain values. updateJsonAttributes and writeJsonAttributes use the same
 * JSON names, such as menu, can_edit, edit_ref, items, inputs and buttons, so the two lists must
 * stay in step. deepCopy, isEqualToObject and primitiveAttributesMap visit the fields in the same
 * order as the writer. Each hands nested objects and array elements that are IModels to that
 * value's own method.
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
import com.tickaroo.apimodel.IOverlayScreen;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverlayScreen extends Screen implements IParsableModel,IOverlayScreen {
	public static final long serialVersionUID = 0l;
	/**
	 * Icon kept as a plain string. It is copied, compared and mapped like the other strings, and a
	 * null icon is not written.
	 */
	protected String icon;
	/**
	 * Buttons of the overlay. writeJsonAttributes writes an empty array but skips a null one, and
	 * isEqualToObject treats the two as different, while primitiveAttributesMap leaves both out.
	 */
	protected IButton[] buttons;
	/**
	 * Default _type value, set by the constructor. A parsed _type field replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::OverlayScreen";
	public OverlayScreen(){
	super();
		_type = TypeName;
	}

	//update Json attr
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException{
		// Fields are applied in list order, and a later duplicate overwrites an earlier one. Names
		// that are absent from the list keep their current values, so this can update an existing
		// instance in place. With strict set, an unknown name throws IOException after the fields
		// before it were already stored, which leaves the object partly updated.
		for(ParsedField field : fields){
			switch (field.name){
			case "_type":
				this._type = field.stringValue;
				break;
			case "menu":
				// Object fields are cast straight to their interface type, and a parsed value of
				// any other type throws ClassCastException.
				this.menu = (IMenu)field.objectValue;
				break;
			case "_id":
				this._id = field.stringValue;
				break;
			case "reset":
				this.reset = field.booleanValue;
				break;
			case "can_edit":
				this.canEdit = field.booleanValue;
				break;
			case "edit_ref":
				this.editRef = (IAbstractRef)field.objectValue;
				break;
			case "title":
				this.title = field.stringValue;
				break;
			case "desc":
				this.desc = field.stringValue;
				break;
			case "actions":
				// Each list is copied into an array of exactly its size, so toArray fills that
				// array. An element of the wrong type throws ArrayStoreException.
				this.actions = new IAbstractAction[field.listValue.size()];
	field.listValue.toArray(this.actions);
				break;
			case "navigation":
				this.navigation = (IAbstractNavigation)field.objectValue;
				break;
			case "config":
				this.config = (IScreenConfig)field.objectValue;
				break;
			case "items":
				this.items = new IAbstractRow[field.listValue.size()];
	field.listValue.toArray(this.items);
				break;
			case "inputs":
				this.inputs = new IAbstractInput[field.listValue.size()];
	field.listValue.toArray(this.inputs);
				break;
			case "icon":
				this.icon = field.stringValue;
				break;
			case "buttons":
				this.buttons = new IButton[field.listValue.size()];
	field.listValue.toArray(this.buttons);
				break;
			default:{
				if(strict){
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::OverlayScreen");
				}
			}break;
			}
		}
	}
	//write json from attr
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws  IOException{
		// Writes only name/value pairs, so it must be called inside a JSON object that the caller
		// opens and closes. Nulls are skipped, while reset and can_edit are primitives and appear
		// on every call. The fields are written in a fixed order, which the other methods follow
		// as well.
		if(_type != null){
			jsonGenerator.writeStringField("_type", _type);
		}
		if( this.menu  != null){
			jsonGenerator.writeFieldName("menu");
			FastJsonParser.serializeObject(jsonGenerator, this.menu);
		}
		if(_id != null){
			jsonGenerator.writeStringField("_id", _id);
		}
		jsonGenerator.writeBooleanField("reset", reset);
		jsonGenerator.writeBooleanField("can_edit", canEdit);
		if( this.editRef  != null){
			jsonGenerator.writeFieldName("edit_ref");
			FastJsonParser.serializeObject(jsonGenerator, this.editRef);
		}
		if(title != null){
			jsonGenerator.writeStringField("title", title);
		}
		if(desc != null){
			jsonGenerator.writeStringField("desc", desc);
		}
		if(this.actions != null){
		jsonGenerator.writeFieldName("actions");
		FastJsonParser.serializeArray(jsonGenerator, this.actions);
		}
		if( this.navigation  != null){
			jsonGenerator.writeFieldName("navigation");
			FastJsonParser.serializeObject(jsonGenerator, this.navigation);
		}
		if( this.config  != null){
			jsonGenerator.writeFieldName("config");
			FastJsonParser.serializeObject(jsonGenerator, this.config);
		}
		if(this.items != null){
		jsonGenerator.writeFieldName("items");
		FastJsonParser.serializeArray(jsonGenerator, this.items);
		}
		if(this.inputs != null){
		jsonGenerator.writeFieldName("inputs");
		FastJsonParser.serializeArray(jsonGenerator, this.inputs);
		}
		if(icon != null){
			jsonGenerator.writeStringField("icon", icon);
		}
		if(this.buttons != null){
		jsonGenerator.writeFieldName("buttons");
		FastJsonParser.serializeArray(jsonGenerator, this.buttons);
		}
		}
	//deep copy
	public <T extends IModel>  T deepCopy(){
		// Strings and booleans are assigned directly, since strings are immutable. menu, editRef,
		// navigation and config are deep-copied only when they are IModels; otherwise they stay
		// null on the copy. The cast to T is unchecked, so a caller asking for a type other than
		// OverlayScreen gets ClassCastException at its assignment.
		OverlayScreen copyObj = new OverlayScreen();
		copyObj.set_type(_type);
		if(this.menu != null){
		  if(this.menu instanceof IModel){
		IMenu newVal = (IMenu)((IModel)this.menu).deepCopy();
		  copyObj.setMenu(newVal);
		  }
		}
		copyObj.set_id(_id);
		copyObj.setReset(reset);
		copyObj.setCanEdit(canEdit);
		if(this.editRef != null){
		  if(this.editRef instanceof IModel){
		IAbstractRef newVal = (IAbstractRef)((IModel)this.editRef).deepCopy();
		  copyObj.setEditRef(newVal);
		  }
		}
		copyObj.setTitle(title);
		copyObj.setDesc(desc);
		// Each array is new, and its elements that are IModels are deep-copied. Changes to an
		// action, row, input or button therefore stay in one copy.
		if(this.actions != null){
		IAbstractAction[] copyActions = new IAbstractAction[this.actions.length];
		int __i = 0;
		for(IAbstractAction subValue : this.actions){
			// A null element is not an IModel, so it stays null. Elements that are not IModels are
			// shared between original and copy.
			IAbstractAction newVal = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			copyActions[__i] = newVal;
			__i++;
		}
		copyObj.setActions(copyActions);
		}
		if(this.navigation != null){
		  if(this.navigation instanceof IModel){
		IAbstractNavigation newVal = (IAbstractNavigation)((IModel)this.navigation).deepCopy();
		  copyObj.setNavigation(newVal);
		  }
		}
		if(this.config != null){
		  if(this.config instanceof IModel){
		IScreenConfig newVal = (IScreenConfig)((IModel)this.config).deepCopy();
		  copyObj.setConfig(newVal);
		  }
		}
		if(this.items != null){
		// Rows are copied by the same rule into a new array of the same length, so replacing a
		// slot in one copy leaves the other copy unchanged.
		IAbstractRow[] copyItems = new IAbstractRow[this.items.length];
		int __i = 0;
		for(IAbstractRow subValue : this.items){
			IAbstractRow newVal = subValue instanceof IModel ? (IAbstractRow)((IModel)subValue).deepCopy() : subValue;
			copyItems[__i] = newVal;
			__i++;
		}
		copyObj.setItems(copyItems);
		}
		if(this.inputs != null){
		IAbstractInput[] copyInputs = new IAbstractInput[this.inputs.length];
		int __i = 0;
		for(IAbstractInput subValue : this.inputs){
			IAbstractInput newVal = subValue instanceof IModel ? (IAbstractInput)((IModel)subValue).deepCopy() : subValue;
			copyInputs[__i] = newVal;
			__i++;
		}
		copyObj.setInputs(copyInputs);
		}
		copyObj.setIcon(icon);
		if(this.buttons != null){
		IButton[] copyButtons = new IButton[this.buttons.length];
		int __i = 0;
		for(IButton subValue : this.buttons){
			// Buttons follow the same rule. For example, three IModel buttons give a new array of
			// three fresh copies in the same order.
			IButton newVal = subValue instanceof IModel ? (IButton)((IModel)subValue).deepCopy() : subValue;
			copyButtons[__i] = newVal;
			__i++;
		}
		copyObj.setButtons(copyButtons);
		}
		return (T) copyObj;
	}
	//is equal to object 
	public boolean isEqualToObject(Object o){
		boolean retValue = true;
		if(this == o){ return retValue; }else{
		// null fails isInstance. An instance of a subclass of this object's class passes, so the
		// check is not symmetric between classes.
		if(!this.getClass().isInstance(o)){
			retValue = false;
		}else{
		// From here on, the first difference found returns false. Fields are checked in the same
		// order the writer uses.
		OverlayScreen obj = (OverlayScreen)o;
		String thisAttr = this._type;
		String objAttr = obj._type;
		if(thisAttr == null && objAttr != null){
			return false;
		}else{
		if(thisAttr != null){
		if(!thisAttr.equals(objAttr)){
			return false;
		}}
		}
		// When this side's menu is non-null, the menu's own isEqualToObject decides, and it
		// receives null if the other side has no menu.
		IMenu menuAttr = this.menu;
		IMenu obj_menuAttr = obj.menu;
		if(menuAttr == null && obj_menuAttr != null){
			return false;
		}else{ 

		if (menuAttr != null) {
		if(!menuAttr.isEqualToObject(obj_menuAttr)){
		return false;
		}
		}
		}
		thisAttr = this._id;
		objAttr = obj._id;
		if(thisAttr == null && objAttr != null){
			return false;
		}else{
		if(thisAttr != null){
		if(!thisAttr.equals(objAttr)){
			return false;
		}}
		}
		// Booleans must match exactly, with no notion of a default.
		boolean reset_Attr = this.reset;
		boolean obj_reset_Attr = obj.reset;
		if(reset_Attr != obj_reset_Attr){
			return false;
		}
		boolean can_edit_Attr = this.canEdit;
		boolean obj_can_edit_Attr = obj.canEdit;
		if(can_edit_Attr != obj_can_edit_Attr){
			return false;
		}
		IAbstractRef edit_refAttr = this.editRef;
		IAbstractRef obj_edit_refAttr = obj.editRef;
		if(edit_refAttr == null && obj_edit_refAttr != null){
			return false;
		}else{ 

		if (edit_refAttr != null) {
		if(!edit_refAttr.isEqualToObject(obj_edit_refAttr)){
		return false;
		}
		}
		}
		thisAttr = this.title;
		objAttr = obj.title;
		if(thisAttr == null && objAttr != null){
			return false;
		}else{
		if(thisAttr != null){
		if(!thisAttr.equals(objAttr)){
			return false;
		}}
		}
		thisAttr = this.desc;
		objAttr = obj.desc;
		if(thisAttr == null && objAttr != null){
			return false;
		}else{
		if(thisAttr != null){
		if(!thisAttr.equals(objAttr)){
			return false;
		}}
		}
		IAbstractAction[] actionsAttr = this.actions;
		IAbstractAction[] obj_actionsAttr = obj.actions;
		// Both null matches, and exactly one null fails. Otherwise the lengths must match and each
		// pair of elements must be equal, by isEqualToObject for IModels or by equals for others.
		// An empty array and null do not match.
		if((actionsAttr == null && obj_actionsAttr != null) || (actionsAttr != null && obj_actionsAttr == null)){
			return false;
		}else if(actionsAttr != null && obj_actionsAttr != null){
			if(actionsAttr.length != obj_actionsAttr.length){
				return false;
			}else{
				for(int i = 0; i < actionsAttr.length; i++){
					IAbstractAction 
actionsValue = actionsAttr[i];
					IAbstractAction 
obj_actionsValue = obj_actionsAttr[i];
					if(actionsValue instanceof IModel){
					if(!((IModel)actionsValue).isEqualToObject(obj_actionsValue)){
						return false;
					}
					}else{
					if(actionsValue == null ? obj_actionsValue != null : !actionsValue.equals(obj_actionsValue)){
						return false;
					}
					}
				}
			}
		}
		// navigation and config are compared like menu, each through its own isEqualToObject.
		IAbstractNavigation navigationAttr = this.navigation;
		IAbstractNavigation obj_navigationAttr = obj.navigation;
		if(navigationAttr == null && obj_navigationAttr != null){
			return false;
		}else{ 

		if (navigationAttr != null) {
		if(!navigationAttr.isEqualToObject(obj_navigationAttr)){
		return false;
		}
		}
		}
		IScreenConfig configAttr = this.config;
		IScreenConfig obj_configAttr = obj.config;
		if(configAttr == null && obj_configAttr != null){
			return false;
		}else{ 

		if (configAttr != null) {
		if(!configAttr.isEqualToObject(obj_configAttr)){
		return false;
		}
		}
		}
		IAbstractRow[] itemsAttr = this.items;
		IAbstractRow[] obj_itemsAttr = obj.items;
		if((itemsAttr == null && obj_itemsAttr != null) || (itemsAttr != null && obj_itemsAttr == null)){
			return false;
		}else if(itemsAttr != null && obj_itemsAttr != null){
			if(itemsAttr.length != obj_itemsAttr.length){
				return false;
			}else{
				for(int i = 0; i < itemsAttr.length; i++){
					IAbstractRow 
itemsValue = itemsAttr[i];
					IAbstractRow 
obj_itemsValue = obj_itemsAttr[i];
					if(itemsValue instanceof IModel){
					if(!((IModel)itemsValue).isEqualToObject(obj_itemsValue)){
						return false;
					}
					}else{
					if(itemsValue == null ? obj_itemsValue != null : !itemsValue.equals(obj_itemsValue)){
						return false;
					}
					}
				}
			}
		}
		IAbstractInput[] inputsAttr = this.inputs;
		IAbstractInput[] obj_inputsAttr = obj.inputs;
		if((inputsAttr == null && obj_inputsAttr != null) || (inputsAttr != null && obj_inputsAttr == null)){
			return false;
		}else if(inputsAttr != null && obj_inputsAttr != null){
			if(inputsAttr.length != obj_inputsAttr.length){
				return false;
			}else{
				for(int i = 0; i < inputsAttr.length; i++){
					IAbstractInput 
inputsValue = inputsAttr[i];
					IAbstractInput 
obj_inputsValue = obj_inputsAttr[i];
					if(inputsValue instanceof IModel){
					if(!((IModel)inputsValue).isEqualToObject(obj_inputsValue)){
						return false;
					}
					}else{
					if(inputsValue == null ? obj_inputsValue != null : !inputsValue.equals(obj_inputsValue)){
						return false;
					}
					}
				}
			}
		}
		thisAttr = this.icon;
		objAttr = obj.icon;
		if(thisAttr == null && objAttr != null){
			return false;
		}else{
		if(thisAttr != null){
		if(!thisAttr.equals(objAttr)){
			return false;
		}}
		}
		// In this final check, an array-level mismatch is stored in retValue and reaches the
		// return below, while an element mismatch returns at once; both give false.
		IButton[] buttonsAttr = this.buttons;
		IButton[] obj_buttonsAttr = obj.buttons;
		if((buttonsAttr == null && obj_buttonsAttr != null) || (buttonsAttr != null && obj_buttonsAttr == null)){
			retValue = false;
		}else if(buttonsAttr != null && obj_buttonsAttr != null){
			if(buttonsAttr.length != obj_buttonsAttr.length){
				retValue = false;
			}else{
				for(int i = 0; i < buttonsAttr.length; i++){
					IButton 
buttonsValue = buttonsAttr[i];
					IButton 
obj_buttonsValue = obj_buttonsAttr[i];
					if(buttonsValue instanceof IModel){
					if(!((IModel)buttonsValue).isEqualToObject(obj_buttonsValue)){
						return false;
					}
					}else{
					if(buttonsValue == null ? obj_buttonsValue != null : !buttonsValue.equals(obj_buttonsValue)){
						return false;
					}
					}
				}
			}
		}
		}
		}
		return retValue;
	}
	//Primitive Attributes Map
	public Map<String, Object> primitiveAttributesMap(){
		// HashMap keeps no key order. reset and can_edit are boxed and never null, so those two
		// keys are always present. Nested objects go in as their own maps.
		Map<String, Object> attrMap = new HashMap<String, Object>();
		Object _type_Attr = _type;
		if(_type_Attr != null){
			attrMap.put("_type", _type_Attr);
		}
		if(menu != null){
			attrMap.put("menu", menu.primitiveAttributesMap());
		}
		Object _id_Attr = _id;
		if(_id_Attr != null){
			attrMap.put("_id", _id_Attr);
		}
		Object reset_Attr = new Boolean(reset);
		if(reset_Attr != null){
			attrMap.put("reset", reset_Attr);
		}
		Object can_edit_Attr = new Boolean(canEdit);
		if(can_edit_Attr != null){
			attrMap.put("can_edit", can_edit_Attr);
		}
		if(editRef != null){
			attrMap.put("edit_ref", editRef.primitiveAttributesMap());
		}
		Object title_Attr = title;
		if(title_Attr != null){
			attrMap.put("title", title_Attr);
		}
		Object desc_Attr = desc;
		if(desc_Attr != null){
			attrMap.put("desc", desc_Attr);
		}
		Object actions_Attr = actions;
		// Null and empty arrays are both omitted, so the map cannot tell them apart. Elements
		// that are IModels are added as their own maps.
		if(actions_Attr != null && ((IAbstractAction[])actions_Attr).length > 0){
			List<Object> actions_copy = new ArrayList<Object>();
					IAbstractAction[] copyArray = ((IAbstractAction[])actions_Attr);
					for(int i = 0; i < copyArray.length; i++){
						IAbstractAction arrayValue = copyArray[i];
						actions_copy.add(arrayValue instanceof IModel ? ((IModel)arrayValue).primitiveAttributesMap() : arrayValue);
					}
			attrMap.put("actions", actions_copy);
			}
		if(navigation != null){
			attrMap.put("navigation", navigation.primitiveAttributesMap());
		}
		if(config != null){
			attrMap.put("config", config.primitiveAttributesMap());
		}
		Object items_Attr = items;
		// Items and inputs use the same rule as actions. IModel rows and inputs become nested
		// maps, and other elements, including nulls, are added as they are.
		if(items_Attr != null && ((IAbstractRow[])items_Attr).length > 0){
			List<Object> items_copy = new ArrayList<Object>();
					IAbstractRow[] copyArray = ((IAbstractRow[])items_Attr);
					for(int i = 0; i < copyArray.length; i++){
						IAbstractRow arrayValue = copyArray[i];
						items_copy.add(arrayValue instanceof IModel ? ((IModel)arrayValue).primitiveAttributesMap() : arrayValue);
					}
			attrMap.put("items", items_copy);
			}
		Object inputs_Attr = inputs;
		if(inputs_Attr != null && ((IAbstractInput[])inputs_Attr).length > 0){
			List<Object> inputs_copy = new ArrayList<Object>();
					IAbstractInput[] copyArray = ((IAbstractInput[])inputs_Attr);
					for(int i = 0; i < copyArray.length; i++){
						IAbstractInput arrayValue = copyArray[i];
						inputs_copy.add(arrayValue instanceof IModel ? ((IModel)arrayValue).primitiveAttributesMap() : arrayValue);
					}
			attrMap.put("inputs", inputs_copy);
			}
		Object icon_Attr = icon;
		if(icon_Attr != null){
			attrMap.put("icon", icon_Attr);
		}
		Object buttons_Attr = buttons;
		// With two buttons that are IModels, the entry is a list of two maps in array order.
		if(buttons_Attr != null && ((IButton[])buttons_Attr).length > 0){
			List<Object> buttons_copy = new ArrayList<Object>();
					IButton[] copyArray = ((IButton[])buttons_Attr);
					for(int i = 0; i < copyArray.length; i++){
						IButton arrayValue = copyArray[i];
						buttons_copy.add(arrayValue instanceof IModel ? ((IModel)arrayValue).primitiveAttributesMap() : arrayValue);
					}
			attrMap.put("buttons", buttons_copy);
			}
		return attrMap;
	}
	//get Method 
	public String getIcon()	{
		return icon;
	}
	//get Method 
	public IButton[] getButtons()	{
		// Returns the stored array itself, so writes into it change this screen.
		return buttons;
	}
	
	//set Method 
	public void setIcon(String newValue) {
		icon = newValue;
	}
	//set Method 
	public void setButtons(IButton[] newValue) {
		// Stores the caller's array without copying it, so later changes to that array show here.
		buttons = newValue;
	}
}
