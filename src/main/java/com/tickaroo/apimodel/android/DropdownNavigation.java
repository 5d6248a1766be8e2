/*
 * Models a dropdown navigation whose data lives entirely in inherited fields: _type, a target
 * screen config and an array of navigation items. updateJsonAttributes fills these fields from
 * parsed fields, and deepCopy and isEqualToObject recurse into the config and into any IModel
 * items. primitiveAttributesMap and writeJsonAttributes turn the fields into a nested map or into
 * JSON field entries under the keys target_screen_config and items.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDropdownNavigation;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DropdownNavigation extends FlatNavigation implements IParsableModel,
		IDropdownNavigation {
	public final static long serialVersionUID = 0;

	public final static String TypeName = "Tik::ApiModel::DropdownNavigation";

	/**
	 * Sets _type to TypeName's string; a parsed "_type" field may replace it.
	 */
	public DropdownNavigation() {
		super();
		_type = "Tik::ApiModel::DropdownNavigation";
	}

	/**
	 * Recognises only _type, target_screen_config and items; any other name throws in strict mode
	 * and is ignored otherwise. A later field with the same name overwrites an earlier one.
	 */
	public void updateJsonAttributes(List<ParsedField> fields,
			boolean strict) throws IOException {
		for (ParsedField field : fields) {
			switch (field.name) {
			case "_type":
				_type = field.stringValue;
				break;
			case "target_screen_config":
				targetScreenConfig = (IScreenConfig) field.objectValue;
				break;
			case "items":
				// The parsed list is copied into a new array of its exact size, so an element that
				// is not an INavigationItem makes toArray throw ArrayStoreException.
				items = new INavigationItem[field.listValue.size()];
				field.listValue.toArray(items);
				break;
			default:
				if (strict) {
					throw new IOException(
							"Unknown field "
									+ field.name
									+ " on type Tik::ApiModel::DropdownNavigation");
				}
			}
		}
	}

	/**
	 * Deep-copies the config only when it is an IModel; otherwise the copy gets no config. The
	 * items array is always new, even when it is empty.
	 */
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		DropdownNavigation copyObj = new DropdownNavigation();
		copyObj.set_type(this._type);
		if (this.targetScreenConfig != null
				&& this.targetScreenConfig instanceof IModel) {
			copyObj.setTargetScreenConfig((IScreenConfig) ((IModel) this.targetScreenConfig)
					.deepCopy());
		}
		if (this.items != null) {
			// Items that are IModel are deep copied. Other items are shared with the copy.
			INavigationItem[] copyArray = new INavigationItem[this.items.length];
			for (int i = 0; i < this.items.length; i++) {
				INavigationItem subValue = this.items[i];
				copyArray[i] = subValue instanceof IModel ? (INavigationItem) ((IModel) subValue)
						.deepCopy() : subValue;
			}
			copyObj.setItems(copyArray);
		}
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object secondObject) {
		if (this == secondObject) {
			return true;
		}
		if (!(secondObject != null && this.getClass().isInstance(secondObject))) {
			return false;
		}
		DropdownNavigation secondObjectCasted = (DropdownNavigation) secondObject;

		Object val = this._type;
		Object valSecondObject = secondObjectCasted._type;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		val = this.targetScreenConfig;
		valSecondObject = secondObjectCasted.targetScreenConfig;
		if (val == null && valSecondObject != null) {
			return false;
		}

		// The config is compared with its own isEqualToObject, as are IModel items below. Other
		// items use equals, and a null item in this array matches only a null item in the same
		// slot.
		if (val != null && !((IScreenConfig) val).isEqualToObject(valSecondObject)) {
			return false;
		}
		INavigationItem[] arrayFirstObject = this.items;
		INavigationItem[] arraySecondObject = secondObjectCasted.items;
		// A null items array and an empty one are unequal here, while primitiveAttributesMap
		// leaves both out.
		if ((arrayFirstObject == null && arraySecondObject != null)
				|| (arrayFirstObject != null && arraySecondObject == null)) {
			return false;
		}

		if (arrayFirstObject != null && arraySecondObject != null) {
			if (arrayFirstObject.length != arraySecondObject.length) {
				return false;
			}
			for (int i = 0; i < arrayFirstObject.length; i++) {
				Object arrayItemFirstObject = arrayFirstObject[i];
				Object arrayItemSecondObject = arraySecondObject[i];
				if (arrayItemFirstObject instanceof IModel) {
					IModel model = (IModel) arrayItemFirstObject;
					if (!model.isEqualToObject(arrayItemSecondObject)) {
						return false;
					}
				} else {
					if (arrayItemFirstObject == null ? arrayItemSecondObject != null : !arrayItemFirstObject.equals(arrayItemSecondObject)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}

		// The config and the items below go in as their own attribute maps.
		if (this.targetScreenConfig != null) {
			map.put("target_screen_config",
					this.targetScreenConfig.primitiveAttributesMap());
		}

		// A null item stays as a null entry, so the list keeps the array's positions; an empty
		// array adds no "items" key.
		if (this.items != null && this.items.length > 0) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < this.items.length; i++) {
				INavigationItem subValue = this.items[i];
				list.add(subValue != null ? subValue.primitiveAttributesMap() : null);
			}
			map.put("items", list);
		}

		return map;
	}

	/**
	 * Emits field entries into an object the caller has already opened. Unlike
	 * primitiveAttributesMap, it writes an empty items array, as "items": [].
	 */
	public void writeJsonAttributes(JsonGenerator generator)
			throws IOException {
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		if (this.targetScreenConfig != null) {
			generator.writeFieldName("target_screen_config");
			FastJsonParser.serializeObject(generator, this.targetScreenConfig);
		}
		if (this.items != null) {
			generator.writeFieldName("items");
			FastJsonParser.serializeArray(generator, this.items);
		}
	}
}
