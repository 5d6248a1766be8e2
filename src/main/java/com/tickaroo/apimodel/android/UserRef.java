/*
 * Holds the settings of a user reference as plain fields and moves them between three forms:
 * parsed JSON fields via updateJsonAttributes, JSON output via writeJsonAttributes, and a flat
 * key-value map via primitiveAttributesMap. deepCopy and isEqualToObject cover the same eight keys
 * as those three methods, so a field added here has to be added to all five to keep them
 * consistent. _type is not declared here but comes from AbstractProfileRef; the constructor fills
 * it with TypeName and parsing may replace it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.apimodel.IUserRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRef extends AbstractProfileRef implements IParsableModel, IUserRef, IProfileRefProperties, IDeepLinkable {

	/**
	 * Java serialization id
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * Typ des ApiObjects von UserRef
	 */
	public final static String TypeName = "Tik::ApiModel::UserRef";

	/**
	 * more
	 */
	protected String more;

	/**
	 * limit
	 */
	protected int limit;

	/**
	 * show_follow_button_row
	 */
	protected boolean showFollowButtonRow;

	/**
	 * show_media
	 */
	protected boolean showMedia;

	/**
	 * show_followers
	 */
	protected boolean showFollowers;

	/**
	 * deep_link
	 */
	protected boolean deepLink;

	/**
	 * user_id
	 */
	protected String userId;


	/**
	 * Standard Constructor
	 */
	public UserRef() {
		super();
		// Set after super() so a freshly built object already reports its API type; a parsed
		// "_type" field or set_type can overwrite it later.
		this._type=TypeName;
	}


	/**
	 * more
	 */
	@Override
	public String getMore() {
		return more;
	}

	/**
	 * more
	 */
	@Override
	public void setMore(String more) {
		this.more = more;
	}


	/**
	 * limit
	 */
	@Override
	public int getLimit() {
		return limit;
	}

	/**
	 * limit
	 */
	@Override
	public void setLimit(int limit) {
		this.limit = limit;
	}


	/**
	 * show_follow_button_row
	 */
	@Override
	public boolean getShowFollowButtonRow() {
		return showFollowButtonRow;
	}

	/**
	 * show_follow_button_row
	 */
	@Override
	public void setShowFollowButtonRow(boolean showFollowButtonRow) {
		this.showFollowButtonRow = showFollowButtonRow;
	}


	/**
	 * show_media
	 */
	@Override
	public boolean getShowMedia() {
		return showMedia;
	}

	/**
	 * show_media
	 */
	@Override
	public void setShowMedia(boolean showMedia) {
		this.showMedia = showMedia;
	}


	/**
	 * show_followers
	 */
	@Override
	public boolean getShowFollowers() {
		return showFollowers;
	}

	/**
	 * show_followers
	 */
	@Override
	public void setShowFollowers(boolean showFollowers) {
		this.showFollowers = showFollowers;
	}


	/**
	 * deep_link
	 */
	@Override
	public boolean getDeepLink() {
		return deepLink;
	}

	/**
	 * deep_link
	 */
	@Override
	public void setDeepLink(boolean deepLink) {
		this.deepLink = deepLink;
	}


	/**
	 * user_id
	 */
	@Override
	public String getUserId() {
		return userId;
	}

	/**
	 * user_id
	 */
	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Update the json attributes of this object
	 * @param jsonFields List of the json parsed fields
	 * @param strict is only settable if the developer creating a model wants to disallow unknown fields.
	 * @throws IOException
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strict) throws IOException {
		// Fields are applied in list order, so a name that appears twice ends with its last value,
		// and any field missing from the list keeps whatever value the object already had.
		for(ParsedField jsonField: jsonFields) {
			switch(jsonField.name) {
				case "_type":
					this._type = jsonField.stringValue;
					break;
				case "more":
					this.more = jsonField.stringValue;
					break;
				case "limit":
					this.limit = jsonField.intValue;
					break;
				case "show_follow_button_row":
					this.showFollowButtonRow = jsonField.booleanValue;
					break;
				case "show_media":
					this.showMedia = jsonField.booleanValue;
					break;
				case "show_followers":
					this.showFollowers = jsonField.booleanValue;
					break;
				case "deep_link":
					this.deepLink = jsonField.booleanValue;
					break;
				case "user_id":
					this.userId = jsonField.stringValue;
					break;
				// Unknown names are skipped quietly unless strict is set; with strict, the
				// exception leaves every field set by earlier entries of the list in place, so the
				// object can end up partly updated.
				default:
					if(strict) {
						throw new IOException("Unknown field " + jsonField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Write the json attributes of this object
	 * @param jgen json generator
	 * @throws IOException
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		// Only the fields are written, not the enclosing object start and end, which the caller
		// has to open and close around this call. Null strings are left out, so parsing the output
		// into a new object leaves those fields at that object's own defaults.
		if (_type!=null)
		{
			jgen.writeStringField("_type", _type);
		}
		if (more!=null)
		{
			jgen.writeStringField("more", more);
		}
		// The int and boolean fields are written every time, even if never set, so a new object
		// writes limit 0 and all four flags false.
		jgen.writeNumberField("limit", limit);
		jgen.writeBooleanField("show_follow_button_row", showFollowButtonRow);
		jgen.writeBooleanField("show_media", showMedia);
		jgen.writeBooleanField("show_followers", showFollowers);
		jgen.writeBooleanField("deep_link", deepLink);
		if (userId!=null)
		{
			jgen.writeStringField("user_id", userId);
		}
	}

	/**
	 * Creates a deep copy of the ApiObject
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Every field is a String or a primitive, so assigning the same values gives an
		// independent copy; the explicit set_type replaces the TypeName the constructor put in.
		UserRef copyObj = new UserRef();
		copyObj.set_type(_type);
		copyObj.setMore(more);
		copyObj.setLimit(limit);
		copyObj.setShowFollowButtonRow(showFollowButtonRow);
		copyObj.setShowMedia(showMedia);
		copyObj.setShowFollowers(showFollowers);
		copyObj.setDeepLink(deepLink);
		copyObj.setUserId(userId);
		// Unchecked cast: T is chosen by the caller, and asking for a type that UserRef is not
		// gives a ClassCastException where the result is assigned.
		return (T)copyObj;
	}

	/**
	 * Compares this object with the specified object
	 * @param obj the object to compare this object with
	 * @return true if the objects attributes are equal
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean equal = true;
		if(this != obj)
		{
			// Null and objects of unrelated classes fail here; isInstance also lets through an
			// instance of a subclass of this object's runtime class.
			if(!getClass().isInstance(obj))
			{
				equal = false;
			}
			else
			{
				UserRef otherObj = (UserRef)obj;
				String attrValue_type = this._type;
				String otherValue_type = otherObj._type;
				// Null-safe string test: two nulls count as equal, one null against a value does
				// not. Each later check runs only if every earlier one matched, so the first
				// difference settles the result.
				if(attrValue_type == null && otherValue_type != null || attrValue_type != null && !attrValue_type.equals(otherValue_type))
				{
					equal = false;
				}
				else
				{
					String attrValue_more = this.more;
					String otherValue_more = otherObj.more;
					if(attrValue_more == null && otherValue_more != null || attrValue_more != null && !attrValue_more.equals(otherValue_more))
					{
						equal = false;
					}
					else
					{
						if(this.limit != otherObj.limit)
						{
							equal = false;
						}
						else
						{
							if(this.showFollowButtonRow != otherObj.showFollowButtonRow)
							{
								equal = false;
							}
							else
							{
								if(this.showMedia != otherObj.showMedia)
								{
									equal = false;
								}
								else
								{
									if(this.showFollowers != otherObj.showFollowers)
									{
										equal = false;
									}
									else
									{
										if(this.deepLink != otherObj.deepLink)
										{
											equal = false;
										}
										else
										{
											String attrValue_userId = this.userId;
											String otherValue_userId = otherObj.userId;
											if(attrValue_userId == null && otherValue_userId != null || attrValue_userId != null && !attrValue_userId.equals(otherValue_userId))
											{
												equal = false;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return equal;
	}

	/**
	 * A simple key value map of all primitive or primitive array attributes
	 *
	 * @return A key value map of all primitive attributes
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Null strings are left out while the int and the flags are always boxed in, so a new
		// UserRef gives six entries: _type set to TypeName, limit 0 and the four flags false.
		HashMap<String, Object> map = new HashMap<>();
		if(this._type != null)
		{
			map.put("_type", this._type);
		}
		if(this.more != null)
		{
			map.put("more", this.more);
		}
		map.put("limit", new Integer(this.limit));
		map.put("show_follow_button_row", new Boolean(this.showFollowButtonRow));
		map.put("show_media", new Boolean(this.showMedia));
		map.put("show_followers", new Boolean(this.showFollowers));
		map.put("deep_link", new Boolean(this.deepLink));
		if(this.userId != null)
		{
			map.put("user_id", this.userId);
		}
		return map;
	}
}
