/*
 * Converts a location reference between parsed JSON fields, a JSON generator, a deep copy, an
 * equality check and a plain map. limit and the four flags show_follow_button_row, show_media,
 * show_followers and deep_link are Java primitives. The same eight keys are handled by
 * updateJsonAttributes, writeJsonAttributes, deepCopy, isEqualToObject and primitiveAttributesMap,
 * so a new field must be added to all five. Because the primitives always hold a value, they are
 * always written and always mapped, while the strings appear only when non-null.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.ILocationRef;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationRef extends AbstractProfileRef implements IParsableModel, ILocationRef, IProfileRefProperties, IDeepLinkable {

	public static final long serialVersionUID = 0;

	public final static String TypeName = "Tik::ApiModel::LocationRef";

	public LocationRef() {
		// The constructor sets the type name so an unparsed instance still reports this type;
		// parsing or deepCopy may replace it.
		_type = TypeName;
	}

	protected String more;
	/**
	 * limit keeps whatever integer the payload carries, with no range check here; 0 is both the
	 * default and a possible real value.
	 */
	protected int limit;
	protected boolean showFollowButtonRow;
	protected boolean showMedia;
	protected boolean showFollowers;
	protected boolean deepLink;
	protected String locationId;

	public String getMore() {
		return more;
	}

	public void setMore(String more) {
		this.more = more;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public boolean getShowFollowButtonRow() {
		return showFollowButtonRow;
	}

	public void setShowFollowButtonRow(boolean showFollowButtonRow) {
		this.showFollowButtonRow = showFollowButtonRow;
	}

	public boolean getShowMedia() {
		return showMedia;
	}

	public void setShowMedia(boolean showMedia) {
		this.showMedia = showMedia;
	}

	public boolean getShowFollowers() {
		return showFollowers;
	}

	public void setShowFollowers(boolean showFollowers) {
		this.showFollowers = showFollowers;
	}

	public boolean getDeepLink() {
		return deepLink;
	}

	public void setDeepLink(boolean deepLink) {
		this.deepLink = deepLink;
	}

	public String getLocationId() {
		return locationId;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fieldCollection, boolean throwExceptionOnUnkownFields) throws IOException {

		// Later duplicates win, and fields missing from the list keep their current values, so a
		// flag that is never mentioned stays false on a new instance.
		for (ParsedField pf : fieldCollection) {

			switch (pf.name) {

				case "_type":
					this._type = pf.stringValue;
					break;

				case "more":
					this.more = pf.stringValue;
					break;

				case "limit":
					this.limit = pf.intValue;
					break;

				case "show_follow_button_row":
					this.showFollowButtonRow = pf.booleanValue;
					break;

				case "show_media":
					this.showMedia = pf.booleanValue;
					break;

				case "show_followers":
					this.showFollowers = pf.booleanValue;
					break;

				case "deep_link":
					this.deepLink = pf.booleanValue;
					break;

				case "location_id":
					this.locationId = pf.stringValue;
					break;
				
				default:
					// Unknown names are ignored unless the flag is set; otherwise the first one
					// throws, after earlier fields have already been applied.
					if (throwExceptionOnUnkownFields)
						throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::LocationRef");
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		if (this._type != null)
			jg.writeStringField("_type", this._type);
		if (this.more != null)
			jg.writeStringField("more", this.more);
		// limit and the four flags are written unconditionally, so a round trip turns an absent
		// key into an explicit 0 or false.
		jg.writeNumberField("limit", this.limit);
		jg.writeBooleanField("show_follow_button_row", this.showFollowButtonRow);
		jg.writeBooleanField("show_media", this.showMedia);
		jg.writeBooleanField("show_followers", this.showFollowers);
		jg.writeBooleanField("deep_link", this.deepLink);
		if (this.locationId != null)
			jg.writeStringField("location_id", this.locationId);
	}

	@Override
	public <T extends IModel> T deepCopy() {
		LocationRef copyObj = new LocationRef();
		// Every field is a string or a primitive, so copying values one by one already gives an
		// independent object; set_type replaces the constructor default, so a null _type is copied
		// as null.
		copyObj.set_type(this._type);
		copyObj.setMore(this.more);
		copyObj.setLimit(this.limit);
		copyObj.setShowFollowButtonRow(this.showFollowButtonRow);
		copyObj.setShowMedia(this.showMedia);
		copyObj.setShowFollowers(this.showFollowers);
		copyObj.setDeepLink(this.deepLink);
		copyObj.setLocationId(this.locationId);

		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object otherObject) {
		
		// Check if reference is the same
		if (this == otherObject) {
			return true;
		}
		// isInstance rejects null and other classes but accepts subclasses, so the cast below
		// cannot fail.
		if(! getClass().isInstance(otherObject)){
			return false;
		}
		LocationRef objOther = (LocationRef) otherObject;
		
		// Checking _type
		String val = this._type;
		String otherVal = objOther._type;
		if( val == null && otherVal != null) {
			return false;
		}
		if(val != null && val.equals(otherVal) == false) {
			return false;
		}
		
		// Checking more
		val = this.more;
		otherVal = objOther.more;
		if( val == null && otherVal != null) {
			return false;
		}
		if(val != null && val.equals(otherVal) == false) {
			return false;
		}
		
		// Checking limit
		if(this.limit != objOther.limit) {
			return false;
		}
		
		// Checking show_follow_button_row
		if(this.showFollowButtonRow != objOther.showFollowButtonRow) {
			return false;
		}
		
		// Checking show_media
		if(this.showMedia != objOther.showMedia) {
			return false;
		}
		
		// Checking show_followers
		if(this.showFollowers != objOther.showFollowers) {
			return false;
		}
		
		// Checking deep_link
		if(this.deepLink != objOther.deepLink) {
			return false;
		}
		
		// Checking location_id
		val = this.locationId;
		otherVal = objOther.locationId;
		if( val == null && otherVal != null) {
			return false;
		}
		if(val != null && val.equals(otherVal) == false) {
			return false;
		}
		
		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String,Object> map = new HashMap<String,Object>();

		if(this._type != null) {
			Object value = this._type;
			map.put("_type", value);
		}
		
		if(this.more != null) {
			Object value = this.more;
			map.put("more", value);
		}
		
		// Boxed primitives are put in every time, so a LocationRef straight from the constructor
		// maps to six keys: _type, limit as 0 and the four flags as false.
		Object value = new Integer(this.limit);
		map.put("limit", value);		
		
		
		value = new Boolean(this.showFollowButtonRow);
		map.put("show_follow_button_row", value);		
		
		
		value = new Boolean(this.showMedia);
		map.put("show_media", value);		
		
		
		value = new Boolean(this.showFollowers);
		map.put("show_followers", value);		
		
		
		value = new Boolean(this.deepLink);
		map.put("deep_link", value);		
		
		// location_id, like more, is added only when non-null.
		if(this.locationId != null) {
			value = this.locationId;
			map.put("location_id", value);			
		}

		return map;
	}

}
