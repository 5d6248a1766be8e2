/*
 * Models an action that carries a url and an integer interval, along with the inherited identity
 * fields and two arrays of follow-up actions stored under "failure_actions" and "sucess_actions".
 * updateJsonAttributes fills the fields from a list of parsed name/value pairs.
 * writeJsonAttributes writes them back out through a Jackson JsonGenerator. deepCopy,
 * isEqualToObject and primitiveAttributesMap each walk the same fields in the same order: first
 * the inherited underscore fields, then the two action arrays, then url and interval. All five
 * methods read or write the protected fields inherited from AbstractAction directly.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IMetaInfoAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetaInfoAction extends AbstractAction implements IParsableModel,
		IMetaInfoAction {
	/**
	 * Set into _type by the constructor, and also named in the error message that strict parsing
	 * throws.
	 */
	public static final String TypeName = "Tik::ApiModel::MetaInfoAction";
	public static final long serialVersionUID = 0L;

	/**
	 * Presetting _type makes a new instance write and compare under this type name even before
	 * parsing; a parsed "_type" field can still replace it.
	 */
	public MetaInfoAction() {
		_type = TypeName;
	}

	/**
	 * When null, url is left out of the JSON output and of the attribute map.
	 */
	protected String url;

	/**
	 * Starts at 0 and, being a primitive, is written out every time.
	 */
	protected int interval;

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void setUrl(String val) {
		url = val;
	}

	@Override
	public int getInterval() {
		return interval;
	}

	@Override
	public void setInterval(int val) {
		interval = val;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict)
			throws IOException {
		// Fields are applied in list order, so if a name repeats, the last value wins; names not
		// matched below are skipped unless strict is set.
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
			case "failure_actions":
				// The array is sized to the list, and toArray fills it in list order; a list of
				// two actions replaces any earlier array with a new one of length 2 rather than
				// adding to it.
				failureActions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(failureActions);
				break;
			case "sucess_actions":
				sucessActions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(sucessActions);
				break;
			case "url":
				url = field.stringValue;
				break;
			case "interval":
				interval = field.intValue;
				break;
			default:
				// The exception comes at the first unknown name, after the fields before it have
				// already been applied to this object.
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
		// Only fields are written, so the generator must already be inside an object; null strings
		// and arrays are skipped, while primitives are always written, e.g. a null url with
		// interval 30 gives "interval":30 and no "url" key.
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
		// A non-null array is written even when it is empty; FastJsonParser.serializeArray writes
		// the value after the field name.
		if (failureActions != null) {
			generator.writeFieldName("failure_actions");
			FastJsonParser.serializeArray(generator, failureActions);
		}
		if (sucessActions != null) {
			generator.writeFieldName("sucess_actions");
			FastJsonParser.serializeArray(generator, sucessActions);
		}
		if (url != null) {
			generator.writeStringField("url", url);
		}
		generator.writeNumberField("interval", interval);
	}

	/**
	 * The action arrays are new, and their elements that are IModels are deep-copied, so a change
	 * to one action shows in one copy only.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Scalar fields are copied straight across; the strings are shared, which is harmless
		// because Java strings are immutable.
		MetaInfoAction copyObj = new MetaInfoAction();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		IAbstractAction[] array = failureActions;
		if (array != null) {
			IAbstractAction[] copyArray = new IAbstractAction[array.length];
			for (int i = 0; i < array.length; i++) {
				IAbstractAction subValue = array[i];
				// Elements that are not IModel, including null entries, go into the new array as
				// the same references.
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setFailureActions(copyArray);
		} else {
			// A null array stays null on the copy.
			copyObj.setFailureActions(failureActions);
		}
		array = sucessActions;
		if (array != null) {
			IAbstractAction[] copyArray = new IAbstractAction[array.length];
			for (int i = 0; i < array.length; i++) {
				IAbstractAction subValue = array[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setSucessActions(copyArray);
		} else {
			copyObj.setSucessActions(sucessActions);
		}
		copyObj.setUrl(url);
		copyObj.setInterval(interval);
		// The unchecked cast lets the caller pick T; a T that MetaInfoAction does not implement
		// fails with ClassCastException where the caller uses the result.
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}
		// isInstance accepts this class or any subclass and returns false for null, so a null
		// argument gives false.
		if (!(getClass().isInstance(obj))) {
			return false;
		}
		MetaInfoAction other = (MetaInfoAction) obj;
		// Each string comparison treats two nulls as equal and a null against a non-null as
		// unequal.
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
		IAbstractAction[] array = failureActions;
		IAbstractAction[] otherArray = other.failureActions;
		// Two arrays match when both are null, or when they have the same length and
		// pairwise-equal elements in the same order, so [a, b] and [b, a] do not match.
		if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
			return false;
		} else if (array != null && otherArray != null) {
			if (array.length != otherArray.length) {
				return false;
			}
			for (int i = 0; i < array.length; i++) {
				IAbstractAction val1 = array[i];
				IAbstractAction otherVal1 = otherArray[i];
				// IModel elements use their own isEqualToObject; other elements use equals, and a
				// null entry matches only a null.
				if (val1 instanceof IModel) {
					if (!(((IModel) val1).isEqualToObject(otherVal1))) {
						return false;
					}
				} else {
					if (val1 == null ? otherVal1 != null : !(val1.equals(otherVal1))) {
						return false;
					}
				}
			}
		}
		array = sucessActions;
		otherArray = other.sucessActions;
		if ((array == null && otherArray != null) || (array != null && otherArray == null)) {
			return false;
		} else if (array != null && otherArray != null) {
			if (array.length != otherArray.length) {
				return false;
			}
			for (int i = 0; i < array.length; i++) {
				IAbstractAction val1 = array[i];
				IAbstractAction otherVal1 = otherArray[i];
				if (val1 instanceof IModel) {
					if (!(((IModel) val1).isEqualToObject(otherVal1))) {
						return false;
					}
				} else {
					if (val1 == null ? otherVal1 != null : !(val1.equals(otherVal1))) {
						return false;
					}
				}
			}
		}
		String val1 = url;
		String otherVal1 = other.url;
		if (val1 == null && otherVal1 != null) {
			return false;
		} else if (val1 != null && !val1.equals(otherVal1)) {
			return false;
		}
		if (interval != other.interval) {
			return false;
		}
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Builds a flat map from JSON field names to values, leaving out null strings.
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
		IAbstractAction[] subRefs_failureActions = failureActions;
		// Null and empty arrays are both left out, so the map cannot tell them apart; a
		// failureActions of length 0 adds no "failure_actions" key.
		if (subRefs_failureActions != null && subRefs_failureActions.length > 0) {
			ArrayList<Object> copyArray = new ArrayList();
			for (int i = 0; i < subRefs_failureActions.length; i++) {
				IAbstractAction subValue = subRefs_failureActions[i];
				// IModel elements become nested maps; other elements are stored as they are.
				copyArray.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("failure_actions", copyArray);
		}
		IAbstractAction[] subRefs_sucessActions = sucessActions;
		if (subRefs_sucessActions != null && subRefs_sucessActions.length > 0) {
			ArrayList<Object> copyArray = new ArrayList();
			for (int i = 0; i < subRefs_sucessActions.length; i++) {
				IAbstractAction subValue = subRefs_sucessActions[i];
				copyArray.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("sucess_actions", copyArray);
		}
		if (url != null) {
			map.put("url", url);
		}
		// The primitives are boxed and are always present in the map.
		map.put("interval", new Integer(interval));
		return map;
	}

}
