/*
 * Refers to a tournament's table, with an optional team scope, through two string IDs plus the
 * `_type` tag. It reads them from parsed fields, writes them as JSON, copies them, compares them
 * and flattens them to a map. Every field is a `String`, so each one is left out of the JSON and
 * the map when null, and a copy needs only the same values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITournamentTableRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentTableRef extends AbstractRef implements IParsableModel, ITournamentTableRef, ITeamScope {
	
  public static final long serialVersionUID = 0l;

  /**
   * Appears only in the strict-mode error text; the constructor assigns the same literal directly.
   */
  public static final String TypeName = "Tik::ApiModel::TournamentTableRef";

	protected String tournamentId;
	protected String scopeTeamId;

  public TournamentTableRef(){
    super();
    _type = "Tik::ApiModel::TournamentTableRef";
  }
  
	@Override
	public String getScopeTeamId() {
    return scopeTeamId;
	}

	@Override
	public void setScopeTeamId(String scopeTeamId){
	  this.scopeTeamId = scopeTeamId;
	}

	@Override
	public String getTournamentId() {
    return tournamentId;
	}

	@Override
	public void setTournamentId(String tournamentId){
	  this.tournamentId = tournamentId;
	}

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
    for (ParsedField f : parsedFields) {
      switch (f.name) {
				case "_type":
					this._type = f.stringValue;
  				break;
				case "scope_team_id":
					this.scopeTeamId = f.stringValue;
  				break;
				case "tournament_id":
					this.tournamentId = f.stringValue;
  				break;
      	// With `strict` false, unknown names are skipped. With `strict` true, the first one throws
      	// after earlier fields have already been applied.
      	default:
          if (strict) {
            throw new IOException("Unknown field " + f.name + " on type " + TypeName);
          }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator gen) throws IOException {
		if (_type != null) {
		  gen.writeStringField("_type", _type);
		}
		if (scopeTeamId != null) {
		  gen.writeStringField("scope_team_id", scopeTeamId);
		}
		if (tournamentId != null) {
		  gen.writeStringField("tournament_id", tournamentId);
		}
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel>T deepCopy() {
    // Strings are immutable, so copying the references through the setters gives an independent
    // copy.
    TournamentTableRef copyObj = new TournamentTableRef();
    copyObj.set_type(_type);
    copyObj.setScopeTeamId(scopeTeamId);
    copyObj.setTournamentId(tournamentId);
    return (T)copyObj;
  }

  @Override
  public boolean isEqualToObject(Object otherObj) {
    if (this == otherObj) {
      return true;
    }
    
    // `isInstance` returns false for null, so a null argument returns false. A subclass instance
    // can still match.
    if (!getClass().isInstance(otherObj)) {
      return false;
    }
    
    TournamentTableRef other = (TournamentTableRef) otherObj;
    
    // Each ID is compared null-aware: two nulls are equal, and null against a value is not.
    String tProp = _type;
    String oProp = other._type;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    tProp = scopeTeamId;
    oProp = other.scopeTeamId;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    tProp = tournamentId;
    oProp = other.tournamentId;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    return true;
  }
  
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Keys match the JSON names and appear only for non-null values, so the map can be empty.
		Map<String, Object> map = new HashMap<>();

		if (_type != null) {
			map.put("_type", _type);
		}

		if (scopeTeamId != null) {
			map.put("scope_team_id", scopeTeamId);
		}

		if (tournamentId != null) {
			map.put("tournament_id", tournamentId);
		}

		return map;
	}
}
