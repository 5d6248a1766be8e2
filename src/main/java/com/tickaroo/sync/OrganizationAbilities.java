/*
 * Model with two yes-or-no abilities of an organization: selling on the marketplace and having
 * sub-organizations. Values pass through the generic helpers, which box and unbox them, and
 * tikNativeInterface reports IOrganizationAbilities.
 */
package com.tickaroo.sync;

public class OrganizationAbilities
        extends WriteModel
        implements IOrganizationAbilities {


    /**
     * Both flags start false until set or filled by native defaults.
     */
    private boolean can_sell_on_marketplace;
    private boolean can_have_sub_organizations;

    public boolean getCanSellOnMarketplace() {
        return convertTypeToInterface(can_sell_on_marketplace);
    }

    public void setCanSellOnMarketplace(boolean can_sell_on_marketplace) {
        // The boolean is boxed to pass through the generic helper and unboxed again on assignment.
        this.can_sell_on_marketplace = convertInterfaceToType(can_sell_on_marketplace);
    }

    public boolean getCanHaveSubOrganizations() {
        return convertTypeToInterface(can_have_sub_organizations);
    }

    public void setCanHaveSubOrganizations(boolean can_have_sub_organizations) {
        this.can_have_sub_organizations = convertInterfaceToType(can_have_sub_organizations);
    }

    @Override
    public Class tikNativeInterface() {
        return IOrganizationAbilities.class;
    }

    private String tikCPPType() {
        return "Tik::Model::OrganizationAbilities";
    }
}
