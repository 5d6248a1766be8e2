/*
 * Holds one media id reference and moves it between parsed JSON fields, JSON output, a deep copy,
 * a field-by-field comparison and a plain attribute map. updateJsonAttributes fills _type and
 * mediaId from fields that have already been parsed. writeJsonAttributes and
 * primitiveAttributesMap write the same two values back out under "_type" and "media_id". The
 * constructor presets _type, and a parsed "_type" field replaces that value.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveSlideshowRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings(value = { "unchecked" })
public class MicroLiveSlideshowRef extends AbstractRef implements IMicroLiveSlideshowRef,	IParsableModel {
	// Same text the constructor stores in _type and the strict-mode error message names.
	public static final String TypeName = "Tik::ApiModel::MicroLiveSlideshowRef";
	protected String mediaId;

	public static final long serialVersionUID = 0L;

	public MicroLiveSlideshowRef() {
		// Presetting _type lets an instance built in code, without parsing, still write its type
		// name.
		_type = "Tik::ApiModel::MicroLiveSlideshowRef";
	}

	@Override
	public String getMediaId() {
		return mediaId;
	}

	@Override
	public void setMediaId(String val) {
		mediaId = val;
	}

	@Override
	public void updateJsonAttributes(final List<ParsedField> parsedJsonFields,
			boolean isStrict) throws IOException {
		for (ParsedField field : parsedJsonFields) {
			// Fields are applied in list order, so when a name repeats the later value wins;
			// stringValue is stored as is.
			switch (field.name) {
			case "_type" : this._type = field.stringValue; break;
			case "media_id" : this.mediaId = field.stringValue; break;
			default : {
				// In lenient mode an unknown field is skipped. In strict mode the first unknown
				// field ends the loop, and fields before it stay applied.
				if (isStrict) {
					throw new IOException("Unknown field " + field.name
							+ " on type Tik::ApiModel::MicroLiveSlideshowRef");
				}
			}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		if (this._type != null) {
			 jgen.writeStringField("_type", this._type);
		}
		// A null media id is left out of the output rather than written as a JSON null.
		if (this.mediaId != null) {
			 jgen.writeStringField("media_id", this.mediaId);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		MicroLiveSlideshowRef copyObj = new MicroLiveSlideshowRef();
		// set_type overwrites the constructor's preset, so the copy carries this instance's _type
		// even if it was changed or set to null.
		copyObj.set_type(this._type);
		copyObj.setMediaId(this.mediaId);
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) {
			return true;
		} else if (!getClass().isInstance(object)) {
			return false;
		} else {
			MicroLiveSlideshowRef other = (MicroLiveSlideshowRef) object;
			String val;
			String otherVal;
			// property _type
			val = this._type;
			otherVal = other._type;
			// Two nulls count as equal; a non-null value goes through equals, which returns false
			// when the other side is null.
			if (val == null && otherVal != null) {
				return false;
			} else if (val != null && !val.equals(otherVal)) {
				return false;
			}
			// property mediaId
			val = this.mediaId;
			otherVal = other.mediaId;
			if (val == null && otherVal != null) {
				return false;
			} else if (val != null && !(val.equals(otherVal))) {
				return false;
			}
			return true;
		}
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> attrPropertiesMap = new HashMap<String, Object>();
		// property _type
		if (this._type!=null) {
			 attrPropertiesMap.put("_type", this._type);
		}
		// property mediaId
		if (this.mediaId!=null) {
			 attrPropertiesMap.put("media_id", this.mediaId);
		}
		return attrPropertiesMap;
	}
}
