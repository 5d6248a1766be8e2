/*
 * Extends the User model with a permission string, and parses, writes, copies, compares and
 * exports the inherited _type, _id, username and email fields together with it. All five fields
 * are strings, so every method treats them alike: null values are left out of the JSON and the
 * map, and equality treats two nulls as equal. The constructor sets _type to TypeName before any
 * parse can replace it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IOrganizationUser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationUser extends User implements IParsableModel, IOrganizationUser {

	public static final String TypeName = "Tik::ApiModel::OrganizationUser";

	protected String permission;

	public static final long serialVersionUID = 0L;


	public OrganizationUser() {
		this._type = TypeName;
	}

	public String getPermission() {
		return this.permission;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	/**
	 * Handles only the five string keys; any other name is rejected when strict is true and
	 * dropped otherwise. A repeated key keeps its last value.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for (ParsedField field : parsedFields) {
			switch (field.name) {

				case "_type":
					this._type = field.stringValue;
					break;
				case "_id":
					this._id = field.stringValue;
					break;
				case "username":
					this.username = field.stringValue;
					break;
				case "email":
					this.email = field.stringValue;
					break;
				case "permission":
					this.permission = field.stringValue;
					break;
				default:
					if (strict) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * On a fresh instance every field except the preset _type is null, so only the "_type" entry
	 * is written.
	 */
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		if (this._type != null) {
			jgen.writeStringField("_type", this._type);
		}
		if (this._id != null) {
			jgen.writeStringField("_id", this._id);
		}
		if (this.username != null) {
			jgen.writeStringField("username", this.username);
		}
		if (this.email != null) {
			jgen.writeStringField("email", this.email);
		}
		if (this.permission != null) {
			jgen.writeStringField("permission", this.permission);
		}
	}

	/**
	 * A field-by-field copy; because all fields are immutable strings, the copy shares no mutable
	 * state with the original.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		OrganizationUser copyObj = new OrganizationUser();

		copyObj.set_type(this._type);

		copyObj.set_id(this._id);

		copyObj.setUsername(this.username);

		copyObj.setEmail(this.email);

		copyObj.setPermission(this.permission);

		return (T) copyObj;
	}

	/**
	 * Returns false for null or for an obj that is not of this runtime class or a subclass, then
	 * compares the five strings in order, stopping at the first difference.
	 */
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		} else if (!getClass().isInstance(obj)) {
			return false;
		} else {
			OrganizationUser otherObj = (OrganizationUser) obj;

			String prop1 = this._type;
			String prop2 = otherObj._type;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			prop1 = this._id;
			prop2 = otherObj._id;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			prop1 = this.username;
			prop2 = otherObj.username;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			prop1 = this.email;
			prop2 = otherObj.email;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			prop1 = this.permission;
			prop2 = otherObj.permission;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

		}

		return true;
	}

	/**
	 * Each key appears only when its string is non-null, so a fresh instance maps to just "_type".
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<>();

		if (this._type != null) {
			map.put("_type", this._type);
		}

		if (this._id != null) {
			map.put("_id", this._id);
		}

		if (this.username != null) {
			map.put("username", this.username);
		}

		if (this.email != null) {
			map.put("email", this.email);
		}

		if (this.permission != null) {
			map.put("permission", this.permission);
		}

		return map;
	}

}
