/*
 * Holds a text span of type _type covering the range start to end, and moves it to and from JSON.
 * A parser hands updateJsonAttributes a list of parsed fields, and writeJsonAttributes emits the
 * same three keys. deepCopy, isEqualToObject and primitiveAttributesMap each cover exactly those
 * three fields. The constructor sets _type to TypeName, so a new instance carries its type tag
 * before any parse; a parsed _type field overwrites it.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.text.IStrikethroughSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrikethroughSpan extends AbstractSpan implements IParsableModel,
                                                        IStrikethroughSpan {
	
	public static final String TypeName = "Tik::ApiModel::Text::StrikethroughSpan";
	public static final long serialVersionUID = 0L;
	
	public StrikethroughSpan() {
		_type = TypeName;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict)
	throws IOException {
		// Fields are applied in list order, so a duplicate name keeps its last value. Unknown
		// names are skipped unless strict is true; in that case the first unknown name throws,
		// after the earlier fields have already been set.
		for (ParsedField field : fields) {
			switch (field.name) {
			case "_type":
				this._type = field.stringValue;
				break;
			case "start":
				this.start = field.intValue;
				break;
			case "end":
				this.end = field.intValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Text::StrikethroughSpan");
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// A null _type leaves the key out, but start and end are always written.
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		generator.writeNumberField("start", this.start);
		generator.writeNumberField("end", this.end);
	}

	@Override
	public <T extends IModel> T deepCopy() {
		StrikethroughSpan copyObj = new StrikethroughSpan();
		copyObj.set_type(_type);
		copyObj.setStart(this.start);
		copyObj.setEnd(this.end);
		// Unchecked cast: if the caller's T is not a supertype of StrikethroughSpan, a
		// ClassCastException is thrown at the call site.
		return (T) copyObj;
		
	}

	@Override
	public boolean isEqualToObject(Object otherObj) {
		if (this == otherObj) return true;
		// isInstance also accepts subclasses of this runtime class, so a subclass object can
		// compare equal here even though the reverse call returns false.
		if (!getClass().isInstance(otherObj)) return false;
	
		StrikethroughSpan otherStrikethroughSpan = (StrikethroughSpan) otherObj;
	
		// A null _type matches only a null _type; otherwise String.equals decides, and it returns
		// false against a null.
		if (_type == null && otherStrikethroughSpan._type != null) {
			return false;
		} else if (_type != null && !_type.equals(otherStrikethroughSpan._type)) {
			return false;
		}
	
		if (this.start != otherStrikethroughSpan.start) {
			return false;
		}
		if (this.end != otherStrikethroughSpan.end) {
			return false;
		}
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", _type);
		}
		// Values are boxed, so the map holds Integer objects; an unset _type gives no key, not a
		// key mapped to null.
		map.put("start", new Integer(this.start));
		map.put("end", new Integer(this.end));
		
		return map;
	}

}
