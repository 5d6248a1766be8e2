/*
 * Adds a title string to the basic game meta info, converted through WriteModel on both read and
 * write, and serves as the parent of ConferenceGameMetaInfo.
 */
package com.tickaroo.sync.gamemetainfo;

public class TitleGameMetaInfo extends BasicGameMetaInfo implements ITitleGameMetaInfo {
	private String title;
	
	@Override
	public String getTitle() {
		return convertTypeToInterface(title);
	}
	
	@Override
	public void setTitle(String title) {
		this.title = (String)convertInterfaceToType(title);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return ITitleGameMetaInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::GameMetaInfo::TitleGameMetaInfo";
	}
}
