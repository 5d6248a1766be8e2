/*
 * Builds the app's side menu from the IApp's tree navigation and sends it to the presenter as a
 * screen. makeMenu turns each tree item into a login, logout, link or team-select action, records
 * team items in navigationMap, and works out and persists the active team id. Starting shows the
 * menu at once, then loads reporter meta infos and observes "ReporterMetaInfosDidChange".
 * Notifications reload them, and each load sends an update with the new menu header. Selecting a
 * team stores its id and resets the screen with that team's flat navigation.
 */
package com.tickaroo.rubik.ui.amateur.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractNavigation;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IActionRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IApp;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.ILoginAction;
import com.tickaroo.apimodel.ILogoutAction;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ITreeNavigation;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultScreenResetCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultScreenUpdateCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ProviderHelper;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.ITask;
import com.tickaroo.sync.NotificationListener;
import com.tickaroo.sync.ReporterMetaInfoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The provider also acts as the screen presenter for its own event handlers (see
 * didInteractWithElement), and it forwards navigation, actions and errors to the attached
 * presenter.
 */
public class AmateurAppNavigationProvider<P extends IScreenPresenter> extends AbstractProvider<P> implements IScreenProvider<P>, ReporterMetaInfoListener, NotificationListener, IScreenActionPresenter<IScreen> {


    private final IUIEventHandlerManager eventHandlerManager;

