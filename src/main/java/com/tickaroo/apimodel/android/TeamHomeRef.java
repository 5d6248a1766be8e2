/*
 * Holds a home reference scoped to one team, extending HomeRef with a team id. Parsed fields fill
 * _type and scope_team_id, and the same two keys are written to JSON and to the map. deepCopy and
 * isEqualToObject cover exactly these two fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.apimodel.ITeamScope;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamHomeRef extends HomeRef implements IParsableModel, ITeamHomeRef , ITeamScope {
    public static final String TypeName = "Tik::ApiModel::TeamHomeRef";
    public static final long serialVersionUID = 0L;

    protected String scopeTeamId;

    public TeamHomeRef() {
        // Setting _type here lets a fresh object write its type name before anything is parsed.
        _type = TypeName;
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
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Fields apply in list order, so a repeated key keeps its last value. With strict false,
        // unknown keys are dropped silently, and with strict true the first one throws.
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "scope_team_id":
                    scopeTeamId = field.stringValue;
                    break;
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        // Only name/value pairs are written, so the caller must already have opened a JSON object.
        // Null fields are omitted rather than written as null.
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }

        if (scopeTeamId != null) {
            generator.writeStringField("scope_team_id", scopeTeamId);
        }
    }

    /**
     * Deep copies the current object. This is pretty useful for cloning an
     * object.
     * 
     * @return A deep copy of the object.
     */
    public <T extends IModel> T deepCopy() {
        TeamHomeRef copyObj = new TeamHomeRef();
        copyObj.set_type(_type);
        copyObj.setScopeTeamId(scopeTeamId);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) {
            return true;
        }
        // isInstance rejects null, and it rejects a plain HomeRef because TeamHomeRef is the
        // runtime class here. A TeamHomeRef or a subclass is cast and compared.
        if (!(this.getClass().isInstance(obj))) {
            return false;
        }

        TeamHomeRef objToCompare = (TeamHomeRef) obj;
        String obj1, obj2;
        obj1 = _type;
        obj2 = objToCompare._type;

        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        obj1 = scopeTeamId;
        obj2 = objToCompare.scopeTeamId;

        if (obj1 == null && obj2 != null) {
            return false;
        } else if (obj1 != null && !obj1.equals(obj2)) {
            return false;
        }

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();

        if (_type != null) {
            map.put("_type", _type);
        }
        if (scopeTeamId != null) {
            map.put("scope_team_id", scopeTeamId);
        }

        return map;
    }

}
