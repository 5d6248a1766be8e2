/*
 * Organization marketplace details that extend IBasicModel rather than IWriteModel directly, with
 * owner_id, terms and detail strings.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOrganizationMarketplaceInfo extends IBasicModel {
    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String owner_id);

    @JsProperty("terms")
    String getTerms();

    @JsProperty("terms")
    void setTerms(String terms);

    @JsProperty("detail")
    String getDetail();

    @JsProperty("detail")
    void setDetail(String detail);
}
