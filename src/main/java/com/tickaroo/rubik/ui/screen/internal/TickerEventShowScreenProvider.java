/*
 * Loads the show screen for one ticker event, sending its IEventRef as the single request
 * parameter. Once a screen has been delivered, restarting issues no new request.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IEventRef;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.ParamsBuilder;

public class TickerEventShowScreenProvider extends SimpleReadScreenProvider<IScreenPresenter> {

    public TickerEventShowScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IEventRef ref) {
        super(sportstypeManager, environment, ApiEndpoint.TickerEventShowScreen, makeParams(ref));
    }

    @Override
    protected ReloadBehaviour restartReloadBehaviour() {
        return ReloadBehaviour.Never;
    }

    /**
     * Static so it can run inside the super constructor call before the instance exists.
     */
    private static ParamsBuilder makeParams(IEventRef ref) {
        return new ParamsBuilder().addParam(ref);
    }

}
