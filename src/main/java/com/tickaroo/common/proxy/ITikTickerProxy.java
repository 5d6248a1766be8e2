package com.tickaroo.common.proxy;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.common.model.IUIEventWrapper;

/**
 * Loads a ticker screen and handles the interactions in it (set in TikTickerConfig.tickerProxy).
 */
public interface ITikTickerProxy {

    ITikTickerProxy getInstance();

    void setCallback(ITikTickerProxyCallback callback);

    void startUpdatingScreen();

    void stopUpdatingScreen();

    void didInteract(IUIEventWrapper event, IApiObject object);

    void getTickerScreen(IAbstractRef tickerRef);

    void triggerRubikAction(IRubikAction rubikAction);
}
