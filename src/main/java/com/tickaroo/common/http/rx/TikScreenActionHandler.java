/*
 * Runs as an Rx map step over loaded screens. For each track action whose event is a ticker,
 * conference or shared-event load event, it writes in the current load reason. The same screen
 * object is returned, also when it or its action list is null.
 */
package com.tickaroo.common.http.rx;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.analytics.IConferenceLoadEvent;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.analytics.ISharedEventLoadEvent;
import com.tickaroo.apimodel.analytics.ITickerLoadEvent;
import com.tickaroo.apimodel.analytics.LoadReason;

import rx.functions.Func1;

/**
 * Marks the load events that a loaded screen carries in its track actions with the reason of the load.
 */
public class TikScreenActionHandler implements Func1<IScreen, IScreen> {

    /**
     * Stays Init until setLoadReason changes it. The value then remains, so every later screen
     * passing through gets the same reason.
     */
    private LoadReason loadReason = LoadReason.Init;

    public void setLoadReason(LoadReason loadReason) {
        this.loadReason = loadReason;
    }

    @Override
    public IScreen call(IScreen screen) {
        if (screen != null && screen.getActions() != null) {
            for (IAbstractAction action : screen.getActions()) {
                if (action instanceof ITrackAction) {
                    IEvent event = ((ITrackAction) action).getEvent();
                    // Events of any other type are left unchanged.
                    if (event instanceof ITickerLoadEvent) {
                        ((ITickerLoadEvent) event).setLoadreason(loadReason);
                    } else if (event instanceof IConferenceLoadEvent) {
                        ((IConferenceLoadEvent) event).setLoadreason(loadReason);
                    } else if (event instanceof ISharedEventLoadEvent) {
                        ((ISharedEventLoadEvent) event).setLoadreason(loadReason);
                    }
                }
            }
        }
        return screen;
    }
}
