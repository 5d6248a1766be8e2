/*
 * Adds a seller, a pricing and an editor to the inherited upstream_id. Each is an object reference
 * exposed as one JavaScript property and replaced whole through its setter.
 */
package com.tickaroo.sync.upstream;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IOwner;
import com.tickaroo.sync.IPricing;

@JsType
public interface IMarketplaceUpstream extends IAbstractUpstream {
    @JsProperty("seller")
    IOwner getSeller();

    @JsProperty("seller")
    void setSeller(IOwner in_seller);

    @JsProperty("pricing")
    IPricing getPricing();

    @JsProperty("pricing")
    void setPricing(IPricing in_pricing);

    @JsProperty("editor")
    IEditor getEditor();

    @JsProperty("editor")
    void setEditor(IEditor in_editor);
}
