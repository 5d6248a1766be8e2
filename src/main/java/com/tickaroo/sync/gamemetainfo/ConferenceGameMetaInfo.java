/*
 * Extends the titled game meta info with an array of game id strings, which both accessors pass
 * through WriteModel's array helpers along with the String[] class token.
 */
package com.tickaroo.sync.gamemetainfo;

public class ConferenceGameMetaInfo extends TitleGameMetaInfo implements IConferenceGameMetaInfo {
	private String[] game_ids;
	
	@Override
	public String[] getGameIds() {
		return (String[])convertTypeToInterfaceArray(game_ids, String[].class);
	}
	
	@Override
	public void setGameIds(String[] game_ids) {
		this.game_ids = (String[])convertInterfaceToTypeArray(game_ids, String[].class);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return IConferenceGameMetaInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::GameMetaInfo::ConferenceGameMetaInfo";
	}
}
