/*
 * Holds one navigation entry and converts it between parsed JSON fields, Jackson output, a deep
 * copy, an equality check and a map of plain values. The five conversion methods each walk the
 * same eight attributes in the same order. deepCopy, isEqualToObject and primitiveAttributesMap
 * handle the nested reference through its own methods. The accessors store and return values
 * directly, with no checks or copying.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The model which represents one navigation item.
 */
public class NavigationItem extends ApiObject implements IParsableModel, INavigationItem, IAppearable, IReferable  {

	/**
	 * The constructor stores this in _type, and the unknown-field message repeats the same text.
	 */
	public static final String TypeName = "Tik::ApiModel::NavigationItem";
	public static final long serialVersionUID = 0L;
	
	/**
	 * Default constructor
	 */
	public NavigationItem() {
		super();
		_type = TypeName;
	}
	
	//field implementation
	protected String[] appearance;
	protected IAbstractRef ref;
	protected String _id;
	protected String title;
	protected String subtitle;
	/**
	 * Appears as is_active in JSON. Because it is a primitive, it defaults to false, is always
	 * written and is always present in the map.
	 */
	protected boolean isActive;
	protected String icon;
	@Override
	public String[] getAppearance() {
		// The stored array itself is returned, so changing its entries changes this item and its
		// JSON output.
		return appearance;
	}

	@Override
	public void setAppearance(String[] appearance) {
		// The caller's array is kept without copying; use deepCopy to get an independent array.
		this.appearance = appearance;
	}

	@Override
	public IAbstractRef getRef() {
		return ref;
	}

