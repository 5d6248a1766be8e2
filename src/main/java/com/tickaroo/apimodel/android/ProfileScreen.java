/*
 * Holds a profile screen: the fields inherited from Screen plus a profile header, with five
 * operations over all of them. The operations are filling from parsed JSON fields, writing JSON
 * attributes, deep copying, field-by-field equality and conversion to a map of plain values. Every
 * operation walks the same fields in the same order: _type, menu, _id, reset, can_edit, edit_ref,
 * title, desc, actions, navigation, config, items, inputs, profile_header. The JSON names read in
 * updateJsonAttributes are the same names written by writeJsonAttributes and used as keys in
 * primitiveAttributesMap, so a field added here must be handled in each of these methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IDefaultProfileHeader;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IProfileScreen;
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
 * parsable implementation of IProfileScreen
 */
public class ProfileScreen extends Screen implements IParsableModel,IProfileScreen {

	/**
	 * generated serialVersionUID
	 */
	public static final long serialVersionUID =  0L;

	/**
	 * The profileHeader field
	 */
	protected IDefaultProfileHeader profileHeader;
	
	/**
	 * Value of the type constant
	 */
	public static final String TypeName = "Tik::ApiModel::ProfileScreen";

	/**
	 * create a new ProfileScreen and assign its _type field with the type constant
	 */
	public ProfileScreen() {
		// The literal matches TypeName, so a new instance already carries its type; a later
		// "_type" field from parsing overwrites it.
		this._type = "Tik::ApiModel::ProfileScreen";
	}

	/**
	 * 
	 *             Accessor for the field profileHeader
	 */
	@Override
	public IDefaultProfileHeader getProfileHeader() {
		return this.profileHeader;
	}

	/**
	 * 
	 *             Modifier for the field profileHeader
	 */
	@Override
	public void setProfileHeader(IDefaultProfileHeader profileHeader) {
		this.profileHeader = profileHeader;
	}

