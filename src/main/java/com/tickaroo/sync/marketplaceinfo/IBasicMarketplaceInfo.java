/*
 * Base marketplace info visible to JavaScript, holding an IPricing object and a detail string.
 * Each is read and written through a single property name.
 */
package com.tickaroo.sync.marketplaceinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPricing;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicMarketplaceInfo extends IWriteModel {
    @JsProperty("pricing")
    IPricing getPricing();

    @JsProperty("pricing")
    void setPricing(IPricing pricing);

    @JsProperty("detail")
    String getDetail();

    @JsProperty("detail")
    void setDetail(String detail);
}
