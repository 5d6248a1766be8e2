/*
 * Holds the common fields of an event record and exposes them through IBasicEventInfo;
 * TeamGameEventInfo and CommentEventInfo build on it. Every getter hands its field to the
 * inherited convertTypeToInterface helper, and every setter stores what convertInterfaceToType
 * returns. Values therefore cross between the interface-typed API and the concrete fields only
 * through WriteModel. Arrays use the separate array helpers, which also take the target array
 * class.
 */
package com.tickaroo.sync.eventinfo;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;
import com.tickaroo.sync.WriteModel;

public class BasicEventInfo extends WriteModel implements IBasicEventInfo {
	/**
	 * Field names match the snake_case property names declared on IBasicEventInfo, such as
	 * web_embed_urls.
	 */
	private String[] web_embed_urls;
	private String title;
	private String attributes_json;
	private int event_type;
	private int event_reason;
	private boolean is_home_team;
	private Player player;
	private Player other_player;
	
	@Override
	public String[] getWebEmbedUrls() {
		return (String[])convertTypeToInterfaceArray(web_embed_urls, String[].class);
	}
	
	@Override
	public void setWebEmbedUrls(String[] web_embed_urls) {
		this.web_embed_urls = (String[])convertInterfaceToTypeArray(web_embed_urls, String[].class);
	}
	
	@Override
	public IPlayer getOtherPlayer() {
		return convertTypeToInterface(other_player);
	}
	
	@Override
	public void setOtherPlayer(IPlayer other_player) {
		// The helper's result is cast to the concrete Player, so the field keeps the class type
		// rather than IPlayer.
		this.other_player = (Player)convertInterfaceToType(other_player);
	}
	
	@Override
	public IPlayer getPlayer() {
		return convertTypeToInterface(player);
	}
	
	@Override
	public void setPlayer(IPlayer player) {
		this.player = (Player)convertInterfaceToType(player);
	}
	
	@Override
	public boolean getIsHomeTeam() {
		return convertTypeToInterface(is_home_team);
	}
	
	@Override
	public void setIsHomeTeam(boolean is_home_team) {
		// The boolean is boxed when passed to the helper, and the Boolean result is unboxed back
		// into the primitive field.
		this.is_home_team = (Boolean)convertInterfaceToType(is_home_team);
	}
	
	@Override
	public int getEventReason() {
		return convertTypeToInterface(event_reason);
	}
	
	@Override
	public void setEventReason(int event_reason) {
		this.event_reason = (Integer)convertInterfaceToType(event_reason);
	}
	
	@Override
	public int getEventType() {
		return convertTypeToInterface(event_type);
	}
	
	@Override
	public void setEventType(int event_type) {
		this.event_type = (Integer)convertInterfaceToType(event_type);
	}
	
	@Override
	public String getAttributesJson() {
		return convertTypeToInterface(attributes_json);
	}
	
	@Override
	public void setAttributesJson(String attributes_json) {
		this.attributes_json = (String)convertInterfaceToType(attributes_json);
	}
	
	@Override
	public String getTitle() {
		return convertTypeToInterface(title);
	}
	
	@Override
	public void setTitle(String title) {
		this.title = (String)convertInterfaceToType(title);
	}
	
	/**
	 * Each subclass overrides this with its own interface, so the most-derived class decides the
	 * value.
	 */
	@Override
	public Class tikNativeInterface()
	{
		return IBasicEventInfo.class;
	}
	
	/**
	 * Being private, this is not overridden by the same-named methods in subclasses; each class
	 * returns its own ::-qualified name.
	 */
	private String tikCPPType()
	{
		return "Tik::Model::EventInfo::BasicEventInfo";
	}
}
