package com.tickaroo.login.core;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.ralvilix.appkit.rx.presenter.CBLceRxPresenter;
import com.tickaroo.common.http.api.ITickarooApi;

/**
 * The presenter half of {@link TikAppFragment}: an LCE presenter that talks to the Tickaroo api.
 */
public class TikAppPresenter<V extends MvpLceView<M>, M> extends CBLceRxPresenter<V, M> {

    protected ITickarooApi tickarooApi;

    public TikAppPresenter(ITickarooApi tickarooApi) {
        this.tickarooApi = tickarooApi;
    }
}
