/*
 * Carries one user modification that replaces a game's marketplace info. Unlike the event and
 * match modifications beside it, it holds no local id, only a BasicMarketplaceInfo.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.marketplaceinfo.BasicMarketplaceInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;

public class UpdateGameMarketplaceInfoModification extends UserModification implements IUpdateGameMarketplaceInfoModification  {

    private BasicMarketplaceInfo marketplace_info;

    @Override
    public IBasicMarketplaceInfo getMarketplaceInfo() {
        return convertTypeToInterface(marketplace_info);
    }

    @Override
    public void setMarketplaceInfo(IBasicMarketplaceInfo marketplace_info) {
        // The cast to BasicMarketplaceInfo rejects other IBasicMarketplaceInfo implementations
        // with ClassCastException.
        this.marketplace_info = (BasicMarketplaceInfo)convertInterfaceToType(marketplace_info);
    }

    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMarketplaceInfoModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMarketplaceInfoModification";
    }
}
