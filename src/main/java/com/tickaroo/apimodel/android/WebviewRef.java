/*
 * Models a reference to a web view, holding a URL, a webview id and the _type tag. It provides
 * JSON parsing, JSON writing, deep copying, equality and map export over those three fields. The
 * Java field webviewId travels under the JSON and map key webview_id. updateJsonAttributes,
 * writeJsonAttributes and primitiveAttributesMap must all use that same name, or a written object
 * will not parse back into the same values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IWebviewRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebviewRef extends AbstractRef implements IParsableModel, IWebviewRef {

	public static final long serialVersionUID = 0;

	public static final String TypeName = "Tik::ApiModel::WebviewRef";

	protected String url;
	protected String webviewId;

	public WebviewRef(){
		this._type = TypeName;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWebviewId() {
		return this.webviewId;
	}

	public void setWebviewId(String webviewId) {
		this.webviewId = webviewId;
	}

	public void updateJsonAttributes(List<ParsedField> parsedFieldList, boolean failOnUnknownFields)
			throws IOException {
		// Only the key webview_id fills webviewId. A field literally named webviewId counts as
		// unknown: it is skipped, or with failOnUnknownFields it raises an IOException naming this
		// type.
		for (ParsedField parsedField : parsedFieldList) {
			switch (parsedField.name) {
			case "_type":
				this._type = parsedField.stringValue;
				break;
			case "url":
				this.url = parsedField.stringValue;
				break;
			case "webview_id":
				this.webviewId = parsedField.stringValue;
				break;
			default:
				if (failOnUnknownFields) {
					throw new IOException("Unknown field " + parsedField.name + " on type " + "Tik::ApiModel::WebviewRef");
				}
			}
		}
	}

	/**
	 * Null fields are omitted, so parsing the output back leaves those fields at whatever the
	 * target object already holds.
	 */
	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		if (_type != null) {
			jg.writeStringField("_type", _type);
		}
		if (url != null) {
			jg.writeStringField("url", url);
		}
		if (webviewId != null) {
			jg.writeStringField("webview_id", webviewId);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// All three fields are immutable strings, so copying the references yields an independent
		// object.
		WebviewRef copyObj = new WebviewRef();

		copyObj.set_type(_type);
		copyObj.setUrl(url);
		copyObj.setWebviewId(webviewId);

		return (T) copyObj;
	}

	public boolean isEqualToObject(Object obj) {
		boolean eq = true;
		if (this == obj) {
			eq = true;
		} else {
			// Fields are compared in the order _type, url, webviewId, and the first mismatch
			// decides the result. A null matches only another null.
			if (!(getClass().isInstance(obj))) {
				eq = false;
			} else {
				WebviewRef other = (WebviewRef) obj;

				String valueA;
				String valueB;

				valueA = this._type;
				valueB = other._type;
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
					} else {
						valueA = this.webviewId;
						valueB = other.webviewId;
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

		if (this.url != null) {
			primitivesMap.put("url", this.url);
		}

		if (this.webviewId != null) {
			primitivesMap.put("webview_id", this.webviewId);
		}

		return primitivesMap;
	}
}
