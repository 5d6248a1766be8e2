/*
 * Maps a slideshow screen model to and from JSON, and supports deep copying, content comparison
 * and flattening into plain maps. A parser hands updateJsonAttributes a list of already parsed
 * fields, which it stores by JSON key. writeJsonAttributes emits the same keys through a Jackson
 * generator and passes nested objects and arrays to FastJsonParser. deepCopy, isEqualToObject and
 * primitiveAttributesMap each walk the same set of fields: those inherited through Screen plus
 * ref. Each recurses into nested values that implement IModel, so a new field must be added to all
 * five methods to keep parsing, writing, copying, equality and the map in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractInput;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ISlideshowScreen;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlideshowScreen extends Screen implements IParsableModel, ISlideshowScreen, IReferable {

	/**
	 * Type tag that the constructor stores into _type and that appears in the strict-parsing error
	 * message; a parsed _type key later overwrites it with whatever string the JSON carries.
	 */
	public static final String TypeName = "Tik::ApiModel::SlideshowScreen";
	public static final long serialVersionUID = 0L;
	/**
	 * Only field declared on top of the inherited screen fields; it is parsed, written, copied,
	 * compared and mapped under the key "ref".
	 */
	protected IAbstractRef ref;

	/**
	 * Presetting _type means a freshly built instance serialises with its type tag even before any
	 * JSON is applied.
	 */
	public SlideshowScreen() {
		this._type = TypeName;
	}

	@Override
	public IAbstractRef getRef() {
		return ref;
	}

	@Override
	public void setRef(IAbstractRef ref) {
		this.ref = ref;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strictFieldParsing) throws IOException {
		for (ParsedField field : jsonFields) {
			switch (field.name) {
			case "_type":
				this._type = field.stringValue;
				break;
			case "menu":
				this.menu = (IMenu) field.objectValue;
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
				this.editRef = (IAbstractRef) field.objectValue;
				break;
			case "title":
				this.title = field.stringValue;
				break;
			case "desc":
				this.desc = field.stringValue;
				break;
			case "actions":
				// Copies the parsed list into a fresh array of the same size, which toArray fills
				// in place; an element that is not an IAbstractAction raises ArrayStoreException,
				// and an empty list yields a zero-length array rather than null.
				actions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(actions);
				break;
			case "navigation":
				this.navigation = (IAbstractNavigation) field.objectValue;
				break;
			case "config":
				this.config = (IScreenConfig) field.objectValue;
				break;
			case "items":
				items = new IAbstractRow[field.listValue.size()];
				field.listValue.toArray(items);
				break;
			case "inputs":
				inputs = new IAbstractInput[field.listValue.size()];
				field.listValue.toArray(inputs);
				break;
			case "ref":
				this.ref = (IAbstractRef) field.objectValue;
				break;
			default:
				// Unknown keys are skipped unless strict parsing is on; then the first unknown key
				// aborts with an IOException and the fields after it in the list are not applied.
				if (strictFieldParsing) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}

	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException {
		if (_type != null) {
			jsonGen.writeStringField("_type", _type);
		}

		if (menu != null) {
			jsonGen.writeFieldName("menu");
			FastJsonParser.serializeObject(jsonGen, menu);
		}

		if (_id != null) {
			jsonGen.writeStringField("_id", _id);
		}

		jsonGen.writeBooleanField("reset", reset);

		jsonGen.writeBooleanField("can_edit", canEdit);

		if (editRef != null) {
			jsonGen.writeFieldName("edit_ref");
			FastJsonParser.serializeObject(jsonGen, editRef);
		}

		if (title != null) {
			jsonGen.writeStringField("title", title);
		}

		if (desc != null) {
			jsonGen.writeStringField("desc", desc);
		}

		if (actions != null) {
			jsonGen.writeFieldName("actions");
			// Arrays go through serializeArray, and an empty array is still written here, unlike
			// in primitiveAttributesMap, which drops empty arrays.
			FastJsonParser.serializeArray(jsonGen, actions);
		}

		if (navigation != null) {
			jsonGen.writeFieldName("navigation");
			FastJsonParser.serializeObject(jsonGen, navigation);
		}

		if (config != null) {
			jsonGen.writeFieldName("config");
			FastJsonParser.serializeObject(jsonGen, config);
		}

		if (items != null) {
			jsonGen.writeFieldName("items");
			FastJsonParser.serializeArray(jsonGen, items);
		}

		if (inputs != null) {
			jsonGen.writeFieldName("inputs");
			FastJsonParser.serializeArray(jsonGen, inputs);
		}

		if (ref != null) {
			jsonGen.writeFieldName("ref");
			FastJsonParser.serializeObject(jsonGen, ref);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		SlideshowScreen copyObj = new SlideshowScreen();

		// simple value
		copyObj.set_type(this._type);

		// object

		IMenu menuObj = menu;
		if (menuObj != null) {
			if (menuObj instanceof IModel) {
				copyObj.setMenu((IMenu) ((IModel) menuObj).deepCopy());
			}
		}

		// simple value
		copyObj.set_id(this._id);

		// simple value
		copyObj.setReset(this.reset);

		// simple value
		copyObj.setCanEdit(this.canEdit);

		// object

		IAbstractRef editRefObj = editRef;
		if (editRefObj != null) {
			if (editRefObj instanceof IModel) {
				copyObj.setEditRef((IAbstractRef) ((IModel) editRefObj).deepCopy());
			}
		}

		// simple value
		copyObj.setTitle(this.title);

		// simple value
		copyObj.setDesc(this.desc);

		// array
		IAbstractAction[] actionsArray = actions;
		if (actionsArray != null) {
			// A fresh array is allocated, so the copy never shares the source array. Elements that
			// implement IModel are copied recursively, and all others, including null entries, are
			// placed in the new array by reference.
			IAbstractAction[] copyArray = new IAbstractAction[actionsArray.length];
			for (int i = 0; i < actionsArray.length; i++) {
				IAbstractAction subValue = actionsArray[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;

			}
			copyObj.setActions(copyArray);
		}

		// object

		IAbstractNavigation navigationObj = navigation;
		if (navigationObj != null) {
			if (navigationObj instanceof IModel) {
				copyObj.setNavigation((IAbstractNavigation) ((IModel) navigationObj).deepCopy());
			}
		}

		// object

		IScreenConfig configObj = config;
		if (configObj != null) {
			if (configObj instanceof IModel) {
				copyObj.setConfig((IScreenConfig) ((IModel) configObj).deepCopy());
			}
		}

		// array
		IAbstractRow[] itemsArray = items;
		if (itemsArray != null) {
			IAbstractRow[] copyArray = new IAbstractRow[itemsArray.length];
			for (int i = 0; i < itemsArray.length; i++) {
				IAbstractRow subValue = itemsArray[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractRow)((IModel)subValue).deepCopy() : subValue;

			}
			copyObj.setItems(copyArray);
		}

		// array
		IAbstractInput[] inputsArray = inputs;
		if (inputsArray != null) {
			IAbstractInput[] copyArray = new IAbstractInput[inputsArray.length];
			for (int i = 0; i < inputsArray.length; i++) {
				IAbstractInput subValue = inputsArray[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractInput)((IModel)subValue).deepCopy() : subValue;

			}
			copyObj.setInputs(copyArray);
		}

		// object

		IAbstractRef refObj = ref;
		if (refObj != null) {
			if (refObj instanceof IModel) {
				copyObj.setRef((IAbstractRef) ((IModel) refObj).deepCopy());
			}
		}

		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj) {

		// are the objects references to the same object?
		if (this == obj) {
			return true;
		}

		// maybe obj is subclass?
		if (!this.getClass().isInstance(obj)) {
			return false;
		}

		SlideshowScreen other = (SlideshowScreen) obj;

		// attribute _type
		String val = this._type;
		String otherVal = other._type;
		// Two nulls count as equal: this check rejects null against a value, and the next one
		// calls equals only when this side is non-null.
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		// attribute menu
		IMenu menuVal = menu;
		IMenu otherMenuVal = other.menu;
		if (menuVal == null && otherMenuVal != null) {
			return false;
		}
		// Nested objects are compared with their own isEqualToObject rather than equals, so
		// equality is by content, not by identity.
		if (menuVal != null && !menuVal.isEqualToObject((Object) otherMenuVal)) {
			return false;
		}

		// attribute _id
		String idVal = this._id;
		String otherIdVal = other._id;
		if (idVal == null && otherIdVal != null) {
			return false;
		}
		if (idVal != null && !idVal.equals(otherIdVal)) {
			return false;
		}

		// attribute reset
		if (reset != other.reset) {
			return false;
		}

		// attribute canEdit
		if (canEdit != other.canEdit) {
			return false;
		}

		// attribute editRef
		IAbstractRef editRefVal = editRef;
		IAbstractRef otherEditRefVal = other.editRef;
		if (editRefVal == null && otherEditRefVal != null) {
			return false;
		}
		if (editRefVal != null && !editRefVal.isEqualToObject((Object) otherEditRefVal)) {
			return false;
		}

		// attribute title
		String textVal = this.title;
		String otherTextVal = other.title;
		if (textVal == null && otherTextVal != null) {
			return false;
		}
		if (textVal != null && !textVal.equals(otherTextVal)) {
			return false;
		}

		// attribute desc
		String textVal2 = this.desc;
		String otherTextVal2 = other.desc;
		if (textVal2 == null && otherTextVal2 != null) {
			return false;
		}
		if (textVal2 != null && !textVal2.equals(otherTextVal2)) {
			return false;
		}

		// attribute actions
		IAbstractAction[] array = actions;
		IAbstractAction[] otherArray = other.actions;
		// A null array differs from an empty one. Otherwise the lengths must match and elements
		// are compared at the same index, so order matters: [a, b] and [b, a] are unequal.
		if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
			return false;
		}
		if (array != null && otherArray != null) {
			if (array.length != otherArray.length) {
				return false;
			}
			for (int i = 0; i < array.length; i++) {
				IAbstractAction actionVal = array[i];
				IAbstractAction otherActionVal = otherArray[i];

				// Elements implementing IModel use content comparison; any other element falls
				// back to equals, and two nulls at the same index are treated as equal.
				if (actionVal instanceof IModel) {
					if (!((IModel) actionVal).isEqualToObject(otherActionVal)) {
						return false;
					}
				} else if (actionVal == null ? otherActionVal != null : !actionVal.equals(otherActionVal)) {
					return false;
				}

			}
		}

		// attribute navigation
		IAbstractNavigation navigationVal = navigation;
		IAbstractNavigation otherNavigationVal = other.navigation;
		if (navigationVal == null && otherNavigationVal != null) {
			return false;
		}
		if (navigationVal != null && !navigationVal.isEqualToObject((Object) otherNavigationVal)) {
			return false;
		}

		// attribute config
		IScreenConfig configVal = config;
		IScreenConfig otherConfigVal = other.config;
		if (configVal == null && otherConfigVal != null) {
			return false;
		}
		if (configVal != null && !configVal.isEqualToObject((Object) otherConfigVal)) {
			return false;
		}

		// attribute items
		IAbstractRow[] itemsVal = items;
		IAbstractRow[] otherItemsVal = other.items;
		if ((itemsVal == null && otherItemsVal != null) || (itemsVal != null && otherItemsVal == null)) {
			return false;
		}
		if (itemsVal != null && otherItemsVal != null) {
			if (itemsVal.length != otherItemsVal.length) {
				return false;
			}
			for (int i = 0; i < itemsVal.length; i++) {
				IAbstractRow rowVal = itemsVal[i];
				IAbstractRow otherRowVal = otherItemsVal[i];

				if (rowVal instanceof IModel) {
					if (!((IModel) rowVal).isEqualToObject(otherRowVal)) {
						return false;
					}
				} else if (rowVal == null ? otherRowVal != null : !rowVal.equals(otherRowVal)) {
					return false;
				}

			}
		}

		// attribute inputs
		IAbstractInput[] inputsVal = inputs;
		IAbstractInput[] otherInputsVal = other.inputs;
		if ((inputsVal == null && otherInputsVal != null) || (inputsVal != null && otherInputsVal == null)) {
			return false;
		}
		if (inputsVal != null && otherInputsVal != null) {
			if (inputsVal.length != otherInputsVal.length) {
				return false;
			}
			for (int i = 0; i < inputsVal.length; i++) {
				IAbstractInput inputVal = inputsVal[i];
				IAbstractInput otherInputVal = otherInputsVal[i];

				if (inputVal instanceof IModel) {
					if (!((IModel) inputVal).isEqualToObject(otherInputVal)) {
						return false;
					}
				} else if (inputVal == null ? otherInputVal != null : !inputVal.equals(otherInputVal)) {
					return false;
				}

			}
		}

		// attribute ref
		IAbstractRef refVal = ref;
		IAbstractRef otherRefVal = other.ref;
		if (refVal == null && otherRefVal != null) {
			return false;
		}
		if (refVal != null && !refVal.isEqualToObject((Object) otherRefVal)) {
			return false;
		}

		// all fields are equal
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (_type != null) {
			map.put("_type", this._type);
		}

		if (menu != null) {
			map.put("menu", menu.primitiveAttributesMap());
		}

		if (_id != null) {
			map.put("_id", this._id);
		}

		// reset and can_edit are always present as Boolean values, while null references are left
		// out of the map entirely.
		map.put("reset", new Boolean(this.reset));

		map.put("can_edit", new Boolean(this.canEdit));

		if (editRef != null) {
			map.put("edit_ref", editRef.primitiveAttributesMap());
		}

		if (title != null) {
			map.put("title", this.title);
		}

		if (desc != null) {
			map.put("desc", this.desc);
		}

		// Null and empty arrays are both left out, so the map cannot tell them apart; for example,
		// actions of length 0 produces no "actions" key at all.
		if ((actions != null) && (actions.length > 0)) {

			List<Object> list = new ArrayList<Object>();
			IAbstractAction[] actionsArray = this.actions;

			for (int i = 0; i < actionsArray.length; i++) {
				IAbstractAction subValue = actionsArray[i];
				// Elements that implement IModel become nested maps, and any others, including
				// null, are added to the list as they are.
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);

			}
			map.put("actions", list);

		}

		if (navigation != null) {
			map.put("navigation", navigation.primitiveAttributesMap());
		}

		if (config != null) {
			map.put("config", config.primitiveAttributesMap());
		}

		if ((items != null) && (items.length > 0)) {

			List<Object> list = new ArrayList<Object>();
			IAbstractRow[] itemsArray = this.items;

			for (int i = 0; i < itemsArray.length; i++) {
				IAbstractRow subValue = itemsArray[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);

			}
			map.put("items", list);

		}

		if ((inputs != null) && (inputs.length > 0)) {

			List<Object> list = new ArrayList<Object>();
			IAbstractInput[] inputsArray = this.inputs;

			for (int i = 0; i < inputsArray.length; i++) {
				IAbstractInput subValue = inputsArray[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);

			}
			map.put("inputs", list);

		}

		if (ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}

		return map;
	}
}
