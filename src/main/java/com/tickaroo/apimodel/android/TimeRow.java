/*
 * Holds one time row: the row fields from AbstractRow plus an appearance string array and an int
 * ts, with _type preset to TypeName. updateJsonAttributes applies a list of ParsedField values.
 * writeJsonAttributes emits the same keys through a Jackson generator, and primitiveAttributesMap
 * emits them as plain values. deepCopy and isEqualToObject walk the same set of fields, so a new
 * field must be handled in all five methods to round-trip, copy and compare.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ITimeRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeRow extends AbstractRow implements IParsableModel, ITimeRow, IAppearable {

	public static final long serialVersionUID = 0L;

	public static final String TypeName = "Tik::ApiModel::TimeRow";

	protected String[] appearance;

	protected int ts;

	public TimeRow() {
		_type = TypeName;
	}

	public String[] getAppearance() {
		return appearance;
	}

	public void setAppearance(String[] appearance) {
		this.appearance = appearance;
	}

	public int getTs() {
		return ts;
	}

	public void setTs(int ts) {
		this.ts = ts;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// Fields are applied in list order, so a name given twice keeps its last value, and names
		// absent from the list leave the current values untouched.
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
				ref = (IAbstractRef) f.objectValue;
				break;
			case "appearance": {
				// The array is sized to the list so toArray fills it in place; a two-entry list
				// gives a two-element array, and an empty list gives an empty array, not null.
				appearance = new String[f.listValue.size()];
				f.listValue.toArray(appearance);
			}
				break;
			case "ts":
				ts = f.intValue;
				break;
			// With strict off an unknown name is skipped; with strict on a field named foo throws
			// "Unknown field foo on type Tik::ApiModel::TimeRow".
			default:
				if (strict) {
					throw new IOException("Unknown field " + f.name + " on type " + TypeName);
				}
				break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		// Only attributes are written, never an object start or end, so the caller must already
		// have an object open on jg; null strings, ref and appearance are left out, while _delete,
		// _col and ts are always written.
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
		if (appearance != null) {
			jg.writeFieldName("appearance");
			FastJsonParser.serializeArray(jg, appearance);
		}
		jg.writeNumberField("ts", ts);
	}

	@SuppressWarnings({ "unchecked", "ALL" })
	@Override
	public <T extends IModel> T deepCopy() {
		TimeRow deepCopyObj = new TimeRow();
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
		if (appearance != null) {
			// The copy gets its own array, so replacing a slot in one row does not affect the
			// other; the String elements are shared, which is enough because strings are
			// immutable.
			String[] newArray = new String[appearance.length];
			for (int i = 0; i < appearance.length; i++) {
				String subValue = appearance[i];
				newArray[i] = subValue;
			}
			deepCopyObj.setAppearance(newArray);
		}
		deepCopyObj.setTs(ts);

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
		final TimeRow other = (TimeRow) object;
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
			if (v1 == null && v2 != null) {
				return false;
			} else if (v1 != null && !v1.isEqualToObject(v2)) {
				return false;
			}
		}
		{
			String[] v1 = appearance;
			String[] v2 = other.appearance;
			// A null array and an empty array count as different here; otherwise the arrays must
			// match in length and element by element in order.
			if (((v1 == null) && (v2 != null)) || ((v1 != null) && (v2 == null))) {
				return false;
			} else if ((v1 != null) && (v2 != null)) {
				if (v1.length != v2.length) {
					return false;
				}
				for (int i = 0; i < v1.length; i++) {
					String uv1 = v1[i];
					String uv2 = v2[i];
					if ((Object) uv1 instanceof IModel) {
						if (!((IModel) (Object) uv1).isEqualToObject(uv2)) {
							return false;
						}
					} else {
						if (uv1 == null ? uv2 != null : !uv1.equals(uv2)) {
							return false;
						}
					}
				}
			}
		}
		if (ts != other.ts) {
			return false;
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
		if (ref != null) {
			values.put("ref", ref.primitiveAttributesMap());
		}
		// An empty array is omitted just like a null one, so the map cannot tell them apart though
		// isEqualToObject does; for ["a","b"] the key maps to the list ["a","b"].
		if (appearance != null && appearance.length > 0) {
			List<Object> newList = new ArrayList<Object>();
			for (int i = 0; i < appearance.length; i++) {
				String subValue = appearance[i];
				newList.add(subValue);
			}
			values.put("appearance", newList);
		}
		values.put("ts", new Integer(ts));

		return values;
	}

}
