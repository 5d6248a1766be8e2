/*
 * TickerRef carries a set of string, int and boolean settings, and moves them between parsed JSON
 * fields, Jackson output, copies, equality checks and a flat map. A parser passes
 * updateJsonAttributes a list of ParsedField entries, which it assigns by snake_case name.
 * writeJsonAttributes emits those same names back. deepCopy, isEqualToObject and
 * primitiveAttributesMap walk the same seventeen values, `_type` plus the sixteen declared fields,
 * in declaration order. All methods share the protected fields; the constructor sets `_type`
 * before any of them runs.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TickerRef
 * 
 * This model is used for api communication.
 * 
 */

public class TickerRef extends AbstractRef implements IParsableModel, ITickerRef, IDeepLinkable {

	/**
	 * Type name, compared with the _type field from Json
	 */
	public static final String TypeName = "Tik::ApiModel::TickerRef";

	/**
	 * Serialization version.
	 */
	public static final long serialVersionUID = 0l;

	protected boolean deepLink;
	protected String tickerId;
	protected String eventLocalId;
	protected int refresh;
	protected String more;
	protected int limit;
	/**
	 * Six of the show flags start as true, so a fresh object, or one parsed from JSON that leaves
	 * them out, reports them as on; the other booleans start false, the ints at 0 and the strings
	 * at null.
	 */
	protected boolean showScoreboard = true;
	protected boolean showMatches = true;
	protected boolean showEvents = true;
	protected boolean showLineup = true;
	protected boolean showMeta = true;
	protected String showEventMeta;
	protected boolean showMediaPreview = true;
	protected String showNavigation;
	protected boolean isMorePrev = false;
	protected boolean reverse;
	
	/**
	 * Default constructor for TickerRef. It will be setting _type to 'Tik::ApiModel::TickerRef'
	 */
	public TickerRef () {
		super();
		// Assigned after super() returns, so this is the `_type` a fresh object holds before
		// parsing or copying overwrites it.
		_type = TypeName;
	}

	@Override
	public boolean getDeepLink() {
		return deepLink;
	}
	@Override
	public void setDeepLink(boolean deepLink) {
		this.deepLink = deepLink;
	}

	@Override
	public String getTickerId() {
		return tickerId;
	}
	@Override
	public void setTickerId(String tickerId) {
		this.tickerId = tickerId;
	}

	@Override
	public String getEventLocalId() {
		return eventLocalId;
	}
	@Override
	public void setEventLocalId(String eventLocalId) {
		this.eventLocalId = eventLocalId;
	}

	@Override
	public int getRefresh() {
		return refresh;
	}
	@Override
	public void setRefresh(int refresh) {
		this.refresh = refresh;
	}

	@Override
	public String getMore() {
		return more;
	}
	@Override
	public void setMore(String more) {
		this.more = more;
	}

	@Override
	public int getLimit() {
		return limit;
	}
	@Override
	public void setLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public boolean getShowScoreboard() {
		return showScoreboard;
	}
	@Override
	public void setShowScoreboard(boolean showScoreboard) {
		this.showScoreboard = showScoreboard;
	}

	@Override
	public boolean getShowMatches() {
		return showMatches;
	}
	@Override
	public void setShowMatches(boolean showMatches) {
		this.showMatches = showMatches;
	}

	@Override
	public boolean getShowEvents() {
		return showEvents;
	}
	@Override
	public void setShowEvents(boolean showEvents) {
		this.showEvents = showEvents;
	}

	@Override
	public boolean getShowLineup() {
		return showLineup;
	}
	@Override
	public void setShowLineup(boolean showLineup) {
		this.showLineup = showLineup;
	}

	@Override
	public boolean getShowMeta() {
		return showMeta;
	}
	@Override
	public void setShowMeta(boolean showMeta) {
		this.showMeta = showMeta;
	}

	@Override
	public String getShowEventMeta() {
		return showEventMeta;
	}
	@Override
	public void setShowEventMeta(String showEventMeta) {
		this.showEventMeta = showEventMeta;
	}

	@Override
	public boolean getShowMediaPreview() {
		return showMediaPreview;
	}
	@Override
	public void setShowMediaPreview(boolean showMediaPreview) {
		this.showMediaPreview = showMediaPreview;
	}

	@Override
	public String getShowNavigation() {
		return showNavigation;
	}
	@Override
	public void setShowNavigation(String showNavigation) {
		this.showNavigation = showNavigation;
	}

	@Override
	public boolean getIsMorePrev() {
		return isMorePrev;
	}
	@Override
	public void setIsMorePrev(boolean isMorePrev) {
		this.isMorePrev = isMorePrev;
	}

