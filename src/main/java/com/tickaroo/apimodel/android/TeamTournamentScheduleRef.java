/*
 * Represents a team-scoped tournament schedule reference as three strings: _type, scopeTeamId and
 * tournamentId. The class declares both ids itself, and every method here reads and writes those
 * fields. updateJsonAttributes fills them from parsed fields. writeJsonAttributes,
 * primitiveAttributesMap, deepCopy and isEqualToObject all use the same set, in the same key
 * order.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class TeamTournamentScheduleRef extends ScheduleRef implements IParsableModel, ITeamTournamentScheduleRef, ITeamScope {

    public static final long serialVersionUID = 0L;

    /**
     * Overrides any _type set by the ScheduleRef constructor, so new instances carry this class's
     * TypeName string.
     */
    public TeamTournamentScheduleRef() {
        _type = "Tik::ApiModel::TeamTournamentScheduleRef";
    }

    public static final String TypeName = "Tik::ApiModel::TeamTournamentScheduleRef";

    protected String scopeTeamId;
    @Override
    public String getScopeTeamId() {
        return scopeTeamId;
    }

    @Override
    public void setScopeTeamId(String scopeTeamId){
        this.scopeTeamId = scopeTeamId;
    }

    protected String tournamentId;
    @Override
    public String getTournamentId() {
        return tournamentId;
    }

    @Override
    public void setTournamentId(String tournamentId){
        this.tournamentId = tournamentId;
    }

    @Override
    public void updateJsonAttributes(
        List<ParsedField> parsedFields, boolean requireNonVisibleFieldsOnly) throws IOException {
        // Later entries overwrite earlier ones with the same name. Keys that never appear leave
        // their field as it was, for example the constructor's _type.
        for(ParsedField field : parsedFields) {
            switch(field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "scope_team_id":
                    scopeTeamId = field.stringValue;
                    break;
                case "tournament_id":
                    tournamentId = field.stringValue;
                    break;
                default:
                    // Strict mode is requireNonVisibleFieldsOnly set to true, and it rejects any
                    // key besides the three above with an IOException. Entries processed before
                    // the bad key are already applied.
                    if (requireNonVisibleFieldsOnly) {
                        throw new IOException("Unknown field " + field.name +
                            " on type Tik::ApiModel::TeamTournamentScheduleRef");
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        // A field whose value is null is left out, so a reader sees a missing key rather than a
        // JSON null. The surrounding object must be started and ended by the caller.
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (scopeTeamId != null){
            jsonGenerator.writeStringField("scope_team_id", scopeTeamId.toString());
        }
        if (tournamentId != null){
            jsonGenerator.writeStringField("tournament_id", tournamentId.toString());
        }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends IModel> T deepCopy() {
        // Copies field by field through the setters. Shallow copying is enough, because every
        // field is an immutable String.
        TeamTournamentScheduleRef copyObj = new TeamTournamentScheduleRef();
        copyObj.set_type(_type);
        copyObj.setScopeTeamId(scopeTeamId);
        copyObj.setTournamentId(tournamentId);
        return (T) copyObj;
    }

    @Override public boolean isEqualToObject(Object o) {
        if (this == o) return true;
        // isInstance yields false for null, so a null argument returns false without a
        // NullPointerException. Any subclass instance passes the type check.
        if (!this.getClass().isInstance(o)) return false;

        TeamTournamentScheduleRef obj = (TeamTournamentScheduleRef) o;

        {
            String val = _type;
            String otherVal = obj._type;
            // Each block treats two nulls as equal and otherwise defers to String.equals. The
            // first mismatch returns false immediately.
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
        
        {
            String val = scopeTeamId;
            String otherVal = obj.scopeTeamId;
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
         
        {
            String val = tournamentId;
            String otherVal = obj.tournamentId;
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
        
        
        return true;
    }

    @Override public Map<String, Object> primitiveAttributesMap() {
        // A fresh HashMap per call, containing only the fields that are set.
        Map<String, Object> m =  new HashMap<>();
        if (_type != null) {
            m.put("_type", _type);
        }
        if (scopeTeamId != null){
            m.put("scope_team_id",  scopeTeamId);
        }
        if (tournamentId != null){
            m.put("tournament_id",  tournamentId);
        }
        return m;
    }

}
