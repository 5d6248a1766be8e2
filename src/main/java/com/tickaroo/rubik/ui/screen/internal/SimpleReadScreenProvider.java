/*
 * Loads a screen from an API endpoint and hands it to the presenter, either as a full reset or as
 * an incremental update. startUpdatingScreen issues a GET through the environment, and
 * onRequestComplete passes a 200 response to resetOrUpdateScreen. There, actions that the handler
 * factory claims are started and removed before the screen is built. The flags didSendScreen and
 * doResetOnNextScreen choose between reset and update, and screenRunning lets navigateInPlace
 * restart loading. The class also serves as the presenter given to action handlers and UI event
 * handlers, forwarding most presenter calls to the real presenter through withPresenter.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IPullToRefreshInput;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.Predicate;
import com.tickaroo.rubik.read.action.IActionHandler;
import com.tickaroo.rubik.read.action.IActionHandlerFactory;
import com.tickaroo.rubik.read.action.internal.DefaultActionHandlerFactory;
import com.tickaroo.rubik.ui.AbstractProvider;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.ClickEvent;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandler;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.SubmitEvent;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;

import java.util.HashMap;

@JsType
public abstract class SimpleReadScreenProvider<P extends IScreenPresenter> extends AbstractProvider<P>
        implements IScreenProvider<P>, HttpResponseCallback<IApiObject>, IScreenPresenter<IScreen> {

    /**
     * Checked in startUpdatingScreen only against Never, so there Outdated behaves the same as
     * Always.
     */
    public enum ReloadBehaviour {
        /**
         * the provider should always reload the data, e.g. when restarting
         */
        Always,
        Outdated,
        /**
         * the provider should not reload data, e.g. when restarting
         */
        Never
    }

    /**
     * Starts at None and becomes Loaded after the first successful response; only Loaded is
     * assigned in this class.
     */
    public enum FeedLoadState {
        None, Cached, Loaded
    }

    private boolean screenRunning; // has startUpdatingScreen been called?
    private FeedLoadState feedLoadState = FeedLoadState.None;
    /**
     * Becomes true once a reset has been handed to the presenter; after that, results go out as
     * updates. navigateInPlace clears it so that the next result is a reset again.
     */
    private boolean didSendScreen = false;
    /**
     * One-shot request to send the next screen as a reset even if one was already sent; cleared as
     * soon as that reset is delivered.
     */
    private boolean doResetOnNextScreen = false;

    private ApiEndpoint endpoint;
    protected ParamsBuilder params;
    private final IActionHandlerFactory actionHandlerFactory;
    /**
     * Running action handlers keyed by action id. A new handler for an id stops the old one before
     * replacing it. stopUpdatingScreen stops every entry without removing it.
     */
    private final HashMap<String, IActionHandler> actionHandlerHashMap;
    private final IUIEventHandlerManager eventHandlerManager;

    @JsExport
    public SimpleReadScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ApiEndpoint endpoint, ParamsBuilder params,
                                    IActionHandlerFactory actionHandlerFactory) {
        super(sportstypeManager, environment, false);

        this.endpoint = endpoint;
        this.params = params;
        this.actionHandlerFactory = actionHandlerFactory;

        actionHandlerHashMap = new HashMap<>();
        // didInteractWithElement routes UI events into this manager with this provider as the
        // presenter.
        eventHandlerManager = new DefaultEventHandlerManager(environment);

        // final variable to access inside anonymous handler class
        final IRubikEnvironment fEnvironment = environment;
        // share action
        eventHandlerManager.registerHandler(new IUIEventHandler<ClickEvent, IShareAction, IScreenPresenter<IScreen>>() {
                @Override
                public void call(ClickEvent event, IShareAction object, final IScreenPresenter presenter) {
                    // A share URL means the share data must first be fetched with a POST without a
                    // body, and the form opens from the callback. Otherwise the share data
                    // embedded in the action is shown at once.
                    if (Helpers.isStringNotEmpty(object.getShareDataUrl())) {
                        // need to load share data from url
                        fEnvironment.makeApiRequest(HttpRequestMethod.POST, object.getShareDataUrl(), null, new HttpResponseCallback() {
                            @Override
                            public void onRequestComplete(HttpResponse response) {
                                // Only statuses 1 to 399 open the form. Status 0 or 400 and above
                                // show the data loading error.
                                if (response.getStatus() > 0 && response.getStatus() < 400) {
                                    presenter.showShareForm((IShareData) response.getEntity());
                                    // TODO: should we handle unsuccessful request?
                                } else {
                                    showDataLoadingError();
                                }
                            }
                        });
                    } else {
                        // we got the data with the action
                        presenter.showShareForm(object.getShare());
                    }
                }
            }, ClickEvent.class, IShareAction.class, null);

        // pull to refresh
        eventHandlerManager.registerHandler(new IUIEventHandler<SubmitEvent, IPullToRefreshInput, IScreenActionPresenter<IScreen>>() {
            @Override
            public void call(SubmitEvent event, IPullToRefreshInput object, IScreenActionPresenter presenter) {
                // For each action in the pull-to-refresh input, a running handler with the same id
                // is stopped and a fresh handler is fired against the presenter. Actions the
                // factory has no handler for are passed to the presenter's triggerAction. The
                // fired handler is not put into the map.
                for (IAbstractAction action : object.getActions()) {
                    stopAction(action.get_id());
                    final IActionHandler handler = getActionHandlerFactory().createHandlerForAction(environment, action);
                    if (handler != null) {
                        handler.fire(presenter);
                    } else {
                        presenter.triggerAction(action);
                    }
                }
            }
        }, SubmitEvent.class, IPullToRefreshInput.class, null);
    }

    /**
     * Uses no params and a DefaultActionHandlerFactory.
     */
    public SimpleReadScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ApiEndpoint endpoint) {
        this(sportstypeManager, environment, endpoint, null, new DefaultActionHandlerFactory());
    }

    /**
     * Uses a DefaultActionHandlerFactory.
     */
    public SimpleReadScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ApiEndpoint endpoint, ParamsBuilder params) {
        this(sportstypeManager, environment, endpoint, params, new DefaultActionHandlerFactory());
    }

    protected IUIEventHandlerManager getEventHandlerManager() {
        return eventHandlerManager;
    }

    protected IActionHandlerFactory getActionHandlerFactory() {
        return actionHandlerFactory;
    }

    /**
     * Decides whether restarting after a screen was already sent issues a new request; only Never
     * suppresses it.
     */
    abstract protected ReloadBehaviour restartReloadBehaviour();

    /**
     * Swaps the endpoint and params. Clearing didSendScreen makes the next loaded screen a reset
     * instead of an update to the old content. If the screen is running, loading restarts at once,
     * and startUpdatingScreen then always requests because didSendScreen is false. Otherwise the
     * new endpoint is used at the next start.
     */
    public void navigateInPlace(ApiEndpoint endpoint, ParamsBuilder params) {
        this.endpoint = endpoint;
        this.params = params;
        if (didSendScreen) {
            // navigate "in place" ...
            didSendScreen = false;
        }
        if (screenRunning) {
            withPresenter(new CallableWithPresenter<P>() {
                @Override
                public void call(P presenter) {
                    startUpdatingScreen(presenter);
                }
            });
        }
    }

    @Override
    public void startUpdatingScreen(P presenter) {
        super.startUpdatingScreen(presenter);
        screenRunning = true;

        // reload unless a screen was already sent and restarting should not reload
        if (!didSendScreen || restartReloadBehaviour() != ReloadBehaviour.Never) {
            makeRequest();
        }
    }

    protected void makeRequest() {
        // params may be null when the three-argument constructor was used. This provider is the
        // callback, and the returned request stays current until onRequestComplete clears it.
        Cancellable request = environment.makeApiRequest(HttpRequestMethod.GET, endpoint.getEndpointPathWithParams(params), null, this);
        setCurrentRequest(request);
    }

    @Override
    public void stopUpdatingScreen() {
        super.stopUpdatingScreen();
        screenRunning = false;

        // Handlers are stopped but stay in the map; a later resetOrUpdateScreen or stopAction for
        // the same id calls stop on them again before replacing them.
        for (IActionHandler aHandler : actionHandlerHashMap.values()) {
            aHandler.stop();
        }
    }

    @Override
    public void onRequestComplete(HttpResponse<IApiObject> response) {
        // Cleared before the status is checked, so a failed response does not leave the request
        // marked current.
        clearCurrentRequest();

        // Only exactly 200 counts as success here, unlike the share request, which accepts
        // statuses 1 to 399. A 204, for example, shows the loading error. The entity is cast to
        // IScreen.
        if (response.getStatus() == 200) {
            IScreen feed = (IScreen) response.getEntity();
            resetOrUpdateScreen(feed);
            // Set only after the screen has been handed to the presenter.
            feedLoadState = FeedLoadState.Loaded;
        } else {
            showDataLoadingError();
        }
    }

    protected FeedLoadState getFeedLoadState() {
        return feedLoadState;
    }

    /**
     * Stops the handler but leaves it in the map; callers that replace it use put afterwards.
     */
    protected void stopAction(String actionId) {
        IActionHandler oldHandler = actionHandlerHashMap.get(actionId);

        if (oldHandler != null) {
            oldHandler.stop();
        }
    }

    protected void resetOrUpdateScreen(IScreen update) {
        // Wraps the received screen with default rendering options, so handlers and hooks can edit
        // it before build.
        final ScreenBuilder<IScreen> screenBuilder = new ScreenBuilder<>(environment, sportstypeManager, new RenderingOptionsBuilder().build(), update);

        // actions with a handler are started here and removed from the screen
        screenBuilder.removeActionIf(new Predicate<IAbstractAction>() {
            @Override
            public boolean test(IAbstractAction action) {
                // Returning true removes the action from the built screen. The handler is started
                // with the builder and this provider as its presenter, so its later resetScreen or
                // updateScreen calls come back into this method.
                boolean handled = false;
                final IActionHandler handler = actionHandlerFactory.createHandlerForAction(environment, action);
                if (handler != null) {
                    // Stopping the previous handler for the same id first keeps one action from
                    // being driven by two handlers; put then replaces the map entry.
                    stopAction(action.get_id());
                    actionHandlerHashMap.put(action.get_id(), handler);
                    handler.start(screenBuilder, SimpleReadScreenProvider.this);
                    handled = true;
                }
                return handled;
            }
        });

        // Example: the first response takes the reset branch and the second takes the update
        // branch. After doResetOnNextScreen() or resetScreen, the next one is a reset again. In
        // both branches the will-hook runs before build, so it can still change the builder, and
        // the did-hook runs after delivery.
        if (didSendScreen && !doResetOnNextScreen) {
            willUpdateScreen(screenBuilder);
            final IScreen screen = screenBuilder.build();
            withPresenter(new DefaultScreenUpdateCallableWithPresenter<>(screen));
            didUpdateScreen(screen);
        } else {
            willResetScreen(screenBuilder);
            final IScreen screen = screenBuilder.build();
            withPresenter(new DefaultScreenResetCallableWithPresenter<>(screen));
            // The flags change after the presenter has been called and before didResetScreen, so
            // the hook already sees didSendScreen as true.
            didSendScreen = true;
            doResetOnNextScreen = false;
            didResetScreen(screen);
        }
    }

    /**
     * Forces the next screen, from a response or a handler, to be sent as a reset.
     */
    protected void doResetOnNextScreen() {
        doResetOnNextScreen = true;
    }

    protected void showDataLoadingError() {
        // Shows the localized communication error from the environment's locale.
        withPresenter(new DefaultErrorCallableWithPresenter<>(environment.locale().general().errorCommunication()));
    }

    protected boolean didSendScreen() {
        return didSendScreen;
    }

    /**
     * Empty hooks for subclasses; the will-hooks get the builder before build, and the did-hooks
     * get the built screen.
     */
    protected void willResetScreen(ScreenBuilder<IScreen> screenBuilder) {
    }

    protected void willUpdateScreen(ScreenBuilder<IScreen> screenBuilder) {
    }

    protected void didResetScreen(IScreen screen) {
    }

    protected void didUpdateScreen(IScreen screen) {
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // The double cast through the raw AbstractProvider type lets this generic provider match
        // the helper's parameter type.
        ProviderHelper.handleGlobalRubikActions((AbstractProvider<IScreenPresenter>) (AbstractProvider) this, environment, sportstypeManager, action);
    }

    @Override
    public void resetScreen(IScreen screen) {
        // Setting the flag sends the handler's screen as a reset even when a screen was already
        // sent.
        doResetOnNextScreen = true;
        this.resetOrUpdateScreen(screen);
    }

    @Override
    public void updateScreen(IScreen screen) {
        this.resetOrUpdateScreen(screen);
    }

    @Override
    public void navigateToRef(final IAbstractRef ref) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.navigateToRef(ref);
            }
        });
    }

    @Override
    public void triggerAction(final IAbstractAction action) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.triggerAction(action);
            }
        });
    }

    @Override
    public void showFatalError(final String errorMsg) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.showFatalError(errorMsg);
            }
        });
    }

    @Override
    public void didInteractWithElement(IUIEvent event, IApiObject element) {
        // This provider is passed as the presenter, so the share handler's showShareForm goes
        // through the forwarding method below.
        eventHandlerManager.handleEvent(event, element, this);
    }

    @Override
    public void showPopoverForm(final IPopoverFormProvider formProvider) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.showPopoverForm(formProvider);
            }
        });
    }

    @Override
    public void showShareForm(final IShareData shareData) {
        withPresenter(new CallableWithPresenter<P>() {
            @Override
            public void call(P presenter) {
                presenter.showShareForm(shareData);
            }
        });
    }
}
