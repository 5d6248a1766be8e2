/*
 * Holds a lineup's officials as a concrete OfficialsPositionInfo array, exposing them as
 * IOfficialsPositionInfo arrays through the BasicModel conversion helpers; TeamGameLineupInfo
 * inherits this storage.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.BasicModel;

public class BasicLineupInfo extends BasicModel implements IBasicLineupInfo
{
	private OfficialsPositionInfo[] officials;

	@Override
	public IOfficialsPositionInfo[] getOfficials()
	{
		return convertTypeToInterfaceArray(officials, IOfficialsPositionInfo[].class);
	}
	
	@Override
	public void setOfficials(IOfficialsPositionInfo[] officials)
	{
		this.officials = convertInterfaceToTypeArray(officials, OfficialsPositionInfo[].class);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return IBasicLineupInfo.class;
	}

	/**
	 * Private; returns a fixed native type name whose segments mirror this class's package and
	 * name.
	 */
	private String tikCPPType()
	{
		return "Tik::Model::LineupInfo::BasicLineupInfo";
	}

}
