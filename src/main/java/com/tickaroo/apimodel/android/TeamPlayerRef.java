/*
 * Holds a player reference limited to a team: playerId inherited from PlayerRef, scopeTeamId
 * declared here, and _type. Parsing, JSON writing, copying, comparison and the map export all
 * handle these three string fields. Each uses the same JSON key everywhere and is skipped on
 * output when null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamPlayerRef extends PlayerRef implements IParsableModel, ITeamPlayerRef, ITeamScope {

    public static final String TypeName = "Tik::ApiModel::TeamPlayerRef";
    public static final long serialVersionUID = 0L;

    /**
     * Read from and written under scope_team_id; a null value is left out of the JSON and the map.
     */
    protected String scopeTeamId;

    /**
     * Presets _type so that an unparsed object still serializes with its type name.
     */
    public TeamPlayerRef() {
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
                case "player_id":
                     playerId= pf.stringValue;
                    break;
                case "scope_team_id":
                     scopeTeamId= pf.stringValue;
                    break;
                default:
                    if (failOnUnknown) {
                        throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::TeamPlayerRef");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (playerId != null) {
            jsonGenerator.writeStringField("player_id", playerId);
        }
        if (scopeTeamId != null) {
            jsonGenerator.writeStringField("scope_team_id", scopeTeamId);
        }
    }
    /**
     * Copies through the setters; the strings are shared, and since they cannot be changed the
     * copy stays independent.
     */
    @Override public <T extends IModel> T deepCopy(){
        TeamPlayerRef copyObj = new TeamPlayerRef();
        copyObj.set_type(_type);
        copyObj.setPlayerId(playerId);
        copyObj.setScopeTeamId(scopeTeamId);
        return (T)copyObj;
    }
    /**
     * Checks identity first, then that val is this class or a subclass (null fails), then compares
     * _type, playerId and scopeTeamId in turn. Two nulls match; null against a value does not.
     */
    @Override public boolean isEqualToObject(Object val){
        boolean equals = true;
        if (this == val) {
            equals= true;
        }else if(!getClass().isInstance(val)){
            equals= false;
        }else {
            TeamPlayerRef other = (TeamPlayerRef) val;
            String val1 = this._type;
            String otherVal1 = other._type;
            if (val1 == null && otherVal1 != null) {
                equals= false;
            }else if (val1 != null && !val1.equals(otherVal1)) {
                equals= false;
            }else {
                val1 = this.playerId;
                otherVal1 = other.playerId;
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
        return equals;
    }
    /**
     * Returns a new HashMap with the same keys and null rule as writeJsonAttributes.
     */
    @Override public Map<String,Object> primitiveAttributesMap(){
        Map map = new HashMap<String, Object>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (playerId != null) {
            map.put("player_id", playerId);
        }
        if (scopeTeamId != null) {
            map.put("scope_team_id", scopeTeamId);
        }
        return map;
    }
}
