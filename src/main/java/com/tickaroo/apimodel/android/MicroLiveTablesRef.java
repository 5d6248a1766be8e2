/*
 * Holds one tournament id reference and converts it between parsed fields, JSON, a deep copy, an
 * equality check and an attribute map. Parsing runs through updateJsonAttributes, which sets _type
 * and tournamentId. Output runs through writeJsonAttributes or primitiveAttributesMap, both keyed
 * "_type" and "tournament_id". The constructor presets _type to this class's type name, and a
 * "_type" field in the parsed input overrides it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveTablesRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings(value = { "unchecked" })
public class MicroLiveTablesRef extends AbstractRef implements IMicroLiveTablesRef,	IParsableModel {
	// Matches the constructor's preset _type and the type named in the strict-mode exception.
	public static final String TypeName = "Tik::ApiModel::MicroLiveTablesRef";
	protected String tournamentId;

	public static final long serialVersionUID = 0L;

	public MicroLiveTablesRef() {
		// A new instance already has its type name, so serializing it without a parse still emits
		// "_type".
		_type = "Tik::ApiModel::MicroLiveTablesRef";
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
			// The switch runs once per field in order, so a duplicated name leaves the last value.
			switch (field.name) {
			case "_type" : this._type = field.stringValue; break;
			case "tournament_id" : this.tournamentId = field.stringValue; break;
			default : {
				// Unknown names are ignored unless isStrict is true. Then the IOException stops
				// the loop after earlier fields have been set.
				if (isStrict) {
					throw new IOException("Unknown field " + field.name
							+ " on type Tik::ApiModel::MicroLiveTablesRef");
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
		// Null values are skipped, so a missing tournament id produces no "tournament_id" key at
		// all.
		if (this.tournamentId != null) {
			 jgen.writeStringField("tournament_id", this.tournamentId);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		MicroLiveTablesRef copyObj = new MicroLiveTablesRef();
		// Copies _type explicitly because the new instance starts with the preset name, which may
		// differ from this one's.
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
			MicroLiveTablesRef other = (MicroLiveTablesRef) object;
			String val;
			String otherVal;
			// property _type
			val = this._type;
			otherVal = other._type;
			// Null on both sides is equal. A non-null value is compared with equals, which is
			// false against null.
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
