/*
 * Carries six nullable string attributes, one boolean flag and a type tag, and converts them
 * between a list of parsed JSON fields, a Jackson generator, a plain map and a fresh copy.
 * updateJsonAttributes accepts the same snake_case keys that writeJsonAttributes and
 * primitiveAttributesMap produce, so output can be fed back in unchanged. Both writers drop null
 * strings but write show_email unconditionally, so an absent flag turns into an explicit false
 * after a round trip. The constructor seeds _type with TypeName, and a parsed "_type" field
 * overwrites it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUserDetailInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDetailInfo extends ApiObject implements IParsableModel, IUserDetailInfo {
    public static final String TypeName = "Tik::ApiModel::UserDetailInfo";
    public static final long serialVersionUID = 0L;
    protected String info;
    protected String websiteUrl;
    protected String twitterUsername;
    protected String facebookImage;
    protected String facebookUrl;
    protected String facebookId;
    /**
     * Being primitive, it cannot be absent: it stays false until a "show_email" field or the
     * setter changes it.
     */
    protected boolean showEmail;

    /**
     * Setting the tag here means a new object already serializes with its type before any parsing.
     */
    public UserDetailInfo() {
        this._type = TypeName;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getWebsiteUrl() {
        return this.websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getTwitterUsername() {
        return this.twitterUsername;
    }

    public void setTwitterUsername(String twitterUsername) {
        this.twitterUsername = twitterUsername;
    }

    public String getFacebookImage() {
        return this.facebookImage;
    }

    public void setFacebookImage(String facebookImage) {
        this.facebookImage = facebookImage;
    }

    public String getFacebookUrl() {
        return this.facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    public String getFacebookId() {
        return this.facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public boolean getShowEmail() {
        return this.showEmail;
    }

    public void setShowEmail(boolean showEmail) {
        this.showEmail = showEmail;
    }

    /**
     * Walks the fields in order, so a repeated name ends with its last value, and keys that never
     * appear leave their attributes untouched. When checkForUnknownAttribues is true, the first
     * unknown name throws IOException after the fields before it have already been applied.
     */
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean checkForUnknownAttribues) throws IOException {
        for(ParsedField field : parsedFields) {
            switch(field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "info":
                    this.info = field.stringValue;
                    break;
                case "website_url":
                    this.websiteUrl = field.stringValue;
                    break;
                case "twitter_username":
                    this.twitterUsername = field.stringValue;
                    break;
                case "facebook_image":
                    this.facebookImage = field.stringValue;
                    break;
                case "facebook_url":
                    this.facebookUrl = field.stringValue;
                    break;
                case "facebook_id":
                    this.facebookId = field.stringValue;
                    break;
                case "show_email":
                    // The flag comes from field.booleanValue. For this key the other value slots
                    // of the ParsedField are not read.
                    this.showEmail = field.booleanValue;
                    break;
                default:
                    // With the flag false, unknown names are ignored and parsing carries on with
                    // the next field.
                    if(checkForUnknownAttribues) {
                        throw new IOException("Unknown field " + field.name + " on type " + "Tik::ApiModel::UserDetailInfo");
                    }
            }
        }

    }

    /**
     * Emits fields only, so a JSON object must already be open on the generator, because Jackson's
     * field writers need an object context. Any string that is null is skipped rather than written
     * as JSON null.
     */
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if(this._type != null) {
            generator.writeStringField("_type", this._type);
        }

        if(this.info != null) {
            generator.writeStringField("info", this.info);
        }

        if(this.websiteUrl != null) {
            generator.writeStringField("website_url", this.websiteUrl);
        }

        if(this.twitterUsername != null) {
            generator.writeStringField("twitter_username", this.twitterUsername);
        }

        if(this.facebookImage != null) {
            generator.writeStringField("facebook_image", this.facebookImage);
        }

        if(this.facebookUrl != null) {
            generator.writeStringField("facebook_url", this.facebookUrl);
        }

        if(this.facebookId != null) {
            generator.writeStringField("facebook_id", this.facebookId);
        }

        // The boolean gets no presence check, so every output includes it; a fresh object writes
        // "show_email": false.
        generator.writeBooleanField("show_email", this.showEmail);
    }

    /**
     * Every field is a String or a boolean, so copying references gives an independent object. The
     * cast to T is unchecked, so a wrong T fails only at the caller's assignment.
     */
    public <T extends IModel> T deepCopy() {
        UserDetailInfo copyObj = new UserDetailInfo();
        copyObj.set_type(this._type);
        copyObj.setInfo(this.info);
        copyObj.setWebsiteUrl(this.websiteUrl);
        copyObj.setTwitterUsername(this.twitterUsername);
        copyObj.setFacebookImage(this.facebookImage);
        copyObj.setFacebookUrl(this.facebookUrl);
        copyObj.setFacebookId(this.facebookId);
        copyObj.setShowEmail(this.showEmail);
        return (T) copyObj;
    }

    /**
     * Returns true for the same reference. Otherwise it needs o to be this class or a subclass (a
     * null o returns false) and then compares the attributes one by one.
     */
    public boolean isEqualToObject(Object o) {
        if(this == o) {
            return true;
        } else if(!this.getClass().isInstance(o)) {
            return false;
        } else {
            UserDetailInfo other = (UserDetailInfo)o;
            Object val = this._type;
            Object otherVal = other._type;
            // Each nested level uses the same null-safe test on one more string, e.g. null against
            // null passes and "a" against null fails. The first mismatch drops into the matching
            // else and returns false, so later fields are never compared.
            if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                val = this.info;
                otherVal = other.info;
                if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                    val = this.websiteUrl;
                    otherVal = other.websiteUrl;
                    if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                        val = this.twitterUsername;
                        otherVal = other.twitterUsername;
                        if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                            val = this.facebookImage;
                            otherVal = other.facebookImage;
                            if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                                val = this.facebookUrl;
                                otherVal = other.facebookUrl;
                                if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                                    val = this.facebookId;
                                    otherVal = other.facebookId;
                                    if((val != null || otherVal == null) && (val == null || val.equals(otherVal))) {
                                        // Reached only when _type and all six strings match, so
                                        // the boolean alone decides the result.
                                        return this.showEmail != other.showEmail ? false : true;
                                    } else {
                                        return false;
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
     * Mirrors writeJsonAttributes in a new HashMap: null strings leave their keys out, and
     * show_email is always stored as a boxed Boolean.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap map = new HashMap();
        if(this._type != null) {
            map.put("_type", this._type);
        }

        if(this.info != null) {
            map.put("info", this.info);
        }

        if(this.websiteUrl != null) {
            map.put("website_url", this.websiteUrl);
        }

        if(this.twitterUsername != null) {
            map.put("twitter_username", this.twitterUsername);
        }

        if(this.facebookImage != null) {
            map.put("facebook_image", this.facebookImage);
        }

        if(this.facebookUrl != null) {
            map.put("facebook_url", this.facebookUrl);
        }

        if(this.facebookId != null) {
            map.put("facebook_id", this.facebookId);
        }

        map.put("show_email", new Boolean(this.showEmail));
        return map;
    }
}
