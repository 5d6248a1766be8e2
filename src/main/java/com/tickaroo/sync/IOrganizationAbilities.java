/*
 * Holds two boolean organization flags; each getter and its setter share one @JsProperty name, so
 * both touch the same JavaScript property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * Special abilities of an organization.
 *
 */
@JsType
public interface IOrganizationAbilities extends IWriteModel {

    @JsProperty("can_have_sub_organizations")
    boolean getCanHaveSubOrganizations();

	@JsProperty("can_sell_on_marketplace")
	boolean getCanSellOnMarketplace();

	@JsProperty("can_have_sub_organizations")
	void setCanHaveSubOrganizations(boolean canHaveSubOrganizations);

	@JsProperty("can_sell_on_marketplace")
	void setCanSellOnMarketplace(boolean canSellOnMarketplace);
}
