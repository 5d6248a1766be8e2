/*
 * Turns API reference objects into the matching screen or form provider for the amateur UI, and is
 * exported to JavaScript as a JsType. The environment and sportstype manager given to the
 * constructor are kept for the factory's lifetime and passed to every provider it builds. Type
 * tests use the environment's API factory isInstanceOf check rather than Java instanceof, and each
 * cast follows a positive test for the same interface. Every call builds a new provider and
 * nothing is cached; a ref of an unhandled type makes the two default methods return null.
 */
package com.tickaroo.rubik.ui.amateur;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAboutRef;
import com.tickaroo.apimodel.IAbstractEditRef;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApp;
import com.tickaroo.apimodel.ITeamAboutUsRef;
import com.tickaroo.apimodel.ITeamArticleRef;
import com.tickaroo.apimodel.ITeamHomeRef;
import com.tickaroo.apimodel.ITeamLocationRef;
import com.tickaroo.apimodel.ITeamPlayerEditRef;
import com.tickaroo.apimodel.ITeamPlayerRef;
import com.tickaroo.apimodel.ITeamSquadRef;
import com.tickaroo.apimodel.ITeamTickerSummaryEditRef;
import com.tickaroo.apimodel.ITeamTickerLineupRef;
import com.tickaroo.apimodel.ITeamTickerSummaryRef;
import com.tickaroo.apimodel.ITeamTournamentGamedayRef;
import com.tickaroo.apimodel.ITeamTournamentScheduleRef;
import com.tickaroo.apimodel.ITeamTournamentTableRef;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.amateur.screen.internal.AboutScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.AbstractAmateurScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.AmateurAppNavigationProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamAboutUsScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamHomeScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamLocationScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamPlayerScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamSquadScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTickerShowScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTickerSummaryScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTournamentGamedayScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTournamentScheduleScreenProvider;
import com.tickaroo.rubik.ui.amateur.screen.internal.TeamTournamentTableScreenProvider;
import com.tickaroo.rubik.ui.amateur.write.IDefaultFormProvider;
import com.tickaroo.rubik.ui.amateur.write.internal.PlayerFormProvider;
import com.tickaroo.rubik.ui.amateur.write.internal.TickerFormProvider;
import com.tickaroo.rubik.ui.amateur.write.internal.TickerSummaryFormProvider;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IMediaPickerPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.ApiEndpoint;

@JsType
public class AmateurFactory {

    /**
     * Supplies the API factory for the type tests and is handed, with sportstypeManager, to each
     * provider created here.
     */
    private final IRubikAmateurEnvironment environment;
    private final IRubikSportstypeManager sportstypeManager;

    /**
     * Exported so JavaScript code can construct the factory; both arguments are stored as given,
     * with no null check.
     */
    @JsExport
    public AmateurFactory(IRubikAmateurEnvironment environment, IRubikSportstypeManager sportstypeManager) {
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
    }

    /**
     * Builds a ticker write form for the ref without any type test, unlike defaultFormProvider,
     * and makes a new provider on each call.
     */
    public TickerFormProvider newTickerWriteFormProvider(ITickerWriteRef ref) {
        return new TickerFormProvider(sportstypeManager, environment, ref);
    }

    /**
     * Chooses a form provider by the edit ref's type. A team player edit ref gives
     * PlayerFormProvider, a ticker summary edit ref gives TickerSummaryFormProvider, and any other
     * edit ref gives null, which callers must handle. The player test runs first, so a ref that
     * the API factory reports as both types gets the player form.
     */
    public IDefaultFormProvider defaultFormProvider(IAbstractEditRef ref) {
        return environment.getApiFactory().isInstanceOf(ref, ITeamPlayerEditRef.class) ? new PlayerFormProvider(sportstypeManager, environment, (ITeamPlayerEditRef) ref) :
            environment.getApiFactory().isInstanceOf(ref, ITeamTickerSummaryEditRef.class) ? new TickerSummaryFormProvider(sportstypeManager, environment, (ITeamTickerSummaryEditRef) ref) :
            null;
    }

    /**
     * Walks a fixed chain of type tests and returns the provider for the first interface that
     * matches, or null when none does. Because the first match wins, moving a branch can change
     * which provider a ref that passes several tests receives.
     */
    public IScreenProvider<IMediaPickerPresenter> defaultScreenProvider(IAbstractRef ref) {
        IScreenProvider<IMediaPickerPresenter> screenProvider = null;
        if (environment.getApiFactory().isInstanceOf(ref, IAboutRef.class)) {
            screenProvider = new AboutScreenProvider(sportstypeManager, environment, (IAboutRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamAboutUsRef.class)) {
            screenProvider = new TeamAboutUsScreenProvider(sportstypeManager, environment, (ITeamAboutUsRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamHomeRef.class)) {
            screenProvider = new TeamHomeScreenProvider(sportstypeManager, environment, (ITeamHomeRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamLocationRef.class)) {
            screenProvider = new TeamLocationScreenProvider(sportstypeManager, environment, (ITeamLocationRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamPlayerRef.class)) {
            screenProvider = new TeamPlayerScreenProvider(sportstypeManager, environment, (ITeamPlayerRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamSquadRef.class)) {
            screenProvider = new TeamSquadScreenProvider(sportstypeManager, environment, (ITeamSquadRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamTickerSummaryRef.class)) {
            screenProvider = new TeamTickerSummaryScreenProvider(sportstypeManager, environment, (ITeamTickerSummaryRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamTournamentGamedayRef.class)) {
            screenProvider = new TeamTournamentGamedayScreenProvider(sportstypeManager, environment, (ITeamTournamentGamedayRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamTournamentScheduleRef.class)) {
            screenProvider = new TeamTournamentScheduleScreenProvider(sportstypeManager, environment, (ITeamTournamentScheduleRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamTournamentTableRef.class)) {
            screenProvider = new TeamTournamentTableScreenProvider(sportstypeManager, environment, (ITeamTournamentTableRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITickerRef.class)) {
            screenProvider = new TeamTickerShowScreenProvider(sportstypeManager, environment, (ITickerRef) ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamArticleRef.class)) {
            // Article and lineup refs have no dedicated provider class. They use the generic
            // provider with an ApiEndpoint constant for their screen, and the ref is passed
            // without a cast.
            screenProvider = new AbstractAmateurScreenProvider(sportstypeManager, environment, ApiEndpoint.TeamArticleScreen, ref);
        } else
        if (environment.getApiFactory().isInstanceOf(ref, ITeamTickerLineupRef.class)) {
            screenProvider = new AbstractAmateurScreenProvider(sportstypeManager, environment, ApiEndpoint.TeamTickerLineupScreen, ref);
        }
        // Still null here if no branch matched.
        return screenProvider;
    }

    /**
     * Creates the app navigation provider for the given app on each call; the type argument is
     * inferred from the declared IScreenPresenter return type.
     */
    public IScreenProvider<IScreenPresenter> newTickarooAmateurAppNavigationProvider(IApp application) {
        return new AmateurAppNavigationProvider<>(sportstypeManager, environment, application);
    }
}
