/*
 * Represents a reference carrying a tournament id and maps it to and from JSON fields, a deep
 * copy, an equality test and a key-value map. updateJsonAttributes reads "_type" and
 * "tournament_id" from a parsed field list. writeJsonAttributes and primitiveAttributesMap emit
 * those keys only for non-null values. _type comes preset from the constructor and is replaced
 * when the input carries its own "_type".
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveTeamsRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings(value = { "unchecked" })
public class MicroLiveTeamsRef extends AbstractRef implements IMicroLiveTeamsRef,	IParsableModel {
	// The same string is preset into _type and quoted in the strict-mode error.
	public static final String TypeName = "Tik::ApiModel::MicroLiveTeamsRef";
	protected String tournamentId;

	public static final long serialVersionUID = 0L;

	public MicroLiveTeamsRef() {
		// Ensures "_type" is present on output even for an instance that was never parsed.
		_type = "Tik::ApiModel::MicroLiveTeamsRef";
	}

	@Override
	public String getTournamentId() {
		return tournamentId;
	}

	@Override
	public void setTournamentId(String val) {
		tournamentId = val;
	}

	@Override
	public void updateJsonAttributes(final List<ParsedField> parsedJsonFields,
			boolean isStrict) throws IOException {
		for (ParsedField field : parsedJsonFields) {
			// Later fields overwrite earlier ones, so a repeated "tournament_id" keeps the last
			// value.
			switch (field.name) {
			case "_type" : this._type = field.stringValue; break;
			case "tournament_id" : this.tournamentId = field.stringValue; break;
			default : {
				// Strict parsing fails on the first unknown field, with earlier fields already
				// applied; lenient parsing skips unknown fields.
				if (isStrict) {
					throw new IOException("Unknown field " + field.name
							+ " on type Tik::ApiModel::MicroLiveTeamsRef");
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
		// A null tournament id is omitted instead of being written as JSON null.
		if (this.tournamentId != null) {
			 jgen.writeStringField("tournament_id", this.tournamentId);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		MicroLiveTeamsRef copyObj = new MicroLiveTeamsRef();
		// Overrides the constructor's preset with this instance's _type, even a null one.
		copyObj.set_type(this._type);
		copyObj.setTournamentId(this.tournamentId);
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) {
			return true;
		} else if (!getClass().isInstance(object)) {
			return false;
		} else {
			MicroLiveTeamsRef other = (MicroLiveTeamsRef) object;
			String val;
			String otherVal;
			// property _type
			val = this._type;
			otherVal = other._type;
			// Both null is a match; otherwise equals decides, and it is false against a null on
			// the other side.
			if (val == null && otherVal != null) {
				return false;
			} else if (val != null && !val.equals(otherVal)) {
				return false;
			}
			// property tournamentId
			val = this.tournamentId;
			otherVal = other.tournamentId;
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
		// property tournamentId
		if (this.tournamentId!=null) {
			 attrPropertiesMap.put("tournament_id", this.tournamentId);
		}
		return attrPropertiesMap;
	}
}