    /**
     * The last selected team id is read from preferences here, so a selection persisted earlier is
     * restored when makeMenu next runs.
     */
    public AmateurAppNavigationProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, IApp environmentApplication) {
        super(sportstypeManager, environment, false);
        this.application = environmentApplication;
        lastActiveNavigationId = environment.retrievePreference(AmateurAppNavigationProvider.LastActiveNavigationID);
        eventHandlerManager = new DefaultEventHandlerManager(environment);
    }

    public static final String ActionSelectTeam = "AmateurAppNavigationProvider.action_select_team";

    public static final String LastActiveNavigationID = "AmateurAppNavigationProvider.last_navigation_id";

    private IApp application;

    /**
     * Holds the stored id until makeMenu replaces it with the resolved one, and is changed by
     * ActionSelectTeam. It becomes the screen id and picks the flat navigation.
     */
    private String lastActiveNavigationId;

    /**
     * Rebuilt on every makeMenu and holds only team items, meaning items with children and an id.
     * Every non-null active id resolved by makeMenu is a key here.
     */
    private HashMap<String, ITreeNavigationItem> navigationMap;

    /**
     * Stays null until the first load completes, so the first menu header is built without meta
     * infos.
     */
    private IReporterMetaInfos reporterMetaInfo;


    /**
     * For example, with team items A (flagged active) and B and stored id "B", A becomes the
     * default, B then overrides it, and only B stays active. With stored id "C", the loop marks
     * both inactive and A is reactivated afterwards.
     */
    public IMenu makeMenu(IRubikEnvironment environment, IReporterMetaInfos metaInfo) {
        navigationMap = new HashMap<>();
        IMenu menu = environment.getApiFactory().createMenu();
        String aktiveId = null;

        menu.setHeader(ActionBuilder.createHomeScreenMenuHeader(environment, metaInfo));

        List<IMenuAction> actions = new ArrayList<>();

        IAbstractNavigation navigation = application.getNavigation();
        // A navigation that is not a tree gives a menu with only the header, an empty map, and a
        // persisted null id.
        if (environment.getApiFactory().isInstanceOf(navigation, ITreeNavigation.class)) {
            ITreeNavigationItem[] treeItems = ((ITreeNavigation) navigation).getItems();
            for (ITreeNavigationItem item : treeItems) {

                // The "club" entry is hidden from logged-out users. Items without an id pass this
                // check.
                if ("club".equals(item.get_id()) && environment.getUserId() == null)
                    continue;

                // A logout item is shown only when a user id is set, and a login item only when it
                // is not; the other branches are not tried for these items.
                if (item.getRef() != null && environment.getApiFactory().isInstanceOf(item.getRef(), IActionRef.class) && environment.getApiFactory().isInstanceOf(((IActionRef) item.getRef()).getAction(), ILogoutAction.class)) {

                    if (environment.getUserId() != null) {
                        actions.add((ILogoutAction) ((IActionRef) item.getRef()).getAction());
                    }

                } else if (item.getRef() != null && environment.getApiFactory().isInstanceOf(item.getRef(), IActionRef.class) && environment.getApiFactory().isInstanceOf(((IActionRef) item.getRef()).getAction(), ILoginAction.class)) {

                    if (environment.getUserId() == null) {
                        actions.add((ILoginAction) ((IActionRef) item.getRef()).getAction());
                    }

                } else if (item.getRef() != null && item.getTitle() != null) {

                    // Link items need both a ref and a title. An item with a ref but no title can
                    // still become a team item in the next branch.
                    actions.add(ActionBuilder.makeLinkAction(environment, item.getTitle(), item.getSubtitle(), item.getRef(), item.get_id()));

                } else if (item.getItems() != null && item.getItems().length > 0 && item.get_id() != null) {


                    // The item id is carried as the internal value, which triggerRubikAction looks
                    // up in navigationMap.
                    IRubikMenuAction action = environment.getApiFactory().createRubikMenuAction();
                    action.set_id(ActionSelectTeam);
                    action.setIcon(item.getIcon());
                    action.setTitle(item.getTitle());
                    action.setSubtitle(item.getSubtitle());
                    action.setInternal(item.get_id());
                    actions.add(action);

                    // Only the first item flagged active becomes the default; later flagged items
                    // do not replace it.
                    if (aktiveId == null && item.getIsActive()) {
                        aktiveId = item.get_id();
                    }

                    if (lastActiveNavigationId != null && lastActiveNavigationId.equals(item.get_id())) {
                        aktiveId = item.get_id();
                        item.setIsActive(true);
                    } else {
                        item.setIsActive(false);
                    }

                    navigationMap.put(item.get_id(), item);
                }
            }
        }

        // Without a matching stored id the loop marked the default inactive too; it stays active.
        if (aktiveId != null) {
            navigationMap.get(aktiveId).setIsActive(true);
        }

        // If the last active id was removed from the application navigation we have to remove the preference.
        lastActiveNavigationId = aktiveId;
        // The persisted value may be null when no team item is active.
        environment.persistPreference(LastActiveNavigationID, lastActiveNavigationId);

        IMenuAction[] menuActions = actions.toArray(new IMenuAction[actions.size()]);
        menu.setItems(menuActions);

        return menu;
    }


    /**
     * The menu is sent as a reset before meta infos arrive, so it shows without waiting for the
     * load.
     */
    public void startUpdatingScreen(P presenter) {
        super.startUpdatingScreen(presenter);
        updateScreen(true);
        loadReporterMetaInfos();
        environment.getGameManager().addObserver(this, "ReporterMetaInfosDidChange", null);

    }

    /**
     * The result arrives in onReporterMetaInfoLoad or onError, and both clear the current request.
     */
    private void loadReporterMetaInfos() {
        ITask task = environment.getGameManager().getReporterMetaInfos(this);
        setCurrentTask(task);
    }

    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
        // Removes the observer that startUpdatingScreen added, with the same event name.
        environment.getGameManager().removeObserver(this, "ReporterMetaInfosDidChange", null);
    }

    /**
     * A team id that is not in navigationMap is ignored. A valid one is persisted and triggers a
     * full reset with that team's navigation. Other actions go to the global handler, which needs
     * the double cast to fit its generic type.
     */
    public void triggerRubikAction(IRubikAction rubikAction) {
        if (rubikAction.get_id().equals(ActionSelectTeam)) {
            if (navigationMap.containsKey(rubikAction.getInternal())) {
                lastActiveNavigationId = rubikAction.getInternal();
                environment.persistPreference(LastActiveNavigationID, lastActiveNavigationId);
                updateScreen(true);
            }
        } else {
            ProviderHelper.handleGlobalRubikActions((AbstractProvider<IScreenPresenter>) (AbstractProvider) this, environment, sportstypeManager, rubikAction);
        }
    }

    @Override
    public void onReporterMetaInfoLoad(IReporterMetaInfos infos) {
        // Sends a partial update, not a reset, so only the menu with the new header changes and
        // the flat navigation stays.
        clearCurrentRequest();
        reporterMetaInfo = infos;
        updateScreen(false);
    }

    /**
     * With update true, the screen also gets the active team's flat navigation and title and is
     * applied as a reset. With false, it carries only the menu and is applied as an update. The
     * menu, and with it the active id, is rebuilt on each call.
     */
    private void updateScreen(boolean update) {

        IMenu menu = makeMenu(environment, reporterMetaInfo);
        IScreen screen = environment.getApiFactory().createScreen();
        screen.setMenu(menu);
        screen.set_id(lastActiveNavigationId);

        if (lastActiveNavigationId != null && update) {
            // The lookup cannot miss, because makeMenu just set the id to a key it put into the
            // map.
            ITreeNavigationItem item = navigationMap.get(lastActiveNavigationId);
            IFlatNavigation flatNavigation = environment.getApiFactory().createFlatNavigation();
            flatNavigation.setItems(item.getItems());
            screen.setNavigation(flatNavigation);
            screen.setTitle(item.getTitle());
        }

        if (update) {
            withPresenter(new DefaultScreenResetCallableWithPresenter<P>(screen));
        } else {
            withPresenter(new DefaultScreenUpdateCallableWithPresenter<P>(screen));
        }
    }

    @Override
    public void onError(com.tickaroo.sync.Error error) {
        // On error the request is only cleared, and the menu already shown stays.
        clearCurrentRequest();
    }

    @Override
    public void onNotification(Object sender, String eventName, String hint) {
        // Reload the application menu
        loadReporterMetaInfos();
    }

    @Override
    public void didInteractWithElement(IUIEvent event, IApiObject instance) {
        // Handlers get this provider as their presenter, so their navigation, action and error
        // calls pass through the forwarding methods below.
        eventHandlerManager.handleEvent(event, instance, this);
    }


    /**
     * Screens sent by event handlers through this presenter are dropped; only
     * updateScreen(boolean) sends screens to the attached presenter.
     */
    @Override
    public void resetScreen(IScreen screen) {

    }

    @Override
    public void updateScreen(IScreen changes) {
        // do nothing
    }

    @Override
    public void navigateToRef(final IAbstractRef ref) {
        // Forwarded to the attached presenter through withPresenter, as are triggerAction and
        // showFatalError below.
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(IScreenPresenter target) {
                target.navigateToRef(ref);
            }
        });
    }

    @Override
    public void triggerAction(final IAbstractAction action) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P target) {
                target.triggerAction(action);
            }
        });
    }

    @Override
    public void showFatalError(final String errorMsg) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P target) {
                target.showFatalError(errorMsg);
            }
        });
    }
}
