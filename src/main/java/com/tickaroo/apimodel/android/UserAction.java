/*
 * Holds one action record made only of the inherited fields _type, _id, _delete, _sort, _group,
 * _col and the nested failureActions and sucessActions arrays. updateJsonAttributes fills these
 * protected fields from a parser's name/value list. writeJsonAttributes, deepCopy, isEqualToObject
 * and primitiveAttributesMap read the same fields under the same keys, so written data can be
 * parsed back. Nested elements that implement IModel are copied, compared and mapped through their
 * own methods, and other elements by reference or equals.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IUserAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAction extends AbstractAction implements IParsableModel, IUserAction {

	public static final long serialVersionUID = 0;

	/**
	 * A String representing the type
	 */
	public static final String TypeName = "Tik::ApiModel::UserAction";

	/**
	 * Only _type is preset; the rest keep Java defaults, so a new object writes "_delete":false
	 * and "_col":0 and has no action arrays.
	 */
	public UserAction() {
		_type = TypeName;
	}

	/**
	 * Later entries with the same name overwrite earlier ones, and fields not listed keep their
	 * current values. With strict set, the first unknown name throws IOException after earlier
	 * fields were already stored, leaving a partly updated object; without it unknown names are
	 * skipped.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> valuesToSet, boolean strict) throws IOException {

		for (ParsedField parsedField : valuesToSet) {
			// A null field name makes this String switch throw NullPointerException.
			switch (parsedField.name) {
				case "_type":
					this._type = parsedField.stringValue;
					break;
				case "_id":
					this._id = parsedField.stringValue;
					break;
				case "_delete":
					this._delete = parsedField.booleanValue;
					break;
				case "_sort":
					this._sort = parsedField.stringValue;
					break;
				case "_group":
					this._group = parsedField.stringValue;
					break;
				case "_col":
					this._col = parsedField.intValue;
					break;
				case "failure_actions":
					// The target array has exactly the list's size, so toArray fills it rather
					// than allocating another; a non-IAbstractAction element triggers
					// ArrayStoreException.
					this.failureActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.failureActions);
					break;
				case "sucess_actions":
					this.sucessActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.sucessActions);
					break;
				default:
					if(strict) {
						throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Writes pairs only, so the caller must have opened the JSON object and must close it. The
	 * booleans and ints are written every time, while null strings and arrays are skipped.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {

		if (_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}
		if (_id != null) {
			jsonGenerator.writeStringField("_id", _id);
		}
		jsonGenerator.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			jsonGenerator.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			jsonGenerator.writeStringField("_group", _group);
		}
		jsonGenerator.writeNumberField("_col", _col);
		if (failureActions != null) {
			// The name must come before the array value inside a Jackson object. A non-null empty
			// array is still written, though primitiveAttributesMap leaves it out.
			jsonGenerator.writeFieldName("failure_actions");
			FastJsonParser.serializeArray(jsonGenerator, failureActions);
		}
		if (sucessActions != null) {
			jsonGenerator.writeFieldName("sucess_actions");
			FastJsonParser.serializeArray(jsonGenerator, sucessActions);
		}
	}

	/**
	 * The arrays are new, and the actions that are IModels are deep-copied, so editing a
	 * nested action affects one object only. _type is copied as is, not reset to TypeName.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Strings are shared with the original, which is harmless as they are immutable.
		UserAction copyObj = new UserAction();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		if (failureActions != null) {
			IAbstractAction[] copyArray = new IAbstractAction[failureActions.length];
			for (int i = 0; i < failureActions.length; i++) {
				IAbstractAction subValue = failureActions[i];
				// Null elements stay null because they fail instanceof, and non-IModel elements
				// are shared by reference with the original.
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setFailureActions(copyArray);
		}
		if (sucessActions != null) {
			IAbstractAction[] copyArray = new IAbstractAction[sucessActions.length];
			for (int i = 0; i < sucessActions.length; i++) {
				IAbstractAction subValue = sucessActions[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setSucessActions(copyArray);
		}
		// Unchecked cast: binding T to a type that UserAction does not fit fails with
		// ClassCastException at the caller.
		return (T) copyObj;
	}

	/**
	 * Checks fields in a fixed order and stops at the first mismatch. isInstance rejects null but
	 * accepts subclasses, so the result can depend on which object the call is made on.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		UserAction otherObj = (UserAction) obj;
		{
			String value = this._type;
			String otherValue = otherObj._type;
			// Two nulls match; a null against a non-null does not.
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		{
			String value = this._id;
			String otherValue = otherObj._id;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		if (this._delete != otherObj._delete) {
			return false;
		}
		{
			String value = this._sort;
			String otherValue = otherObj._sort;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		{
			String value = this._group;
			String otherValue = otherObj._group;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		if (this._col != otherObj._col) {
			return false;
		}
		{
			com.tickaroo.apimodel.IAbstractAction[] value = this.failureActions;
			com.tickaroo.apimodel.IAbstractAction[] otherValue = otherObj.failureActions;
			// Two null arrays match and one null does not; non-null arrays must have equal length
			// before their elements are compared pairwise.
			if ((value == null && otherValue != null) || (value != null && otherValue == null)) {
				return false;
			} else if (value != null && otherValue != null) {
				if (value.length != otherValue.length) {
					return false;
				}
				for (int i = 0; i < value.length; i++) {
					com.tickaroo.apimodel.IAbstractAction arrayValue = value[i];
					com.tickaroo.apimodel.IAbstractAction otherArrayValue = otherValue[i];
					// This side's element decides: an IModel uses its own isEqualToObject,
					// otherwise equals is used, and a null element matches only a null.
					if (arrayValue instanceof IModel) {
						if (!((IModel) arrayValue).isEqualToObject(otherArrayValue)) {
							return false;
						}
					} else if (arrayValue == null ? otherArrayValue != null : !arrayValue.equals(otherArrayValue)) {
						return false;
					}
				}
			}
		}
		{
			com.tickaroo.apimodel.IAbstractAction[] value = this.sucessActions;
			com.tickaroo.apimodel.IAbstractAction[] otherValue = otherObj.sucessActions;
			if ((value == null && otherValue != null) || (value != null && otherValue == null)) {
				return false;
			} else if (value != null && otherValue != null) {
				if (value.length != otherValue.length) {
					return false;
				}
				for (int i = 0; i < value.length; i++) {
					com.tickaroo.apimodel.IAbstractAction arrayValue = value[i];
					com.tickaroo.apimodel.IAbstractAction otherArrayValue = otherValue[i];
					if (arrayValue instanceof IModel) {
						if (!((IModel) arrayValue).isEqualToObject(otherArrayValue)) {
							return false;
						}
					} else if (arrayValue == null ? otherArrayValue != null : !arrayValue.equals(otherArrayValue)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * _delete and _col always appear, boxed, while null strings and arrays are left out. Array
	 * elements that are IModels are stored as their attribute maps.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// HashMap, so key order is not defined.
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		if (_type != null) {
			String value = _type;
			attributesMap.put("_type", value);
		}
		if (_id != null) {
			String value = _id;
			attributesMap.put("_id", value);
		}
		{
			Boolean value = new Boolean(_delete);
			attributesMap.put("_delete", value);
		}
		if (_sort != null) {
			String value = _sort;
			attributesMap.put("_sort", value);
		}
		if (_group != null) {
			String value = _group;
			attributesMap.put("_group", value);
		}
		{
			Integer value = new Integer(_col);
			attributesMap.put("_col", value);
		}
		// Empty arrays are omitted here even though writeJsonAttributes writes them.
		if (failureActions != null && failureActions.length > 0) {
			com.tickaroo.apimodel.IAbstractAction[] value = failureActions;
			ArrayList<Object> valueArrayList = new ArrayList<>();
			for (int i = 0; i < value.length; i++) {
				com.tickaroo.apimodel.IAbstractAction subValue = value[i];
				// A null element is stored as null because it fails instanceof.
				valueArrayList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			attributesMap.put("failure_actions", valueArrayList);
		}
		if (sucessActions != null && sucessActions.length > 0) {
			com.tickaroo.apimodel.IAbstractAction[] value = sucessActions;
			ArrayList<Object> valueArrayList = new ArrayList<>();
			for (int i = 0; i < value.length; i++) {
				com.tickaroo.apimodel.IAbstractAction subValue = value[i];
				valueArrayList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			attributesMap.put("sucess_actions", valueArrayList);
		}
		return attributesMap;
	}

}