	@Override
	public boolean getReverse() {
		return reverse;
	}
	@Override
	public void setReverse(boolean reverse) {
		this.reverse = reverse;
	}

	/**
	 * For internal purpose only. Update the attributes of this object with the parsed model.
	 * In strict mode an unknown field raises an IOException.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> list, boolean strict) throws IOException {
		
		// Fields absent from the list keep their current values: a list holding only
		// show_matches=false leaves showScoreboard at true. If a name appears twice, the later
		// entry wins.
		for (ParsedField field : list) {
			// A String switch matches names exactly and case-sensitively; a null name throws
			// NullPointerException.
			switch (field.name) {
			
				case "_type":
					_type = field.stringValue;
				break;

				case "deep_link":
					deepLink = field.booleanValue;
				break;

				case "ticker_id":
					tickerId = field.stringValue;
				break;

				case "event_local_id":
					eventLocalId = field.stringValue;
				break;

				case "refresh":
					refresh = field.intValue;
				break;

				case "more":
					more = field.stringValue;
				break;

				case "limit":
					limit = field.intValue;
				break;

				// Which ParsedField member is read (booleanValue, intValue or stringValue) is
				// fixed by the case alone, so each name must carry the kind of value its case
				// expects.
				case "show_scoreboard":
					showScoreboard = field.booleanValue;
				break;

				case "show_matches":
					showMatches = field.booleanValue;
				break;

				case "show_events":
					showEvents = field.booleanValue;
				break;

				case "show_lineup":
					showLineup = field.booleanValue;
				break;

				case "show_meta":
					showMeta = field.booleanValue;
				break;

				case "show_event_meta":
					showEventMeta = field.stringValue;
				break;

				case "show_media_preview":
					showMediaPreview = field.booleanValue;
				break;

				case "show_navigation":
					showNavigation = field.stringValue;
				break;

				case "is_more_prev":
					isMorePrev = field.booleanValue;
				break;

				case "reverse":
					reverse = field.booleanValue;
				break;

				// Without strict, unknown names are skipped. In strict mode the exception comes at
				// the first unknown name, and fields earlier in the list have already been
				// assigned, so the object is left partly updated.
				default:
					if (strict) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::TickerRef");
					}
			}
		}
	}

	/**
	 * For internal purpose only. Serializes the attributes from this class to a json representation.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		
		// Strings are written only when non-null, so a null string and a missing key look the same
		// in the output.
		if (_type != null) {
			jgen.writeStringField("_type", _type);
		}
		// Primitives are always written: a deepLink of false is emitted as false.
		jgen.writeBooleanField("deep_link", deepLink);
		if (tickerId != null) {
			jgen.writeStringField("ticker_id", tickerId);
		}
		if (eventLocalId != null) {
			jgen.writeStringField("event_local_id", eventLocalId);
		}
		jgen.writeNumberField("refresh", refresh);
		if (more != null) {
			jgen.writeStringField("more", more);
		}
		jgen.writeNumberField("limit", limit);
		// Flags are written even at their true defaults. Writing false matters too: if it were
		// left out, reading the JSON back into a fresh TickerRef would give true again.
		jgen.writeBooleanField("show_scoreboard", showScoreboard);
		jgen.writeBooleanField("show_matches", showMatches);
		jgen.writeBooleanField("show_events", showEvents);
		jgen.writeBooleanField("show_lineup", showLineup);
		jgen.writeBooleanField("show_meta", showMeta);
		if (showEventMeta != null) {
			jgen.writeStringField("show_event_meta", showEventMeta);
		}
		jgen.writeBooleanField("show_media_preview", showMediaPreview);
		if (showNavigation != null) {
			jgen.writeStringField("show_navigation", showNavigation);
		}
		jgen.writeBooleanField("is_more_prev", isMorePrev);
		jgen.writeBooleanField("reverse", reverse);
	}

	/**
	 * Creates a deep Copy of this Object
	 * 
	 * @return a model object that represents the copy
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// The constructor's defaults are overwritten by every setter below, so flags that were set
		// to false are carried over as false.
		TickerRef copyObj = new TickerRef();
		// Passes this object's `_type` rather than keeping the constructor's value.
		copyObj.set_type(this._type);
		copyObj.setDeepLink(this.deepLink);
		// Every field is a primitive or an immutable String, so copying values and references is
		// enough; no nested copy is made.
		copyObj.setTickerId(this.tickerId);
		copyObj.setEventLocalId(this.eventLocalId);
		copyObj.setRefresh(this.refresh);
		copyObj.setMore(this.more);
		copyObj.setLimit(this.limit);
		copyObj.setShowScoreboard(this.showScoreboard);
		copyObj.setShowMatches(this.showMatches);
		copyObj.setShowEvents(this.showEvents);
		copyObj.setShowLineup(this.showLineup);
		copyObj.setShowMeta(this.showMeta);
		copyObj.setShowEventMeta(this.showEventMeta);
		copyObj.setShowMediaPreview(this.showMediaPreview);
		copyObj.setShowNavigation(this.showNavigation);
		copyObj.setIsMorePrev(this.isMorePrev);
		copyObj.setReverse(this.reverse);

		// Unchecked cast: if the caller picks a T that TickerRef does not implement, the
		// ClassCastException comes at the call site.
		return (T) copyObj;
	}

	/**
	 * Compares two models. Two models will be equal if all the attributes are present with
	 * same values.
	 * @return true if two models will be equal
	 */
	@Override
	public boolean isEqualToObject(Object o) {
		
		// The same reference is equal without comparing fields.
		if (this == o) {
			return true;
		}
		
		// isInstance is false for null, so null gives false. It accepts an object of this runtime
		// class or of a subclass.
		if(!getClass().isInstance(o)) {
			return false;
		}
		
		TickerRef other = (TickerRef) o;
		
		{
			// String rule, used for each string field: two nulls match, null against non-null
			// differs, and otherwise equals decides.
			String val = this._type;
			String otherVal = other._type;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		// Checks follow field order and return false at the first mismatch.
		if (this.deepLink != other.deepLink) {
			return false;
		}
		
		{
			String val = this.tickerId;
			String otherVal = other.tickerId;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		{
			String val = this.eventLocalId;
			String otherVal = other.eventLocalId;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		// Ints compare by value: refresh 30 against 30 passes, and 30 against 0 fails.
		if (this.refresh != other.refresh) {
			return false;
		}
		
		{
			String val = this.more;
			String otherVal = other.more;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		if (this.limit != other.limit) {
			return false;
		}
		
		if (this.showScoreboard != other.showScoreboard) {
			return false;
		}
		
		if (this.showMatches != other.showMatches) {
			return false;
		}
		
		if (this.showEvents != other.showEvents) {
			return false;
		}
		
		if (this.showLineup != other.showLineup) {
			return false;
		}
		
		if (this.showMeta != other.showMeta) {
			return false;
		}
		
		{
			String val = this.showEventMeta;
			String otherVal = other.showEventMeta;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		if (this.showMediaPreview != other.showMediaPreview) {
			return false;
		}
		
		{
			String val = this.showNavigation;
			String otherVal = other.showNavigation;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		if (this.isMorePrev != other.isMorePrev) {
			return false;
		}
		
		if (this.reverse != other.reverse) {
			return false;
		}
		
		// Reached only when all seventeen values match.
		return true;
	}
	
	/**
	 * This method returns a map containing all primitive values of a model. This method does not take any composite type
	 * of this model into account.
	 *
	 * @return primitive attributes of this model
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Keys are the same snake_case names used in the JSON, and a new map is built on each
		// call.
		HashMap<String, Object> map = new HashMap<String, Object> ();		
		
		// Null strings are left out, so get returns null for them either way, while containsKey
		// tells the two cases apart.
		if (_type != null) {
			map.put("_type", _type);
		}
		// Primitives are boxed and always present: a limit of 0 still gives the key "limit" mapped
		// to 0.
		map.put("deep_link", new Boolean(deepLink));
		if (tickerId != null) {
			map.put("ticker_id", tickerId);
		}
		if (eventLocalId != null) {
			map.put("event_local_id", eventLocalId);
		}
		map.put("refresh", new Integer(refresh));
		if (more != null) {
			map.put("more", more);
		}
		map.put("limit", new Integer(limit));
		map.put("show_scoreboard", new Boolean(showScoreboard));
		map.put("show_matches", new Boolean(showMatches));
		map.put("show_events", new Boolean(showEvents));
		map.put("show_lineup", new Boolean(showLineup));
		map.put("show_meta", new Boolean(showMeta));
		if (showEventMeta != null) {
			map.put("show_event_meta", showEventMeta);
		}
		map.put("show_media_preview", new Boolean(showMediaPreview));
		if (showNavigation != null) {
			map.put("show_navigation", showNavigation);
		}
		map.put("is_more_prev", new Boolean(isMorePrev));
		map.put("reverse", new Boolean(reverse));
	
		return map;
	}
}
