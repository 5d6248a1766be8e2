/*
 * Converts a navigable screen between parsed JSON fields, Jackson output, a deep copy, a
 * field-by-field equality check and a map of plain values. updateJsonAttributes fills the state
 * from a list of ParsedField records, and writeJsonAttributes writes that state back under the
 * same key names. The five conversion methods each walk the same thirteen attributes in the same
 * order. deepCopy, isEqualToObject and primitiveAttributesMap reach nested objects and array
 * entries by calling the same method on them, so they recurse through nested models.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.INavigableScreen;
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
 * Default NavigableScreen implementation
 */
public class NavigableScreen extends Screen implements IParsableModel, INavigableScreen  {

	/**
	 * The constructor stores this in _type, and the unknown-field message repeats the same text; a
	 * parsed "_type" field or deepCopy can replace it.
	 */
	public static final String TypeName = "Tik::ApiModel::NavigableScreen";
	public static final long serialVersionUID = 0L;
	
	/**
	 * Default constructor
	 */
	public NavigableScreen() {
		super();
		// Assigned after super() so it replaces whatever the parent constructor left in _type.
		_type = TypeName;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknown) throws IOException {
		// Fields are applied in list order, so a name that appears twice keeps its last value, and
		// attributes whose names are absent keep what they held before. Object values are cast to
		// the declared interface, so a value of another type throws ClassCastException.
		for (ParsedField field : parsedFields) {
			
			switch (field.name) {
				case "_type":
					_type = field.stringValue;
					break;
				case "menu":
					menu = (IMenu)field.objectValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
				case "reset":
					reset = field.booleanValue;
					break;
				case "can_edit":
					canEdit = field.booleanValue;
					break;
				case "edit_ref":
					editRef = (IAbstractRef)field.objectValue;
					break;
				case "title":
					title = field.stringValue;
					break;
				case "desc":
					desc = field.stringValue;
					break;
				case "actions":
					// Because the array is sized to the list, toArray fills it in place. An
					// element that is not an IAbstractAction makes toArray throw
					// ArrayStoreException.
					actions = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(actions);
					break;
				case "navigation":
					navigation = (IAbstractNavigation)field.objectValue;
					break;
				case "config":
					config = (IScreenConfig)field.objectValue;
					break;
				case "items":
					items = new IAbstractRow[field.listValue.size()];
					field.listValue.toArray(items);
					break;
				case "inputs":
					inputs = new IAbstractInput[field.listValue.size()];
					field.listValue.toArray(inputs);
					break;
			
				// When failOnUnknown is false, an unrecognised name is skipped and later fields
				// are still applied. When it is true, every field before the unknown one has
				// already been stored by the time the exception is thrown.
				default:
					if (failOnUnknown) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::NavigableScreen");
					}
					break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException	{
		
		// Only name/value pairs are written, so the caller must have opened the enclosing JSON
		// object and must close it afterwards. Null strings, objects and arrays are left out, but
		// a non-null empty array is written as [], whereas primitiveAttributesMap drops it.
		if (_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}

		if (menu != null) {
			// The key is written first so that the value serializeObject emits is attached to it.
			jsonGenerator.writeFieldName("menu");
			FastJsonParser.serializeObject(jsonGenerator, menu);

		}

		if (_id != null) {
			jsonGenerator.writeStringField("_id", _id);
		}

		// A boolean has no null state, so false is written as well, and feeding the output back
		// through updateJsonAttributes restores the same value.
		jsonGenerator.writeBooleanField("reset", reset);

		jsonGenerator.writeBooleanField("can_edit", canEdit);

		if (editRef != null) {
			jsonGenerator.writeFieldName("edit_ref");
			FastJsonParser.serializeObject(jsonGenerator, editRef);

		}

		if (title != null) {
			jsonGenerator.writeStringField("title", title);
		}

		if (desc != null) {
			jsonGenerator.writeStringField("desc", desc);
		}

		if (actions != null) {
			jsonGenerator.writeFieldName("actions");
			FastJsonParser.serializeArray(jsonGenerator, actions);
		}

		if (navigation != null) {
			jsonGenerator.writeFieldName("navigation");
			FastJsonParser.serializeObject(jsonGenerator, navigation);

		}

		if (config != null) {
			jsonGenerator.writeFieldName("config");
			FastJsonParser.serializeObject(jsonGenerator, config);

		}

		if (items != null) {
			jsonGenerator.writeFieldName("items");
			FastJsonParser.serializeArray(jsonGenerator, items);
		}

		if (inputs != null) {
			jsonGenerator.writeFieldName("inputs");
			FastJsonParser.serializeArray(jsonGenerator, inputs);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Strings and booleans are carried over as-is, which is enough because strings are
		// immutable. A nested object is deep-copied only when it is an IModel; otherwise the
		// copy's field keeps whatever the new instance holds and never points at the source's
		// object.
		NavigableScreen copyObj = new NavigableScreen();
		// The constructor's TypeName is overwritten with the source's value, so a screen parsed
		// with a different _type keeps it in the copy.
		copyObj.set_type(this._type);
		final IMenu obj = this.getMenu();
		if (obj != null && obj instanceof IModel) {
			copyObj.setMenu((IMenu) ((IModel) obj).deepCopy());
		}
		copyObj.set_id(this._id);
		copyObj.setReset(this.reset);
		copyObj.setCanEdit(this.canEdit);
		final IAbstractRef obj_1 = this.getEditRef();
		if (obj_1 != null && obj_1 instanceof IModel) {
			copyObj.setEditRef((IAbstractRef) ((IModel) obj_1).deepCopy());
		}
		copyObj.setTitle(this.title);
		copyObj.setDesc(this.desc);
		final IAbstractAction[] array_2 = this.actions;
		// The copy gets its own array, so replacing an entry in one screen leaves the other
		// unchanged. Entries that are IModels are deep-copied.
		if (array_2 != null) {
			final IAbstractAction[] copyArray_2 = new IAbstractAction[array_2.length];
			for (int i = 0; i < copyArray_2.length; ++i) {
				final IAbstractAction subValue_2 = array_2[i];
				copyArray_2[i] = subValue_2 instanceof IModel ? (IAbstractAction)((IModel)subValue_2).deepCopy() : subValue_2;
			}
			copyObj.setActions(copyArray_2);
		}
		final IAbstractNavigation obj_3 = this.getNavigation();
		if (obj_3 != null && obj_3 instanceof IModel) {
			copyObj.setNavigation((IAbstractNavigation) ((IModel) obj_3).deepCopy());
		}
		final IScreenConfig obj_4 = this.getConfig();
		if (obj_4 != null && obj_4 instanceof IModel) {
			copyObj.setConfig((IScreenConfig) ((IModel) obj_4).deepCopy());
		}
		final IAbstractRow[] array_4 = this.items;
		if (array_4 != null) {
			// Entries that are not IModels, null included, keep the same reference in the new
			// array. For example, [rowModel, null] becomes [copy of rowModel, null].
			final IAbstractRow[] copyArray_4 = new IAbstractRow[array_4.length];
			for (int i = 0; i < copyArray_4.length; ++i) {
				final IAbstractRow subValue_4 = array_4[i];
				copyArray_4[i] = subValue_4 instanceof IModel ? (IAbstractRow)((IModel)subValue_4).deepCopy() : subValue_4;
			}
			copyObj.setItems(copyArray_4);
		}
		final IAbstractInput[] array_5 = this.inputs;
		if (array_5 != null) {
			final IAbstractInput[] copyArray_5 = new IAbstractInput[array_5.length];
			for (int i = 0; i < copyArray_5.length; ++i) {
				final IAbstractInput subValue_3 = array_5[i];
				copyArray_5[i] = subValue_3 instanceof IModel ? (IAbstractInput)((IModel)subValue_3).deepCopy() : subValue_3;
			}
			copyObj.setInputs(copyArray_5);
		}
		// With the unchecked cast, a caller that asks for an unrelated T gets the
		// ClassCastException at its own assignment, not inside this method.
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object other) {
		if (this == other) {
	        return true;
	    }

		// isInstance accepts this class or any subclass and rejects null. The checks that follow
		// return false at the first attribute that differs.
		if (!getClass().isInstance(other)) {
	    	return false;
	    }
	    
		NavigableScreen otherModel = (NavigableScreen) other;
		String val_1 = _type;
		String otherVal_1 = otherModel._type;
		if (val_1 == null && otherVal_1 != null) {
			return false;
		}
		if (val_1 != null && !val_1.equals(otherVal_1)) {
			return false;
		}

		IMenu val_2 = menu;
		IMenu otherVal_2 = otherModel.menu;
		if (val_2 == null && otherVal_2 != null) {
			return false;
		}
		// Nested objects are compared with their own isEqualToObject. Two null values count as
		// equal because neither check fires.
		if (val_2 != null && !((IModel) val_2).isEqualToObject(otherVal_2)) {
			return false;
		}

		String val_3 = _id;
		String otherVal_3 = otherModel._id;
		if (val_3 == null && otherVal_3 != null) {
			return false;
		}
		if (val_3 != null && !val_3.equals(otherVal_3)) {
			return false;
		}

		boolean val_4 = reset;
		boolean otherVal_4 = otherModel.reset;
		if (val_4 != otherVal_4) {
			return false;
		}

		boolean val_5 = canEdit;
		boolean otherVal_5 = otherModel.canEdit;
		if (val_5 != otherVal_5) {
			return false;
		}

		IAbstractRef val_6 = editRef;
		IAbstractRef otherVal_6 = otherModel.editRef;
		if (val_6 == null && otherVal_6 != null) {
			return false;
		}
		if (val_6 != null && !((IModel) val_6).isEqualToObject(otherVal_6)) {
			return false;
		}

		String val_7 = title;
		String otherVal_7 = otherModel.title;
		if (val_7 == null && otherVal_7 != null) {
			return false;
		}
		if (val_7 != null && !val_7.equals(otherVal_7)) {
			return false;
		}

		String val_8 = desc;
		String otherVal_8 = otherModel.desc;
		if (val_8 == null && otherVal_8 != null) {
			return false;
		}
		if (val_8 != null && !val_8.equals(otherVal_8)) {
			return false;
		}

		IAbstractAction[] array_10 = actions;
		IAbstractAction[] otherArray_10 = otherModel.actions;
		// A null array never equals a non-null one. Two null arrays are equal and skip the element
		// loop.
		if (array_10 == null && otherArray_10 != null ||
				array_10 != null && otherArray_10 == null) {
			return false;
		}
		if (array_10 != null && otherArray_10 != null) {
			// Lengths are compared first so the loop can index both arrays safely. Entries are
			// then paired by position, so [a, b] and [b, a] differ.
			if (array_10.length != otherArray_10.length) {
				return false;
			}
			for (int i = 0; i < array_10.length; ++i) {
				IAbstractAction val_9 = array_10[i];
				IAbstractAction otherVal_9 = otherArray_10[i];
				// IModel entries are compared with isEqualToObject and all other entries with
				// equals; a null entry matches only a null.
				if (val_9 instanceof IModel) {
					if (!((IModel) val_9).isEqualToObject(otherVal_9)) {
						return false;
					}
				} else if (val_9 == null ? otherVal_9 != null : !val_9.equals(otherVal_9)) {
					return false;
				}
			}
		}

		IAbstractNavigation val_10 = navigation;
		IAbstractNavigation otherVal_10 = otherModel.navigation;
		if (val_10 == null && otherVal_10 != null) {
			return false;
		}
		if (val_10 != null && !((IModel) val_10).isEqualToObject(otherVal_10)) {
			return false;
		}

		IScreenConfig val_11 = config;
		IScreenConfig otherVal_11 = otherModel.config;
		if (val_11 == null && otherVal_11 != null) {
			return false;
		}
		if (val_11 != null && !((IModel) val_11).isEqualToObject(otherVal_11)) {
			return false;
		}

		IAbstractRow[] array_13 = items;
		IAbstractRow[] otherArray_13 = otherModel.items;
		if (array_13 == null && otherArray_13 != null ||
				array_13 != null && otherArray_13 == null) {
			return false;
		}
		if (array_13 != null && otherArray_13 != null) {
			if (array_13.length != otherArray_13.length) {
				return false;
			}
			for (int i = 0; i < array_13.length; ++i) {
				IAbstractRow val_12 = array_13[i];
				IAbstractRow otherVal_12 = otherArray_13[i];
				if (val_12 instanceof IModel) {
					if (!((IModel) val_12).isEqualToObject(otherVal_12)) {
						return false;
					}
				} else if (val_12 == null ? otherVal_12 != null : !val_12.equals(otherVal_12)) {
					return false;
				}
			}
		}

		IAbstractInput[] array_15 = inputs;
		IAbstractInput[] otherArray_15 = otherModel.inputs;
		if (array_15 == null && otherArray_15 != null ||
				array_15 != null && otherArray_15 == null) {
			return false;
		}
		if (array_15 != null && otherArray_15 != null) {
			
			if (array_15.length != otherArray_15.length) {
				return false;
			}
			for (int i = 0; i < array_15.length; ++i) {
				IAbstractInput val_14 = array_15[i];
				IAbstractInput otherVal_14 = otherArray_15[i];
				if (val_14 instanceof IModel) {
					if (!((IModel) val_14).isEqualToObject(otherVal_14)) {
						return false;
					}
				} else if (val_14 == null ? otherVal_14 != null : !val_14.equals(otherVal_14)) {
					return false;
				}
			}

		}

		return true;

	}
	
	/**
	 * Gives you all primitive attributes as a map. Calls {@link #primitiveAttributesMap()} on sub objects
	 * @return Map
	 */
	@Override
    public Map<String, Object> primitiveAttributesMap() {
        // HashMap, so keys carry no order. Empty arrays are left out just like null ones, while
        // both booleans are always present. Array entries that are IModels are turned into nested
        // maps.
        final Map<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", (_type));
		}

		if (menu != null) {
			// The nested object is replaced by its own map, so map.get("menu") returns a Map
			// holding the menu's keys.
			map.put("menu", menu.primitiveAttributesMap());
		}
		
		if (_id != null) {
			map.put("_id", (_id));
		}
		
		map.put("reset", (boolean) reset);
		
		map.put("can_edit", (boolean) canEdit);
		
		if (editRef != null) {
			map.put("edit_ref", editRef.primitiveAttributesMap());
		}
		
		if (title != null) {
			map.put("title", (title));
		}
		
		if (desc != null) {
			map.put("desc", (desc));
		}
		
		if (actions != null && actions.length > 0) {
			ArrayList<Object> arrayList_0 = new ArrayList<Object>();
			for(int i_0 = 0; i_0 < actions.length; ++i_0) {
				final IAbstractAction subValue_1 = actions[i_0];
				// Non-IModel entries, null included, are added unchanged, so the list keeps the
				// array's length and order.
				arrayList_0.add(subValue_1 instanceof IModel ? ((IModel)subValue_1).primitiveAttributesMap() : subValue_1);
			}
			map.put("actions", arrayList_0);
		}

		if (navigation != null) {
			map.put("navigation", navigation.primitiveAttributesMap());
		}
		
		if (config != null) {
			map.put("config", config.primitiveAttributesMap());
		}
		
		if (items != null && items.length > 0) {
			ArrayList<Object> arrayList_2 = new ArrayList<Object>();
			for(int i_2 = 0; i_2 < items.length; ++i_2) {
				final IAbstractRow subValue_3 = items[i_2];
				arrayList_2.add(subValue_3 instanceof IModel ? ((IModel)subValue_3).primitiveAttributesMap() : subValue_3);
			}
			map.put("items", arrayList_2);
		}

		if (inputs != null && inputs.length > 0) {
			ArrayList<Object> arrayList_3 = new ArrayList<Object>();
			for(int i_3 = 0; i_3 < inputs.length; ++i_3) {
				final IAbstractInput subValue_4 = inputs[i_3];
				arrayList_3.add(subValue_4 instanceof IModel ? ((IModel)subValue_4).primitiveAttributesMap() : subValue_4);
			}
			map.put("inputs", arrayList_3);
		}

        return map;
	}

}
