/*
 * Extends a webview reference with a team scope: scopeTeamId is added next to the inherited _type,
 * url and webviewId. updateJsonAttributes accepts the keys "_type", "url", "webview_id" and
 * "scope_team_id". writeJsonAttributes and primitiveAttributesMap produce those keys in the same
 * order, leaving out null values. deepCopy and isEqualToObject handle the inherited fields
 * directly instead of calling super, so all four fields must stay listed in each of the five
 * methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.apimodel.ITeamWebviewRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public class TeamWebviewRef extends WebviewRef implements IParsableModel, ITeamWebviewRef, ITeamScope {

    public static final long serialVersionUID = 0L;

    /**
     * Assigned after the WebviewRef constructor finishes, so the type tag ends up as this class's
     * TypeName string.
     */
    public TeamWebviewRef() {
        _type = "Tik::ApiModel::TeamWebviewRef";
    }

    public static final String TypeName = "Tik::ApiModel::TeamWebviewRef";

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
        // Each parsed entry replaces its field, so duplicates resolve to the last value. url is
        // stored as given, with no parsing or validation.
        for(ParsedField field : parsedFields) {
            switch(field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "url":
                    url = field.stringValue;
                    break;
                case "webview_id":
                    webviewId = field.stringValue;
                    break;
                case "scope_team_id":
                    scopeTeamId = field.stringValue;
                    break;
                default:
                    // When requireNonVisibleFieldsOnly is true, any other key triggers an
                    // IOException. Entries before it have already been assigned, so the object may
                    // be partly updated.
                    if (requireNonVisibleFieldsOnly) {
                        throw new IOException("Unknown field " + field.name +
                            " on type Tik::ApiModel::TeamWebviewRef");
                    }
                    break;
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        // Writes each non-null field as a string property, url included as plain text, into an
        // object the caller has opened. Null fields produce no key.
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (url != null){
            jsonGenerator.writeStringField("url", url.toString());
        }
        if (webviewId != null){
            jsonGenerator.writeStringField("webview_id", webviewId.toString());
        }
        if (scopeTeamId != null){
            jsonGenerator.writeStringField("scope_team_id", scopeTeamId.toString());
        }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends IModel> T deepCopy() {
        // Starts from the no-arg constructor and sets all four fields through setters. Strings are
        // immutable, so the copy shares no mutable state with this object.
        TeamWebviewRef copyObj = new TeamWebviewRef();
        copyObj.set_type(_type);
        copyObj.setUrl(url);
        copyObj.setWebviewId(webviewId);
        copyObj.setScopeTeamId(scopeTeamId);
        return (T) copyObj;
    }

    @Override public boolean isEqualToObject(Object o) {
        if (this == o) return true;
        // A null argument returns false via isInstance. Instances of subclasses pass this check
        // and are compared field by field.
        if (!this.getClass().isInstance(o)) return false;

        TeamWebviewRef obj = (TeamWebviewRef) o;

        {
            String val = _type;
            String otherVal = obj._type;
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
        
        {
            String val = url;
            String otherVal = obj.url;
            // url is compared as exact text, so two addresses that differ only in case or encoding
            // are unequal.
            if (val == null && otherVal != null || val != null && !val.equals(otherVal)) return false;
        }
         
        {
            String val = webviewId;
            String otherVal = obj.webviewId;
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
        // Returns a new map with only the fields that are non-null, keyed as in the JSON output.
        Map<String, Object> m =  new HashMap<>();
        if (_type != null) {
            m.put("_type", _type);
        }
        if (url != null){
            m.put("url",  url);
        }
        if (webviewId != null){
            m.put("webview_id",  webviewId);
        }
        if (scopeTeamId != null){
            m.put("scope_team_id",  scopeTeamId);
        }
        return m;
    }

}
