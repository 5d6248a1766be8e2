package com.tickaroo.common.proxy;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IScreen;

import rx.Observable;

/**
 * The ticker view as a {@link ITikTickerProxy} reaches it.
 */
public interface ITikTickerProxyCallback {

    void navigateToRef(IAbstractRef ref);

    void triggerAction(IAbstractAction action);

    void setScreen(Observable<IScreen> screen, boolean update);
}
