/*
 * Stands in as the form controller while the form's data is still loading, then passes each call
 * to a concrete controller chosen by the game's type. Editing starts from a ticker id and loads
 * the game; creating starts from a create reference and builds a new game once reporter meta infos
 * arrive. Both loads report back through the listener callbacks, and each callback calls
 * onSomethingLoaded, which builds and starts the real controller once game and meta infos are both
 * present. startUpdatingForm must come first, because it stores the presenters that the callbacks
 * and the real controller use.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ICreateTickerRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.ui.create.ICreateFormController;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGameDefaults;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IOwner;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ReporterMetaInfoListener;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.options.ITimedGameOptions;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

@JsType
public class LoadingCreateFormControllerProxy implements ICreateFormController, GameListener, ReporterMetaInfoListener {

    private final IRubikEnvironment environment;
    private final IRubikSportstypeManager sportstypeManager;

    /**
     * Null when creating a game; isNew and the load logic both branch on it.
     */
    private String tickerId;
    /**
     * Gives the sportstype and organization ids for a new game and is set only by the create
     * constructor.
     */
    private ICreateTickerRef ref;


    /**
     * Both loads land in these two fields; onSomethingLoaded waits until both are non-null.
     */
    private IReporterMetaInfos metaInfos = null;
    private IGame game = null;

    private ICreateFormPresenter formPresenter;
    private IScreenPresenter screenPresenter;
    /**
     * True once the real controller has been started, so stopUpdatingForm forwards only in that
     * case.
     */
    private boolean screenStartet = false;


    /**
     * Built in onSomethingLoaded. The action, delete and submit methods forward to it, so they
     * need both loads to have finished.
     */
    ICreateFormController realFormController;

    public LoadingCreateFormControllerProxy(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, ICreateTickerRef ref) {
        tickerId = null;
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.ref = ref;
    }


    /**
     * Edit mode: ref stays null here. createNewGame, which reads ref, is reached only when
     * tickerId is null.
     */
    public LoadingCreateFormControllerProxy(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, String tickerId) {
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.tickerId = tickerId;
    }


    @Override
    public boolean needsLoggedInUser() {
        return true;
    }

    @Override
    public boolean isNew() {
        // True in create mode, where no ticker id was given.
        return tickerId == null;
    }

    @Override
    public void startUpdatingForm(ICreateFormPresenter formPresenter, IScreenPresenter screenPresenter) {
        this.formPresenter = formPresenter;
        this.screenPresenter = screenPresenter;

        // The game is fetched only when editing and not yet loaded; when creating, it comes from
        // onReporterMetaInfoLoad instead.
        if (game == null && tickerId != null) {
            environment.getGameManager().getGame(tickerId, this);
        }

        // Meta infos are needed in both modes: for the organization lookup and, when creating, for
        // the new game's defaults.
        if (metaInfos == null) {
            environment.getGameManager().getReporterMetaInfos(this);
        }

        // Covers the case where both values are already present, because no load is requested then
        // and so no callback would follow.
        onSomethingLoaded();
    }

    @Override
    public void stopUpdatingForm() {
        // Forwards only if the real controller was started, then resets the flag so that a second
        // stop does nothing.
        if (screenStartet) {
            realFormController.stopUpdatingForm();
            screenStartet = false;
        }
    }

    @Override
    public void startUpdatingScreen(IScreenPresenter presenter) {
        // This proxy is driven only as a form; screen updates go through startUpdatingForm.
        throw new IllegalStateException("Must call startUpdatingForm() on IFormProvider");
    }

    @Override
    public void stopUpdatingScreen() {
        throw new IllegalStateException("Must call stopUpdatingForm() on IFormProvider");
    }

    public void onSomethingLoaded() {
        if (game != null && metaInfos != null) {
            try {
                // The owner type is matched against the literal "Organization", the same string
                // organizationToOwner writes. Any other owner type, or no owner, means no
                // organization.
                boolean isOrganization = game.getOwner() != null && game.getOwner().getOwnerType().equals("Organization");
                // The organization is looked up by the owner's id among the loaded meta infos.
                IOrganization organization = isOrganization ? GamePermissionHelper.findOrganization(metaInfos, game.getOwner().get_id()) : null;
                realFormController = newCreateOrEditFormControllerInstance(tickerId, game, organization);
                realFormController.startUpdatingForm(formPresenter, screenPresenter);
                screenStartet = true;
            } catch (UnknownSportstypeException e) {
                // Shown through the screen presenter stored by startUpdatingForm. The real
                // controller is not started, so screenStartet stays false.
                screenPresenter.showFatalError(environment.locale().general()
                        .errorUnknownSportstype(game.getSportstype()));
            }
        }
    }

    @Override
    public void onGameLoad(IGame game) {
        this.game = game;
        onSomethingLoaded();
    }


    @Override
    public void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfo) {
        this.metaInfos = reporterMetaInfo;
        // A new game is built only in create mode and only after meta infos arrive, because its
        // defaults depend on the organization found there.
        if (tickerId == null) {
            try {
                game = createNewGame();
            } catch (UnknownSportstypeException e) {
                // If the sportstype is unknown, game stays null and the onSomethingLoaded call
                // below does nothing.
                screenPresenter.showFatalError(e.getMessage());
            }
        }
        onSomethingLoaded();
    }

    @Override
    public void onError(com.tickaroo.sync.Error error) {
        if (error != null) {
            // A null error is reported as a communication failure; otherwise the game manager's
            // message is shown.
            screenPresenter.showFatalError(environment.locale().general().errorGameManager(error.message()));
        } else {
            screenPresenter.showFatalError(environment.locale().general().errorCommunication());
        }
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // Forwarded without a check, so realFormController must already exist.
        realFormController.triggerRubikAction(action);
    }

    @Override
    public void delete(ISubmitCallback callback) {
        realFormController.delete(callback);
    }

    @Override
    public void submit(ISubmitCallback callback) {
        realFormController.submit(callback);

    }

    @Override
    public boolean isWriteMode() {
        return true;
    }

    private IGame createNewGame() throws UnknownSportstypeException {
        // Reads the create reference, so this runs only in create mode.
        IRubikSportstype sportstype = sportstypeManager.findSportstype(ref.getSportstypeId());
        IGame game = sportstype.newGame(environment);
        // When no organization is found for the reference's id, the user defaults below apply.
        IOrganization organization = GamePermissionHelper.findOrganization(metaInfos, ref.getOrganizationId());

        if (organization != null) {
            game.setOwner(organizationToOwner(environment, organization));
            IGameDefaults gameDefaults = organization.getGameDefaults();
            game.getMetaInfo().setAllowComments(gameDefaults.getAllowComments());
            game.getMetaInfo().setEditorialPublishing(gameDefaults.getEditorialPublishing());
            // An organization's game gets the permission only when its game defaults ask for it.
            if (gameDefaults.getShowOnTickaroo()) {
                game.setPermissions(Helpers.array(new IPermission[]{GamePermissionHelper.makeShowOnTickarooPermission(environment)}));
            }

        } else {
            //Defaults for users
            game.getMetaInfo().setAllowComments(true);
            game.getMetaInfo().setEditorialPublishing(false);
            // A user's game always receives the same permission.
            game.setPermissions(Helpers.array(new IPermission[]{GamePermissionHelper.makeShowOnTickarooPermission(environment)}));
        }

        return game;
    }

    private static IOwner organizationToOwner(IRubikEnvironment environment, IOrganization organization) {
        IOwner owner = environment.getWriteFactory().createOwner();
        owner.set_id(organization.get_id());
        // The same literal that onSomethingLoaded checks to recognise organization owners.
        owner.setOwnerType("Organization");
        owner.setName(organization.getName());
        owner.setImage(organization.getImage());
        return owner;
    }

    private ICreateFormController newCreateOrEditFormControllerInstance(String gameId, IGame game, IOrganization organization) throws UnknownSportstypeException {
        AbstractGameMetaInfoFormController infoFormController;

        // The checks run in a fixed order and the first match wins: conference meta info, then
        // ranked score info, then title meta info, then team meta info.
        IConferenceGameMetaInfo conferenceGameMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), IConferenceGameMetaInfo.class);
        if (conferenceGameMetaInfo != null) {
            infoFormController = new ConferenceGameMetaInfoFormController(sportstypeManager, environment, game.getSportstype(), gameId, game, organization);

        } else if (game.getScoreInfo() != null && Helpers.nativeCast(environment, game.getScoreInfo(), IRankedScoreInfo.class) != null) {
            infoFormController = new RankedGameMetaInfoFormController(sportstypeManager, environment, game.getSportstype(), gameId, game, organization);

        } else if (Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class) != null) {
            infoFormController = new TitleGameMetaInfoFormController(sportstypeManager, environment, game.getSportstype(), gameId, game, organization);
        } else if (Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class) != null) {
            // Team games are split further by whether their options are timed.
            ITimedGameOptions timedGameOptions = Helpers.nativeCast(environment, game.getOptions(), ITimedGameOptions.class);
            if (timedGameOptions != null) {
                infoFormController = new TeamGameMetaInfoTimedOptionsFormController(sportstypeManager, environment, game.getSportstype(), gameId, game, organization);
            } else {
                infoFormController = new TeamGameMetaInfoNoOptionsFormController(sportstypeManager, environment, game.getSportstype(), gameId, game, organization);
            }
        } else {
            // When no type matches, this unchecked exception is thrown and is not caught by the
            // UnknownSportstypeException handler in onSomethingLoaded.
            throw new RuntimeException("Can not instantiate create form for sportstype " + game.getSportstype());
        }
        return infoFormController;
    }
}
