/*
 * Holds the user from a login or registration: three strings plus two nested models, the auth info
 * and the image. Unlike the other models, it names each field explicitly in every method instead
 * of driving output from primitiveAttributesMap. A new field must therefore be added separately to
 * the parse switch, writeJsonAttributes, deepCopy, isEqualToObject and primitiveAttributesMap.
 * Nested objects are handled through their own methods: serializeObject for JSON, deepCopy for
 * copies, isEqualToObject for equality and primitiveAttributesMap for the map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user that a login or registration returns: id and name, the auth tokens under "auth" and
 * the profile picture under "image".
 */
public class RegisteredUser extends ApiObject implements IParsableModel, IRegisteredUser {

    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::RegisteredUser";

    protected String _id;
    protected String username;
    protected IUserAuthInfo auth;
    protected IImage image;

    public RegisteredUser() {
        _type = TypeName;
    }

    @Override
    public String get_id() { return _id; }
    @Override
    public void set_id(String _id) { this._id = _id; }

    @Override
    public String getUsername() { return username; }
    @Override
    public void setUsername(String username) { this.username = username; }

    @Override
    public IUserAuthInfo getAuth() { return auth; }
    @Override
    public void setAuth(IUserAuthInfo auth) { this.auth = auth; }

    @Override
    public IImage getImage() { return image; }
    @Override
    public void setImage(IImage image) { this.image = image; }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isStrictMode) throws IOException {
        // Later occurrences of a key overwrite earlier ones. Keys missing from the list leave
        // their fields as they were.
        for (ParsedField parsedField : parsedFields) {
            switch (parsedField.name) {
            case "_type":
                this._type = parsedField.stringValue;
                break;
            case "_id":
                this._id = parsedField.stringValue;
                break;
            case "username":
                this.username = parsedField.stringValue;
                break;
            case "auth":
                // auth and image come from objectValue, already parsed into models. A value of
                // another type fails the cast.
                this.auth = (IUserAuthInfo) parsedField.objectValue;
                break;
            case "image":
                this.image = (IImage) parsedField.objectValue;
                break;
            default:
                if (isStrictMode) {
                    throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        // Each field is written only when non-null, so a null field produces no key rather than a
        // JSON null.
        if (_type != null) {
            generator.writeStringField("_type", _type);
        }
        if (_id != null) {
            generator.writeStringField("_id", _id);
        }
        if (username != null) {
            generator.writeStringField("username", username);
        }
        if (auth != null) {
            generator.writeFieldName("auth");
            FastJsonParser.serializeObject(generator, auth);
        }
        if (image != null) {
            generator.writeFieldName("image");
            FastJsonParser.serializeObject(generator, image);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        RegisteredUser copyObj = new RegisteredUser();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.setUsername(username);
        // Nested models are copied deeply, so the copy shares neither auth nor image with this
        // object. Null stays null.
        if (auth != null) {
            copyObj.setAuth((IUserAuthInfo) auth.deepCopy());
        }
        if (image != null) {
            copyObj.setImage((IImage) image.deepCopy());
        }
        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object anotherObject) {
        if (this == anotherObject) {
            return true;
        }
        if (!getClass().isInstance(anotherObject)) {
            return false;
        }
        RegisteredUser that = (RegisteredUser) anotherObject;
        Object[] these = {_type, _id, username};
        Object[] those = {that._type, that._id, that.username};
        for (int i = 0; i < these.length; i++) {
            // Null-aware comparison: two nulls match, null against a value does not, and otherwise
            // String.equals decides. For example, _id null on both sides passes, while null
            // against "7" returns false.
            if (these[i] == null ? those[i] != null : !these[i].equals(those[i])) {
                return false;
            }
        }
        // Nested models compare with their own isEqualToObject rather than by identity. A null on
        // this side matches only a null on the other.
        if (auth == null ? that.auth != null : !auth.isEqualToObject(that.auth)) {
            return false;
        }
        return image == null ? that.image == null : image.isEqualToObject(that.image);
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> pojoMap = new HashMap<String, Object>();
        if (_type != null) {
            pojoMap.put("_type", _type);
        }
        if (_id != null) {
            pojoMap.put("_id", _id);
        }
        if (username != null) {
            pojoMap.put("username", username);
        }
        // Nested models appear as their own primitiveAttributesMap results, not as model objects.
        if (auth != null) {
            pojoMap.put("auth", auth.primitiveAttributesMap());
        }
        if (image != null) {
            pojoMap.put("image", image.primitiveAttributesMap());
        }
        return pojoMap;
    }
}
