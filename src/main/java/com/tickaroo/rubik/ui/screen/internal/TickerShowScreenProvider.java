/*
 * Supplies the ticker show screen from the TickerShowScreen API endpoint with request parameters
 * built from a ticker reference. It reports Never as the reload behaviour for restarts and clears
 * the builder's title before each reset and update.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

/**
 * Provides api call based screens
 */
public class TickerShowScreenProvider extends SimpleReadScreenProvider<IScreenPresenter> {

    public TickerShowScreenProvider(IRubikSportstypeManager stm, IRubikEnvironment env, ITickerRef tickerRef) {
        super(stm, env, ApiEndpoint.TickerShowScreen, makeParams(tickerRef));
    }

    @Override
    protected ReloadBehaviour restartReloadBehaviour() {
        return ReloadBehaviour.Never;
    }

    /**
     * Always sends id and show_meta, the latter as "true" or "false"; event_local_id is added only
     * when the reference has one.
     */
    private static ParamsBuilder makeParams(ITickerRef ref) {
        ParamsBuilder builder = new ParamsBuilder().addParam("id", ref.getTickerId());

        if (ref.getEventLocalId() != null) {
            builder.addParam("event_local_id", ref.getEventLocalId());
        }

        builder.addParam("show_meta", Boolean.toString(ref.getShowMeta()));
        return builder;
    }

    @Override
    protected void willResetScreen(ScreenBuilder screenBuilder) {
        screenBuilder.setTitle(null);
    }

    @Override
    protected void willUpdateScreen(ScreenBuilder screenBuilder) {
        screenBuilder.setTitle(null);
    }

}
