/*
 * Holds a reference to an organization profile as a flat set of fields and converts it between
 * parsed JSON fields, a JSON generator, a deep copy, an equality check and a plain map.
 * updateJsonAttributes fills the fields from parsed name/value pairs. writeJsonAttributes,
 * primitiveAttributesMap and isEqualToObject all read the same seven fields under the same
 * snake_case keys, so what one method writes uses the names the parser reads back. The constructor
 * sets _type to the TypeName constant, which a parsed "_type" field may then replace.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.IOrganizationRef;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationRef extends AbstractProfileRef implements IParsableModel, IOrganizationRef, IProfileRefProperties, IDeepLinkable {

	/**
	 * Default value for _type, and the type named in the strict-mode parse error.
	 */
	public static final String TypeName = "Tik::ApiModel::OrganizationRef";

	protected String more;

	protected int limit;

	protected boolean showFollowButtonRow;

	protected boolean showMedia;

	protected boolean showFollowers;

	protected boolean deepLink;

	protected String organizationId;

	public static final long serialVersionUID = 0L;


	public OrganizationRef() {
		this._type = TypeName;
	}

	public String getMore() {
		return this.more;
	}

	public void setMore(String more) {
		this.more = more;
	}

	public int getLimit() {
		return this.limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public boolean getShowFollowButtonRow() {
		return this.showFollowButtonRow;
	}

	public void setShowFollowButtonRow(boolean showFollowButtonRow) {
		this.showFollowButtonRow = showFollowButtonRow;
	}

	public boolean getShowMedia() {
		return this.showMedia;
	}

	public void setShowMedia(boolean showMedia) {
		this.showMedia = showMedia;
	}

	public boolean getShowFollowers() {
		return this.showFollowers;
	}

	public void setShowFollowers(boolean showFollowers) {
		this.showFollowers = showFollowers;
	}

	public boolean getDeepLink() {
		return this.deepLink;
	}

	public void setDeepLink(boolean deepLink) {
		this.deepLink = deepLink;
	}

	public String getOrganizationId() {
		return this.organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * Applies each parsed field in list order, so a name that appears twice keeps its last value,
	 * and fields absent from the list keep their current values. A name outside the handled keys
	 * throws IOException when strict is true and is skipped otherwise.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for (ParsedField field : parsedFields) {
			switch (field.name) {

				case "_type":
					this._type = field.stringValue;
					break;
				case "more":
					this.more = field.stringValue;
					break;
				case "limit":
					this.limit = field.intValue;
					break;
				case "show_follow_button_row":
					this.showFollowButtonRow = field.booleanValue;
					break;
				case "show_media":
					this.showMedia = field.booleanValue;
					break;
				case "show_followers":
					this.showFollowers = field.booleanValue;
					break;
				case "deep_link":
					this.deepLink = field.booleanValue;
					break;
				case "organization_id":
					this.organizationId = field.stringValue;
					break;
				default:
					if (strict) {
						throw new IOException("Unknown field " + field.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Writes only field entries and opens no enclosing object. Null strings are left out, while
	 * limit and the four booleans are always written, so a default instance still emits limit 0
	 * and four false values.
	 */
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		if (this._type != null) {
			jgen.writeStringField("_type", this._type);
		}
		if (this.more != null) {
			jgen.writeStringField("more", this.more);
		}
		jgen.writeNumberField("limit", this.limit);
		jgen.writeBooleanField("show_follow_button_row", this.showFollowButtonRow);
		jgen.writeBooleanField("show_media", this.showMedia);
		jgen.writeBooleanField("show_followers", this.showFollowers);
		jgen.writeBooleanField("deep_link", this.deepLink);
		if (this.organizationId != null) {
			jgen.writeStringField("organization_id", this.organizationId);
		}
	}

	/**
	 * Builds a new instance field by field; strings are immutable, so sharing them is enough for a
	 * full copy. The copied _type keeps any value that replaced TypeName.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		OrganizationRef copyObj = new OrganizationRef();

		copyObj.set_type(this._type);

		copyObj.setMore(this.more);

		copyObj.setLimit(this.limit);

		copyObj.setShowFollowButtonRow(this.showFollowButtonRow);

		copyObj.setShowMedia(this.showMedia);

		copyObj.setShowFollowers(this.showFollowers);

		copyObj.setDeepLink(this.deepLink);

		copyObj.setOrganizationId(this.organizationId);

		return (T) copyObj;
	}

	/**
	 * Compares _type, more, limit, the four flags and organizationId, returning false at the first
	 * difference, and treats two null strings as equal. The isInstance check accepts obj of this
	 * runtime class or a subclass of it, so a subclass instance compared against a base instance
	 * fails here while the reverse call can pass. A null obj gives false.
	 */
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		} else if (!getClass().isInstance(obj)) {
			return false;
		} else {
			OrganizationRef otherObj = (OrganizationRef) obj;

			String prop1 = this._type;
			String prop2 = otherObj._type;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			prop1 = this.more;
			prop2 = otherObj.more;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

			if (this.limit != otherObj.limit) {
				return false;
			}

			if (this.showFollowButtonRow != otherObj.showFollowButtonRow) {
				return false;
			}

			if (this.showMedia != otherObj.showMedia) {
				return false;
			}

			if (this.showFollowers != otherObj.showFollowers) {
				return false;
			}

			if (this.deepLink != otherObj.deepLink) {
				return false;
			}

			prop1 = this.organizationId;
			prop2 = otherObj.organizationId;
			if (prop1 == null && prop2 != null) {
				return false;
			} else if (prop1 != null && !prop1.equals(prop2)) {
				return false;
			}

		}

		return true;
	}

	/**
	 * Returns a new HashMap keyed like the JSON output: null strings are omitted and the
	 * primitives are always boxed in, so a limit of 0 still gives the entry "limit" -> 0.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<>();

		if (this._type != null) {
			map.put("_type", this._type);
		}

		if (this.more != null) {
			map.put("more", this.more);
		}

		map.put("limit", new Integer(this.limit));

		map.put("show_follow_button_row", new Boolean(this.showFollowButtonRow));

		map.put("show_media", new Boolean(this.showMedia));

		map.put("show_followers", new Boolean(this.showFollowers));

		map.put("deep_link", new Boolean(this.deepLink));

		if (this.organizationId != null) {
			map.put("organization_id", this.organizationId);
		}

		return map;
	}

}
