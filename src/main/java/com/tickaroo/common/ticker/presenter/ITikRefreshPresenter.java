package com.tickaroo.common.ticker.presenter;

import com.tickaroo.ui.model.screen.TikScreenModel;

/**
 * A presenter that reloads its screen from a url and merges the result into the shown model.
 */
public interface ITikRefreshPresenter {

    void refresh(String url, TikScreenModel oldScreenModel, boolean autoRefresh);
}
