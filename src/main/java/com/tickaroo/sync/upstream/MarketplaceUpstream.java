/*
 * Extends the upstream-id model with the marketplace details of a model's source: its seller, its
 * pricing and its editor. Getters convert the stored concrete Owner, Pricing and Editor objects to
 * their interfaces. Setters convert interface arguments and cast the results to the concrete
 * classes.
 */
package com.tickaroo.sync.upstream;

import com.tickaroo.sync.Editor;
import com.tickaroo.sync.IEditor;
import com.tickaroo.sync.IOwner;
import com.tickaroo.sync.IPricing;
import com.tickaroo.sync.Owner;
import com.tickaroo.sync.Pricing;

/**
 * An upstream of a model that comes from the marketplace
 */
public class MarketplaceUpstream extends AbstractUpstream implements IMarketplaceUpstream {

    private Editor editor;

    private Owner seller;

    private Pricing pricing;


    @Override
    public IOwner getSeller() {
        return (IOwner) convertTypeToInterface(this.seller );
    }

    @Override
    public void setSeller(IOwner in_seller ) {
       // The cast fails with ClassCastException unless the conversion yields an Owner or null; the
       // pricing and editor setters follow the same rule.
       this.seller = (Owner) convertInterfaceToType(in_seller );
    }

    @Override
    public IPricing getPricing() {
        return (IPricing) convertTypeToInterface(this.pricing );
    }

    @Override
    public void setPricing(IPricing in_pricing ) {
       this.pricing = (Pricing) convertInterfaceToType(in_pricing );
    }

    @Override
    public IEditor getEditor() {
        return (IEditor) convertTypeToInterface(this.editor );
    }

    @Override
    public void setEditor(IEditor in_editor ) {
       this.editor = (Editor) convertInterfaceToType(in_editor );
    }

    public Class tikNativeInterface() {
        return IMarketplaceUpstream.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Upstream::MarketplaceUpstream";
    }
}
