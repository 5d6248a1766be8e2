package com.tickaroo.ui.model.ads;

import com.tickaroo.apimodel.android.ad.AdbutlerAd;
import com.tickaroo.ui.recyclerview.delegates.AdRowAdapterDelegate;

import okhttp3.OkHttpClient;

/**
 * Stand-in for an AdButler ad whose payload is fetched from the ad server (an ad service, not rebuilt here): the
 * fetch never delivers, so the row's wait times out and shows nothing.
 */
public class FetchedAdbutlerAd extends AdbutlerAd {

    private final AdbutlerAd ad;
    private AdRowAdapterDelegate.AdRowAdapterViewHolder callback;

    public FetchedAdbutlerAd(AdbutlerAd ad) {
        this.ad = ad;
        setPlacementId(ad.getPlacementId());
        setKeywords(ad.getKeywords());
        setProbability(ad.getProbability());
        setTrackable(ad.getTrackable());
    }

    public void getPayload(OkHttpClient client) {
    }

    public boolean getLoaded() {
        return false;
    }

    public String getResponse() {
        return null;
    }

    public void setCallback(AdRowAdapterDelegate.AdRowAdapterViewHolder callback) {
        this.callback = callback;
    }

    public void abort() {
        callback = null;
    }
}
