/*
 * Models a meta-info row that adds a string key and an integer value to the inherited identity
 * fields, ref and action array of MetaInfoTimeRow. Parsed name/value pairs come in through
 * updateJsonAttributes, and writeJsonAttributes sends the same fields back out to a Jackson
 * JsonGenerator. deepCopy, isEqualToObject and primitiveAttributesMap visit the fields in one
 * shared order: underscore fields, ref, actions, key, value. The single ref is handled separately
 * from the action array at every step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMetaInfoDateRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetaInfoDateRow extends MetaInfoTimeRow implements
		IParsableModel, IMetaInfoDateRow {
	/**
	 * Stored in _type by the constructor and quoted in the strict-mode parse error.
	 */
	public static final String TypeName = "Tik::ApiModel::MetaInfoDateRow";
	public static final long serialVersionUID = 0L;

	public MetaInfoDateRow() {
		_type = TypeName;
	}

	/**
	 * When null, key is left out of the JSON output and of the attribute map.
	 */
	protected String key;

	/**
	 * A primitive that defaults to 0 and is always written.
	 */
	protected int value;

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public void setKey(String val) {
		key = val;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int val) {
		value = val;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict)
			throws IOException {
		// Pairs are applied in order, so a repeated name keeps its last value; any other name is
		// ignored unless strict is set.
		for (ParsedField field : parsedFields) {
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
				// objectValue is cast without a check, so a parsed value that is not an
				// IAbstractRef throws ClassCastException here.
				ref = (IAbstractRef) field.objectValue;
				break;
			case "actions":
				// Replaces the array with a new one sized to the list and filled in list order.
				actions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(actions);
				break;
			case "key":
				key = field.stringValue;
				break;
			case "value":
				value = field.intValue;
				break;
			default:
				// Fields that came before the unknown name stay applied when the exception is
				// thrown.
				if (strict) {
					throw new IOException("Unknown field " + field.name
							+ " on type " + TypeName);
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator)
			throws IOException {
		// Only fields are written into the generator's current object; null references are
		// skipped, while _delete, _col and value are always written.
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (_id != null) {
			generator.writeStringField("_id", _id);
		}
		generator.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			generator.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			generator.writeStringField("_group", _group);
		}
		generator.writeNumberField("_col", _col);
		if (ref != null) {
			generator.writeFieldName("ref");
			// The ref is written as a nested value through FastJsonParser.serializeObject.
			FastJsonParser.serializeObject(generator, ref);
		}
		if (actions != null) {
			generator.writeFieldName("actions");
			FastJsonParser.serializeArray(generator, actions);
		}
		if (key != null) {
			generator.writeStringField("key", key);
		}
		generator.writeNumberField("value", value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Scalars and strings are copied by value or shared reference; only ref and the action
		// elements get new objects.
		MetaInfoDateRow copyObj = new MetaInfoDateRow();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		IAbstractRef obj = ref;
		if (obj != null) {
			// A ref that is not an IModel is not copied at all, so the copy's ref stays at
			// whatever the new object starts with, not the original reference.
			if (obj instanceof IModel) {
				copyObj.setRef((IAbstractRef) ((IModel) obj).deepCopy());
			}
		}
		// A new array is built, holding deep copies of the actions that are IModels.
		IAbstractAction[] array = actions;
		if (array != null) {
			IAbstractAction[] copyArray = new IAbstractAction[array.length];
			for (int i = 0; i < array.length; i++) {
				IAbstractAction subValue = array[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setActions(copyArray);
		} else {
			copyObj.setActions(actions);
		}
		copyObj.setKey(key);
		copyObj.setValue(value);
		// The unchecked cast leaves the choice of T to the caller, who gets a ClassCastException
		// on a type MetaInfoDateRow does not match.
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}
		// Subclass instances pass this check, and a null argument does not.
		if (!(getClass().isInstance(obj))) {
			return false;
		}
		MetaInfoDateRow other = (MetaInfoDateRow) obj;
		String val = _type;
		String otherVal = other._type;
		if (val == null && otherVal != null) {
			return false;
		} else if (val != null && !val.equals(otherVal)) {
			return false;
		}
		val = _id;
		otherVal = other._id;
		if (val == null && otherVal != null) {
			return false;
		} else if (val != null && !val.equals(otherVal)) {
			return false;
		}
		if (_delete != other._delete) {
			return false;
		}
		val = _sort;
		otherVal = other._sort;
		if (val == null && otherVal != null) {
			return false;
		} else if (val != null && !val.equals(otherVal)) {
			return false;
		}
		val = _group;
		otherVal = other._group;
		if (val == null && otherVal != null) {
			return false;
		} else if (val != null && !val.equals(otherVal)) {
			return false;
		}
		if (_col != other._col) {
			return false;
		}
		IAbstractRef val1 = ref;
		IAbstractRef otherVal1 = other.ref;
		// Two null refs are equal; a non-null ref decides by its own isEqualToObject against the
		// other ref, which may be null.
		if (val1 == null && otherVal1 != null) {
			return false;
		} else if (val1 != null && !val1.isEqualToObject(otherVal1)) {
			return false;
		}
		IAbstractAction[] array = actions;
		IAbstractAction[] otherArray = other.actions;
		// Arrays must both be null, or match in length and in each element in order.
		if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
			return false;
		} else if (array != null && otherArray != null) {
			if (array.length != otherArray.length) {
				return false;
			}
			for (int i = 0; i < array.length; i++) {
				IAbstractAction val2 = array[i];
				IAbstractAction otherVal2 = otherArray[i];
				if (val2 instanceof IModel) {
					if (!(((IModel) val2).isEqualToObject(otherVal2))) {
						return false;
					}
				} else {
					// Non-IModel elements use equals, and null matches only null.
					if (val2 == null ? otherVal2 != null : !(val2.equals(otherVal2))) {
						return false;
					}
				}
			}
		}
		String val2 = key;
		String otherVal2 = other.key;
		// Two null keys are equal; null against a non-null key is unequal.
		if (val2 == null && otherVal2 != null) {
			return false;
		} else if (val2 != null && !val2.equals(otherVal2)) {
			return false;
		}
		if (value != other.value) {
			return false;
		}
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Flattens the row into a map keyed by JSON field names, skipping null strings.
		HashMap<String, Object> map = new HashMap();
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			map.put("_sort", _sort);
		}
		if (_group != null) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));
		// The ref is stored as its own nested attribute map, and so are the actions that are
		// IModels.
		IAbstractRef subRefs_ref = ref;
		if (subRefs_ref != null) {
			map.put("ref", subRefs_ref.primitiveAttributesMap());
		}
		IAbstractAction[] subRefs_actions = actions;
		// A null or zero-length actions array adds no "actions" key, so both cases look the same
		// in the map.
		if (subRefs_actions != null && subRefs_actions.length > 0) {
			ArrayList<Object> copyArray = new ArrayList();
			for (int i = 0; i < subRefs_actions.length; i++) {
				IAbstractAction subValue = subRefs_actions[i];
				copyArray.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("actions", copyArray);
		}
		if (key != null) {
			map.put("key", key);
		}
		// value is boxed and always put in the map, 0 included.
		map.put("value", new Integer(value));
		return map;
	}

}