	@Override
	public void setRef(IAbstractRef ref) {
		this.ref = ref;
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
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getSubtitle() {
		return subtitle;
	}

	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public boolean getIsActive() {
		return isActive;
	}

	@Override
	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public void setIcon(String icon) {
		this.icon = icon;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknown) throws IOException {
		// Fields are applied in list order; absent names leave attributes unchanged, and a
		// repeated name keeps its last value.
		for (ParsedField field : parsedFields) {
			switch (field.name) {
				case "_type":
					_type = field.stringValue;
					break;
				case "appearance":
					// Because the array is sized to the list, toArray fills it in place. A
					// non-String element makes toArray throw ArrayStoreException.
					appearance = new String[field.listValue.size()];
					field.listValue.toArray(appearance);
					break;
				case "ref":
					ref = (IAbstractRef)field.objectValue;
					break;
				case "_id":
					_id = field.stringValue;
					break;
				case "title":
					title = field.stringValue;
					break;
				case "subtitle":
					subtitle = field.stringValue;
					break;
				case "is_active":
					isActive = field.booleanValue;
					break;
				case "icon":
					icon = field.stringValue;
					break;
			
				// When failOnUnknown is true, every field before the unknown one has already been
				// stored when the exception is thrown. When it is false, the name is skipped.
				default:
					if (failOnUnknown) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::NavigationItem");
					}
					break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException	{
		
		// A null string, appearance array or ref is left out, and is_active is always written. An
		// empty appearance array is written as [], whereas primitiveAttributesMap drops it.
		if (_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}

		if (appearance != null) {
			jsonGenerator.writeFieldName("appearance");
			FastJsonParser.serializeArray(jsonGenerator, appearance);
		}

		if (ref != null) {
			jsonGenerator.writeFieldName("ref");
			FastJsonParser.serializeObject(jsonGenerator, ref);

		}

		if (_id != null) {
			jsonGenerator.writeStringField("_id", _id);
		}

		if (title != null) {
			jsonGenerator.writeStringField("title", title);
		}

		if (subtitle != null) {
			jsonGenerator.writeStringField("subtitle", subtitle);
		}

		jsonGenerator.writeBooleanField("is_active", isActive);

		if (icon != null) {
			jsonGenerator.writeStringField("icon", icon);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// appearance gets a new array holding the same immutable strings, so replacing an entry in
		// either item leaves the other alone. ref is deep-copied only when it is an IModel;
		// otherwise it is not set on the copy.
		NavigationItem copyObj = new NavigationItem();
		copyObj.set_type(this._type);
		final String[] array_0 = this.appearance;
		if (array_0 != null) {
			final String[] copyArray_0 = new String[array_0.length];
			for (int i = 0; i < copyArray_0.length; ++i) {
				final String subValue_0 = array_0[i];
				copyArray_0[i] = subValue_0;
			}
			copyObj.setAppearance(copyArray_0);
		}
		final IAbstractRef obj_1 = this.getRef();
		if (obj_1 != null && obj_1 instanceof IModel) {
			copyObj.setRef((IAbstractRef) ((IModel) obj_1).deepCopy());
		}
		copyObj.set_id(this._id);
		copyObj.setTitle(this.title);
		copyObj.setSubtitle(this.subtitle);
		copyObj.setIsActive(this.isActive);
		copyObj.setIcon(this.icon);
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object other) {
		if (this == other) {
	        return true;
	    }

		// isInstance accepts this class or a subclass and rejects null. The method returns false
		// at the first attribute that differs.
		if (!getClass().isInstance(other)) {
	    	return false;
	    }
	    
		NavigationItem otherModel = (NavigationItem) other;
		String val_1 = _type;
		String otherVal_1 = otherModel._type;
		if (val_1 == null && otherVal_1 != null) {
			return false;
		}
		if (val_1 != null && !val_1.equals(otherVal_1)) {
			return false;
		}

		String[] array_2 = appearance;
		String[] otherArray_2 = otherModel.appearance;
		if (array_2 == null && otherArray_2 != null ||
				array_2 != null && otherArray_2 == null) {
			return false;
		}
		// Two null arrays are equal. Otherwise the lengths must match and entries are paired by
		// position, so ["a", "b"] differs from ["b", "a"].
		if (array_2 != null && otherArray_2 != null) {
			if (array_2.length != otherArray_2.length) {
				return false;
			}
			for (int i = 0; i < array_2.length; ++i) {
				String val_2 = array_2[i];
				String otherVal_2 = otherArray_2[i];
				// A String can never be an IModel, so each pair is compared with equals, and a
				// null matches only a null.
				if ((Object) val_2 instanceof IModel) {
					if (!((IModel) (Object) val_2).isEqualToObject(otherVal_2)) {
						return false;
					}
				} else if (val_2 == null ? otherVal_2 != null : !val_2.equals(otherVal_2)) {
					return false;
				}
			}

		}

		IAbstractRef val_3 = ref;
		IAbstractRef otherVal_3 = otherModel.ref;
		if (val_3 == null && otherVal_3 != null) {
			return false;
		}
		// ref is compared with its own isEqualToObject; two null refs are equal.
		if (val_3 != null && !((IModel) val_3).isEqualToObject(otherVal_3)) {
			return false;
		}

		String val_4 = _id;
		String otherVal_4 = otherModel._id;
		if (val_4 == null && otherVal_4 != null) {
			return false;
		}
		if (val_4 != null && !val_4.equals(otherVal_4)) {
			return false;
		}

		String val_5 = title;
		String otherVal_5 = otherModel.title;
		if (val_5 == null && otherVal_5 != null) {
			return false;
		}
		if (val_5 != null && !val_5.equals(otherVal_5)) {
			return false;
		}

		String val_6 = subtitle;
		String otherVal_6 = otherModel.subtitle;
		if (val_6 == null && otherVal_6 != null) {
			return false;
		}
		if (val_6 != null && !val_6.equals(otherVal_6)) {
			return false;
		}

		boolean val_7 = isActive;
		boolean otherVal_7 = otherModel.isActive;
		if (val_7 != otherVal_7) {
			return false;
		}

		String val_8 = icon;
		String otherVal_8 = otherModel.icon;
		if (val_8 == null && otherVal_8 != null) {
			return false;
		}
		if (val_8 != null && !val_8.equals(otherVal_8)) {
			return false;
		}

		return true;

	}
	
	/**
	 * Gives you all primitive attributes as a map. Calls {@link #primitiveAttributesMap()} on sub objects
	 * @return Map
	 */
	@Override
    public Map<String, Object> primitiveAttributesMap() {
        final Map<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", (_type));
		}

		// An empty appearance array is dropped just like a null one, so an item with a zero-length
		// array yields the same map as one whose appearance is null.
		if (appearance != null && appearance.length > 0) {
			ArrayList<Object> arrayList_0 = new ArrayList<Object>();
			for(int i_0 = 0; i_0 < appearance.length; ++i_0) {
				final String subValue_1 = appearance[i_0];
				arrayList_0.add(subValue_1);
			}
			map.put("appearance", arrayList_0);
		}

		if (ref != null) {
			map.put("ref", ref.primitiveAttributesMap());
		}
		
		if (_id != null) {
			map.put("_id", (_id));
		}
		
		if (title != null) {
			map.put("title", (title));
		}
		
		if (subtitle != null) {
			map.put("subtitle", (subtitle));
		}
		
		// The flag is always present in the map, boxed to a Boolean.
		map.put("is_active", (boolean) isActive);
		
		if (icon != null) {
			map.put("icon", (icon));
		}
		
        return map;
	}

}
