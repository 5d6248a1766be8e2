/*
 * Mirrors the strikethrough span with its own TypeName tag. A parser fills _type, start and end
 * through updateJsonAttributes, and writeJsonAttributes writes them back. deepCopy,
 * isEqualToObject and primitiveAttributesMap each read and copy only those three fields. The
 * constructor presets _type, so a new instance already carries its tag, and a parsed _type
 * replaces it.
 */
package com.tickaroo.apimodel.android.text;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.text.IUnderlineSpan;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnderlineSpan extends AbstractSpan implements IParsableModel,
                                                    IUnderlineSpan {
	
	public static final String TypeName = "Tik::ApiModel::Text::UnderlineSpan";
	public static final long serialVersionUID = 0L;
	
	public UnderlineSpan() {
		_type = TypeName;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict)
	throws IOException {
		// Later fields win over earlier ones with the same name. With strict set, the first
		// unknown name throws an IOException, and any fields handled before it stay applied.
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
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Text::UnderlineSpan");
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// _type is skipped when null; start and end are written unconditionally.
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		generator.writeNumberField("start", this.start);
		generator.writeNumberField("end", this.end);
	}

	@Override
	public <T extends IModel> T deepCopy() {
		UnderlineSpan copyObj = new UnderlineSpan();
		copyObj.set_type(_type);
		copyObj.setStart(this.start);
		copyObj.setEnd(this.end);
		// The cast is unchecked, so a T that UnderlineSpan cannot be assigned to fails at the
		// caller.
		return (T) copyObj;
		
	}

	@Override
	public boolean isEqualToObject(Object otherObj) {
		if (this == otherObj) return true;
		// Accepts instances of subclasses too, so equality can differ depending on which side the
		// call is made from.
		if (!getClass().isInstance(otherObj)) return false;
	
		UnderlineSpan otherUnderlineSpan = (UnderlineSpan) otherObj;
	
		// Two null types count as equal; a null on only one side does not.
		if (_type == null && otherUnderlineSpan._type != null) {
			return false;
		} else if (_type != null && !_type.equals(otherUnderlineSpan._type)) {
			return false;
		}
	
		if (this.start != otherUnderlineSpan.start) {
			return false;
		}
		if (this.end != otherUnderlineSpan.end) {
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
		// Boxed Integer values; _type appears only when it is set.
		map.put("start", new Integer(this.start));
		map.put("end", new Integer(this.end));
		
		return map;
	}

}
