/*
 * Holds a title row: the row fields from AbstractRow plus a title string, with _type preset to
 * TypeName. updateJsonAttributes fills the fields from parsed input. writeJsonAttributes and
 * primitiveAttributesMap emit the same keys to a Jackson generator or a plain map. deepCopy and
 * isEqualToObject cover the same fields, so all five methods must change together when a field is
 * added.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ITitleRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TitleRow extends AbstractRow implements IParsableModel, ITitleRow {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::TitleRow";

	protected String title;

	public TitleRow() {
		_type = TypeName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// Fields are applied in list order, so a repeated name keeps its last value, and names
		// missing from the list leave the current values as they are.
		for (ParsedField f : fields) {
			switch (f.name) {
			case "_type":
				_type = f.stringValue;
				break;
			case "_id":
				_id = f.stringValue;
				break;
			case "_delete":
				_delete = f.booleanValue;
				break;
			case "_sort":
				_sort = f.stringValue;
				break;
			case "_group":
				_group = f.stringValue;
				break;
			case "_col":
				_col = f.intValue;
				break;
			case "ref":
				// objectValue is cast to IAbstractRef, so a parsed value of any other type fails
				// here with a ClassCastException.
				ref = (IAbstractRef) f.objectValue;
				break;
			case "title":
				title = f.stringValue;
				break;
			default:
				// Unknown names are ignored unless strict is set, in which case parsing stops with
				// an IOException naming the field and TypeName.
				if (strict) {
					throw new IOException("Unknown field " + f.name + " on type " + TypeName);
				}
				break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		// Only attributes are written, so the caller must have an object open on jg; null strings
		// and a null ref are left out, while _delete and _col are always written.
		if (_type != null) {
			jg.writeStringField("_type", _type);
		}
		if (_id != null) {
			jg.writeStringField("_id", _id);
		}
		jg.writeBooleanField("_delete", _delete);
		if (_sort != null) {
			jg.writeStringField("_sort", _sort);
		}
		if (_group != null) {
			jg.writeStringField("_group", _group);
		}
		jg.writeNumberField("_col", _col);
		if (ref != null) {
			jg.writeFieldName("ref");
			FastJsonParser.serializeObject(jg, ref);
		}
		if (title != null) {
			jg.writeStringField("title", title);
		}
	}

	@SuppressWarnings({ "unchecked", "ALL" })
	@Override
	public <T extends IModel> T deepCopy() {
		TitleRow deepCopyObj = new TitleRow();
		deepCopyObj.set_type(_type);
		deepCopyObj.set_id(_id);
		deepCopyObj.set_delete(_delete);
		deepCopyObj.set_sort(_sort);
		deepCopyObj.set_group(_group);
		deepCopyObj.set_col(_col);
		// A ref that is not an IModel is not copied, so the copy's ref stays null in that case.
		if (ref != null) {
			if (ref instanceof IModel) {
				deepCopyObj.setRef(((IModel) ref).deepCopy());
			}
		}
		// title is a String and immutable, so sharing it with the copy is enough.
		deepCopyObj.setTitle(title);

		return (T) deepCopyObj;
	}

	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) {
			return true;
		}
		// isInstance is false for null, so a null argument returns false, while an instance of a
		// subclass of this object's class passes.
		if (!getClass().isInstance(object)) {
			return false;
		}
		final TitleRow other = (TitleRow) object;
		{
			String v1 = _type;
			String v2 = other._type;
			if (v1 == null && v2 != null) {
				return false;
			} else if (v1 != null && !v1.equals(v2)) {
				return false;
			}
		}
		{
			String v1 = _id;
			String v2 = other._id;
			if (v1 == null && v2 != null) {
				return false;
			} else if (v1 != null && !v1.equals(v2)) {
				return false;
			}
		}
		if (_delete != other._delete) {
			return false;
		}
		{
			String v1 = _sort;
			String v2 = other._sort;
			if (v1 == null && v2 != null) {
				return false;
			} else if (v1 != null && !v1.equals(v2)) {
				return false;
			}
		}
		{
			String v1 = _group;
			String v2 = other._group;
			if (v1 == null && v2 != null) {
				return false;
			} else if (v1 != null && !v1.equals(v2)) {
				return false;
			}
		}
		if (_col != other._col) {
			return false;
		}
		{
			IAbstractRef v1 = ref;
			IAbstractRef v2 = other.ref;
			// A null ref here equals only a null ref; a non-null ref hands the decision to its own
			// isEqualToObject, including how it treats a null on the other side.
			if (v1 == null && v2 != null) {
				return false;
			} else if (v1 != null && !v1.isEqualToObject(v2)) {
				return false;
			}
		}
		{
			String v1 = title;
			String v2 = other.title;
			if (v1 == null && v2 != null) {
				return false;
			} else if (v1 != null && !v1.equals(v2)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		final Map<String, Object> values = new HashMap<String, Object>();
		if (_type != null) {
			values.put("_type", _type);
		}
		if (_id != null) {
			values.put("_id", _id);
		}
		values.put("_delete", new Boolean(_delete));
		if (_sort != null) {
			values.put("_sort", _sort);
		}
		if (_group != null) {
			values.put("_group", _group);
		}
		values.put("_col", new Integer(_col));
		// ref is flattened into its own nested map rather than stored as the object.
		if (ref != null) {
			values.put("ref", ref.primitiveAttributesMap());
		}
		if (title != null) {
			values.put("title", title);
		}

		return values;
	}

}
