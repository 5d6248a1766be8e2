/*
 * Holds a team-scoped location reference and moves it between parsed JSON fields, a Jackson
 * JsonGenerator, copies and a plain map. updateJsonAttributes fills fields from ParsedField
 * entries by JSON key, writeJsonAttributes emits the same keys back, and primitiveAttributesMap
 * mirrors that output as a HashMap. Only scopeTeamId is declared here; the other fields are
 * inherited from LocationRef, and every method names them all explicitly, so a new field has to be
 * added to all five methods. String fields are left out of the output when null, while limit and
 * the four booleans are always written.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamLocationRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamLocationRef extends LocationRef implements IParsableModel, ITeamLocationRef, ITeamScope {

    /**
     * Default for _type, set by the constructor; a parsed "_type" entry overwrites it.
     */
    public static final String TypeName = "Tik::ApiModel::TeamLocationRef";
    public static final long serialVersionUID = 0L;

    /**
     * Read from and written under the JSON key scope_team_id, and left out of both the JSON and
     * the map while null.
     */
    protected String scopeTeamId;

    /**
     * Starts with _type set to TypeName, so a new object writes its own type name even before any
     * parsing.
     */
    public TeamLocationRef() {
        this._type = TypeName;
    }

    @Override
    public String getScopeTeamId() {
        return scopeTeamId;
    }

    @Override
    public void setScopeTeamId(String scopeTeamId) {
        this.scopeTeamId = scopeTeamId;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknown) throws IOException {
        for (ParsedField pf : parsedFields) {
            switch (pf.name) {
                case "_type":
                     _type= pf.stringValue;
                    break;
                case "more":
                     more= pf.stringValue;
                    break;
                case "limit":
                     limit= pf.intValue;
                    break;
                case "show_follow_button_row":
                     showFollowButtonRow= pf.booleanValue;
                    break;
                case "show_media":
                     showMedia= pf.booleanValue;
                    break;
                case "show_followers":
                     showFollowers= pf.booleanValue;
                    break;
                case "deep_link":
                     deepLink= pf.booleanValue;
                    break;
                case "location_id":
                     locationId= pf.stringValue;
                    break;
                case "scope_team_id":
                     scopeTeamId= pf.stringValue;
                    break;
                // Unknown keys are ignored unless failOnUnknown is set. In that case the first
                // unknown key aborts with an IOException, and fields set by earlier entries stay
                // changed.
                default:
                    if (failOnUnknown) {
                        throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::TeamLocationRef");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (more != null) {
            jsonGenerator.writeStringField("more", more);
        }
        // limit and the booleans are primitives, so they are written unconditionally with whatever
        // value they hold, even if never parsed.
        jsonGenerator.writeNumberField("limit", limit);
        jsonGenerator.writeBooleanField("show_follow_button_row", showFollowButtonRow);
        jsonGenerator.writeBooleanField("show_media", showMedia);
        jsonGenerator.writeBooleanField("show_followers", showFollowers);
        jsonGenerator.writeBooleanField("deep_link", deepLink);
        if (locationId != null) {
            jsonGenerator.writeStringField("location_id", locationId);
        }
        if (scopeTeamId != null) {
            jsonGenerator.writeStringField("scope_team_id", scopeTeamId);
        }
    }
    /**
     * Builds a new TeamLocationRef through the setters. Every field is a string or a primitive, so
     * copying the values is enough to make the copy independent of this object.
     */
    @Override public <T extends IModel> T deepCopy(){
        TeamLocationRef copyObj = new TeamLocationRef();
        copyObj.set_type(_type);
        copyObj.setMore(more);
        copyObj.setLimit(limit);
        copyObj.setShowFollowButtonRow(showFollowButtonRow);
        copyObj.setShowMedia(showMedia);
        copyObj.setShowFollowers(showFollowers);
        copyObj.setDeepLink(deepLink);
        copyObj.setLocationId(locationId);
        copyObj.setScopeTeamId(scopeTeamId);
        // The cast is unchecked. A caller that expects a type that is neither TeamLocationRef nor
        // one of its supertypes gets a ClassCastException where the result is used.
        return (T)copyObj;
    }
    /**
     * Compares fields in the order _type, more, limit, the four booleans, locationId, scopeTeamId,
     * and stops at the first difference. Two null strings count as equal; null against a value
     * does not.
     */
    @Override public boolean isEqualToObject(Object val){
        boolean equals = true;
        if (this == val) {
            equals= true;
        }else if(!getClass().isInstance(val)){
            equals= false;
        }else {
            TeamLocationRef other = (TeamLocationRef) val;
            String val1 = this._type;
            String otherVal1 = other._type;
            if (val1 == null && otherVal1 != null) {
                equals= false;
            }else if (val1 != null && !val1.equals(otherVal1)) {
                equals= false;
            }else{
                val1 = this.more;
                otherVal1 = other.more;
                if (val1 == null && otherVal1 != null) {
                    equals= false;
                }else if (val1 != null && !val1.equals(otherVal1)) {
                    equals= false;
                }else if (this.limit != other.limit) {
                    equals= false;
                }else if (this.showFollowButtonRow != other.showFollowButtonRow) {
                    equals= false;
                }else if (this.showMedia != other.showMedia) {
                    equals= false;
                }else if (this.showFollowers != other.showFollowers) {
                    equals= false;
                }else if (this.deepLink != other.deepLink) {
                    equals= false;
                }else {
                    val1 = this.locationId;
                    otherVal1 = other.locationId;
                    if (val1 == null && otherVal1 != null) {
                        equals= false;
                    }else if (val1 != null && !val1.equals(otherVal1)) {
                        equals= false;
                    }else {
                        val1 = this.scopeTeamId;
                        otherVal1 = other.scopeTeamId;
                        if (val1 == null && otherVal1 != null) {
                            equals= false;
                        }else if (val1 != null && !val1.equals(otherVal1)) {
                            equals= false;
                        }
                    }
                }
            }
        }
        return equals;
    }
    /**
     * Uses the same keys and null rules as writeJsonAttributes. limit and the booleans are stored
     * boxed, so the map always has those five keys.
     */
    @Override public Map<String,Object> primitiveAttributesMap(){
        Map map = new HashMap<String, Object>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (more != null) {
            map.put("more", more);
        }
        map.put("limit", new Integer(limit));
        map.put("show_follow_button_row", new Boolean(showFollowButtonRow));
        map.put("show_media", new Boolean(showMedia));
        map.put("show_followers", new Boolean(showFollowers));
        map.put("deep_link", new Boolean(deepLink));
        if (locationId != null) {
            map.put("location_id", locationId);
        }
        if (scopeTeamId != null) {
            map.put("scope_team_id", scopeTeamId);
        }
        return map;
    }
}
