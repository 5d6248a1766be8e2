package com.tickaroo.common.proxy;

import android.app.Activity;

/**
 * The comments view as a {@link ITikCommentsProxy} reaches it.
 */
public interface ITikCommentsProxyCallback extends ITikTickerProxyCallback {

    void showFatalError(String message);

    Activity getActivity();
}
