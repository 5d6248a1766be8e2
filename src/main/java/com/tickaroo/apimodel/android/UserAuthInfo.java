/*
 * Holds four authentication values and a type tag, and converts them between a list of parsed JSON
 * fields, a Jackson generator, a plain map and a fresh copy. updateJsonAttributes reads the same
 * snake_case keys that writeJsonAttributes and primitiveAttributesMap emit, so written output can
 * be parsed back under the same names. Both writers leave out null strings but include the int
 * expiry unconditionally, so an unset expiry comes back from a round trip as 0. The constructor
 * seeds _type with TypeName, and a parsed "_type" field replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAuthInfo extends ApiObject implements IParsableModel, IUserAuthInfo {
    public static final String TypeName = "Tik::ApiModel::UserAuthInfo";
    public static final long serialVersionUID = 0L;
    protected String accessToken;
    protected String tokenType;
    /**
     * A primitive with no "unset" state: it reads 0 until an "expires_in" field or the setter
     * assigns it.
     */
    protected int expiresIn;
    protected String refreshToken;

    /**
     * Seeding the tag here lets a newly built object write its type before anything is parsed into
     * it.
     */
    public UserAuthInfo() {
        this._type = TypeName;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return this.tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getExpiresIn() {
        return this.expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Fields are applied in list order, so a name that appears twice keeps its last value, and
     * attributes absent from the list keep what they held. When checkForUnknownAttribues is true,
     * the first unrecognised name throws IOException, but fields earlier in the list have already
     * been assigned.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean checkForUnknownAttribues) throws IOException {
        for(ParsedField field : parsedFields) {
            switch(field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "access_token":
                    this.accessToken = field.stringValue;
                    break;
                case "token_type":
                    this.tokenType = field.stringValue;
                    break;
                case "expires_in":
                    // This key reads field.intValue, while every other key here reads
                    // field.stringValue.
                    this.expiresIn = field.intValue;
                    break;
                case "refresh_token":
                    this.refreshToken = field.stringValue;
                    break;
                default:
                    // With the flag false, an unrecognised name is skipped and the loop goes on to
                    // the next field.
                    if(checkForUnknownAttribues) {
                        throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::UserAuthInfo");
                    }
            }
        }

    }

    /**
     * Only name/value pairs are written, so the caller must already have opened a JSON object,
     * because Jackson's field writers need one.
     */
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if(this._type != null) {
            generator.writeStringField("_type", this._type);
        }

        if(this.accessToken != null) {
            generator.writeStringField("access_token", this.accessToken);
        }

        if(this.tokenType != null) {
            generator.writeStringField("token_type", this.tokenType);
        }

        // The int is written without any check, so an object that was never given an expiry emits
        // "expires_in": 0.
        generator.writeNumberField("expires_in", this.expiresIn);
        if(this.refreshToken != null) {
            generator.writeStringField("refresh_token", this.refreshToken);
        }

    }

    /**
     * Every field is a String or an int, so copying the references gives an independent object.
     * The cast to T is unchecked: if the caller binds T to an unrelated type, the
     * ClassCastException appears at the caller's assignment.
     */
    public <T extends IModel> T deepCopy() {
        UserAuthInfo copyObj = new UserAuthInfo();
        copyObj.set_type(this._type);
        copyObj.setAccessToken(this.accessToken);
        copyObj.setTokenType(this.tokenType);
        copyObj.setExpiresIn(this.expiresIn);
        copyObj.setRefreshToken(this.refreshToken);
        return (T) copyObj;
    }

    /**
     * Compares field by field and stops at the first mismatch. The isInstance test accepts this
     * class or a subclass, and a null o fails it, so the method returns false.
     */
    public boolean isEqualToObject(Object o) {
        if(this == o) {
            return true;
        } else if(!this.getClass().isInstance(o)) {
            return false;
        } else {
            UserAuthInfo other = (UserAuthInfo)o;
            Object val = this._type;
            Object otherVal = other._type;
            // Null-safe test, traced: both null passes; this null and other "x" fails the first
            // clause; this "x" goes on to equals, so "x" against null fails and "x" against "x"
            // passes.
            if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                val = this.accessToken;
                otherVal = other.accessToken;
                if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                    val = this.tokenType;
                    otherVal = other.tokenType;
                    if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                        if(this.expiresIn != other.expiresIn) {
                            return false;
                        } else {
                            val = this.refreshToken;
                            otherVal = other.refreshToken;
                            return (val != null || otherVal == null) && (val == null || val.equals(otherVal));
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Uses the same keys and null-skipping rule as writeJsonAttributes, but fills a new HashMap.
     * The boxed int means "expires_in" is always present, even when it is 0.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap map = new HashMap();
        if(this._type != null) {
            map.put("_type", this._type);
        }

        if(this.accessToken != null) {
            map.put("access_token", this.accessToken);
        }

        if(this.tokenType != null) {
            map.put("token_type", this.tokenType);
        }

        map.put("expires_in", new Integer(this.expiresIn));
        if(this.refreshToken != null) {
            map.put("refresh_token", this.refreshToken);
        }

        return map;
    }
}
