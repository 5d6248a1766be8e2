/*
 * Holds a user record with a username and an email on top of the inherited _type and _id. It
 * converts the record between a parser's field list, JSON output, a deep copy, a field-by-field
 * equality check and a flat map. updateJsonAttributes fills the fields from parsed input, and the
 * other methods read the same protected fields under the keys _type, _id, username and email. All
 * four values are strings, so a null field is simply left out of the output and the map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IUser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User extends AbstractResource implements IParsableModel, IUser {

	public static final long serialVersionUID = 0;

	/**
	 * A String representing the type
	 */
	public static final String TypeName = "Tik::ApiModel::User";

	// All fields are protected
	/**
	 * The user's username
	 */
	protected String username;

	/**
	 * The email address of the user
	 */
	protected String email;

	/**
	 * Only _type is preset; _id, username and email start null and stay out of JSON and the map
	 * until set.
	 */
	public User() {
		_type = TypeName;
	}

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public String getEmail() {
		return email;
	}


	@Override
	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Assigns fields in list order, so a repeated name keeps its last value and absent names leave
	 * fields unchanged. In strict mode an unknown name throws IOException after the earlier fields
	 * were applied; otherwise it is ignored.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> valuesToSet, boolean strict) throws IOException {

		for (ParsedField parsedField : valuesToSet) {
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
				case "email":
					this.email = parsedField.stringValue;
					break;
				default:
					if(strict) {
						throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Nothing is written unconditionally, so an object whose fields are all null except _type
	 * produces just the _type pair. The caller opens and closes the surrounding JSON object.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {

		if (_type != null) {
			jsonGenerator.writeStringField("_type", _type);
		}
		if (_id != null) {
			jsonGenerator.writeStringField("_id", _id);
		}
		if (username != null) {
			jsonGenerator.writeStringField("username", username);
		}
		if (email != null) {
			jsonGenerator.writeStringField("email", email);
		}
	}

	/**
	 * Sharing the immutable strings is enough for an independent copy, and the copy keeps this
	 * object's _type even if it differs from TypeName.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		User copyObj = new User();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.setUsername(username);
		copyObj.setEmail(email);
		return (T) copyObj;
	}

	/**
	 * Checks _type, _id, username and email in turn, treating two nulls as equal and stopping at
	 * the first difference; null or a non-User obj gives false.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		User otherObj = (User) obj;
		{
			String value = this._type;
			String otherValue = otherObj._type;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		{
			String value = this._id;
			String otherValue = otherObj._id;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		{
			String value = this.username;
			String otherValue = otherObj.username;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		{
			String value = this.email;
			String otherValue = otherObj.email;
			if ((value == null && otherValue != null) || (value != null && !value.equals(otherValue))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Holds only the non-null fields, in a HashMap with no defined order.
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		if (_type != null) {
			String value = _type;
			attributesMap.put("_type", value);
		}
		if (_id != null) {
			String value = _id;
			attributesMap.put("_id", value);
		}
		if (username != null) {
			String value = username;
			attributesMap.put("username", value);
		}
		if (email != null) {
			String value = email;
			attributesMap.put("email", value);
		}
		return attributesMap;
	}

}
