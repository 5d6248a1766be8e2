/*
 * Models a row with two titles, title1 and title2, on top of the inherited row attributes _type,
 * _id, _delete, _sort, _group, _col and ref. updateJsonAttributes reads parsed fields into them,
 * and deepCopy and isEqualToObject walk the same fields in the same order. primitiveAttributesMap
 * and writeJsonAttributes emit these fields under the same keys that are parsed.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IDualHeadlineRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DualHeadlineRow extends AbstractRow implements IParsableModel,
		IDualHeadlineRow {
	protected String title1;

	protected String title2;

	public final static long serialVersionUID = 0;

	public final static String TypeName = "Tik::ApiModel::DualHeadlineRow";

	/**
	 * Sets _type to the same string as TypeName; a parsed "_type" field can later replace it.
	 */
	public DualHeadlineRow() {
		super();
		_type = "Tik::ApiModel::DualHeadlineRow";
	}

	@Override
	public String getTitle1() {
		return title1;
	}

	@Override
	public void setTitle1(String title1) {
		this.title1 = title1;
	}

	@Override
	public String getTitle2() {
		return title2;
	}

	@Override
	public void setTitle2(String title2) {
		this.title2 = title2;
	}

	/**
	 * Fields are applied in list order, so a repeated name keeps its last value, and names not in
	 * the list leave their fields unchanged. In strict mode an unknown name throws an IOException
	 * that names the field and this type; otherwise it is skipped.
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
			case "title1":
				title1 = field.stringValue;
				break;
			case "title2":
				title2 = field.stringValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name
							+ " on type Tik::ApiModel::DualHeadlineRow");
				}
			}
		}
	}

	/**
	 * Titles and the scalar row attributes are copied as they are; ref is deep-copied only when it
	 * is an IModel and is otherwise left unset on the copy.
	 */
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
		DualHeadlineRow copyObj = new DualHeadlineRow();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		if (this.ref != null && this.ref instanceof IModel) {
			copyObj.setRef((IAbstractRef) ((IModel) this.ref).deepCopy());
		}
		copyObj.setTitle1(this.title1);
		copyObj.setTitle2(this.title2);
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
		DualHeadlineRow secondObjectCasted = (DualHeadlineRow) secondObject;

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

		if (val != null && !((IAbstractRef) val).isEqualToObject(valSecondObject)) {
			return false;
		}
		val = this.title1;
		valSecondObject = secondObjectCasted.title1;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		val = this.title2;
		valSecondObject = secondObjectCasted.title2;
		if (val == null && valSecondObject != null) {
			return false;
		}

		if (val != null && !val.equals(valSecondObject)) {
			return false;
		}
		return true;
	}

	/**
	 * Null strings and a null ref are left out, but _delete and _col are always present, boxed as
	 * Boolean and Integer. For example, with _type set, _id, _sort, _group, ref and title2 null,
	 * and title1 = "A", the map holds exactly _type, _delete, _col and title1.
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

		if (this.title1 != null) {
			map.put("title1", this.title1);
		}

		if (this.title2 != null) {
			map.put("title2", this.title2);
		}

		return map;
	}

	/**
	 * Writes just the field entries into a JSON object that the caller has opened and will close.
	 * Null rules are the same as in primitiveAttributesMap, and ref is handed to
	 * FastJsonParser.serializeObject.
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
		if (this.title1 != null) {
			generator.writeStringField("title1", this.title1);
		}
		if (this.title2 != null) {
			generator.writeStringField("title2", this.title2);
		}
	}
}
