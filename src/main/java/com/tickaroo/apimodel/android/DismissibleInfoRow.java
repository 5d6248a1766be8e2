/*
 * Models a dismissible info row: a title, a body text, a button title, a button type and a list of
 * appearance strings, on top of the inherited row attributes _type, _id, _delete, _sort, _group,
 * _col and ref. Data comes in through updateJsonAttributes from a list of parsed fields. It goes
 * out either as a plain map from primitiveAttributesMap or as JSON field entries from
 * writeJsonAttributes, and all three use the same keys, including the snake-case button_title and
 * button_type. deepCopy and isEqualToObject walk the same fields in the same order, so a field
 * added here has to be handled in all five of these methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ButtonType;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IDismissibleInfoRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DismissibleInfoRow extends AbstractRow implements IParsableModel,
		IDismissibleInfoRow, IAppearable {
	protected String title;

	protected String text;

	protected String buttonTitle;

	protected ButtonType buttonType;

	/**
	 * Parsing replaces this array with a new one rather than appending to it.
	 */
	protected String[] appearance;

	public final static long serialVersionUID = 0;

	public final static String TypeName = "Tik::ApiModel::DismissibleInfoRow";

	/**
	 * Sets _type to the same string as TypeName; a parsed "_type" field can later replace it.
	 */
	public DismissibleInfoRow() {
		super();
		_type = "Tik::ApiModel::DismissibleInfoRow";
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
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String getButtonTitle() {
		return buttonTitle;
	}

	@Override
	public void setButtonTitle(String buttonTitle) {
		this.buttonTitle = buttonTitle;
	}

	@Override
	public ButtonType getButtonType() {
		return buttonType;
	}

	@Override
	public void setButtonType(ButtonType buttonType) {
		this.buttonType = buttonType;
	}

	/**
	 * Applies each parsed field in list order, so a name that appears twice keeps its last value,
	 * and fields absent from the list keep their current values. An unknown name throws an
	 * IOException naming the field when strict is true and is skipped otherwise, so a payload with
	 * an extra key fails only in strict mode.
	 */
	public void updateJsonAttributes(List<ParsedField> fields,
			boolean strict) throws IOException {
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
				ref = (IAbstractRef) field.objectValue;
				break;
			case "appearance": {
				// Sizes a fresh array to the list and copies the elements into it, so later
				// changes to the parsed list do not reach this row; an element that is not a
				// String makes toArray throw ArrayStoreException.
				this.appearance = new String[field.listValue.size()];
				field.listValue.toArray(this.appearance);
				break;
			}
			case "title":
				title = field.stringValue;
				break;
			case "text":
				text = field.stringValue;
				break;
			case "button_title":
				buttonTitle = field.stringValue;
				break;
			case "button_type":
				// Converted with ButtonType.fromInternalValue; both writers below emit
				// getInternalValue() under this same key.
				buttonType = ButtonType.fromInternalValue(field.stringValue);
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name
							+ " on type Tik::ApiModel::DismissibleInfoRow");
				}
			}
		}
	}

	/**
	 * Builds a new row and copies every field: strings and the button type are shared, and ref is
	 * deep-copied only when it is an IModel, otherwise it is not set on the copy. The cast to T is
	 * unchecked, so the caller chooses the type it receives.
	 */
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		DismissibleInfoRow copyObj = new DismissibleInfoRow();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		if (this.ref != null && this.ref instanceof IModel) {
			copyObj.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
		}
		if (this.appearance != null) {
			// A new array keeps the copy's appearance independent of this row's, while the string
			// elements themselves are shared.
			String[] copyArray = new String[this.appearance.length];
			for (int i = 0; i < this.appearance.length; i++) {
				String subValue = this.appearance[i];
				copyArray[i] = subValue;
			}
			copyObj.setAppearance(copyArray);
		}
		copyObj.setTitle(this.title);
		copyObj.setText(this.text);
		copyObj.setButtonTitle(this.buttonTitle);
		copyObj.setButtonType(this.buttonType);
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
		DismissibleInfoRow secondObjectCasted = (DismissibleInfoRow) secondObject;

		Object val = this._type;
		Object valSecondObject = secondObjectCasted._type;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		val = this._id;
		valSecondObject = secondObjectCasted._id;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		if (this._delete != secondObjectCasted._delete) {
			return false;
		}
		val = this._sort;
		valSecondObject = secondObjectCasted._sort;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		val = this._group;
		valSecondObject = secondObjectCasted._group;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		if (this._col != secondObjectCasted._col) {
			return false;
		}
		val = this.ref;
		valSecondObject = secondObjectCasted.ref;
		if (val == null && valSecondObject != null) {
			return false;
		}

		// ref is compared with its own isEqualToObject rather than equals.
		if (val != null && !((IAbstractRef) val).isEqualToObject(valSecondObject)) {
			return false;
		}
		String[] arrayFirstObject = this.appearance;
		String[] arraySecondObject = secondObjectCasted.appearance;
		// A null appearance and an empty one are unequal here, even though primitiveAttributesMap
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
				// Appearance entries are strings, which are not IModel, so they always take the
				// equals branch below.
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
		val = this.title;
		valSecondObject = secondObjectCasted.title;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		val = this.text;
		valSecondObject = secondObjectCasted.text;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		val = this.buttonTitle;
		valSecondObject = secondObjectCasted.buttonTitle;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		// Button types are compared by reference.
		if (this.buttonType != secondObjectCasted.buttonType) {
			return false;
		}
		return true;
	}

	/**
	 * Builds a map keyed like the JSON. Null fields are left out, while _delete and _col are
	 * always present as Boolean and Integer. ref becomes its own nested map, and the button type
	 * becomes its internal string.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}

		if (this._id != null) {
			map.put("_id", this._id);
		}

		map.put("_delete", new Boolean(this._delete));
		if (this._sort != null) {
			map.put("_sort", this._sort);
		}

		if (this._group != null) {
			map.put("_group", this._group);
		}

		map.put("_col", new Integer(this._col));
		if (this.ref != null) {
			map.put("ref", this.ref.primitiveAttributesMap());
		}

		// An empty appearance array is left out like a null one. For example, appearance = new
		// String[0] gives no "appearance" key here, but writeJsonAttributes still writes
		// "appearance": [].
		if (this.appearance != null && this.appearance.length > 0) {
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < this.appearance.length; i++) {
				String subValue = this.appearance[i];
				list.add(subValue);
			}
			map.put("appearance", list);
		}
		if (this.title != null) {
			map.put("title", this.title);
		}

		if (this.text != null) {
			map.put("text", this.text);
		}

		if (this.buttonTitle != null) {
			map.put("button_title", this.buttonTitle);
		}

		if (this.buttonType != null) {
			map.put("button_type", this.buttonType.getInternalValue());
		}

		return map;
	}

	/**
	 * Writes only the field entries, so the caller must already have opened the JSON object on the
	 * generator and must close it afterwards. Null fields are skipped, except _delete and _col,
	 * which are always written; ref and appearance are handed to FastJsonParser.
	 */
	public void writeJsonAttributes(JsonGenerator generator)
			throws IOException {
		if (this._type != null) {
			generator.writeStringField("_type", this._type);
		}
		if (this._id != null) {
			generator.writeStringField("_id", this._id);
		}
		generator.writeBooleanField("_delete", this._delete);
		if (this._sort != null) {
			generator.writeStringField("_sort", this._sort);
		}
		if (this._group != null) {
			generator.writeStringField("_group", this._group);
		}
		generator.writeNumberField("_col", this._col);
		if (this.ref != null) {
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator, this.ref);
		}
		if (this.appearance != null) {
			generator.writeFieldName("appearance");
			FastJsonParser.serializeArray(generator, this.appearance);
		}
		if (this.title != null) {
			generator.writeStringField("title", this.title);
		}
		if (this.text != null) {
			generator.writeStringField("text", this.text);
		}
		if (this.buttonTitle != null) {
			generator.writeStringField("button_title", this.buttonTitle);
		}
		if (this.buttonType != null) {
			generator.writeStringField("button_type",
					this.buttonType.getInternalValue());
		}
	}
}
