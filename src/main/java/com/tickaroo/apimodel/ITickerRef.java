/*
 * Describes a ticker reference as a model visible to JavaScript. @JsType exposes the interface,
 * and every getter/setter pair is bound through @JsProperty to one snake_case key, so JavaScript
 * reads and writes ticker_id instead of calling getTickerId. It combines the IAbstractRef,
 * IDeepLinkable and IModel contracts. It carries fields such as more, limit and reverse, a set of
 * show_* switches and a refresh value.
 */
package com.tickaroo.apimodel;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface ITickerRef extends 
	IAbstractRef,
	IDeepLinkable,
	IModel {

	@JsProperty("more")
	public String getMore() ;

	@JsProperty("more")
	public void setMore(String more);

	/**
	 * The Java accessors put Is inside the name (getIsMorePrev) while the JavaScript key stays
	 * is_more_prev; renaming the Java method leaves the key alone, and only the annotation value
	 * changes it.
	 */
	@JsProperty("is_more_prev")
	public boolean getIsMorePrev() ;

	@JsProperty("is_more_prev")
	public void setIsMorePrev(boolean isMorePrev);

	@JsProperty("ticker_id")
	public String getTickerId() ;

	@JsProperty("ticker_id")
	public void setTickerId(String tickerId);

	@JsProperty("limit")
	public int getLimit() ;

	@JsProperty("limit")
	public void setLimit(int limit);

	@JsProperty("reverse")
	public boolean getReverse() ;

	@JsProperty("reverse")
	public void setReverse(boolean reverse);

	@JsProperty("event_local_id")
	public String getEventLocalId() ;

	@JsProperty("event_local_id")
	public void setEventLocalId(String eventLocalId);

	/**
	 * show_event_meta is typed String, unlike the boolean show_* keys around it, and
	 * show_navigation is typed the same way, so both are read and written as text.
	 */
	@JsProperty("show_event_meta")
	public String getShowEventMeta() ;

	@JsProperty("show_event_meta")
	public void setShowEventMeta(String showEventMeta);

	@JsProperty("show_scoreboard")
	public boolean getShowScoreboard() ;

	@JsProperty("show_scoreboard")
	public void setShowScoreboard(boolean showScoreboard);

	@JsProperty("show_matches")
	public boolean getShowMatches() ;

	@JsProperty("show_matches")
	public void setShowMatches(boolean showMatches);

	@JsProperty("show_events")
	public boolean getShowEvents() ;

	@JsProperty("show_events")
	public void setShowEvents(boolean showEvents);

	@JsProperty("show_lineup")
	public boolean getShowLineup() ;

	@JsProperty("show_lineup")
	public void setShowLineup(boolean showLineup);

	@JsProperty("show_navigation")
	public String getShowNavigation() ;

	@JsProperty("show_navigation")
	public void setShowNavigation(String showNavigation);

	@JsProperty("show_media_preview")
	public boolean getShowMediaPreview() ;

	@JsProperty("show_media_preview")
	public void setShowMediaPreview(boolean showMediaPreview);

	@JsProperty("show_meta")
	public boolean getShowMeta() ;

	@JsProperty("show_meta")
	public void setShowMeta(boolean showMeta);

	@JsProperty("refresh")
	public int getRefresh() ;

	@JsProperty("refresh")
	public void setRefresh(int refresh);

}
