/*
 * Names one officials position and holds the Official objects assigned to it; the setter converts
 * an incoming IOfficial array into a concrete Official array, and the getter converts back with
 * IOfficial[] as the target array type.
 */
package com.tickaroo.sync.lineupinfo;

import com.tickaroo.sync.IOfficial;
import com.tickaroo.sync.Official;
import com.tickaroo.sync.WriteModel;

public class OfficialsPositionInfo extends WriteModel implements IOfficialsPositionInfo
{
	private String name;
	private Official[] officials;
	
	@Override
	public IOfficial[] getOfficials()
	{
		return convertTypeToInterfaceArray(officials, IOfficial[].class);
	}
	
	@Override
	public void setOfficials(IOfficial[] officials)
	{
		this.officials = convertInterfaceToTypeArray(officials, Official[].class);
	}
	
	@Override
	public String getName()
	{
		return convertTypeToInterface(name);
	}
	
	@Override
	public void setName(String name)
	{
		this.name = convertInterfaceToType(name);
	}

	@Override
	public Class tikNativeInterface()
	{
		return IOfficialsPositionInfo.class;
	}

	/**
	 * Private; returns the fixed native type name for this model.
	 */
	private String tikCPPType()
	{
		return "Tik::Model::LineupInfo::OfficialsPositionInfo";
	}

}
