/*
 * Reads, writes, copies and compares a model whose shown code handles only the `_type` string, so
 * parsing, JSON output, deep copy, equality and the attribute map all follow the same single-field
 * rule.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IScheduleRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleRef extends AbstractRef implements IParsableModel, IScheduleRef {
	/**
	 * This static final field holds the  UID.
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * This static final String holds the Type Info.
	 */
	public static final String TypeName = "Tik::ApiModel::ScheduleRef";

	/**
	 * Default Constructor.
	 */
	public ScheduleRef () {
		// A new instance starts with its type name set so it serializes with a type even before
		// parsing; a parsed `_type` overwrites it.
		_type = "Tik::ApiModel::ScheduleRef";
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// iterate over all fields and set corresponding values
		for (ParsedField field:fields) {
			// Any name other than `_type` is skipped unless strict is true, in which case, for
			// example, a field `foo` aborts parsing with an IOException naming it.
			switch (field.name) {
				case "_type":
					this._type = field.stringValue;
					break;

				default:
					if (strict) {
						throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::ScheduleRef");
					}
			}

		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// A null `_type` writes no field at all.
		if (_type!=null) {generator.writeStringField("_type", _type);}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// create new instance
		ScheduleRef copyObj = new ScheduleRef();
		copyObj.set_type(this._type);
		return (T)copyObj;
	}

	@Override
	public boolean isEqualToObject(Object o) {
		// check if same object
		if (this==o) return true;
		// check if possible type
		else if (!(getClass().isInstance(o))) return false;
		else {
			// downcast object
			ScheduleRef other = (ScheduleRef)o;
			Object val;
			Object otherVal;
			val = this._type;
			otherVal = other._type;
			// Two nulls count as equal, and a null on either side against a value is unequal.
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			return true;
		}
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String,Object>();
		if (_type!=null) {map.put("_type", _type);}
		return map;
	}
}
