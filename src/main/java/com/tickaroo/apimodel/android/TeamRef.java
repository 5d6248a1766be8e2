/*
 * Holds a team reference whose list settings (more, limit, three display flags and a deep link
 * flag) and team id move between parsed JSON fields, a Jackson JsonGenerator, a plain map and
 * copies of itself. Parsing in updateJsonAttributes and writing in writeJsonAttributes use the
 * same snake_case keys, so the key strings in both methods must stay in step. Null strings are
 * left out on output, but the int and the booleans are always written. A value that was absent on
 * input therefore comes back out as 0 or false.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.apimodel.ITeamRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamRef extends AbstractProfileRef implements IParsableModel, ITeamRef, IProfileRefProperties, IDeepLinkable {

	/**
	 * Default for _type, set by the constructor; a parsed "_type" field replaces it with whatever
	 * string arrives.
	 */
	public static final String TypeName = "Tik::ApiModel::TeamRef";
	public static final long serialVersionUID = 0L;

	protected String more;
	protected int limit;
	protected boolean showFollowButtonRow;
	protected boolean showMedia;
	protected boolean showFollowers;
	protected boolean deepLink;
	protected String teamId;

	public TeamRef() {

		this._type = TypeName;
	}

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

	public String getTeamId() {

		return teamId;
	}

	public void setTeamId(String teamId) {

		this.teamId = teamId;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean onJsonParser) throws IOException {

		// Fields are applied in list order, so a repeated name keeps its last value. Names that
		// never appear keep their current values, such as null, 0 or false on a fresh object.
		for (ParsedField f : fields) {
			switch (f.name) {

			case "_type":
				this._type = f.stringValue;
				break;

			case "more":
				this.more = f.stringValue;
				break;

			case "limit":
				this.limit = f.intValue;
				break;

			case "show_follow_button_row":
				this.showFollowButtonRow = f.booleanValue;
				break;

			case "show_media":
				this.showMedia = f.booleanValue;
				break;

			case "show_followers":
				this.showFollowers = f.booleanValue;
				break;

			case "deep_link":
				this.deepLink = f.booleanValue;
				break;

			case "team_id":
				this.teamId = f.stringValue;
				break;

			// Unknown names abort with IOException only when onJsonParser is true; otherwise they
			// are skipped and the rest still apply.
			default:
				if (onJsonParser == true) {
					throw new IOException("Unknown field " + f.name + " on type " + TypeName);
				}
				break;
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jGen) throws IOException {

		// Example: a TeamRef parsed from team_id "t1" and limit 5 writes _type, limit 5, the four
		// flags as false and team_id "t1". It writes no "more" key, since that field is null.
		if (_type != null) jGen.writeStringField("_type", _type);
		if (more != null) jGen.writeStringField("more", more);

		jGen.writeNumberField("limit", limit);

		jGen.writeBooleanField("show_follow_button_row", showFollowButtonRow);

		jGen.writeBooleanField("show_media", showMedia);

		jGen.writeBooleanField("show_followers", showFollowers);

		jGen.writeBooleanField("deep_link", deepLink);
		if (teamId != null) jGen.writeStringField("team_id", teamId);
	}

	/**
	 * The copy goes field by field and shares the strings, which is enough because a String cannot
	 * change. The unchecked cast means the caller's T must fit TeamRef, or a ClassCastException
	 * follows at the assignment.
	 */
	@Override
	public <T extends IModel> T deepCopy() {

		TeamRef copyObj = new TeamRef();
		copyObj.set_type(this._type);
		copyObj.setMore(this.more);
		copyObj.setLimit(this.limit);
		copyObj.setShowFollowButtonRow(this.showFollowButtonRow);
		copyObj.setShowMedia(this.showMedia);
		copyObj.setShowFollowers(this.showFollowers);
		copyObj.setDeepLink(this.deepLink);
		copyObj.setTeamId(this.teamId);

		return (T) copyObj;
	}

	/**
	 * Returns true for the same reference. Otherwise obj must be a TeamRef or subclass (null
	 * fails) and every field must match, with a null string matching only null. The else-if chain
	 * stops at the first difference.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {

		boolean areEqual = true;
		if (this != obj) {
			if (getClass().isInstance(obj) == false) {
				areEqual = false;
			} else {
				TeamRef comparer = (TeamRef) obj;
				if (!((_type == null && comparer._type == null) || (_type != null && _type.equals(comparer._type)))) {
					areEqual = false;
				} else if (!((more == null && comparer.more == null) || (more != null && more.equals(comparer.more)))) {
					areEqual = false;
				} else if (!(limit == comparer.limit)) {
					areEqual = false;
				} else if (!(showFollowButtonRow == comparer.showFollowButtonRow)) {
					areEqual = false;
				} else if (!(showMedia == comparer.showMedia)) {
					areEqual = false;
				} else if (!(showFollowers == comparer.showFollowers)) {
					areEqual = false;
				} else if (!(deepLink == comparer.deepLink)) {
					areEqual = false;
				} else if (!((teamId == null && comparer.teamId == null) || (teamId != null && teamId.equals(comparer.teamId)))) {
					areEqual = false;
				}

			}
		}

		return areEqual;
	}

	/**
	 * Builds a new map on each call and omits null strings. The int and the booleans are boxed, so
	 * their keys are always present.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {

		Map<String, Object> attributesMap = new HashMap<>();
		if (_type != null) attributesMap.put("_type", this._type);
		if (more != null) attributesMap.put("more", this.more);

		attributesMap.put("limit", new Integer(this.limit));

		attributesMap.put("show_follow_button_row", new Boolean(this.showFollowButtonRow));

		attributesMap.put("show_media", new Boolean(this.showMedia));

		attributesMap.put("show_followers", new Boolean(this.showFollowers));

		attributesMap.put("deep_link", new Boolean(this.deepLink));
		if (teamId != null) attributesMap.put("team_id", this.teamId);

		return attributesMap;
	}
}
