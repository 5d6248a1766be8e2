/*
 * Holds a squad reference scoped to one team by scopeTeamId. It converts the reference between
 * parsed JSON fields, a Jackson JsonGenerator, a plain map and copies. Only _type and
 * scope_team_id are read and written, and each is left out of output and of the map when null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamSquadRef extends AbstractProfileRef implements IParsableModel, ITeamSquadRef, ITeamScope {

	public static final String TypeName = "Tik::ApiModel::TeamSquadRef";
	public static final long serialVersionUID = 0L;

	protected String scopeTeamId;

	public TeamSquadRef() {

		this._type = TypeName;
	}

	public String getScopeTeamId() {

		return scopeTeamId;
	}

	public void setScopeTeamId(String scopeTeamId) {

		this.scopeTeamId = scopeTeamId;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean onJsonParser) throws IOException {

		// A repeated scope_team_id keeps its last value. Unknown names throw IOException only when
		// onJsonParser is true and are skipped otherwise.
		for (ParsedField f : fields) {
			switch (f.name) {

			case "_type":
				this._type = f.stringValue;
				break;

			case "scope_team_id":
				this.scopeTeamId = f.stringValue;
				break;

			default:
				if (onJsonParser == true) {
					throw new IOException("Unknown field " + f.name + " on type " + TypeName);
				}
				break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jGen) throws IOException {

		if (_type != null) jGen.writeStringField("_type", _type);
		if (scopeTeamId != null) jGen.writeStringField("scope_team_id", scopeTeamId);
	}

	/**
	 * Both fields are strings, so sharing them in the copy is enough. The unchecked cast fails at
	 * the caller's assignment if T does not fit TeamSquadRef.
	 */
	@Override
	public <T extends IModel> T deepCopy() {

		TeamSquadRef copyObj = new TeamSquadRef();
		copyObj.set_type(this._type);
		copyObj.setScopeTeamId(this.scopeTeamId);

		return (T) copyObj;
	}

	/**
	 * Two refs with equal _type and both scopeTeamId null are equal. An obj that is null or not a
	 * TeamSquadRef gives false.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {

		boolean areEqual = true;
		if (this != obj) {
			if (getClass().isInstance(obj) == false) {
				areEqual = false;
			} else {
				TeamSquadRef comparer = (TeamSquadRef) obj;
				if (!((_type == null && comparer._type == null) || (_type != null && _type.equals(comparer._type)))) {
					areEqual = false;
				} else if (!((scopeTeamId == null && comparer.scopeTeamId == null) || (scopeTeamId != null && scopeTeamId.equals(comparer.scopeTeamId)))) {
					areEqual = false;
				}

			}
		}

		return areEqual;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {

		Map<String, Object> attributesMap = new HashMap<>();
		if (_type != null) attributesMap.put("_type", this._type);
		if (scopeTeamId != null) attributesMap.put("scope_team_id", this.scopeTeamId);

		return attributesMap;
	}
}
