/*
 * Declares the event record's JavaScript-facing contract. @JsType exposes the interface to
 * JavaScript through GWT, and each getter/setter pair carries the same @JsProperty name, so both
 * methods map to one property.
 */
package com.tickaroo.sync.eventinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicEventInfo extends IWriteModel {

	/**
	 * Property names are snake_case and match the field names in BasicEventInfo, while the Java
	 * methods use camel case.
	 */
	@JsProperty("web_embed_urls")
	String[] getWebEmbedUrls();
	
	@JsProperty("web_embed_urls")
	void setWebEmbedUrls(String[] webEmbedUrls);
	
	/**
	 * Object-valued properties use the IPlayer interface, not a concrete class, leaving the stored
	 * class to the implementation.
	 */
	@JsProperty("other_player")
	IPlayer getOtherPlayer();
	
	@JsProperty("other_player")
	void setOtherPlayer(IPlayer otherPlayer);
	
	@JsProperty("player")
	IPlayer getPlayer();
	
	@JsProperty("player")
	void setPlayer(IPlayer player);
	
	@JsProperty("is_home_team")
	boolean getIsHomeTeam();
	
	@JsProperty("is_home_team")
	void setIsHomeTeam(boolean isHomeTeam);
	
	@JsProperty("event_reason")
	int getEventReason();
	
	@JsProperty("event_reason")
	void setEventReason(int eventReason);
	
	@JsProperty("event_type")
	int getEventType();
	
	@JsProperty("event_type")
	void setEventType(int eventType);
	
	@JsProperty("attributes_json")
	String getAttributesJson();
	
	@JsProperty("attributes_json")
	void setAttributesJson(String attributesJson);
	
	@JsProperty("title")
	String getTitle();
	
	@JsProperty("title")
	void setTitle(String title);
}
