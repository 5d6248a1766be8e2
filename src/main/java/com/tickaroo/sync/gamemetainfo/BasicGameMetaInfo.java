/*
 * Holds the shared settings of a game (publishing and comment flags, a start value and a location)
 * behind IBasicGameMetaInfo; TeamGameMetaInfo and TitleGameMetaInfo add to it. Every accessor
 * routes through WriteModel's convertTypeToInterface or convertInterfaceToType, so the concrete
 * fields are written only after that conversion.
 */
package com.tickaroo.sync.gamemetainfo;

import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.Location;
import com.tickaroo.sync.WriteModel;

public class BasicGameMetaInfo extends WriteModel implements IBasicGameMetaInfo {
	private boolean editorial_publishing;
	private boolean allow_comments;
	private int starts_at;
	private Location location;
	
	@Override
	public boolean getEditorialPublishing() {
		return convertTypeToInterface(editorial_publishing);
	}
	
	@Override
	public void setEditorialPublishing(boolean editorial_publishing) {
		this.editorial_publishing = (Boolean)convertInterfaceToType(editorial_publishing);
	}
	
	@Override
	public boolean getAllowComments() {
		return convertTypeToInterface(allow_comments);
	}
	
	@Override
	public void setAllowComments(boolean allow_comments) {
		this.allow_comments = (Boolean)convertInterfaceToType(allow_comments);
	}
	
	@Override
	public int getStartsAt() {
		return convertTypeToInterface(starts_at);
	}
	
	@Override
	public void setStartsAt(int starts_at) {
		this.starts_at = (Integer)convertInterfaceToType(starts_at);
	}
	
	@Override
	public ILocation getLocation() {
		return convertTypeToInterface(location);
	}
	
	@Override
	public void setLocation(ILocation location) {
		// The Location cast keeps the concrete class in the field, while the API speaks ILocation.
		this.location = (Location)convertInterfaceToType(location);
	}
	
	/**
	 * Subclasses replace this with their own interface.
	 */
	@Override
	public Class tikNativeInterface()
	{
		return IBasicGameMetaInfo.class;
	}
	
	private String tikCPPType()
	{
		return "Tik::Model::GameMetaInfo::BasicGameMetaInfo";
	}
}
