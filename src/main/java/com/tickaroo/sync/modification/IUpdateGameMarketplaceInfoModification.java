/*
 * JavaScript-visible user modification that replaces a game's marketplace info, typed as
 * IBasicMarketplaceInfo; this interface declares no target id of its own.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;

@JsType
public interface IUpdateGameMarketplaceInfoModification extends IUserModification {
    @JsProperty("marketplace_info")
    IBasicMarketplaceInfo getMarketplaceInfo();

    @JsProperty("marketplace_info")
    void setMarketplaceInfo(IBasicMarketplaceInfo marketplace_info);
}
