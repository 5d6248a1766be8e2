/*
 * Models a team-scoped reference to a ticker summary: the _type tag plus scopeTeamId and
 * tickerSummaryId, all strings. Parsed fields come in through updateJsonAttributes. The same
 * snake_case keys go out through writeJsonAttributes to a Jackson generator, or through
 * primitiveAttributesMap to a map. deepCopy and isEqualToObject walk the same three fields, so all
 * five methods must change together when a field is added or renamed.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class TeamTickerSummaryRef extends AbstractRef implements IParsableModel, ITeamTickerSummaryRef, ITeamScope {

    public static final long serialVersionUID = 0L;

    /**
     * _type starts as the TypeName string, so serialization includes the tag even when the parsed
     * input lacks "_type".
     */
    public TeamTickerSummaryRef() {
        _type = "Tik::ApiModel::TeamTickerSummaryRef";
    }

    public static final String TypeName = "Tik::ApiModel::TeamTickerSummaryRef";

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
        // Each entry overwrites its field, so a name that occurs twice ends with its last value.
        // Ids not in the list keep whatever they held before.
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
                    // With requireNonVisibleFieldsOnly false, an unrecognized key is skipped. With
                    // it true, the loop stops with an IOException and leaves fields assigned from
                    // earlier entries in place.
                    if (requireNonVisibleFieldsOnly) {
                        throw new IOException("Unknown field " + field.name +
                            " on type Tik::ApiModel::TeamTickerSummaryRef");
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        // Each non-null field becomes one string property, and a null id produces no key at all.
        // No object start or end is written, so this must run inside an object the caller opened.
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
        // A fresh instance is made with the no-arg constructor and then every field is set, so the
        // copy's _type matches this object's value even if it changed after construction.
        TeamTickerSummaryRef copyObj = new TeamTickerSummaryRef();
        copyObj.set_type(_type);
        copyObj.setScopeTeamId(scopeTeamId);
        copyObj.setTickerSummaryId(tickerSummaryId);
        return (T) copyObj;
    }

    @Override public boolean isEqualToObject(Object o) {
        if (this == o) return true;
        // Returns false for null and accepts an instance of this class or of any subclass.
        if (!this.getClass().isInstance(o)) return false;

        TeamTickerSummaryRef obj = (TeamTickerSummaryRef) o;

        {
            String val = _type;
            String otherVal = obj._type;
            // The comparison is null-safe: fields are equal when both are null or when
            // String.equals holds.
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
        // Built anew on each call and holding only the non-null fields, so an unset id is absent
        // rather than mapped to null.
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
