/*
 * Holds a team-scoped reference for editing a ticker summary and converts it between parsed JSON
 * fields, a Jackson stream and a plain map. The reference is two string ids plus the _type tag.
 * updateJsonAttributes reads the same snake_case keys that writeJsonAttributes and
 * primitiveAttributesMap emit, so the three must agree on key names. deepCopy and isEqualToObject
 * cover the same three fields, so a new field has to be added to all five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class TeamTickerSummaryEditRef extends AbstractEditRef implements IParsableModel, ITeamTickerSummaryEditRef, ITeamScope {

    public static final long serialVersionUID = 0L;

    /**
     * Presetting _type to the TypeName value gives a fresh instance its type tag even if no
     * "_type" field is ever parsed.
     */
    public TeamTickerSummaryEditRef() {
        _type = "Tik::ApiModel::TeamTickerSummaryEditRef";
    }

    public static final String TypeName = "Tik::ApiModel::TeamTickerSummaryEditRef";

    protected String scopeTeamId;
    @Override
    public String getScopeTeamId() {
        return scopeTeamId;
    }

    @Override
    public void setScopeTeamId(String scopeTeamId){
        this.scopeTeamId = scopeTeamId;
    }

    protected String tickerSummaryId;
    @Override
    public String getTickerSummaryId() {
        return tickerSummaryId;
    }

    @Override
    public void setTickerSummaryId(String tickerSummaryId){
        this.tickerSummaryId = tickerSummaryId;
    }

    @Override
    public void updateJsonAttributes(
        List<ParsedField> parsedFields, boolean requireNonVisibleFieldsOnly) throws IOException {
        // Fields are applied in list order, so a repeated name keeps its last value. Names missing
        // from the list leave the current value untouched.
        for(ParsedField field : parsedFields) {
            switch(field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "scope_team_id":
                    scopeTeamId = field.stringValue;
                    break;
                case "ticker_summary_id":
                    tickerSummaryId = field.stringValue;
                    break;
                default:
                    // Unknown names are ignored unless requireNonVisibleFieldsOnly is true. In
                    // that case an IOException is thrown, but earlier fields stay assigned:
                    // [scope_team_id "7", foo] sets scopeTeamId to "7" before failing on foo.
                    if (requireNonVisibleFieldsOnly) {
                        throw new IOException("Unknown field " + field.name +
                            " on type Tik::ApiModel::TeamTickerSummaryEditRef");
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        // Only fields are written, so the caller must already have opened a JSON object. Null
        // fields are omitted rather than written as JSON null.
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (scopeTeamId != null){
            jsonGenerator.writeStringField("scope_team_id", scopeTeamId.toString());
        }
        if (tickerSummaryId != null){
            jsonGenerator.writeStringField("ticker_summary_id", tickerSummaryId.toString());
        }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends IModel> T deepCopy() {
        // Strings are immutable, so sharing them with the copy leaves the two objects independent.
        TeamTickerSummaryEditRef copyObj = new TeamTickerSummaryEditRef();
        copyObj.set_type(_type);
        copyObj.setScopeTeamId(scopeTeamId);
        copyObj.setTickerSummaryId(tickerSummaryId);
        return (T) copyObj;
    }

    @Override public boolean isEqualToObject(Object o) {
        if (this == o) return true;
        // A null argument fails isInstance and returns false, while an instance of any subclass
        // passes.
        if (!this.getClass().isInstance(o)) return false;

        TeamTickerSummaryEditRef obj = (TeamTickerSummaryEditRef) o;

        {
            String val = _type;
            String otherVal = obj._type;
            // Two nulls compare equal. A null on one side only, or values that differ by
            // String.equals, make the objects unequal.
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
        
        {
            String val = scopeTeamId;
            String otherVal = obj.scopeTeamId;
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
         
        {
            String val = tickerSummaryId;
            String otherVal = obj.tickerSummaryId;
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
        
        
        return true;
    }

    @Override public Map<String, Object> primitiveAttributesMap() {
        // A new map is built on each call, holding only non-null fields under the same keys as the
        // JSON output.
        Map<String, Object> m =  new HashMap<>();
        if (_type != null) {
            m.put("_type", _type);
        }
        if (scopeTeamId != null){
            m.put("scope_team_id",  scopeTeamId);
        }
        if (tickerSummaryId != null){
            m.put("ticker_summary_id",  tickerSummaryId);
        }
        return m;
    }

}
