/*
 * Carries a detail string and a pricing object, storing pricing as the concrete Pricing type and
 * converting it to and from IPricing on every get and set.
 */
package com.tickaroo.sync.marketplaceinfo;

import com.tickaroo.sync.IPricing;
import com.tickaroo.sync.Pricing;
import com.tickaroo.sync.WriteModel;

public class BasicMarketplaceInfo extends WriteModel implements IBasicMarketplaceInfo
{
	private String detail;
	private Pricing pricing;

	@Override
	public IPricing getPricing()
	{
		return convertTypeToInterface(pricing);
	}

	@Override
	public void setPricing(IPricing pricing)
	{
		this.pricing = convertInterfaceToType(pricing);
	}

	@Override
	public String getDetail()
	{
		return convertTypeToInterface(detail);
	}

	@Override
	public void setDetail(String detail)
	{
		this.detail = convertInterfaceToType(detail);
	}
	
	@Override
	public Class tikNativeInterface()
	{
		return IBasicMarketplaceInfo.class;
	}

	/**
	 * Private; returns the fixed native type name for this model.
	 */
	private String tikCPPType()
	{
		return "Tik::Model::MarketplaceInfo::BasicMarketplaceInfo";
	}
}
