/*
 * Describes a ticker show screen: the screen fields inherited from Screen plus version, scoreboard
 * and sportstype. It converts them between parsed JSON fields, a JSON generator, a deep copy, an
 * equality check and a map of plain values. Each of these methods walks the same sixteen fields in
 * the same order, and the keys written are the same snake_case keys updateJsonAttributes reads.
 * The constructor sets _type to TypeName, and parsed input can replace it. Nested objects and
 * array elements are handled through their own IModel methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TickerShowScreen extends Screen implements IParsableModel, ITickerShowScreen {
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::TickerShowScreen";
	/**
	 * Plain int, so it is 0 until set and, unlike the nullable fields, is always written, compared
	 * and mapped.
	 */
	protected int version;
	protected IAbstractScoreboard scoreboard;
	protected String sportstype;
	
	public TickerShowScreen() {
		this._type = TypeName;
	}

	public int getVersion() {
		return this.version;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}

	public IAbstractScoreboard getScoreboard() {
		return this.scoreboard;
	}
	
	public void setScoreboard(IAbstractScoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public String getSportstype() {
		return this.sportstype;
	}
	
	public void setSportstype(String sportstype) {
		this.sportstype = sportstype;
	}
	

	/**
	 * Applies each parsed field in list order, so a repeated name keeps its last value. Object
	 * fields are cast from objectValue, array fields are built from listValue, and primitives come
	 * from booleanValue or intValue. Unknown names are skipped unless throwExceptionIfUnknownField
	 * is true; then the first unknown name throws, and fields already applied stay set.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwExceptionIfUnknownField) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
				case "_type": 
					this._type = parsedField.stringValue;
				break;
				case "menu": 
					// A cast throws ClassCastException if objectValue is of another type; a null
					// objectValue is stored as null.
					this.menu = (IMenu) parsedField.objectValue;
				break;
				case "_id": 
					this._id = parsedField.stringValue;
				break;
				case "reset": 
					this.reset = parsedField.booleanValue;
				break;
				case "can_edit": 
					this.canEdit = parsedField.booleanValue;
				break;
				case "edit_ref": 
					this.editRef = (IAbstractRef) parsedField.objectValue;
				break;
				case "title": 
					this.title = parsedField.stringValue;
				break;
				case "desc": 
					this.desc = parsedField.stringValue;
				break;
				case "actions": 
					// Builds an array exactly as long as the list and fills it from the list,
					// replacing any earlier actions rather than appending; items and inputs below
					// work the same way.
					this.actions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.actions);
				break;
				case "navigation": 
					this.navigation = (IAbstractNavigation) parsedField.objectValue;
				break;
				case "config": 
					this.config = (IScreenConfig) parsedField.objectValue;
				break;
				case "items": 
					this.items = new IAbstractRow[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.items);
				break;
				case "inputs": 
					this.inputs = new IAbstractInput[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.inputs);
				break;
				case "version": 
					// A screen whose input has no version field keeps its current value, 0 for a
					// new screen.
					this.version = parsedField.intValue;
				break;
				case "scoreboard": 
					this.scoreboard = (IAbstractScoreboard) parsedField.objectValue;
				break;
				case "sportstype": 
					this.sportstype = parsedField.stringValue;
				break;
				default:
					if (throwExceptionIfUnknownField) {
					 throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TickerShowScreen");	
					}
				break;
			}
		
		}
	}
	
	/**
	 * Nullable fields are omitted when null. reset, can_edit and version are primitives and are
	 * always written, so a new screen still emits false, false and 0.
	 */
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (this._type != null) { 
			generator.writeStringField("_type", this._type);
		}
		if (this.menu != null) { 
			generator.writeFieldName("menu");
			FastJsonParser.serializeObject(generator, menu);
		}
		if (this._id != null) { 
			generator.writeStringField("_id", this._id);
		}
		generator.writeBooleanField("reset", this.reset);
		generator.writeBooleanField("can_edit", this.canEdit);
		if (this.editRef != null) { 
			generator.writeFieldName("edit_ref");
			FastJsonParser.serializeObject(generator, editRef);
		}
		if (this.title != null) { 
			generator.writeStringField("title", this.title);
		}
		if (this.desc != null) { 
			generator.writeStringField("desc", this.desc);
		}
		// Object fields go through serializeObject and arrays through serializeArray, each right
		// after its field name.
		if (this.actions != null) { 
			generator.writeFieldName("actions");
			FastJsonParser.serializeArray(generator, actions);
		}
		if (this.navigation != null) { 
			generator.writeFieldName("navigation");
			FastJsonParser.serializeObject(generator, navigation);
		}
		if (this.config != null) { 
			generator.writeFieldName("config");
			FastJsonParser.serializeObject(generator, config);
		}
		if (this.items != null) { 
			generator.writeFieldName("items");
			FastJsonParser.serializeArray(generator, items);
		}
		if (this.inputs != null) { 
			generator.writeFieldName("inputs");
			FastJsonParser.serializeArray(generator, inputs);
		}
		generator.writeNumberField("version", this.version);
		if (this.scoreboard != null) { 
			generator.writeFieldName("scoreboard");
			FastJsonParser.serializeObject(generator, scoreboard);
		}
		if (this.sportstype != null) { 
			generator.writeStringField("sportstype", this.sportstype);
		}
	}
	
	
	/**
	 * Builds a new screen and copies each field through the setters. Strings and primitives are
	 * passed straight across, while nested objects are copied by their own deepCopy only when they
	 * are IModels. Each array gets a fresh array of the same length.
	 */
	public <T extends IModel> T deepCopy(){
  	 	TickerShowScreen copyObj = new TickerShowScreen();
    	copyObj.set_type(this._type);
    	IMenu currentMenu = this.getMenu();
    	if (currentMenu != null && currentMenu instanceof IModel) {
    		 IMenu menuDeepCopy = (IMenu)((IModel)currentMenu).deepCopy();
    		 copyObj.setMenu(menuDeepCopy);
    	  }
    	copyObj.set_id(this._id);
    	copyObj.setReset(this.reset);
    	copyObj.setCanEdit(this.canEdit);
    	IAbstractRef currentEditRef = this.getEditRef();
    	if (currentEditRef != null && currentEditRef instanceof IModel) {
    		 IAbstractRef editRefDeepCopy = (IAbstractRef)((IModel)currentEditRef).deepCopy();
    		 copyObj.setEditRef(editRefDeepCopy);
    	  }
    	copyObj.setTitle(this.title);
    	copyObj.setDesc(this.desc);
    	IAbstractAction[] currentActions = this.getActions();
    	// A null actions array stays unset in the copy; a zero-length one becomes a new
    	// zero-length array.
    	if (currentActions != null) { 
    		IAbstractAction[] actionsDeepCopy = new IAbstractAction[currentActions.length];
	        for (int i = 0; i < currentActions.length; i++) {
	        	IAbstractAction actionsDeepCopyValue = currentActions[i];
	        	// Elements that are IModels are deep-copied; any other element, including null,
	        	// goes into the new array as the same reference.
	        	actionsDeepCopy[i] = actionsDeepCopyValue instanceof IModel ? (IAbstractAction)((IModel)actionsDeepCopyValue).deepCopy() : actionsDeepCopyValue;
	        }
	 		copyObj.setActions(actionsDeepCopy);
    	}
    	IAbstractNavigation currentNavigation = this.getNavigation();
    	if (currentNavigation != null && currentNavigation instanceof IModel) {
    		 IAbstractNavigation navigationDeepCopy = (IAbstractNavigation)((IModel)currentNavigation).deepCopy();
    		 copyObj.setNavigation(navigationDeepCopy);
    	  }
    	IScreenConfig currentConfig = this.getConfig();
    	if (currentConfig != null && currentConfig instanceof IModel) {
    		 IScreenConfig configDeepCopy = (IScreenConfig)((IModel)currentConfig).deepCopy();
    		 copyObj.setConfig(configDeepCopy);
    	  }
    	IAbstractRow[] currentItems = this.getItems();
    	if (currentItems != null) { 
    		IAbstractRow[] itemsDeepCopy = new IAbstractRow[currentItems.length];
	        for (int i = 0; i < currentItems.length; i++) {
	        	IAbstractRow itemsDeepCopyValue = currentItems[i];
	        	itemsDeepCopy[i] = itemsDeepCopyValue instanceof IModel ? (IAbstractRow)((IModel)itemsDeepCopyValue).deepCopy() : itemsDeepCopyValue;
	        }
	 		copyObj.setItems(itemsDeepCopy);
    	}
    	IAbstractInput[] currentInputs = this.getInputs();
    	if (currentInputs != null) { 
    		IAbstractInput[] inputsDeepCopy = new IAbstractInput[currentInputs.length];
	        for (int i = 0; i < currentInputs.length; i++) {
	        	IAbstractInput inputsDeepCopyValue = currentInputs[i];
	        	inputsDeepCopy[i] = inputsDeepCopyValue instanceof IModel ? (IAbstractInput)((IModel)inputsDeepCopyValue).deepCopy() : inputsDeepCopyValue;
	        }
	 		copyObj.setInputs(inputsDeepCopy);
    	}
    	copyObj.setVersion(this.version);
    	IAbstractScoreboard currentScoreboard = this.getScoreboard();
    	if (currentScoreboard != null && currentScoreboard instanceof IModel) {
    		 IAbstractScoreboard scoreboardDeepCopy = (IAbstractScoreboard)((IModel)currentScoreboard).deepCopy();
    		 copyObj.setScoreboard(scoreboardDeepCopy);
    	  }
    	copyObj.setSportstype(this.sportstype);
		return (T)copyObj;
	}
	
	/**
	 * Compares field by field in declaration order and returns false at the first difference.
	 * Strings use equals, and nested objects use their own isEqualToObject. Primitives are boxed
	 * and compared by value, and arrays are compared by null state, then length, then element by
	 * element.
	 */
	public boolean isEqualToObject(Object obj){
		if (this == obj) return true;
		// Passes for an instance of this object's runtime class or a subclass, so the cast below
		// cannot fail.
		if (!this.getClass().isInstance(obj)) return false;
		
		TickerShowScreen another = (TickerShowScreen)obj;
		
		
		Object objectValue_Type = this._type;
		Object objectValue_AnotherType = another._type;
		if (objectValue_Type == null && objectValue_AnotherType != null) {
			return false;
		} if (objectValue_Type != null && !(objectValue_Type.equals(objectValue_AnotherType))) {
			return false;
		}
			
		Object _menuMenu = this.menu;
		Object _menuAnotherMenu = another.menu;
		if (_menuMenu == null && _menuAnotherMenu != null){
			return false;
		} if (_menuMenu != null && !((IModel)_menuMenu).isEqualToObject(_menuAnotherMenu)) {
			return false;
		}
			
		Object objectValue__Id = this._id;
		Object objectValue_Another_Id = another._id;
		if (objectValue__Id == null && objectValue_Another_Id != null) {
			return false;
		} if (objectValue__Id != null && !(objectValue__Id.equals(objectValue_Another_Id))) {
			return false;
		}
			
		// Boxing both sides lets equals compare values: true against true matches, true against
		// false does not.
		Object objectValue_Reset = new Boolean(this.reset);
		Object objectValue_AnotherReset = another.reset;
		if (!(objectValue_Reset.equals(objectValue_AnotherReset))) {
			return false;
		}
			
		Object objectValue_CanEdit = new Boolean(this.canEdit);
		Object objectValue_AnotherCanEdit = another.canEdit;
		if (!(objectValue_CanEdit.equals(objectValue_AnotherCanEdit))) {
			return false;
		}
			
		Object _editRefEditRef = this.editRef;
		Object _editRefAnotherEditRef = another.editRef;
		if (_editRefEditRef == null && _editRefAnotherEditRef != null){
			return false;
		} if (_editRefEditRef != null && !((IModel)_editRefEditRef).isEqualToObject(_editRefAnotherEditRef)) {
			return false;
		}
			
		Object objectValue_Title = this.title;
		Object objectValue_AnotherTitle = another.title;
		if (objectValue_Title == null && objectValue_AnotherTitle != null) {
			return false;
		} if (objectValue_Title != null && !(objectValue_Title.equals(objectValue_AnotherTitle))) {
			return false;
		}
			
		Object objectValue_Desc = this.desc;
		Object objectValue_AnotherDesc = another.desc;
		if (objectValue_Desc == null && objectValue_AnotherDesc != null) {
			return false;
		} if (objectValue_Desc != null && !(objectValue_Desc.equals(objectValue_AnotherDesc))) {
			return false;
		}
			
		IAbstractAction[] _actionsActionsArray = this.actions;
		IAbstractAction[] _actionsAnotherActionsArray = another.actions;
		// Exactly one side null means unequal; both null skips the element checks below.
		if (_actionsActionsArray == null && _actionsAnotherActionsArray != null || _actionsActionsArray != null && _actionsAnotherActionsArray == null) {
			return false;
		}
		
		if (_actionsActionsArray != null && _actionsAnotherActionsArray != null) {
			// Example: two actions against three differ here, before any element is looked at.
			if (_actionsActionsArray.length != _actionsAnotherActionsArray.length) {
				return false;
			} 
			
			for (int i = 0; i < _actionsActionsArray.length; i++) {
				Object itemValue = _actionsActionsArray[i];
				Object anotherItemValue = _actionsAnotherActionsArray[i];
				
				if (itemValue instanceof IModel) {
					if(!((IModel)itemValue).isEqualToObject(anotherItemValue)) {
						return false;
					}		
				} else {
					// Non-model elements use equals, with two nulls counting as equal.
					if(itemValue == null ? anotherItemValue != null : !itemValue.equals(anotherItemValue)) {
						return false;
					}
				}
			}
		} 				
		Object _navigationNavigation = this.navigation;
		Object _navigationAnotherNavigation = another.navigation;
		if (_navigationNavigation == null && _navigationAnotherNavigation != null){
			return false;
		} if (_navigationNavigation != null && !((IModel)_navigationNavigation).isEqualToObject(_navigationAnotherNavigation)) {
			return false;
		}
			
		Object _configConfig = this.config;
		Object _configAnotherConfig = another.config;
		if (_configConfig == null && _configAnotherConfig != null){
			return false;
		} if (_configConfig != null && !((IModel)_configConfig).isEqualToObject(_configAnotherConfig)) {
			return false;
		}
			
		IAbstractRow[] _itemsItemsArray = this.items;
		IAbstractRow[] _itemsAnotherItemsArray = another.items;
		if (_itemsItemsArray == null && _itemsAnotherItemsArray != null || _itemsItemsArray != null && _itemsAnotherItemsArray == null) {
			return false;
		}
		
		if (_itemsItemsArray != null && _itemsAnotherItemsArray != null) {
			if (_itemsItemsArray.length != _itemsAnotherItemsArray.length) {
				return false;
			} 
			
			for (int i = 0; i < _itemsItemsArray.length; i++) {
				Object itemValue = _itemsItemsArray[i];
				Object anotherItemValue = _itemsAnotherItemsArray[i];
				
				if (itemValue instanceof IModel) {
					if(!((IModel)itemValue).isEqualToObject(anotherItemValue)) {
						return false;
					}		
				} else {
					if(itemValue == null ? anotherItemValue != null : !itemValue.equals(anotherItemValue)) {
						return false;
					}
				}
			}
		} 				
		IAbstractInput[] _inputsInputsArray = this.inputs;
		IAbstractInput[] _inputsAnotherInputsArray = another.inputs;
		if (_inputsInputsArray == null && _inputsAnotherInputsArray != null || _inputsInputsArray != null && _inputsAnotherInputsArray == null) {
			return false;
		}
		
		if (_inputsInputsArray != null && _inputsAnotherInputsArray != null) {
			if (_inputsInputsArray.length != _inputsAnotherInputsArray.length) {
				return false;
			} 
			
			for (int i = 0; i < _inputsInputsArray.length; i++) {
				Object itemValue = _inputsInputsArray[i];
				Object anotherItemValue = _inputsAnotherInputsArray[i];
				
				if (itemValue instanceof IModel) {
					if(!((IModel)itemValue).isEqualToObject(anotherItemValue)) {
						return false;
					}		
				} else {
					if(itemValue == null ? anotherItemValue != null : !itemValue.equals(anotherItemValue)) {
						return false;
					}
				}
			}
		} 				
		// Boxed like the booleans, so 3 against 3 matches and 3 against 4 returns false.
		Object objectValue_Version = new Integer(this.version);
		Object objectValue_AnotherVersion = another.version;
		if (!(objectValue_Version.equals(objectValue_AnotherVersion))) {
			return false;
		}
			
		Object _scoreboardScoreboard = this.scoreboard;
		Object _scoreboardAnotherScoreboard = another.scoreboard;
		if (_scoreboardScoreboard == null && _scoreboardAnotherScoreboard != null){
			return false;
		} if (_scoreboardScoreboard != null && !((IModel)_scoreboardScoreboard).isEqualToObject(_scoreboardAnotherScoreboard)) {
			return false;
		}
			
		Object objectValue_Sportstype = this.sportstype;
		Object objectValue_AnotherSportstype = another.sportstype;
		if (objectValue_Sportstype == null && objectValue_AnotherSportstype != null) {
			return false;
		} if (objectValue_Sportstype != null && !(objectValue_Sportstype.equals(objectValue_AnotherSportstype))) {
			return false;
		}
			
		return true;
	}
	
	/**
	 * Returns a new map keyed by the JSON field names. Nullable fields are absent when null,
	 * primitives are stored boxed, and nested objects become their own maps.
	 */
	public Map<String,Object> primitiveAttributesMap() {
		Map<String,Object> map = new HashMap<String,Object>();
		
		if(this._type != null){
			map.put("_type", this._type);
		}
		if(this.menu != null){
			// The menu is stored as the map from its own primitiveAttributesMap, not as the
			// object.
			map.put("menu", this.menu.primitiveAttributesMap());
		}
		if(this._id != null){
			map.put("_id", this._id);
		}
		// reset and can_edit are always present, even when false.
		map.put("reset", new Boolean(this.reset));
		map.put("can_edit", new Boolean(this.canEdit));
		if(this.editRef != null){
			map.put("edit_ref", this.editRef.primitiveAttributesMap());
		}
		if(this.title != null){
			map.put("title", this.title);
		}
		if(this.desc != null){
			map.put("desc", this.desc);
		}
		// A null or empty array is left out. writeJsonAttributes still writes an empty one. The
		// elements that are IModels go into the list as maps.
		if (this.actions != null && this.actions.length > 0) {
		   List<Object> actionsList = new ArrayList<Object>();
	       for(int i = 0; i < this.actions.length; i++) {
	    	  IAbstractAction action = this.actions[i];
	    	  // A non-model element, including null, is added as it is.
	    	  actionsList.add(action instanceof IModel ? ((IModel)action).primitiveAttributesMap() : action);
	       }
	       map.put("actions", actionsList);
		}
		if(this.navigation != null){
			map.put("navigation", this.navigation.primitiveAttributesMap());
		}
		if(this.config != null){
			map.put("config", this.config.primitiveAttributesMap());
		}
		if (this.items != null && this.items.length > 0) {
		   List<Object> itemsList = new ArrayList<Object>();
	       for(int i = 0; i < this.items.length; i++) {
	    	  IAbstractRow item = this.items[i];
	    	  itemsList.add(item instanceof IModel ? ((IModel)item).primitiveAttributesMap() : item);
	       }
	       map.put("items", itemsList);
		}
		if (this.inputs != null && this.inputs.length > 0) {
		   List<Object> inputsList = new ArrayList<Object>();
	       for(int i = 0; i < this.inputs.length; i++) {
	    	  IAbstractInput input = this.inputs[i];
	    	  inputsList.add(input instanceof IModel ? ((IModel)input).primitiveAttributesMap() : input);
	       }
	       map.put("inputs", inputsList);
		}
		// version is always present, 0 when never set.
		map.put("version", new Integer(this.version));
		if(this.scoreboard != null){
			map.put("scoreboard", this.scoreboard.primitiveAttributesMap());
		}
		if(this.sportstype != null){
			map.put("sportstype", this.sportstype);
		}
		return map;
	}
}
