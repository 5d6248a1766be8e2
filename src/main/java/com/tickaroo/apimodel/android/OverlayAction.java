/*
 * Holds an overlay action and moves it between several forms: parsed JSON fields, a Jackson
 * generator, deep copies, field-by-field comparison and a map of plain values. Its data is the
 * base action fields, two lists of follow-up actions and an overlay screen. updateJsonAttributes
 * reads the same JSON names that writeJsonAttributes writes back, so a key added to one must be
 * added to the other. deepCopy, isEqualToObject and primitiveAttributesMap walk the fields in one
 * fixed order. Each of them hands nested values that are IModels to that value's own method, so
 * nested actions and the screen are handled recursively.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IOverlayAction;
import com.tickaroo.apimodel.IOverlayScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverlayAction extends AbstractAction implements IParsableModel,IOverlayAction {
	public static final long serialVersionUID = 0l;
	/**
	 * The overlay screen held by this action. It is null until parsing, setScreen or deepCopy sets
	 * it, and every method here treats null as absent.
	 */
	protected IOverlayScreen screen;
	/**
	 * Default value for _type, set by the constructor. A parsed _type field replaces it, so an
	 * instance's _type can end up different from this constant.
	 */
	public static final String TypeName = "Tik::ApiModel::OverlayAction";
	public OverlayAction(){
	super();
		_type = TypeName;
	}

	//update Json attr
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException{
		// Fields are applied in list order, so when a name appears twice the later value wins.
		// Names not in the list keep their current values. With strict set, an unknown name throws
		// only after the fields before it were stored. For example, with [_id "a", "foo"] the _id
		// is already "a" when the IOException leaves, so the object stays partly updated.
		for(ParsedField field : fields){
			switch (field.name){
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
				// The array is sized to the list, so toArray fills it in place. A list element
				// that is not an IAbstractAction makes toArray throw ArrayStoreException.
				this.failureActions = new IAbstractAction[field.listValue.size()];
	field.listValue.toArray(this.failureActions);
				break;
			case "sucess_actions":
				this.sucessActions = new IAbstractAction[field.listValue.size()];
	field.listValue.toArray(this.sucessActions);
				break;
			case "screen":
				// A parsed object that is not an IOverlayScreen throws ClassCastException here,
				// and the fields before it stay applied.
				this.screen = (IOverlayScreen)field.objectValue;
				break;
			default:{
				if(strict){
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::OverlayAction");
				}
			}break;
			}
		}
	}
	//write json from attr
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws  IOException{
		// Only name/value pairs are written, never the braces, so the caller must already have
		// opened a JSON object and must close it afterwards. Null strings, null arrays and a null
		// screen are skipped. _delete and _col are primitives and are written on every call. An
		// empty array is still written, unlike a null one.
		if(_type != null){
			jsonGenerator.writeStringField("_type", _type);
		}
		if(_id != null){
			jsonGenerator.writeStringField("_id", _id);
		}
		jsonGenerator.writeBooleanField("_delete", _delete);
		if(_sort != null){
			jsonGenerator.writeStringField("_sort", _sort);
		}
		if(_group != null){
			jsonGenerator.writeStringField("_group", _group);
		}
		jsonGenerator.writeNumberField("_col", _col);
		if(this.failureActions != null){
		jsonGenerator.writeFieldName("failure_actions");
		FastJsonParser.serializeArray(jsonGenerator, this.failureActions);
		}
		if(this.sucessActions != null){
		jsonGenerator.writeFieldName("sucess_actions");
		FastJsonParser.serializeArray(jsonGenerator, this.sucessActions);
		}
		if( this.screen  != null){
			jsonGenerator.writeFieldName("screen");
			FastJsonParser.serializeObject(jsonGenerator, this.screen);
		}
		}
	//deep copy
	public <T extends IModel>  T deepCopy(){
		// Strings are shared, since they are immutable, and primitives are copied by value; only
		// the nested models below get new instances. The result is cast unchecked to the caller's
		// T, so asking for a type other than OverlayAction fails with ClassCastException where the
		// result is assigned.
		OverlayAction copyObj = new OverlayAction();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		// The new arrays hold deep copies of the actions that are IModels, so a change to an
		// action through one object does not show in the other.
		if(this.failureActions != null){
		IAbstractAction[] copyFailureActions = new IAbstractAction[this.failureActions.length];
		int __i = 0;
		for(IAbstractAction subValue : this.failureActions){
			// A null element is not an IModel, so it goes into the copy as null. Other elements
			// that are not IModels are shared between original and copy.
			IAbstractAction newVal = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			copyFailureActions[__i] = newVal;
			__i++;
		}
		copyObj.setFailureActions(copyFailureActions);
		}
		if(this.sucessActions != null){
		IAbstractAction[] copySucessActions = new IAbstractAction[this.sucessActions.length];
		int __i = 0;
		for(IAbstractAction subValue : this.sucessActions){
			IAbstractAction newVal = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			copySucessActions[__i] = newVal;
			__i++;
		}
		copyObj.setSucessActions(copySucessActions);
		}
		// Only a screen that is an IModel reaches the copy, as its own deep copy. Otherwise the
		// new object's screen is left at null.
		if(this.screen != null){
		  if(this.screen instanceof IModel){
		IOverlayScreen newVal = (IOverlayScreen)((IModel)this.screen).deepCopy();
		  copyObj.setScreen(newVal);
		  }
		}
		return (T) copyObj;
	}
	//is equal to object 
	public boolean isEqualToObject(Object o){
		boolean retValue = true;
		if(this == o){ return retValue; }else{
		// isInstance rejects null and accepts subclasses of this object's class. Comparing with an
		// instance of a subclass can therefore pass in one direction and fail in the other.
		if(!this.getClass().isInstance(o)){
			retValue = false;
		}else{
		OverlayAction obj = (OverlayAction)o;
		String thisAttr = this._type;
		String objAttr = obj._type;
		// Two strings match when both are null or equal. A null here against a non-null there
		// returns at once, and the reverse case fails through equals(null).
		if(thisAttr == null && objAttr != null){
			return false;
		}else{
		if(thisAttr != null){
		if(!thisAttr.equals(objAttr)){
			return false;
		}}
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
		boolean _delete_Attr = this._delete;
		boolean obj_delete_Attr = obj._delete;
		if(_delete_Attr != obj_delete_Attr){
			return false;
		}
		thisAttr = this._sort;
		objAttr = obj._sort;
		if(thisAttr == null && objAttr != null){
			return false;
		}else{
		if(thisAttr != null){
		if(!thisAttr.equals(objAttr)){
			return false;
		}}
		}
		thisAttr = this._group;
		objAttr = obj._group;
		if(thisAttr == null && objAttr != null){
			return false;
		}else{
		if(thisAttr != null){
		if(!thisAttr.equals(objAttr)){
			return false;
		}}
		}
		int _col_Attr = this._col;
		int obj_col_Attr = obj._col;
		if(_col_Attr != obj_col_Attr){
			return false;
		}
		IAbstractAction[] failure_actionsAttr = this.failureActions;
		IAbstractAction[] obj_failure_actionsAttr = obj.failureActions;
		// Arrays match only when both are null, or when both have the same length and equal
		// elements at each index, so null and an empty array differ. IModel elements are compared
		// with isEqualToObject and others with equals, and two null elements count as equal.
		if((failure_actionsAttr == null && obj_failure_actionsAttr != null) || (failure_actionsAttr != null && obj_failure_actionsAttr == null)){
			return false;
		}else if(failure_actionsAttr != null && obj_failure_actionsAttr != null){
			if(failure_actionsAttr.length != obj_failure_actionsAttr.length){
				return false;
			}else{
				for(int i = 0; i < failure_actionsAttr.length; i++){
					IAbstractAction 
failure_actionsValue = failure_actionsAttr[i];
					IAbstractAction 
obj_failure_actionsValue = obj_failure_actionsAttr[i];
					if(failure_actionsValue instanceof IModel){
					if(!((IModel)failure_actionsValue).isEqualToObject(obj_failure_actionsValue)){
						return false;
					}
					}else{
					if(failure_actionsValue == null ? obj_failure_actionsValue != null : !failure_actionsValue.equals(obj_failure_actionsValue)){
						return false;
					}
					}
				}
			}
		}
		IAbstractAction[] sucess_actionsAttr = this.sucessActions;
		IAbstractAction[] obj_sucess_actionsAttr = obj.sucessActions;
		if((sucess_actionsAttr == null && obj_sucess_actionsAttr != null) || (sucess_actionsAttr != null && obj_sucess_actionsAttr == null)){
			return false;
		}else if(sucess_actionsAttr != null && obj_sucess_actionsAttr != null){
			if(sucess_actionsAttr.length != obj_sucess_actionsAttr.length){
				return false;
			}else{
				for(int i = 0; i < sucess_actionsAttr.length; i++){
					IAbstractAction 
sucess_actionsValue = sucess_actionsAttr[i];
					IAbstractAction 
obj_sucess_actionsValue = obj_sucess_actionsAttr[i];
					if(sucess_actionsValue instanceof IModel){
					if(!((IModel)sucess_actionsValue).isEqualToObject(obj_sucess_actionsValue)){
						return false;
					}
					}else{
					if(sucess_actionsValue == null ? obj_sucess_actionsValue != null : !sucess_actionsValue.equals(obj_sucess_actionsValue)){
						return false;
					}
					}
				}
			}
		}
		IOverlayScreen screenAttr = this.screen;
		IOverlayScreen obj_screenAttr = obj.screen;
		// This is the last check, so its result is what the method returns. When this side has a
		// screen, the screen's own isEqualToObject decides, even when the other side's screen is
		// null.
		if(screenAttr == null && obj_screenAttr != null){
			retValue = false;
		}else{ 

		if (screenAttr != null) {
		if(!screenAttr.isEqualToObject(obj_screenAttr)){
		retValue = false;
		}
		}
		}
		}
		}
		return retValue;
	}
	//Primitive Attributes Map
	public Map<String, Object> primitiveAttributesMap(){
		// HashMap keeps no key order. The boxed _delete and _col are never null, so those two keys
		// are always present.
		Map<String, Object> attrMap = new HashMap<String, Object>();
		Object _type_Attr = _type;
		if(_type_Attr != null){
			attrMap.put("_type", _type_Attr);
		}
		Object _id_Attr = _id;
		if(_id_Attr != null){
			attrMap.put("_id", _id_Attr);
		}
		Object _delete_Attr = new Boolean(_delete);
		if(_delete_Attr != null){
			attrMap.put("_delete", _delete_Attr);
		}
		Object _sort_Attr = _sort;
		if(_sort_Attr != null){
			attrMap.put("_sort", _sort_Attr);
		}
		Object _group_Attr = _group;
		if(_group_Attr != null){
			attrMap.put("_group", _group_Attr);
		}
		Object _col_Attr = new Integer(_col);
		if(_col_Attr != null){
			attrMap.put("_col", _col_Attr);
		}
		Object failure_actions_Attr = failureActions;
		// Null and empty arrays are both left out of the map, so the two cannot be told apart
		// here. Elements that are IModels go in as their maps.
		if(failure_actions_Attr != null && ((IAbstractAction[])failure_actions_Attr).length > 0){
			List<Object> failure_actions_copy = new ArrayList<Object>();
					IAbstractAction[] copyArray = ((IAbstractAction[])failure_actions_Attr);
					for(int i = 0; i < copyArray.length; i++){
						IAbstractAction arrayValue = copyArray[i];
						failure_actions_copy.add(arrayValue instanceof IModel ? ((IModel)arrayValue).primitiveAttributesMap() : arrayValue);
					}
			attrMap.put("failure_actions", failure_actions_copy);
			}
		Object sucess_actions_Attr = sucessActions;
		if(sucess_actions_Attr != null && ((IAbstractAction[])sucess_actions_Attr).length > 0){
			List<Object> sucess_actions_copy = new ArrayList<Object>();
					IAbstractAction[] copyArray = ((IAbstractAction[])sucess_actions_Attr);
					for(int i = 0; i < copyArray.length; i++){
						IAbstractAction arrayValue = copyArray[i];
						sucess_actions_copy.add(arrayValue instanceof IModel ? ((IModel)arrayValue).primitiveAttributesMap() : arrayValue);
					}
			attrMap.put("sucess_actions", sucess_actions_copy);
			}
		// The screen goes in as its own nested map, not as the object, so the result holds only
		// maps, lists and plain values as far as nested models go.
		if(screen != null){
			attrMap.put("screen", screen.primitiveAttributesMap());
		}
		return attrMap;
	}
	//get Method 
	public IOverlayScreen getScreen()	{
		// Returns the stored reference, so changes made through it show in this action.
		return screen;
	}
	
	//set Method 
	public void setScreen(IOverlayScreen newValue) {
		screen = newValue;
	}
}
