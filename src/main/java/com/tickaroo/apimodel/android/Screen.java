/*
 * Models an API screen: a menu, an id, two flags, an edit reference, title and description,
 * navigation and config objects, and arrays of actions, rows and inputs. Parsed JSON arrives in
 * updateJsonAttributes as named fields, writeJsonAttributes emits them under the same snake_case
 * keys, and primitiveAttributesMap flattens them into a map with those keys. deepCopy and
 * isEqualToObject visit the same fields in the same order and recurse into nested values through
 * IModel. Setters and getters store and return references directly, so arrays are shared rather
 * than copied between callers and this object.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IScreen;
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
 * The _type field that every method reads and writes is inherited from ApiObject or above.
 */
public class Screen extends ApiObject implements IParsableModel, IScreen, IMenuable {
	public static final long serialVersionUID = 0l;
	/**
	 * Stored as _type by the constructor and used in the strict-parse error message.
	 */
	public static final String TypeName = "Tik::ApiModel::Screen";
	protected IMenu menu;
	protected String _id;
	/**
	 * reset and canEdit are primitives: they default to false, are always serialized, and are
	 * compared directly in isEqualToObject.
	 */
	protected boolean reset;
	protected boolean canEdit;
	protected IAbstractRef editRef;
	protected String title;
	protected String desc;
	/**
	 * Null and empty arrays behave differently: writeJsonAttributes omits null but writes an empty
	 * array, primitiveAttributesMap omits both, and isEqualToObject treats null and empty as
	 * unequal.
	 */
	protected IAbstractAction[] actions;
	protected IAbstractNavigation navigation;
	protected IScreenConfig config;
	protected IAbstractRow[] items;
	protected IAbstractInput[] inputs;
	public Screen() {
		// Presets the type tag so a new screen serializes with _type; a parsed _type field can
		// overwrite it.
		_type = TypeName;
	}
	@Override
	public IMenu getMenu() {
		return menu;
	}
	@Override
	public void setMenu(IMenu menu) {
		this.menu = menu;
	}
	@Override
	public String get_id() {
		return _id;
	}
	@Override
	public void set_id(String _id) {
		this._id = _id;
	}
	@Override
	public boolean getReset() {
		return reset;
	}
	@Override
	public void setReset(boolean reset) {
		this.reset = reset;
	}
	@Override
	public boolean getCanEdit() {
		return canEdit;
	}
	@Override
	public void setCanEdit(boolean canEdit) {
		this.canEdit = canEdit;
	}
	@Override
	public IAbstractRef getEditRef() {
		return editRef;
	}
	@Override
	public void setEditRef(IAbstractRef editRef) {
		this.editRef = editRef;
	}
	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	@Override
	public String getDesc() {
		return desc;
	}
	@Override
	public void setDesc(String desc) {
		this.desc = desc;
	}
	@Override
	public IAbstractAction[] getActions() {
		// Returns the stored array itself, so changing its slots changes this screen.
		return actions;
	}
	@Override
	public void setActions(IAbstractAction[] actions) {
		// Keeps the caller's array without copying, so later changes made by the caller show up
		// here.
		this.actions = actions;
	}
	@Override
	public IAbstractNavigation getNavigation() {
		return navigation;
	}
	@Override
	public void setNavigation(IAbstractNavigation navigation) {
		this.navigation = navigation;
	}
	@Override
	public IScreenConfig getConfig() {
		return config;
	}
	@Override
	public void setConfig(IScreenConfig config) {
		this.config = config;
	}
	@Override
	public IAbstractRow[] getItems() {
		return items;
	}
	@Override
	public void setItems(IAbstractRow[] items) {
		this.items = items;
	}
	@Override
	public IAbstractInput[] getInputs() {
		return inputs;
	}
	@Override
	public void setInputs(IAbstractInput[] inputs) {
		this.inputs = inputs;
	}
	/**
	 * Fields apply in list order, a repeated name keeps its later value, and names missing from
	 * the list keep current values. With strict set, the first unrecognized name throws
	 * IOException after the preceding fields were already assigned, leaving the object partly
	 * updated.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for(ParsedField field : fields) {
			switch(field.name) {
			case "_type":
				this._type = field.stringValue;
			break;
			case "menu":
				// Casts throw ClassCastException when the parser produced an object of a different
				// type.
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
				// The array is sized to the parsed list, e.g. three actions give a three-slot
				// array that toArray fills; an element of the wrong type makes toArray throw
				// ArrayStoreException.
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
			default:
				if (strict)
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
			}
		}
	}
	/**
	* Writes the attributes of the object to the jsonGenerator
	* @param generator the jsonGenerator
	* @throws IOException propagated IO exceptions
	*/
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// Writes only name/value pairs into an object the caller has already opened; null
		// references are skipped, not written as JSON null.
		if (this._type !=null)		{
			generator.writeStringField("_type", this._type);
		}
		if (this.menu !=null)		{
			generator.writeFieldName("menu");
			FastJsonParser.serializeObject(generator, this.menu);
		}
		if (this._id !=null)		{
			generator.writeStringField("_id", this._id);
		}
		// Both flags are always written because primitives have no null state.
		generator.writeBooleanField("reset", this.reset);
		generator.writeBooleanField("can_edit", this.canEdit);
		if (this.editRef !=null)		{
			generator.writeFieldName("edit_ref");
			FastJsonParser.serializeObject(generator, this.editRef);
		}
		if (this.title !=null)		{
			generator.writeStringField("title", this.title);
		}
		if (this.desc !=null)		{
			generator.writeStringField("desc", this.desc);
		}
		if (this.actions !=null)		{
			generator.writeFieldName("actions");
			// An empty array is still written here, unlike in primitiveAttributesMap.
			FastJsonParser.serializeArray(generator, this.actions);
		}
		if (this.navigation !=null)		{
			generator.writeFieldName("navigation");
			FastJsonParser.serializeObject(generator, this.navigation);
		}
		if (this.config !=null)		{
			generator.writeFieldName("config");
			FastJsonParser.serializeObject(generator, this.config);
		}
		if (this.items !=null)		{
			generator.writeFieldName("items");
			FastJsonParser.serializeArray(generator, this.items);
		}
		if (this.inputs !=null)		{
			generator.writeFieldName("inputs");
			FastJsonParser.serializeArray(generator, this.inputs);
		}
	}
	// Methods introduced by IModel Interface
	/**
	* Clones this object instance including all nested objects.
	* @return the cloned object
	*/
	@Override
	public <T extends IModel>T deepCopy() {
		// Strings and booleans are copied as values; nested objects and array elements are
		// deep-copied through IModel when they implement it.
		Screen copyObj = new Screen();
		copyObj.set_type(this._type);
		IMenu menuValue = this.menu;
		if (menuValue != null) {
			// A menu that is not an IModel is not carried over, so the copy's menu stays null;
			// editRef, navigation and config follow the same rule.
			if (menuValue instanceof IModel) {
				copyObj.setMenu((IMenu) ((IModel) menuValue).deepCopy());
			}
		}
		copyObj.set_id(this._id);
		copyObj.setReset(this.reset);
		copyObj.setCanEdit(this.canEdit);
		IAbstractRef editRefValue = this.editRef;
		if (editRefValue != null) {
			if (editRefValue instanceof IModel) {
				copyObj.setEditRef((IAbstractRef) ((IModel) editRefValue).deepCopy());
			}
		}
		copyObj.setTitle(this.title);
		copyObj.setDesc(this.desc);
		// A fresh array is built so the copy never shares this one; IModel elements are
		// deep-copied, while other elements, including null slots, go into the copy as the same
		// reference.
		if (this.actions != null) {
			IAbstractAction[] copyArray = new IAbstractAction[this.actions.length];
			for (int i = 0; i < this.actions.length; i++) {
				IAbstractAction subValue = this.actions[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setActions(copyArray);
		}
		IAbstractNavigation navigationValue = this.navigation;
		if (navigationValue != null) {
			if (navigationValue instanceof IModel) {
				copyObj.setNavigation((IAbstractNavigation) ((IModel) navigationValue).deepCopy());
			}
		}
		IScreenConfig configValue = this.config;
		if (configValue != null) {
			if (configValue instanceof IModel) {
				copyObj.setConfig((IScreenConfig) ((IModel) configValue).deepCopy());
			}
		}
		if (this.items != null) {
			IAbstractRow[] copyArray = new IAbstractRow[this.items.length];
			for (int i = 0; i < this.items.length; i++) {
				IAbstractRow subValue = this.items[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractRow)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setItems(copyArray);
		}
		if (this.inputs != null) {
			IAbstractInput[] copyArray = new IAbstractInput[this.inputs.length];
			for (int i = 0; i < this.inputs.length; i++) {
				IAbstractInput subValue = this.inputs[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractInput)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setInputs(copyArray);
		}
		return (T)copyObj;
	}
	/**
	* Determines whether the objects have the same content.
	* @param obj the object to compare
	* @return true if both objects have the same values, otherwise false
	*/
	@Override
	public boolean isEqualToObject(Object obj) {
		// isInstance fails for null and for objects whose class is neither this runtime class nor
		// a subclass of it.
		if (this == obj) return true;
		if (!(getClass().isInstance(obj))) return false;
		
		Screen other = (Screen) obj;
		{
			String val = this._type;
			String otherVal = other._type;
			if (val == null && otherVal != null) return false;
			if (val != null && !val.equals(otherVal)) return false;
		}
		{
			IMenu val = this.menu;
			IMenu otherVal = other.menu;
			if (val == null && otherVal != null) return false;
			// A null menu here only matches a null menu there; otherwise the menu's own
			// isEqualToObject decides, reached by a cast to IModel.
			if (val != null) {
				if (!((IModel)val).isEqualToObject(otherVal)) return false;
			}
		}
		{
			String val = this._id;
			String otherVal = other._id;
			if (val == null && otherVal != null) return false;
			if (val != null && !val.equals(otherVal)) return false;
		}
		{
			boolean val = this.reset;
			boolean otherVal = other.reset;
			if (val != otherVal) return false;
		}
		{
			boolean val = this.canEdit;
			boolean otherVal = other.canEdit;
			if (val != otherVal) return false;
		}
		{
			IAbstractRef val = this.editRef;
			IAbstractRef otherVal = other.editRef;
			if (val == null && otherVal != null) return false;
			if (val != null) {
				if (!((IModel)val).isEqualToObject(otherVal)) return false;
			}
		}
		{
			String val = this.title;
			String otherVal = other.title;
			if (val == null && otherVal != null) return false;
			if (val != null && !val.equals(otherVal)) return false;
		}
		{
			String val = this.desc;
			String otherVal = other.desc;
			if (val == null && otherVal != null) return false;
			if (val != null && !val.equals(otherVal)) return false;
		}
		{
			IAbstractAction[] array = this.actions;
			IAbstractAction[] otherArray = other.actions;
			// Arrays match when both are null, or when both have the same length and agree slot by
			// slot; IModel elements use isEqualToObject, others use equals, and a null slot only
			// matches a null slot.
			if ((array == null && otherArray != null) || (array != null && otherArray == null)) return false;
			if (array != null && otherArray != null) {
				if (array.length != otherArray.length) return false;
				for (int i = 0; i < array.length; i++) {
					IAbstractAction val = array[i];
					IAbstractAction otherVal = otherArray[i];
					if (val instanceof IModel) {
						if (!((IModel)val).isEqualToObject(otherVal)) return false;
					} else {
						if (val == null ? otherVal != null : !val.equals(otherVal)) return false;
					}
				}
			}
		}
		{
			IAbstractNavigation val = this.navigation;
			IAbstractNavigation otherVal = other.navigation;
			if (val == null && otherVal != null) return false;
			if (val != null) {
				if (!((IModel)val).isEqualToObject(otherVal)) return false;
			}
		}
		{
			IScreenConfig val = this.config;
			IScreenConfig otherVal = other.config;
			if (val == null && otherVal != null) return false;
			if (val != null) {
				if (!((IModel)val).isEqualToObject(otherVal)) return false;
			}
		}
		{
			IAbstractRow[] array = this.items;
			IAbstractRow[] otherArray = other.items;
			if ((array == null && otherArray != null) || (array != null && otherArray == null)) return false;
			if (array != null && otherArray != null) {
				if (array.length != otherArray.length) return false;
				for (int i = 0; i < array.length; i++) {
					IAbstractRow val = array[i];
					IAbstractRow otherVal = otherArray[i];
					if (val instanceof IModel) {
						if (!((IModel)val).isEqualToObject(otherVal)) return false;
					} else {
						if (val == null ? otherVal != null : !val.equals(otherVal)) return false;
					}
				}
			}
		}
		{
			IAbstractInput[] array = this.inputs;
			IAbstractInput[] otherArray = other.inputs;
			if ((array == null && otherArray != null) || (array != null && otherArray == null)) return false;
			// Written as an if/else chain but with the same outcome as the other array checks:
			// both null passes, a length mismatch fails, otherwise slots are compared in order.
			if (array == null && otherArray == null) {}
			else if (array.length != otherArray.length) return false;
			else {
				for (int i = 0; i < array.length; i++) {
					IAbstractInput val = array[i];
					IAbstractInput otherVal = otherArray[i];
					if (val instanceof IModel) {
						if (!((IModel)val).isEqualToObject(otherVal)) return false;
					} else {
						if (val == null ? otherVal != null : !val.equals(otherVal)) return false;
					}
				}
			}
		}
		return true;
	}
	/**
	* Puts primitive values of this instance into a Map.
	* @return Map of values set. Arrays will be represented as ArrayList, maps as LinkedHashMap.
	*/
	@Override
	public Map<String, Object>primitiveAttributesMap() {
		// Builds a HashMap keyed by the JSON names; nested single objects become their own
		// attribute maps, and null values are omitted.
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type !=null)		{
			map.put("_type", this._type);
		}
		if (this.menu !=null)		{
			map.put("menu", this.menu.primitiveAttributesMap());
		}
		if (this._id !=null)		{
			map.put("_id", this._id);
		}
		// Always present, boxed, since the primitive flags cannot be null.
		map.put("reset", new Boolean(this.reset));
		map.put("can_edit", new Boolean(this.canEdit));
		if (this.editRef !=null)		{
			map.put("edit_ref", this.editRef.primitiveAttributesMap());
		}
		if (this.title !=null)		{
			map.put("title", this.title);
		}
		if (this.desc !=null)		{
			map.put("desc", this.desc);
		}
		// Empty arrays are left out. Elements that are IModels go in as their attribute maps.
		if (this.actions !=null && this.actions.length > 0)		{
			ArrayList<Object> list = new ArrayList<Object>();
			for(int i = 0; i < this.actions.length; i++) {
				IAbstractAction subValue = this.actions[i];
				// For example, two IModel actions give a list of two maps, while a null slot is
				// added to the list as null.
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("actions", list);
		}
		if (this.navigation !=null)		{
			map.put("navigation", this.navigation.primitiveAttributesMap());
		}
		if (this.config !=null)		{
			map.put("config", this.config.primitiveAttributesMap());
		}
		// items and inputs follow the same pattern as actions.
		if (this.items !=null && this.items.length > 0)		{
			ArrayList<Object> list = new ArrayList<Object>();
			for(int i = 0; i < this.items.length; i++) {
				IAbstractRow subValue = this.items[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("items", list);
		}
		if (this.inputs !=null && this.inputs.length > 0)		{
			ArrayList<Object> list = new ArrayList<Object>();
			for(int i = 0; i < this.inputs.length; i++) {
				IAbstractInput subValue = this.inputs[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("inputs", list);
		}
		return map;
	}
}
