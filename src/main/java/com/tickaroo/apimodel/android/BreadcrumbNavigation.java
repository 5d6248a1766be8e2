/*
 * Models a breadcrumb navigation: an ordered array of navigation items plus the target screen
 * config inherited from AbstractNavigation. Parsing turns the parsed list into an array. Writing
 * passes the array to FastJsonParser.serializeArray and the config to serializeObject. deepCopy,
 * isEqualToObject and primitiveAttributesMap walk the array element by element, recursing into
 * IModel items and treating other items as plain objects, and they handle the config the way App
 * handles its nested values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IBreadcrumbNavigation;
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

public class BreadcrumbNavigation extends AbstractNavigation implements IParsableModel, IBreadcrumbNavigation {

	public static final String TypeName = "Tik::ApiModel::BreadcrumbNavigation";
  public static final long serialVersionUID = 0L;
	
	/**
	 * Order matters, because equality compares items index by index. Null and an empty array
	 * differ for equality and for writing, but both are left out of the attribute map.
	 */
	protected INavigationItem[] items;
	
	public BreadcrumbNavigation(){
		_type = TypeName;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IBreadcrumbNavigation#getItems()
	 */
	@Override
	public INavigationItem[] getItems() {
		// Returns the stored array itself, so writing into it changes this object.
		return items;
	}

	/* (non-Javadoc)
	 * @see com.tickaroo.apimodel.IBreadcrumbNavigation#setItems(com.tickaroo.apimodel.INavigationItem[])
	 */
	@Override
	public void setItems(INavigationItem[] items) {
		// Stores the caller's array without copying it, so later changes the caller makes to that
		// array show up here.
		this.items = items;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.parser.IParsableModel#updateJsonAttributes(java.util.List, boolean)
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields,
			boolean strict) throws IOException {
		for(ParsedField field : parsedFields){
			switch (field.name) {
			case "_type":
				this._type = (String) field.stringValue;
				break;
			case "target_screen_config":
				// Fills the field inherited from AbstractNavigation. The cast requires the parsed
				// object to implement IScreenConfig.
				this.targetScreenConfig = (IScreenConfig) field.objectValue;
				break;
			case "items":
				// The array is sized from the list, so toArray fills it in place; for example, a
				// list of 3 items gives an array of length 3 in list order. An element that is not
				// an INavigationItem makes toArray throw an ArrayStoreException.
				this.items = new INavigationItem[field.listValue.size()];
				field.listValue.toArray(this.items);
				break;
				
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::BreadcrumbNavigation");
				}
				break;
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.parser.IParsableModel#writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator)
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		if (this.targetScreenConfig != null) {
			generator.writeFieldName("target_screen_config");
			FastJsonParser.serializeObject(generator, this.targetScreenConfig);
		}
		// A null array is left out, but an empty one is still written as an items field.
		if (this.items != null) {
			generator.writeFieldName("items");
			FastJsonParser.serializeArray(generator, this.items);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#deepCopy()
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		BreadcrumbNavigation copyObj = new BreadcrumbNavigation();
		copyObj.set_type(_type);
		// The config goes through IModel.deepCopy, so the copy does not share the source's config
		// instance.
		if (targetScreenConfig != null) {
			if (targetScreenConfig instanceof IModel) {
				copyObj.setTargetScreenConfig((IScreenConfig)((IModel)targetScreenConfig).deepCopy());
			}
		}
		if (items != null) {
			// the array is copied, IModel items are deep-copied
			INavigationItem[] copyArray = new INavigationItem[items.length];
			// For an items array of length 2, the copy gets a new array of length 2, so replacing
			// copy elements never touches this array.
			for (int i = 0; i < items.length; i++) {
				INavigationItem subValue = items[i];
				copyArray[i] = subValue instanceof IModel ? (INavigationItem)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setItems(copyArray);
		}
		return (T) copyObj;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#isEqualToObject(java.lang.Object)
	 */
	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) return true;
		if(!getClass().isInstance(object)) {
			return false;
		}
		BreadcrumbNavigation other = (BreadcrumbNavigation) object;
		Object val = null;
		Object otherVal = null;
		
		val = this._type;
		otherVal = other._type;
		if (val == null && otherVal != null) {
			return false;
		}
		if(val != null && !val.equals(otherVal)) {
			return false;
		}
		// An IModel config is compared by recursion. Otherwise, including null, the comparison
		// uses equals and handles null: this null and other non-null gives false.
		if (this.targetScreenConfig instanceof IModel) {
			IModel val1 = (IModel) this.targetScreenConfig;
			IModel otherVal1 = (IModel) other.targetScreenConfig;
			if (val1 == null && otherVal1 != null) {
				return false;
			}
			if(val1 != null && val1.isEqualToObject(otherVal1) == false) {
				return false;
			}
		} else {
		Object val1 = this.targetScreenConfig;
		Object otherVal1 = other.targetScreenConfig;
		if (val1 == null && otherVal1 != null) {
			return false;
		}
		if(val1 != null && val1.equals(otherVal1) == false) {
			return false;
		}
		}
		INavigationItem[] array = this.items;
		INavigationItem[] otherArray = other.items;
		// Null on one side only is unequal. When both are null, the element loop is skipped and
		// the arrays count as equal.
		if (array == null && otherArray != null) {
			return false;
		}
		if (array != null && otherArray == null) {
			return false;
		}
		if (array != null && otherArray != null) {
			// Arrays of different lengths differ without their elements being checked; for
			// example, lengths 2 and 3 return false at once.
			if(array.length != otherArray.length) {
				return false;
			}
			else {
				for (int i = 0; i < array.length; i++) {
					INavigationItem val1 = array[i];
					INavigationItem otherVal1 = otherArray[i];
					// IModel elements are compared through isEqualToObject and other elements
					// through equals that handles null. The first index that differs returns
					// false.
					if(val1 instanceof IModel) {
						if (((IModel)val1).isEqualToObject(otherVal1) == false) {
							return false;
						}
					} else {
					if (val1 == null ? otherVal1 != null : val1.equals(otherVal1) == false) {
						return false;
					}
					}
				}
			}
		}
		
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.tickaroo.sharedmodel.IModel#primitiveAttributesMap()
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}
		if (this.targetScreenConfig != null) {
			// Flattened into the config's own map. The cast requires it to implement IModel.
			map.put("target_screen_config", ((IModel)this.targetScreenConfig).primitiveAttributesMap());
		}
		INavigationItem[] array = this.items;
		// An empty array is left out of the map just like null. IModel items are turned into
		// attribute maps, like target_screen_config.
		if (array != null && array.length > 0) {
			List<Object> list = new ArrayList<>();
			for (int i = 0; i < array.length; i++) {
				INavigationItem subValue = array[i];
				// Items that are not IModel go in unchanged, so the list can mix maps with raw
				// objects. The list keeps the array's order.
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("items", list);
		}
		return map;
	}
}
