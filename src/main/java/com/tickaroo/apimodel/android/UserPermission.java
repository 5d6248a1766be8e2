/*
 * Pairs an organization id with a permission string, plus a type tag, and converts them between a
 * list of parsed JSON fields, a Jackson generator, a plain map and a fresh copy.
 * updateJsonAttributes reads the same snake_case keys that the two writers produce, so output can
 * be parsed back under the same names. Both writers drop any null value, so a new object with
 * nothing parsed yields only the "_type" entry. The constructor seeds _type with TypeName, and a
 * parsed "_type" overwrites it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUserPermission;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserPermission extends ApiObject implements IParsableModel, IUserPermission {
    public static final String TypeName = "Tik::ApiModel::UserPermission";
    public static final long serialVersionUID = 0L;
    protected String organizationId;
    protected String permission;

    /**
     * Seeding the tag here gives even an unparsed object a type when it is written out.
     */
    public UserPermission() {
        this._type = TypeName;
    }

    public String getOrganizationId() {
        return this.organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getPermission() {
        return this.permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * Applies fields in list order, so a key seen twice keeps its last value, and keys not present
     * leave their fields as they were. With checkForUnknownAttribues true, the first other name
     * throws IOException, but fields earlier in the list are already set.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean checkForUnknownAttribues) throws IOException {
        for(ParsedField field : parsedFields) {
            switch(field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "organization_id":
                    this.organizationId = field.stringValue;
                    break;
                case "permission":
                    this.permission = field.stringValue;
                    break;
                default:
                    if(checkForUnknownAttribues) {
                        throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::UserPermission");
                    }
            }
        }

    }

    /**
     * Writes only fields, so the caller must have opened a JSON object on the generator first.
     * Null values are skipped instead of being written as JSON null.
     */
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if(this._type != null) {
            generator.writeStringField("_type", this._type);
        }

        if(this.organizationId != null) {
            generator.writeStringField("organization_id", this.organizationId);
        }

        if(this.permission != null) {
            generator.writeStringField("permission", this.permission);
        }

    }

    /**
     * All three fields are Strings, so copying the references gives an independent copy. The cast
     * to T is unchecked, so a mismatched T fails at the caller's assignment.
     */
    public <T extends IModel> T deepCopy() {
        UserPermission copyObj = new UserPermission();
        copyObj.set_type(this._type);
        copyObj.setOrganizationId(this.organizationId);
        copyObj.setPermission(this.permission);
        return (T) copyObj;
    }

    /**
     * Returns true for the same reference. o must otherwise be this class or a subclass, and a
     * null o returns false, before the three strings are compared in turn.
     */
    public boolean isEqualToObject(Object o) {
        if(this == o) {
            return true;
        } else if(!this.getClass().isInstance(o)) {
            return false;
        } else {
            UserPermission other = (UserPermission)o;
            Object val = this._type;
            Object otherVal = other._type;
            // Null-safe test: both null passes, exactly one null fails, and otherwise equals
            // decides. A mismatch in _type or organizationId returns false without looking at
            // permission.
            if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                val = this.organizationId;
                otherVal = other.organizationId;
                if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                    val = this.permission;
                    otherVal = other.permission;
                    return (val != null || otherVal == null) && (val == null || val.equals(otherVal));
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Fills a new HashMap with the same keys and null-skipping rule as writeJsonAttributes.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap map = new HashMap();
        if(this._type != null) {
            map.put("_type", this._type);
        }

        if(this.organizationId != null) {
            map.put("organization_id", this.organizationId);
        }

        if(this.permission != null) {
            map.put("permission", this.permission);
        }

        return map;
    }
}
