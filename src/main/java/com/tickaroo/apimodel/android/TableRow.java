/*
 * A table-row model that holds appearance strings, a cache key, nested rows in items and
 * table-appearance strings, on top of the row fields it inherits (_type, _id, _delete, _sort,
 * _group, _col, ref). updateJsonAttributes fills the fields from already-parsed name/value pairs,
 * and writeJsonAttributes emits them under the same JSON keys. Because of this, a write followed
 * by a parse restores each non-null field. deepCopy, isEqualToObject and primitiveAttributesMap
 * walk the same field set, in the same order, for copying, comparison and flattening into a map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ICacheable;
import com.tickaroo.apimodel.ITableRow;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableRow extends AbstractRow implements IParsableModel, ITableRow, IAppearable, ICacheable {
	/**
	 * The constructor stores this in _type, so a new instance names its own type before any
	 * parsing; a parsed "_type" field can still replace it.
	 */
	public static final String TypeName = "Tik::ApiModel::TableRow";

	public static final long serialVersionUID = 0;

	protected String[] appearance;

	protected String _cacheKey;

	protected IDefaultRow[] items;

	protected String[] tableAppearance;

	public TableRow() {
		_type = TableRow.TypeName;
	}

	@Override
	public String[] getAppearance() {
		return appearance;

	}

	@Override
	public void setAppearance(String[] appearance) {
		this.appearance = appearance;

	}

	@Override
	public String get_cacheKey() {
		return _cacheKey;

	}

	@Override
	public void set_cacheKey(String _cacheKey) {
		this._cacheKey = _cacheKey;

	}

	@Override
	public IDefaultRow[] getItems() {
		return items;

	}

	@Override
	public void setItems(IDefaultRow[] items) {
		this.items = items;

	}

	@Override
	public String[] getTableAppearance() {
		return tableAppearance;

	}

	@Override
	public void setTableAppearance(String[] tableAppearance) {
		this.tableAppearance = tableAppearance;

	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		for (ParsedField field : fields) {
			switch (field.name) {
			case "_type":
				_type = field.stringValue;
				break;
			case "_id":
				_id = field.stringValue;
				break;
			case "_delete":
				_delete = field.booleanValue;
				break;
			case "_sort":
				_sort = field.stringValue;
				break;
			case "_group":
				_group = field.stringValue;
				break;
			case "_col":
				_col = field.intValue;
				break;
			case "ref":
				// The parsed object must implement IAbstractRef, or the cast throws
				// ClassCastException.
				ref = (IAbstractRef) field.objectValue;
				break;
			case "appearance":
				// toArray fills the presized array. An element whose runtime type does not fit the
				// array type makes toArray throw ArrayStoreException.
				appearance = new String[field.listValue.size()];
				field.listValue.toArray(this.appearance);
				break;
			case "_cache_key":
				_cacheKey = field.stringValue;
				break;
			case "items":
				items = new IDefaultRow[field.listValue.size()];
				field.listValue.toArray(this.items);
				break;
			case "table_appearance":
				tableAppearance = new String[field.listValue.size()];
				field.listValue.toArray(this.tableAppearance);
				break;
			default:
				if (strict)
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::TableRow");
				break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (_type != null)
			generator.writeStringField("_type", _type);
		if (_id != null)
			generator.writeStringField("_id", _id);
		generator.writeBooleanField("_delete", _delete);
		if (_sort != null)
			generator.writeStringField("_sort", _sort);
		if (_group != null)
			generator.writeStringField("_group", _group);
		generator.writeNumberField("_col", _col);
		if (ref != null) {
			// The key is written before the value because serializeObject is given only the
			// generator and the value.
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator, ref);
		}
		if (appearance != null) {
			generator.writeFieldName("appearance");
			FastJsonParser.serializeArray(generator, appearance);
		}
		if (_cacheKey != null)
			generator.writeStringField("_cache_key", _cacheKey);
		if (items != null) {
			generator.writeFieldName("items");
			FastJsonParser.serializeArray(generator, items);
		}
		if (tableAppearance != null) {
			generator.writeFieldName("table_appearance");
			FastJsonParser.serializeArray(generator, tableAppearance);
		}

	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		TableRow copyObj = new TableRow();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		Object obj = ref;
		// A ref that is not an IModel is never passed to setRef, so the copy does not receive that
		// ref.
		if (obj != null)
			if (obj instanceof IModel)
				copyObj.setRef((IAbstractRef) ((IModel) obj).deepCopy());
		if (appearance != null) {
			String[] copyArray = new String[appearance.length];
			for (int i = 0; i < appearance.length; i++) {
				String subValue = appearance[i];
				copyArray[i] = subValue;
			}
			copyObj.setAppearance(copyArray);
		} else
			copyObj.setAppearance(appearance);
		copyObj.set_cacheKey(_cacheKey);
		if (items != null) {
			IDefaultRow[] copyArray = new IDefaultRow[items.length];
			for (int i = 0; i < items.length; i++) {
				IDefaultRow subValue = items[i];
				// Each IModel element is deep-copied; anything else, including null, is stored as
				// the same reference. For example, items {rowA, null} gives {copy of rowA, null}.
				copyArray[i] = subValue instanceof IModel ? (IDefaultRow)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setItems(copyArray);
		} else
			copyObj.setItems(items);
		if (tableAppearance != null) {
			String[] copyArray = new String[tableAppearance.length];
			for (int i = 0; i < tableAppearance.length; i++) {
				String subValue = tableAppearance[i];
				copyArray[i] = subValue;
			}
			copyObj.setTableAppearance(copyArray);
		} else
			copyObj.setTableAppearance(tableAppearance);
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object o) {
		if (this == o)
			return true;
		// Once this check passes, the cast to TableRow cannot fail, because this object is itself
		// a TableRow.
		if (!getClass().isInstance(o))
			return false;
		TableRow other = (TableRow) o;
		boolean isEqual = true;
		String val = _type;
		String otherVal = other._type;
		if (val == null && otherVal != null)
			return false;
		if (val != null && !val.equals(otherVal))
			return false;
		val = _id;
		otherVal = other._id;
		if (val == null && otherVal != null)
			return false;
		if (val != null && !val.equals(otherVal))
			return false;
		if (_delete != other._delete)
			return false;
		val = _sort;
		otherVal = other._sort;
		if (val == null && otherVal != null)
			return false;
		if (val != null && !val.equals(otherVal))
			return false;
		val = _group;
		otherVal = other._group;
		if (val == null && otherVal != null)
			return false;
		if (val != null && !val.equals(otherVal))
			return false;
		if (_col != other._col)
			return false;
		IAbstractRef val1 = ref;
		IAbstractRef otherVal1 = other.ref;
		if (val1 == null && otherVal1 != null)
			return false;
		// Two null refs match. A non-null ref delegates to its own isEqualToObject, which receives
		// the other ref even when that ref is null.
		if (val1 != null && !val1.isEqualToObject(otherVal1))
			return false;
		String[] array = appearance;
		String[] otherArray = other.appearance;
		// A null array never equals an array, even an empty one. Non-null arrays must have the
		// same length and match element by element.
		if ((array == null && otherArray != null) || (array != null && otherArray == null))
			return false;
		else if (array != null && otherArray != null) {
			if (array.length != otherArray.length)
				return false;
			for (int i = 0; i < array.length; i++) {
				String val2 = array[i];
				String otherVal2 = otherArray[i];
				// A String element is never an IModel, so this branch never runs for these arrays;
				// the equals branch decides, and null matches only null.
				if ((Object) val2 instanceof IModel) {
					if (!((IModel) (Object) val2).isEqualToObject(otherVal2))
						return false;
				} else if (val2 == null ? otherVal2 != null : !val2.equals(otherVal2))
					return false;
			}
		}
		val = _cacheKey;
		otherVal = other._cacheKey;
		if (val == null && otherVal != null)
			return false;
		if (val != null && !val.equals(otherVal))
			return false;
		IDefaultRow[] array1 = items;
		IDefaultRow[] otherArray1 = other.items;
		if ((array1 == null && otherArray1 != null) || (array1 != null && otherArray1 == null))
			return false;
		else if (array1 != null && otherArray1 != null) {
			if (array1.length != otherArray1.length)
				return false;
			for (int i = 0; i < array1.length; i++) {
				IDefaultRow val3 = array1[i];
				IDefaultRow otherVal3 = otherArray1[i];
				// IModel items compare through isEqualToObject. Other items compare with equals,
				// and two null slots match.
				if (val3 instanceof IModel) {
					if (!((IModel) val3).isEqualToObject(otherVal3))
						return false;
				} else if (val3 == null ? otherVal3 != null : !val3.equals(otherVal3))
					return false;
			}
		}
		array = tableAppearance;
		otherArray = other.tableAppearance;
		if ((array == null && otherArray != null) || (array != null && otherArray == null))
			return false;
		else if (array != null && otherArray != null) {
			if (array.length != otherArray.length)
				return false;
			for (int i = 0; i < array.length; i++) {
				String val2 = array[i];
				String otherVal2 = otherArray[i];
				if ((Object) val2 instanceof IModel) {
					if (!((IModel) (Object) val2).isEqualToObject(otherVal2))
						return false;
				} else if (val2 == null ? otherVal2 != null : !val2.equals(otherVal2))
					return false;
			}
		}
		return isEqual;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attrMap = new HashMap<String, Object>();
		if (_type != null)
			attrMap.put("_type", _type);
		if (_id != null)
			attrMap.put("_id", _id);
		attrMap.put("_delete", new Boolean(_delete));
		if (_sort != null)
			attrMap.put("_sort", _sort);
		if (_group != null)
			attrMap.put("_group", _group);
		attrMap.put("_col", new Integer(_col));
		if (ref != null)
			attrMap.put("ref", ref.primitiveAttributesMap());
		// For example, appearance {} adds no "appearance" key, while {"x","y"} adds the list
		// ["x","y"].
		if (appearance != null && appearance.length > 0) {
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < appearance.length; i++) {
				String subValue = appearance[i];
				list.add(subValue);
			}
			attrMap.put("appearance", list);
		}
		if (_cacheKey != null)
			attrMap.put("_cache_key", _cacheKey);
		if (items != null && items.length > 0) {
			// Items that are IModels are converted to maps.
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < items.length; i++) {
				IDefaultRow subValue = items[i];
				// Items that are not IModels, including null slots, are added unchanged, so the
				// list keeps the same length and order as items.
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			attrMap.put("items", list);
		}
		if (tableAppearance != null && tableAppearance.length > 0) {
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < tableAppearance.length; i++) {
				String subValue = tableAppearance[i];
				list.add(subValue);
			}
			attrMap.put("table_appearance", list);
		}
		return attrMap;
	}

}
