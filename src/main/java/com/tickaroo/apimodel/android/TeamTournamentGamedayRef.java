/*
 * Extends a tournament gameday reference with a team scope, adding scopeTeamId to the inherited
 * _type, tournamentId and date. updateJsonAttributes maps the keys "_type", "tournament_id",
 * "date" and "scope_team_id" onto those four fields. writeJsonAttributes and
 * primitiveAttributesMap emit the same keys in that order and skip nulls. None of these overrides
 * calls super, so the inherited fields are listed explicitly in every method, and a new field
 * means updating all five.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTournamentGamedayRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class TeamTournamentGamedayRef extends TournamentGamedayRef implements IParsableModel, ITeamTournamentGamedayRef, ITeamScope {

    public static final long serialVersionUID = 0L;

    /**
     * This runs after the parent constructor, so whatever _type the parent set is replaced by this
     * class's TypeName string.
     */
    public TeamTournamentGamedayRef() {
        _type = "Tik::ApiModel::TeamTournamentGamedayRef";
    }

    public static final String TypeName = "Tik::ApiModel::TeamTournamentGamedayRef";

    protected String scopeTeamId;
    @Override
    public String getScopeTeamId() {
        return scopeTeamId;
    }

    @Override
    public void setScopeTeamId(String scopeTeamId){
        this.scopeTeamId = scopeTeamId;
    }


    @Override
    public void updateJsonAttributes(
        List<ParsedField> parsedFields, boolean requireNonVisibleFieldsOnly) throws IOException {
        // Entries apply in list order and the last duplicate wins. date is stored as the text
        // received, without any parsing or validation.
        for(ParsedField field : parsedFields) {
            switch(field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "tournament_id":
                    tournamentId = field.stringValue;
                    break;
                case "date":
                    date = field.stringValue;
                    break;
                case "scope_team_id":
                    scopeTeamId = field.stringValue;
                    break;
                default:
                    // When requireNonVisibleFieldsOnly is true, an unrecognized key throws an
                    // IOException. Fields from earlier entries remain set, so the object can be
                    // left partly updated.
                    if (requireNonVisibleFieldsOnly) {
                        throw new IOException("Unknown field " + field.name +
                            " on type Tik::ApiModel::TeamTournamentGamedayRef");
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        // Writes only non-null fields, as string properties inside a JSON object the caller must
        // already have opened.
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (tournamentId != null){
            jsonGenerator.writeStringField("tournament_id", tournamentId.toString());
        }
        if (date != null){
            jsonGenerator.writeStringField("date", date.toString());
        }
        if (scopeTeamId != null){
            jsonGenerator.writeStringField("scope_team_id", scopeTeamId.toString());
        }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends IModel> T deepCopy() {
        // Uses the inherited setters for tournamentId and date alongside setScopeTeamId. All
        // values are immutable strings, so nothing is shared mutably between the two objects.
        TeamTournamentGamedayRef copyObj = new TeamTournamentGamedayRef();
        copyObj.set_type(_type);
        copyObj.setTournamentId(tournamentId);
        copyObj.setDate(date);
        copyObj.setScopeTeamId(scopeTeamId);
        return (T) copyObj;
    }

    @Override public boolean isEqualToObject(Object o) {
        if (this == o) return true;
        // A null argument or an unrelated type returns false, while subclasses of this class are
        // accepted.
        if (!this.getClass().isInstance(o)) return false;

        TeamTournamentGamedayRef obj = (TeamTournamentGamedayRef) o;

        {
            String val = _type;
            String otherVal = obj._type;
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
        
        {
            String val = tournamentId;
            String otherVal = obj.tournamentId;
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
         
        {
            String val = date;
            String otherVal = obj.date;
            // date is compared by exact text, so two values naming the same day in different
            // formats count as unequal.
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
        
        {
            String val = scopeTeamId;
            String otherVal = obj.scopeTeamId;
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
        
        return true;
    }

    @Override public Map<String, Object> primitiveAttributesMap() {
        // A new map on every call, keyed like the JSON output and holding only the non-null
        // fields.
        Map<String, Object> m =  new HashMap<>();
        if (_type != null) {
            m.put("_type", _type);
        }
        if (tournamentId != null){
            m.put("tournament_id",  tournamentId);
        }
        if (date != null){
            m.put("date",  date);
        }
        if (scopeTeamId != null){
            m.put("scope_team_id",  scopeTeamId);
        }
        return m;
    }

}
