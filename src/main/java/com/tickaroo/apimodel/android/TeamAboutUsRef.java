/*
 * Holds a reference that carries one team id, and moves it between parsed JSON fields, a Jackson
 * generator, a deep copy, a field-by-field equality check and a plain map. Parsing and writing use
 * the same two keys, "_type" and "scope_team_id", so output from writeJsonAttributes reads back
 * through updateJsonAttributes.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.ITeamAboutUsRef;
import com.tickaroo.apimodel.ITeamScope;

public class TeamAboutUsRef extends AbstractProfileRef implements com.tickaroo.sharedmodel.parser.IParsableModel, ITeamAboutUsRef, ITeamScope {
/**
 * The constructor stores this in _type, and the strict-mode error message names it; a parsed
 * "_type" replaces the value on the instance but leaves this constant alone.
 */
public static final String TypeName = "Tik::ApiModel::TeamAboutUsRef";
public static final long serialVersionUID = 0L;

protected String scopeTeamId;


    public TeamAboutUsRef() {
        // Setting _type here means a new object writes its type name even if no field is ever
        // parsed into it.
        _type = TypeName;
    }


        public String getScopeTeamId() {
        return scopeTeamId;
        }

public void setScopeTeamId(String scopeTeamId) {
        this.scopeTeamId = scopeTeamId;
    }




@Override
    public void updateJsonAttributes(java.util.List<com.tickaroo.sharedmodel.parser.ParsedField> fields, boolean strict)
            throws java.io.IOException {
        // Fields are applied in list order, so a repeated name ends with its last value. Names
        // that match no case are skipped, unless strict is set, when the first one throws.
        for (com.tickaroo.sharedmodel.parser.ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;
                case "scope_team_id":
                    scopeTeamId = field.stringValue;
                    break;
                default:
                    if (strict) {
                        throw new java.io.IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }


@Override
    public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator generator)
            throws java.io.IOException {

        // Only name/value pairs are written, so the caller must already have opened a JSON object.
        // Null fields are left out rather than written as null.
        if (_type != null) {
        generator.writeStringField("_type", _type);
        }


        if (scopeTeamId != null) {
        generator.writeStringField("scope_team_id", scopeTeamId);
        }

    }



    /**
     * Deep copies the current object. This is pretty useful for cloning an object.
     * 
     * @return A deep copy of the object.
     */
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        TeamAboutUsRef copyObj = new TeamAboutUsRef();
        copyObj.set_type(_type);
        copyObj.setScopeTeamId(scopeTeamId);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(this.getClass().isInstance(obj))) {
            return false;
        }

        TeamAboutUsRef objToCompare = (TeamAboutUsRef) obj;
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
    public java.util.Map<String, Object> primitiveAttributesMap() {
        java.util.Map<String, Object> map = new java.util.HashMap<String, Object>();

        if (_type != null) {
            map.put("_type", _type);
        }

        if (scopeTeamId != null) {
            map.put("scope_team_id", scopeTeamId);
        }

      return map;
    }


}
