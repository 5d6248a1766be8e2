/*
 * After a callback is set, the proxy loads the screen for a comments ref and receives comment text
 * and submits, interactions and rubik actions. startUpdatingScreen and stopUpdatingScreen switch
 * screen updates on and off.
 */
package com.tickaroo.common.proxy;

import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.ICommentsRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.common.model.IUIEventWrapper;

/**
 * Loads a comments screen and passes the typed comment on (set in TikTickerConfig.commentsProxy).
 */
public interface ITikCommentsProxy {

    ITikCommentsProxy getInstance();

    void setCallback(ITikCommentsProxyCallback callback);

    void getCommentScreen(ICommentsRef ref);

    void commentValueChanged(String value, IScreen screen, boolean submit);

    void startUpdatingScreen();

    void stopUpdatingScreen();

    void didInteract(IUIEventWrapper event, IApiObject apiObject);

    void triggerRubikAction(IRubikAction rubikAction);
}
