/*
 * Defines the exported screen provider for a team tournament table, bound to the TeamTableScreen
 * endpoint and the given table reference. Each time updating starts, it requests a reset before
 * the inherited update cycle begins. On restart it reports the Outdated reload behaviour.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ITeamTournamentTableRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.IRubikAmateurEnvironment;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.internal.SimpleReadScreenProvider;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class TeamTournamentTableScreenProvider extends AbstractAmateurScreenProvider {

    @JsExport
    public TeamTournamentTableScreenProvider(IRubikSportstypeManager sportstypeManager,
                                             IRubikAmateurEnvironment environment,
                                             ITeamTournamentTableRef entityRef) {
        super(sportstypeManager, environment, ApiEndpoint.TeamTableScreen, entityRef);
    }

    /**
     * A restart does not keep the current reload setting; this screen always answers Outdated.
     */
    @Override
    protected SimpleReadScreenProvider.ReloadBehaviour restartReloadBehaviour() {
        return SimpleReadScreenProvider.ReloadBehaviour.Outdated;
    }

    /**
     * The reset is requested before delegating, so it is already in place when the superclass
     * starts updating. Because this runs on every start, each start asks for it again.
     */
    @Override
    public void startUpdatingScreen(IMediaPickerPresenter delegate) {
        doResetOnNextScreen();
        super.startUpdatingScreen(delegate);
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
    }
}