	/**
	 * Applies each parsed field in list order by its JSON name. Fields not in the list keep their
	 * current values, and a name that appears twice ends with the later value. Object values are
	 * cast to the field's interface, so a parsed object of another type fails with a
	 * ClassCastException.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> data, boolean strict) throws IOException {
		for (ParsedField field : data) {
			switch (field.name) {
			case "_type":
				this._type = field.stringValue;
				break;
			case "menu":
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
				// List values are copied into a new array sized to the list, so a list of three
				// actions gives an array of length three. An element whose type does not fit the
				// array makes toArray throw ArrayStoreException.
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
			case "profile_header":
				this.profileHeader = (IDefaultProfileHeader)field.objectValue;
				break;
			// Unknown names are ignored unless strict is set, in which case the whole update stops
			// with an IOException naming the field. Fields already applied from earlier entries
			// stay set.
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ProfileScreen");
				}
			}
		}
	}

	/**
	 * Writes only name/value pairs, so the caller must already have opened a JSON object on the
	 * generator. Null references are left out entirely rather than written as JSON null.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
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
		// The two booleans are primitives and have no null state, so they are always written,
		// false included.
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
		// Only null is checked here, so an empty array is written as an empty JSON array.
		// primitiveAttributesMap instead drops empty arrays.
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
		if (profileHeader != null) {
			generator.writeFieldName("profile_header");
			FastJsonParser.serializeObject(generator, profileHeader);
		}
	}

	/**
	 * Builds a new instance through the setters. Strings and booleans are copied by value, and
	 * nested values are copied through their own deepCopy, so the copy shares no nested model with
	 * the original. A nested value that is null or not an IModel is not set on the copy and stays
	 * null there.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		ProfileScreen copyObj = new ProfileScreen();
		copyObj.set_type(_type);
		IMenu menuValue = this.menu;
		if (menuValue != null && menuValue instanceof IModel) {
			copyObj.setMenu((IMenu)menuValue.deepCopy());
		}
		copyObj.set_id(_id);
		copyObj.setReset(reset);
		copyObj.setCanEdit(canEdit);
		IAbstractRef editRefValue = this.editRef;
		if (editRefValue != null && editRefValue instanceof IModel) {
			copyObj.setEditRef((IAbstractRef)editRefValue.deepCopy());
		}
		copyObj.setTitle(title);
		// Each array is rebuilt at the same length. Elements that are IModels are deep-copied, and
		// others, null included, keep the same reference; for example [a, null] becomes [copy of
		// a, null].
		copyObj.setDesc(desc);		IAbstractAction[] actionsArray = this.actions;
		if (actionsArray != null) {
			IAbstractAction[] copyArray = new IAbstractAction[actionsArray.length];
			for (int i = 0; i < actionsArray.length; i++) {
				IAbstractAction subValue = actionsArray[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setActions(copyArray);
		}
		IAbstractNavigation navigationValue = this.navigation;
		if (navigationValue != null && navigationValue instanceof IModel) {
			copyObj.setNavigation((IAbstractNavigation)navigationValue.deepCopy());
		}
		IScreenConfig configValue = this.config;
		if (configValue != null && configValue instanceof IModel) {
			copyObj.setConfig((IScreenConfig)configValue.deepCopy());
		}		IAbstractRow[] itemsArray = this.items;
		if (itemsArray != null) {
			IAbstractRow[] copyArray = new IAbstractRow[itemsArray.length];
			for (int i = 0; i < itemsArray.length; i++) {
				IAbstractRow subValue = itemsArray[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractRow)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setItems(copyArray);
		}
		IAbstractInput[] inputsArray = this.inputs;
		if (inputsArray != null) {
			IAbstractInput[] copyArray = new IAbstractInput[inputsArray.length];
			for (int i = 0; i < inputsArray.length; i++) {
				IAbstractInput subValue = inputsArray[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractInput)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setInputs(copyArray);
		}
		IDefaultProfileHeader profileHeaderValue = this.profileHeader;
		if (profileHeaderValue != null && profileHeaderValue instanceof IModel) {
			copyObj.setProfileHeader((IDefaultProfileHeader)profileHeaderValue.deepCopy());
		}
		// T is chosen by the caller; assigning the result to an incompatible type fails with
		// ClassCastException at the call site.
		return (T)copyObj;
	}

	/**
	 * Compares the fields in a fixed order and returns false at the first difference. isInstance
	 * rejects null and accepts this class or a subclass.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {

		if (this == obj) {
			return true;
		}

		if (!getClass().isInstance(obj)) {
			return false;
		}

		ProfileScreen other = (ProfileScreen) obj;

		String thisTypeValue = _type;
		String otherTypeValue  = other._type;
		
		// This is a null-safe string check: both null counts as equal, and one null against one
		// non-null counts as unequal, because equals returns false for a null argument.
		if (thisTypeValue == null && otherTypeValue != null ||
			thisTypeValue != null && !thisTypeValue.equals(otherTypeValue)) {
			return false;
		}
		IMenu thisMenuValue = menu;
		IMenu otherMenuValue  = other.menu;
		
		// Nested models decide equality through their own isEqualToObject, which may receive null
		// from the other side.
		if (thisMenuValue == null && otherMenuValue != null ||
			thisMenuValue != null && !thisMenuValue.isEqualToObject(otherMenuValue)) {
			return false;
		}
		String thisIdValue = _id;
		String otherIdValue  = other._id;
		
		if (thisIdValue == null && otherIdValue != null ||
			thisIdValue != null && !thisIdValue.equals(otherIdValue)) {
			return false;
		}
		if (reset!=other.reset) {
			return false;			
		}
		if (canEdit!=other.canEdit) {
			return false;			
		}
		IAbstractRef thisEditRefValue = editRef;
		IAbstractRef otherEditRefValue  = other.editRef;
		
		if (thisEditRefValue == null && otherEditRefValue != null ||
			thisEditRefValue != null && !thisEditRefValue.isEqualToObject(otherEditRefValue)) {
			return false;
		}
		String thisTitleValue = title;
		String otherTitleValue  = other.title;
		
		if (thisTitleValue == null && otherTitleValue != null ||
			thisTitleValue != null && !thisTitleValue.equals(otherTitleValue)) {
			return false;
		}
		String thisDescValue = desc;
		String otherDescValue  = other.desc;
		
		if (thisDescValue == null && otherDescValue != null ||
			thisDescValue != null && !thisDescValue.equals(otherDescValue)) {
			return false;
		}
		IAbstractAction[] thisActionsArray = actions;
		IAbstractAction[] otherActionsArray  = other.actions;
		
		// Two null arrays are equal, and one null array makes the objects unequal. Otherwise
		// lengths must match and elements are compared by index, so the same elements in a
		// different order are unequal. IModel elements use isEqualToObject, and other elements use
		// a null check or equals.
		if (thisActionsArray == null && otherActionsArray != null ||
			thisActionsArray != null && otherActionsArray == null) {
			return false;
		} else if (thisActionsArray != null && otherActionsArray != null) {
			if (thisActionsArray.length != otherActionsArray.length) {
				return false;
			} else {
				for (int i = 0; i < thisActionsArray.length; i++) {
					IAbstractAction thisActionValue = thisActionsArray[i];
					IAbstractAction otherActionValue = otherActionsArray[i];
					if (thisActionValue instanceof IModel) {
						if (!((IModel)thisActionValue).isEqualToObject(otherActionValue)) {
							return false;
						}
					} else if (thisActionValue == null ? otherActionValue != null : !thisActionValue.equals(otherActionValue)) {
							return false;
					}
				}
			}
		}		IAbstractNavigation thisNavigationValue = navigation;
		IAbstractNavigation otherNavigationValue  = other.navigation;
		
		if (thisNavigationValue == null && otherNavigationValue != null ||
			thisNavigationValue != null && !thisNavigationValue.isEqualToObject(otherNavigationValue)) {
			return false;
		}
		IScreenConfig thisConfigValue = config;
		IScreenConfig otherConfigValue  = other.config;
		
		if (thisConfigValue == null && otherConfigValue != null ||
			thisConfigValue != null && !thisConfigValue.isEqualToObject(otherConfigValue)) {
			return false;
		}
		IAbstractRow[] thisItemsArray = items;
		IAbstractRow[] otherItemsArray  = other.items;
		
		if (thisItemsArray == null && otherItemsArray != null ||
			thisItemsArray != null && otherItemsArray == null) {
			return false;
		} else if (thisItemsArray != null && otherItemsArray != null) {
			if (thisItemsArray.length != otherItemsArray.length) {
				return false;
			} else {
				for (int i = 0; i < thisItemsArray.length; i++) {
					IAbstractRow thisItemValue = thisItemsArray[i];
					IAbstractRow otherItemValue = otherItemsArray[i];
					if (thisItemValue instanceof IModel) {
						if (!((IModel)thisItemValue).isEqualToObject(otherItemValue)) {
							return false;
						}
					} else if (thisItemValue == null ? otherItemValue != null : !thisItemValue.equals(otherItemValue)) {
							return false;
					}
				}
			}
		}		IAbstractInput[] thisInputsArray = inputs;
		IAbstractInput[] otherInputsArray  = other.inputs;
		
		if (thisInputsArray == null && otherInputsArray != null ||
			thisInputsArray != null && otherInputsArray == null) {
			return false;
		} else if (thisInputsArray != null && otherInputsArray != null) {
			if (thisInputsArray.length != otherInputsArray.length) {
				return false;
			} else {
				for (int i = 0; i < thisInputsArray.length; i++) {
					IAbstractInput thisInputValue = thisInputsArray[i];
					IAbstractInput otherInputValue = otherInputsArray[i];
					if (thisInputValue instanceof IModel) {
						if (!((IModel)thisInputValue).isEqualToObject(otherInputValue)) {
							return false;
						}
					} else if (thisInputValue == null ? otherInputValue != null : !thisInputValue.equals(otherInputValue)) {
							return false;
					}
				}
			}
		}		IDefaultProfileHeader thisProfileHeaderValue = profileHeader;
		IDefaultProfileHeader otherProfileHeaderValue  = other.profileHeader;
		
		if (thisProfileHeaderValue == null && otherProfileHeaderValue != null ||
			thisProfileHeaderValue != null && !thisProfileHeaderValue.isEqualToObject(otherProfileHeaderValue)) {
			return false;
		}
		// Reached only when every field matched.
		return true;
	}

	/**
	 * Returns a new HashMap keyed by the JSON names, with nulls left out and booleans always
	 * present, boxed. Nested models become nested maps, so the result is a tree of maps, lists,
	 * strings and booleans.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> result = new HashMap<String, Object>();
		if (_type != null) {
			result.put("_type", _type);
		}
		if (menu != null) {
			result.put("menu", menu.primitiveAttributesMap());
		}
		if (_id != null) {
			result.put("_id", _id);
		}
		result.put("reset", new Boolean(reset));
		result.put("can_edit", new Boolean(canEdit));
		if (editRef != null) {
			result.put("edit_ref", editRef.primitiveAttributesMap());
		}
		if (title != null) {
			result.put("title", title);
		}
		if (desc != null) {
			result.put("desc", desc);
		}		IAbstractAction[] actionsArray = this.actions;
		// Null and empty arrays are both omitted, so the map cannot tell them apart. Elements
		// that are IModels are turned into maps.
		if (actionsArray != null && actionsArray.length > 0) {
			ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < actionsArray.length; i++) {
				IAbstractAction subValue = actionsArray[i];
				array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			result.put("actions", array);
		}
		if (navigation != null) {
			result.put("navigation", navigation.primitiveAttributesMap());
		}
		if (config != null) {
			result.put("config", config.primitiveAttributesMap());
		}		IAbstractRow[] itemsArray = this.items;
		if (itemsArray != null && itemsArray.length > 0) {
			ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < itemsArray.length; i++) {
				IAbstractRow subValue = itemsArray[i];
				array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			result.put("items", array);
		}		IAbstractInput[] inputsArray = this.inputs;
		if (inputsArray != null && inputsArray.length > 0) {
			ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < inputsArray.length; i++) {
				IAbstractInput subValue = inputsArray[i];
				array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			result.put("inputs", array);
		}
		if (profileHeader != null) {
			result.put("profile_header", profileHeader.primitiveAttributesMap());
		}
		return result;

	}
}
