/*
 * Holds an edit reference scoped to a team and a player, and works on three string fields: _type,
 * scope_team_id and player_id. updateJsonAttributes reads them from ParsedField entries.
 * writeJsonAttributes and primitiveAttributesMap emit the non-null ones under the same keys.
 * deepCopy and isEqualToObject cover the same three fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamPlayerEditRef extends AbstractEditRef implements IParsableModel, ITeamPlayerEditRef, ITeamScope {

    public static final String TypeName = "Tik::ApiModel::TeamPlayerEditRef";
    public static final long serialVersionUID = 0L;

    /**
     * Both ids are read and written under scope_team_id and player_id, and are skipped in the
     * output while null.
     */
    protected String scopeTeamId;
    protected String playerId;

    /**
     * Presets _type to TypeName; a parsed "_type" entry can later replace it.
     */
    public TeamPlayerEditRef() {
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
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknown) throws IOException {
        for (ParsedField pf : parsedFields) {
            switch (pf.name) {
                case "_type":
                     _type= pf.stringValue;
                    break;
                case "scope_team_id":
                     scopeTeamId= pf.stringValue;
                    break;
                case "player_id":
                     playerId= pf.stringValue;
                    break;
                default:
                    if (failOnUnknown) {
                        throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::TeamPlayerEditRef");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (scopeTeamId != null) {
            jsonGenerator.writeStringField("scope_team_id", scopeTeamId);
        }
        if (playerId != null) {
            jsonGenerator.writeStringField("player_id", playerId);
        }
    }
    /**
     * The copy shares the string values, which is enough because strings cannot be changed.
     */
    @Override public <T extends IModel> T deepCopy(){
        TeamPlayerEditRef copyObj = new TeamPlayerEditRef();
        copyObj.set_type(_type);
        copyObj.setScopeTeamId(scopeTeamId);
        copyObj.setPlayerId(playerId);
        return (T)copyObj;
    }
    /**
     * Returns true when val is this object, or an instance of this class or a subclass whose three
     * strings match pairwise, with null matching only null. A null val fails isInstance and gives
     * false.
     */
    @Override public boolean isEqualToObject(Object val){
        boolean equals = true;
        if (this == val) {
            equals= true;
        }else if(!getClass().isInstance(val)){
            equals= false;
        }else {
            TeamPlayerEditRef other = (TeamPlayerEditRef) val;
            String val1 = this._type;
            String otherVal1 = other._type;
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
                }else {
                    val1 = this.playerId;
                    otherVal1 = other.playerId;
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
     * Builds a new HashMap on each call with the same keys and null rule as writeJsonAttributes,
     * so changes to the map do not reach this object.
     */
    @Override public Map<String,Object> primitiveAttributesMap(){
        Map map = new HashMap<String, Object>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (scopeTeamId != null) {
            map.put("scope_team_id", scopeTeamId);
        }
        if (playerId != null) {
            map.put("player_id", playerId);
        }
        return map;
    }
}
