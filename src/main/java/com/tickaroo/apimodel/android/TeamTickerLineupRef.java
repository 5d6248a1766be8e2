/*
 * Holds a lineup reference that names a ticker and a team and carries a scope team id. It converts
 * the reference between parsed JSON fields, a Jackson JsonGenerator, a plain map and copies. All
 * four values are strings, so each path treats them alike: read by snake_case name, left out when
 * null, shared in copies and compared with equals. scopeTeamId and teamId are separate fields
 * under separate keys, and neither is ever filled from the other.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTickerLineupRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamTickerLineupRef extends AbstractProfileRef implements IParsableModel, ITeamTickerLineupRef, ITeamScope {

	/**
	 * Constructor default for _type; a parsed "_type" field replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::TeamTickerLineupRef";
	public static final long serialVersionUID = 0L;

	protected String scopeTeamId;
	protected String tickerId;
	protected String teamId;

	public TeamTickerLineupRef() {

		this._type = TypeName;
	}

	public String getScopeTeamId() {

		return scopeTeamId;
	}

	public void setScopeTeamId(String scopeTeamId) {

		this.scopeTeamId = scopeTeamId;
	}

	public String getTickerId() {

		return tickerId;
	}

	public void setTickerId(String tickerId) {

		this.tickerId = tickerId;
	}

	public String getTeamId() {

		return teamId;
	}

	public void setTeamId(String teamId) {

		this.teamId = teamId;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean onJsonParser) throws IOException {

		// Example: fields ticker_id "k" then ticker_id "m" leave tickerId as "m". With
		// onJsonParser true, a name outside these cases throws IOException at once. Fields before
		// it stay set, and those after it are not applied.
		for (ParsedField f : fields) {
			switch (f.name) {

			case "_type":
				this._type = f.stringValue;
				break;

			case "scope_team_id":
				this.scopeTeamId = f.stringValue;
				break;

			case "ticker_id":
				this.tickerId = f.stringValue;
				break;

			case "team_id":
				this.teamId = f.stringValue;
				break;

			default:
				if (onJsonParser == true) {
					throw new IOException("Unknown field " + f.name + " on type " + TypeName);
				}
				break;
			}
		}
	}

	/**
	 * Example: with only teamId set, output holds _type and team_id, while scope_team_id and
	 * ticker_id are absent rather than written as null.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jGen) throws IOException {

		if (_type != null) jGen.writeStringField("_type", _type);
		if (scopeTeamId != null) jGen.writeStringField("scope_team_id", scopeTeamId);
		if (tickerId != null) jGen.writeStringField("ticker_id", tickerId);
		if (teamId != null) jGen.writeStringField("team_id", teamId);
	}

	@Override
	public <T extends IModel> T deepCopy() {

		TeamTickerLineupRef copyObj = new TeamTickerLineupRef();
		copyObj.set_type(this._type);
		copyObj.setScopeTeamId(this.scopeTeamId);
		copyObj.setTickerId(this.tickerId);
		copyObj.setTeamId(this.teamId);

		return (T) copyObj;
	}

	/**
	 * The chain checks _type, scopeTeamId, tickerId and teamId in that order and stops at the
	 * first mismatch. A null field matches only a null field.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {

		boolean areEqual = true;
		if (this != obj) {
			if (getClass().isInstance(obj) == false) {
				areEqual = false;
			} else {
				TeamTickerLineupRef comparer = (TeamTickerLineupRef) obj;
				if (!((_type == null && comparer._type == null) || (_type != null && _type.equals(comparer._type)))) {
					areEqual = false;
				} else if (!((scopeTeamId == null && comparer.scopeTeamId == null) || (scopeTeamId != null && scopeTeamId.equals(comparer.scopeTeamId)))) {
					areEqual = false;
				} else if (!((tickerId == null && comparer.tickerId == null) || (tickerId != null && tickerId.equals(comparer.tickerId)))) {
					areEqual = false;
				} else if (!((teamId == null && comparer.teamId == null) || (teamId != null && teamId.equals(comparer.teamId)))) {
					areEqual = false;
				}

			}
		}

		return areEqual;
	}

	/**
	 * A new HashMap is built on each call, so changes to the returned map do not reach this
	 * object.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

		Map<String, Object> attributesMap = new HashMap<>();
		if (_type != null) attributesMap.put("_type", this._type);
		if (scopeTeamId != null) attributesMap.put("scope_team_id", this.scopeTeamId);
		if (tickerId != null) attributesMap.put("ticker_id", this.tickerId);
		if (teamId != null) attributesMap.put("team_id", this.teamId);

		return attributesMap;
	}
}
