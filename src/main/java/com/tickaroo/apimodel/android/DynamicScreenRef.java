/*
 * Models a reference made of a url and a kind string, on top of the type tag inherited from
 * AbstractRef. Parsing, JSON output, copying, comparison and the attribute map all cover the same
 * three fields, _type, url and kind. Since every field is a String, deepCopy only passes the
 * values across to a new instance.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDynamicScreenRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicScreenRef extends AbstractRef implements IParsableModel, IDynamicScreenRef{

	public static final String TypeName = "Tik::ApiModel::DynamicScreenRef";

	public static final long serialVersionUID = 0;

	protected String url;

	protected String kind;

	/**
	 * Starts with _type set to TypeName; parsing may replace it with the incoming value.
	 */
	public DynamicScreenRef() {
		_type = TypeName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// Only _type, url and kind are accepted; other names are ignored unless strict is set,
		// which throws IOException, and a repeated name keeps its last value.
		for (ParsedField field : fields) {
			switch (field.name) {
			case "_type":
				_type = field.stringValue;
				break;
			case "url":
				url = field.stringValue;
				break;
			case "kind":
				kind = field.stringValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				}
			}
		}
	}

	/**
	 * Null fields are left out, so a fresh ref writes only _type.
	 */
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		if (url != null) {
			generator.writeStringField("url", url);
		}
		if (kind != null) {
			generator.writeStringField("kind", kind);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		DynamicScreenRef copyObj = new DynamicScreenRef();
		copyObj.set_type(_type);
		copyObj.setUrl(url);
		copyObj.setKind(kind);
		return (T) copyObj;
	}

	/**
	 * Fields compare with String.equals in the order _type, url, kind; two nulls match, and null
	 * against a value does not.
	 */
	public boolean isEqualToObject(Object o) {
		if (this == o)
			return true;
		if (!(getClass().isInstance(o)))
			return false;

		DynamicScreenRef other = (DynamicScreenRef) o;

		String val = _type;
		String otherval = other._type;
		if(val == null && otherval != null) {
			return false;
		} else if(val != null && !val.equals(otherval)) {
			return false;
		}

		val = url;
		otherval = other.url;
		if(val == null && otherval != null) {
			return false;
		} else if(val != null && !val.equals(otherval)) {
			return false;
		}

		val = kind;
		otherval = other.kind;
		if(val == null && otherval != null) {
			return false;
		} else if(val != null && !val.equals(otherval)) {
			return false;
		}

		return true;
	}

	/**
	 * Only non-null fields become entries, the same rule as the JSON output.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		if (_type != null) {
			map.put("_type", _type);
		}
		if (url != null) {
			map.put("url", url);
		}
		if (kind != null) {
			map.put("kind", kind);
		}
		return map;
	}

}
