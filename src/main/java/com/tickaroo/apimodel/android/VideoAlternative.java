/*
 * Holds one video alternative: a key string, a URL string and the _type tag. It moves that data
 * between parsed JSON fields, a JSON generator, a deep copy, an equality check and a plain map.
 * The constructor sets _type to TypeName. updateJsonAttributes fills fields from parsed name-value
 * pairs, writeJsonAttributes emits the non-null ones, and primitiveAttributesMap mirrors that
 * output as a map. The same three keys appear in every method, so a new field must be added to
 * each of them to survive the round trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IVideoAlternative;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAlternative extends ApiObject implements IParsableModel, IVideoAlternative {

	public static final long serialVersionUID = 0;

	public static final String TypeName = "Tik::ApiModel::VideoAlternative";

	protected String key;
	protected String url;

	/**
	 * Setting _type here gives a new object its type tag even if no _type field is ever parsed
	 * into it.
	 */
	public VideoAlternative(){
		this._type = TypeName;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void updateJsonAttributes(List<ParsedField> parsedFieldList, boolean failOnUnknownFields)
			throws IOException {
		// Fields are applied in list order, so a repeated name keeps the last value. Fields absent
		// from the list keep their current values, and unknown names are skipped unless
		// failOnUnknownFields is true.
		for (ParsedField parsedField : parsedFieldList) {
			switch (parsedField.name) {
			case "_type":
				this._type = parsedField.stringValue;
				break;
			case "key":
				this.key = parsedField.stringValue;
				break;
			case "url":
				this.url = parsedField.stringValue;
				break;
			default:
				if (failOnUnknownFields) {
					throw new IOException(
							"Unknown field " + parsedField.name + " on type " + "Tik::ApiModel::VideoAlternative");
				}
			}
		}
	}

	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		if (_type != null) {
			jg.writeStringField("_type", _type);
		}
		if (key != null) {
			jg.writeStringField("key", key);
		}
		if (url != null) {
			jg.writeStringField("url", url);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Strings are immutable, so passing the same references to the copy is enough for an
		// independent object.
		VideoAlternative copyObj = new VideoAlternative();

		copyObj.set_type(_type);
		copyObj.setKey(key);
		copyObj.setUrl(url);

		return (T) copyObj;
	}

	public boolean isEqualToObject(Object obj) {
		boolean eq = true;
		if (this == obj) {
			eq = true;
		} else {
			// isInstance is false for null and true for subclasses of this runtime class. Each
			// field passes when both sides are null or equals holds. For example, key null against
			// "a" fails on the first test, and "a" against null fails because "a".equals(null) is
			// false.
			if (!(getClass().isInstance(obj))) {
				eq = false;
			} else {
				VideoAlternative other = (VideoAlternative) obj;

				String valueA;
				String valueB;

				valueA = this._type;
				valueB = other._type;
				if (valueA == null && valueB != null) {
					eq = false;
				} else if (valueA != null && !valueA.equals(valueB)) {
					eq = false;
				} else {
					valueA = this.key;
					valueB = other.key;
					if (valueA == null && valueB != null) {
						eq = false;
					} else if (valueA != null && !valueA.equals(valueB)) {
						eq = false;
					} else {
						valueA = this.url;
						valueB = other.url;
						if (valueA == null && valueB != null) {
							eq = false;
						} else if (valueA != null && !valueA.equals(valueB)) {
							eq = false;
						}
					}
				}
			}
		}
		return eq;
	}

	public Map<String, Object> primitiveAttributesMap() {

		Map<String, Object> primitivesMap = new HashMap<String, Object>();

		if (this._type != null) {
			primitivesMap.put("_type", this._type);
		}

		if (this.key != null) {
			primitivesMap.put("key", this.key);
		}

		if (this.url != null) {
			primitivesMap.put("url", this.url);
		}

		return primitivesMap;
	}
}
