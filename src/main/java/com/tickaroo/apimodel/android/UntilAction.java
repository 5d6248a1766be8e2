/*
 * Holds one action record that carries a url string on top of the fields it inherits: _type, _id,
 * _delete, _sort, _group, _col and the two nested arrays failureActions and sucessActions. A
 * parser hands a list of name/value pairs to updateJsonAttributes, which stores them in the
 * protected fields. writeJsonAttributes, deepCopy, isEqualToObject and primitiveAttributesMap then
 * read those same fields back out. Reading, writing and mapping all use the same key strings, so a
 * field written here is recognised by the same switch when parsed again. Nested actions go through
 * IModel where an element implements it, and by plain reference or equals otherwise.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IUntilAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UntilAction extends AbstractAction implements IParsableModel, IUntilAction {

	public static final long serialVersionUID = 0;

	/**
	 * A String representing the type
	 */
	public static final String TypeName = "Tik::ApiModel::UntilAction";

	// All fields are protected
	protected String url;

	/**
	 * Only _type is preset; every other field keeps its Java default (null, false or 0) until set,
	 * so a freshly built object writes "_delete":false and "_col":0.
	 */
	public UntilAction() {
		_type = TypeName;
	}

	@Override
	public String getUrl() {
		return url;
	}


	@Override
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Applies the fields in list order, so if a name appears twice the later value wins, and
	 * fields missing from the list keep what they had, for example _type stays TypeName. In strict
	 * mode the first unknown name throws IOException after the earlier fields were already
	 * assigned, leaving the object partly updated; otherwise unknown names are skipped.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> valuesToSet, boolean strict) throws IOException {

		for (ParsedField parsedField : valuesToSet) {
			// A ParsedField whose name is null makes this String switch throw
			// NullPointerException.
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
					// The array is sized to the list exactly, so toArray fills it in place; a list
					// element that is not an IAbstractAction makes toArray throw
					// ArrayStoreException.
					this.failureActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.failureActions);
					break;
				// The key spelling here must match the one used in writeJsonAttributes and
				// primitiveAttributesMap, or written data will not be read back into this field.
				case "sucess_actions":
					this.sucessActions = new IAbstractAction[parsedField.listValue.size()];
					parsedField.listValue.toArray(this.sucessActions);
					break;
				case "url":
					this.url = parsedField.stringValue;
					break;
				default:
					if(strict) {
						throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Emits only name/value pairs, so the caller must already have opened a JSON object on the
	 * generator and closes it afterwards. Null strings and arrays are omitted, while _delete and
	 * _col are always written.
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
			// Jackson needs the field name before the value inside an object, so the name is
			// written first. A non-null but empty array is still written here, unlike in
			// primitiveAttributesMap.
			jsonGenerator.writeFieldName("failure_actions");
			FastJsonParser.serializeArray(jsonGenerator, failureActions);
		}
		if (sucessActions != null) {
			jsonGenerator.writeFieldName("sucess_actions");
			FastJsonParser.serializeArray(jsonGenerator, sucessActions);
		}
		if (url != null) {
			jsonGenerator.writeStringField("url", url);
		}
	}

	/**
	 * Each array is copied into a new array, and the actions that are IModels are deep-copied. A
	 * change to a nested action therefore shows in one object only. _type is copied from this
	 * object, not reset to TypeName.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Strings are shared with the original, which is enough because Java strings are
		// immutable.
		UntilAction copyObj = new UntilAction();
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
				// A null element fails instanceof and is copied as null; an element that is not an
				// IModel is shared by reference with the original.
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
		copyObj.setUrl(url);
		// The cast is unchecked, so a caller that binds T to a type UntilAction does not fit gets
		// a ClassCastException at the call site.
		return (T) copyObj;
	}

	/**
	 * Compares every field in a fixed order and returns false at the first difference. The
	 * isInstance test rejects null and accepts this class or a subclass, so comparing a subclass
	 * instance with an UntilAction can differ from the reverse comparison.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		UntilAction otherObj = (UntilAction) obj;
		{
			String value = this._type;
			String otherValue = otherObj._type;
			// Two nulls count as equal; a null against a non-null, in either order, does not.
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
			// Both arrays null counts as equal and exactly one null does not; otherwise the
			// lengths must match before elements are compared by position.
			if ((value == null && otherValue != null) || (value != null && otherValue == null)) {
				return false;
			} else if (value != null && otherValue != null) {
				if (value.length != otherValue.length) {
					return false;
				}
				for (int i = 0; i < value.length; i++) {
					com.tickaroo.apimodel.IAbstractAction arrayValue = value[i];
					com.tickaroo.apimodel.IAbstractAction otherArrayValue = otherValue[i];
					// The element on this side picks the rule: an IModel decides through its own
					// isEqualToObject, anything else through equals, with null matching only null.
					// An IModel here against null there is passed to isEqualToObject(null).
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
		{
			String value = this.url;
			String otherValue = otherObj.url;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Null strings and arrays are left out, while _delete and _col always appear, boxed. Array
	 * elements that are IModels go in as maps.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// A HashMap, so the keys come back in no defined order.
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
		// An empty array is left out here, though writeJsonAttributes writes it as an empty JSON
		// array.
		if (failureActions != null && failureActions.length > 0) {
			com.tickaroo.apimodel.IAbstractAction[] value = failureActions;
			ArrayList<Object> valueArrayList = new ArrayList<>();
			for (int i = 0; i < value.length; i++) {
				com.tickaroo.apimodel.IAbstractAction subValue = value[i];
				// A null element is added as null, since null fails instanceof.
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
		if (url != null) {
			String value = url;
			attributesMap.put("url", value);
		}
		return attributesMap;
	}

}
