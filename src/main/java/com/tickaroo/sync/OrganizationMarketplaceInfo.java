/*
 * Model for an organization's marketplace details: owner ID, terms and detail text, all strings.
 * Unlike Organization it extends BasicModel rather than WriteModel. Each accessor passes the value
 * through the generic helpers unchanged, and tikNativeInterface reports
 * IOrganizationMarketplaceInfo.
 */
package com.tickaroo.sync;

public class OrganizationMarketplaceInfo
        extends BasicModel
        implements IOrganizationMarketplaceInfo {


    /**
     * All three fields stay null until set.
     */
    private String owner_id;
    private String terms;
    private String detail;

    public String getOwnerId() {
        return convertTypeToInterface(owner_id);
    }

    public void setOwnerId(String owner_id) {
        this.owner_id = convertInterfaceToType(owner_id);
    }

    public String getTerms() {
        return convertTypeToInterface(terms);
    }

    public void setTerms(String terms) {
        this.terms = convertInterfaceToType(terms);
    }

    public String getDetail() {
        return convertTypeToInterface(detail);
    }

    public void setDetail(String detail) {
        this.detail = convertInterfaceToType(detail);
    }

    @Override
    public Class tikNativeInterface() {
        return IOrganizationMarketplaceInfo.class;
    }

    /**
     * Native type name string for this model.
     */
    private String tikCPPType() {
        return "Tik::Model::OrganizationMarketplaceInfo";
    }
}
