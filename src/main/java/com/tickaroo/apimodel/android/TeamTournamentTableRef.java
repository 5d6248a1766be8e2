/*
 * Adds a tournamentId string to the inherited tournament table reference, and serializes, parses,
 * copies and compares it together with the inherited _type and scopeTeamId. scopeTeamId is not
 * declared in this class, so both the field and setScopeTeamId used by deepCopy come from the
 * superclass. All five methods handle the same three keys in the same order, so a change to one
 * needs the same change in the others.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamTournamentTableRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class TeamTournamentTableRef extends TournamentTableRef implements IParsableModel, ITeamTournamentTableRef {

    public static final long serialVersionUID = 0L;

    /**
     * Set after the superclass constructor runs, so this class's TypeName string is the one that
     * stays.
     */
    public TeamTournamentTableRef() {
        _type = "Tik::ApiModel::TeamTournamentTableRef";
    }

    public static final String TypeName = "Tik::ApiModel::TeamTournamentTableRef";

    /**
     * Declared here with its own accessors, which the parsing, writing, copying and comparing
     * below all go through.
     */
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
        // The parsed list is applied in order, so the last occurrence of a key wins. Unmentioned
        // fields keep their previous values.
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
                    // Unknown keys are silently skipped unless requireNonVisibleFieldsOnly is
                    // true. In that case the first one raises an IOException after earlier entries
                    // have been applied.
                    if (requireNonVisibleFieldsOnly) {
                        throw new IOException("Unknown field " + field.name +
                            " on type Tik::ApiModel::TeamTournamentTableRef");
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        // Emits string properties only for non-null fields. The caller must have opened the JSON
        // object, because Jackson rejects field writes outside one.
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
        // Strings are immutable, so copying references is enough to make the copy independent of
        // this object.
        TeamTournamentTableRef copyObj = new TeamTournamentTableRef();
        copyObj.set_type(_type);
        copyObj.setScopeTeamId(scopeTeamId);
        copyObj.setTournamentId(tournamentId);
        return (T) copyObj;
    }

    @Override public boolean isEqualToObject(Object o) {
        if (this == o) return true;
        // Returns false for null or for objects that are not this class or a subclass.
        if (!this.getClass().isInstance(o)) return false;

        TeamTournamentTableRef obj = (TeamTournamentTableRef) o;

        {
            String val = _type;
            String otherVal = obj._type;
            // A field matches when both sides are null or when String.equals reports equality.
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
        // Built per call with only the non-null fields, under the same keys the JSON writer uses.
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
