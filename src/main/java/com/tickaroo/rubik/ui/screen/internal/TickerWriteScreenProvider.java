/*
 * Drives the write-mode ticker screen for one game: it reacts to data-source updates by building
 * full or incremental show screens, and it turns user actions into sync modifications, popover
 * forms, dialogs, navigation or share requests. Its one data source supplies the game and reporter
 * meta infos; the first load where both are present fixes the rendering options, creates the media
 * upload debouncer and picks the sport-specific ticker form provider. That provider is then
 * started with the form and screen presenters and answers the current state info and any action
 * this class does not handle itself. Most results reach the UI through withPresenter or
 * withFormPresenter callbacks rather than return values.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IEnterProcessRef;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IShareAction;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ITickerEditRef;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.names.TournamentNameFormat;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.SubmitHandler;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.forms.internal.DeleteDialogDescriptor;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.ChangeEventDateFormProvider;
import com.tickaroo.rubik.ui.write.internal.ChangeEventGamestateFormProvider;
import com.tickaroo.rubik.ui.write.internal.DefaultTickerFormProvider;
import com.tickaroo.rubik.ui.write.internal.DefaultWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.internal.EventImportanceFormProvider;
import com.tickaroo.rubik.ui.write.internal.ITickerFormProvider;
import com.tickaroo.rubik.ui.write.internal.MatchesTickerFormProvider;
import com.tickaroo.rubik.ui.write.internal.OfficialsLineupFormProvider;
import com.tickaroo.rubik.ui.write.internal.RankedTickerFormProvider;
import com.tickaroo.rubik.ui.write.internal.SpectatorCountFormFieldProvider;
import com.tickaroo.rubik.ui.write.internal.WriteHelper;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSourceUpdatedHandler;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDelegate;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.IDeleteEventModification;
import com.tickaroo.sync.modification.IUpdateEventDateModification;
import com.tickaroo.sync.modification.IUpdateEventGameStateModification;
import com.tickaroo.sync.modification.IUpdateEventIsStickyModification;
import com.tickaroo.sync.modification.IUpdateEventPublishAtModification;
import com.tickaroo.sync.modification.IUpdateEventStatusModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the form provider for the ticker form and screen presenters, as the master screen that
 * child forms report back to, and as the handler the data source notifies on updates and errors.
 */
@JsType
public class TickerWriteScreenProvider extends AbstractFormProvider<ITickerFormPresenter, ITickerWriteScreenPresenter>
        implements
        ITickerWriteScreenProvider,
        ITickerWriteMasterScreen,
        ITickerWriteScreenDataSourceUpdatedHandler {
    /**
     * State info captured when a media or on-air session starts; mediaPicked prefers it over the
     * live state so the new event carries the state from when the user began picking.
     */
    private IBasicGameStateInfo cachedStateInfo = null;

    /**
     * Never null after construction: either the caller's delegate or a DefaultDelegate.
     */
    private ITickerWriteScreenDelegate delegate;

    /**
     * Null until the first load where both game and meta infos exist; from then on it is either a
     * sport-specific provider or a NullTickerFormProvider.
     */
    private ITickerFormProvider tickerFormProvider;

    /**
     * One builder state shared by every TickerShowScreenBuilder made here, so load-more and
     * incremental updates continue from what earlier builds produced.
     */
    private final TickerShowScreenBuilder.TickerShowScreenBuilderState showScreenBuilderState;

    /**
     * Looked up again from the game's sportstype on every complete load.
     */
    private IRubikSportstype sportstype;
    /**
     * Game from the previous complete load; null means the next complete load is the initial one,
     * and its version is the baseline for incremental screen updates.
     */
    private IGame oldGame;

    private final ITickerWriteScreenDataSource dataSource;
    /**
     * Created on the initial load with the rendering options of that moment; null before that.
     */
    private MediaUploadStatusDebouncer mediaUploadStatusDebouncer;
    /**
     * Built once on the initial load, after the delegate has had a chance to adjust the builder;
     * null until then.
     */
    private IRenderingOptions renderingOptions;
    private final RenderingOptionsBuilder renderingOptionsBuilder;
    private final IUIEventHandlerManager eventHandlerManager;
    /**
     * Created once, after the first complete load, for the local id of the loaded game.
     */
    private MetaInfoLoader metaInfoLoader;

    /**
     * Resolved only when a real ticker form is chosen and the game's owner type is "Organization";
     * otherwise null.
     */
    private IOrganization organization;


    /**
     * Uses the default delegate and a fresh RenderingOptionsBuilder.
     */
    public TickerWriteScreenProvider(IRubikSportstypeManager sportstypeManager,
                                     IRubikEnvironment environment,
                                     ITickerWriteScreenDataSource dataSource) {
        this(sportstypeManager, environment, dataSource, null, null);
    }

    /**
     * Uses a fresh RenderingOptionsBuilder; a null delegate still falls back to DefaultDelegate.
     */
    public TickerWriteScreenProvider(IRubikSportstypeManager sportstypeManager,
                                     IRubikEnvironment environment,
                                     ITickerWriteScreenDataSource dataSource,
                                     ITickerWriteScreenDelegate delegate) {
        this(sportstypeManager, environment, dataSource, delegate, null);
    }

    /**
     * The full constructor, exported to JavaScript by GWT; the shorter ones pass null for the
     * optional arguments.
     */
    @JsExport
    public TickerWriteScreenProvider(IRubikSportstypeManager sportstypeManager,
                                     IRubikEnvironment environment,
                                     ITickerWriteScreenDataSource dataSource,
                                     ITickerWriteScreenDelegate delegate,
                                     RenderingOptionsBuilder renderingOptionsBuilder) {
        super(sportstypeManager, environment);
        if (delegate != null) {
            this.delegate = delegate;
        } else {
            this.delegate = new DefaultDelegate();
        }
        this.showScreenBuilderState = new TickerShowScreenBuilder.TickerShowScreenBuilderState();
        this.dataSource = dataSource;
        // A caller-supplied builder lets options be preset before onSomethingLoaded adds its own
        // formats and reporter rights on the initial load.
        this.renderingOptionsBuilder = renderingOptionsBuilder != null ? renderingOptionsBuilder : new RenderingOptionsBuilder();
        this.eventHandlerManager = new DefaultEventHandlerManager(environment);

        // Inherited flag that marks this provider as writing rather than only showing.
        isWriteMode = true;
    }

    /**
     * Passes UI events on to the DefaultEventHandlerManager made in the constructor, together with
     * the screen presenter once withPresenter supplies it.
     */
    @Override
    public void didInteractWithElement(final IUIEvent event, final IApiObject element) {
        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                TickerWriteScreenProvider.this.eventHandlerManager.handleEvent(event, element, presenter);
            }
        });
    }

    @Override
    public void submit(ISubmitCallback callback) {
    }

    /**
     * The super call comes first to register the presenters, and the data source starts last, so
     * load callbacks arrive after the child parts are running. On a first start before any data
     * the child parts are still null and skipped; onSomethingLoaded starts the ticker form
     * provider itself when it creates it.
     */
    @Override
    public void startUpdatingForm(ITickerFormPresenter formPresenter, ITickerWriteScreenPresenter screenPresenter) {
        super.startUpdatingForm(formPresenter, screenPresenter);

        // The provider is told this is its master screen before it starts, so it can call back
        // here while it updates the form.
        if (tickerFormProvider != null) {
            tickerFormProvider.setTickerWriteMasterScreen(this);
            tickerFormProvider.startUpdatingForm(formPresenter, screenPresenter);
        }

        if (mediaUploadStatusDebouncer != null) {
            mediaUploadStatusDebouncer.start();
        }

        if (metaInfoLoader != null) {
            metaInfoLoader.start();
        }

        dataSource.startUpdating(this);
    }

    /**
     * Shuts down in roughly the reverse order of startUpdatingForm: the data source stops first so
     * no new load callbacks arrive while the child parts are stopping, and the super call comes
     * last.
     */
    @Override
    public void stopUpdatingForm() {
        dataSource.stopUpdating();

        if (mediaUploadStatusDebouncer != null) {
            mediaUploadStatusDebouncer.stop();
        }

        if (tickerFormProvider != null) {
            tickerFormProvider.stopUpdatingForm();
        }

        if (metaInfoLoader != null) {
            metaInfoLoader.stop();
        }

        super.stopUpdatingForm();
    }

    /**
     * A null event opens the form for a new message, and a given event opens it for editing. The
     * form comes from the delegate, so callers can swap in their own message form.
     */
    @Override
    public void triggerWriteMessageForm(final IEvent inEvent) {
        // renderingOptions is only assigned after the initial complete load, and the form is shown
        // only when those options allow editing event actions.
        if (renderingOptions.showEditEventActions()) {
            withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                @Override
                public void call(ITickerWriteScreenPresenter presenter) {
                    presenter.showWriteMessageForm(delegate.newWriteMessageForm(TickerWriteScreenProvider.this.sportstypeManager, TickerWriteScreenProvider.this.environment, TickerWriteScreenProvider.this, inEvent));
                }
            });
        }
    }

    /**
     * Maps the action to one of the callbacks below. Most of them reach back into this provider
     * through TickerWriteScreenProvider.this, because they run inside an anonymous dispatcher
     * subclass.
     */
    @Override
    public void triggerRubikAction(final IRubikAction action) {
        RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {
            @Override
            protected void actionLoadMore() {
                // Builds only the extra events list and pushes it as a screen update. The shared
                // builder state carries forward how far the list has already been loaded.
                ITickerShowScreen screen = new TickerShowScreenBuilder(TickerWriteScreenProvider.this.environment, TickerWriteScreenProvider.this.sportstypeManager, TickerWriteScreenProvider.this.renderingOptions, TickerWriteScreenProvider.this.dataSource.getGame(), TickerWriteScreenProvider.this.showScreenBuilderState)
                        .addLoadMoreEventsList()
                        .build();

                TickerWriteScreenProvider.this.withPresenter(new DefaultScreenUpdateCallableWithPresenter<ITickerWriteScreenPresenter>(screen));
            }

            @Override
            protected void actionLoadMoreUpToId(String eventId) {
                // Like load-more, but extends the list until it includes the given event id.
                ITickerShowScreen screen = new TickerShowScreenBuilder(TickerWriteScreenProvider.this.environment, TickerWriteScreenProvider.this.sportstypeManager, TickerWriteScreenProvider.this.renderingOptions, TickerWriteScreenProvider.this.dataSource.getGame(), TickerWriteScreenProvider.this.showScreenBuilderState).addLoadMoreUpToIdEventsList(eventId)
                        .build();

                TickerWriteScreenProvider.this.withPresenter(new DefaultScreenUpdateCallableWithPresenter<ITickerWriteScreenPresenter>(screen));
            }

            @Override
            protected void actionAddMessage() {
                // Passing null opens the message form for a new event.
                TickerWriteScreenProvider.this.triggerWriteMessageForm(null);
            }

            @Override
            protected void actionAddVideo() {
                // Captures the state before the asynchronous media session starts, for mediaPicked
                // to use later.
                TickerWriteScreenProvider.this.cachedStateInfo = TickerWriteScreenProvider.this.getCurrentStateInfo();

                TickerWriteScreenProvider.this.withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        // Video and photo differ only in the first argument, and both pass the
                        // same list of allowed kinds; this provider receives the picked media
                        // through mediaPicked.
                        presenter.startMediaSelectSession("v", new String[]{"i", "v"}, true, TickerWriteScreenProvider.this);
                    }
                });
            }

            @Override
            protected void actionAddPhoto() {
                TickerWriteScreenProvider.this.cachedStateInfo = TickerWriteScreenProvider.this.getCurrentStateInfo();

                TickerWriteScreenProvider.this.withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        presenter.startMediaSelectSession("i", new String[]{"i", "v"}, true, TickerWriteScreenProvider.this);
                    }
                });
            }

            @Override
            protected void actionAddOnAir() {
                // The on-air session also snapshots the state first, then hands control to the
                // presenter with this provider as its receiver.
                TickerWriteScreenProvider.this.cachedStateInfo = TickerWriteScreenProvider.this.getCurrentStateInfo();

                TickerWriteScreenProvider.this.withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        presenter.startOnAir(TickerWriteScreenProvider.this);
                    }
                });
            }

            @Override
            protected void actionEventEditDate(String eventId) {
                // The edit actions below all look the event up in the current game, and an id that
                // is not found does nothing.
                IEvent event = WriteHelper.findEvent(TickerWriteScreenProvider.this.dataSource.getGame(), eventId);
                if (event != null) {
                    TickerWriteScreenProvider.this.triggerEditEventDateForm(event);
                }
            }

            @Override
            protected void actionEventEditGamestate(String eventId) {
                IEvent event = WriteHelper.findEvent(TickerWriteScreenProvider.this.dataSource.getGame(), eventId);
                if (event != null) {
                    TickerWriteScreenProvider.this.triggerEditEventGamestateForm(event);
                }
            }

            @Override
            protected void actionEventEditData(String eventId) {
                IEvent event = WriteHelper.findEvent(TickerWriteScreenProvider.this.dataSource.getGame(), eventId);
                if (event != null) {
                    TickerWriteScreenProvider.this.triggerEditEventDataForm(event);
                }
            }

            @Override
            protected void actionEventEditMessage(String eventId) {
                IEvent event = WriteHelper.findEvent(TickerWriteScreenProvider.this.dataSource.getGame(), eventId);
                if (event != null) {
                    TickerWriteScreenProvider.this.triggerWriteMessageForm(event);
                }
            }

            // Deleting asks for confirmation first, through the dialog overload of
            // executeEventChangeModification; the modification is built now but only applied if OK
            // is pressed.
            @Override
            protected void actionEventDelete(String eventId) {
                IDeleteEventModification deleteEventModification = TickerWriteScreenProvider.this.environment.getWriteFactory().createDeleteEventModification();
                deleteEventModification.setEventLocalId(eventId);

                IDialogDescriptor confirmation = new DeleteDialogDescriptor(TickerWriteScreenProvider.this.environment, TickerWriteScreenProvider.this.environment.locale().general().tickerWriteDeleteMessageDialogTitle(), TickerWriteScreenProvider.this.environment.locale().general().tickerWriteDeleteMessageDialogMessage());

                TickerWriteScreenProvider.this.executeEventChangeModification(eventId, deleteEventModification, confirmation);
            }

            @Override
            protected void actionEventSticky(String eventId, boolean makeSticky) {
                // With the milestones feature on, a popover form for the event's importance
                // replaces the direct toggle, and makeSticky is not used on that path. With the
                // feature off, a single sticky modification is applied at once.
                if (TickerWriteScreenProvider.this.sportstypeManager.featureMilestones()) {
                    IEvent event = WriteHelper.findEvent(TickerWriteScreenProvider.this.dataSource.getGame(), eventId);

                    EventImportanceFormProvider provider = new EventImportanceFormProvider(TickerWriteScreenProvider.this.sportstypeManager, TickerWriteScreenProvider.this.environment, TickerWriteScreenProvider.this.dataSource.getGame(), event);
                    TickerWriteScreenProvider.this.withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                        @Override
                        public void call(ITickerWriteScreenPresenter presenter) {
                            presenter.showPopoverForm(provider);
                        }
                    });
                } else {
                    IUpdateEventIsStickyModification updateEventIsStickyModification = TickerWriteScreenProvider.this.environment.getWriteFactory().createUpdateEventIsStickyModification();
                    updateEventIsStickyModification.setEventLocalId(eventId);
                    updateEventIsStickyModification.setIsSticky(makeSticky);

                    TickerWriteScreenProvider.this.executeEventChangeModification(eventId, updateEventIsStickyModification);
                }
            }

            // Locking sets the local status to unpublished, and unlocking sets it back to default.
            // With scheduled publish enabled, a publish-at of 0 is added after it, so both
            // directions also clear any schedule. For example, locking with the feature on
            // produces [status Unpublished, publishAt 0].
            @Override
            protected void actionEventLock(String eventId, boolean makeLocked) {
                List<IBasicModification> modifications = new ArrayList<IBasicModification>();

                IUpdateEventStatusModification updateEventStatusModification = TickerWriteScreenProvider.this.environment.getWriteFactory().createUpdateEventStatusModification();
                updateEventStatusModification.setEventLocalId(eventId);
                if (makeLocked) {
                    updateEventStatusModification.setLocalStatus(TikConstants.TikModelLocalStatusStatusUnpublished);
                } else {
                    updateEventStatusModification.setLocalStatus(TikConstants.TikModelLocalStatusStatusDefault);
                }

                modifications.add(updateEventStatusModification);

                if (TickerWriteScreenProvider.this.sportstypeManager.featureScheduledPublish()) {
                    IUpdateEventPublishAtModification publishAtModification = TickerWriteScreenProvider.this.environment.getWriteFactory().createUpdateEventPublishAtModification();
                    publishAtModification.setEventLocalId(eventId);
                    publishAtModification.setEventPublishAt(0);

                    modifications.add(publishAtModification);
                }

                TickerWriteScreenProvider.this.executeEventChangeModification(eventId, modifications);
            }

            @Override
            protected void actionEventShare(String eventId) {
                TickerWriteScreenProvider.this.shareEvent(eventId);
            }

            // The scoreboard, opponent and lineup edits are forwarded unchanged, as the whole
            // original action, to the ticker form provider.
            @Override
            protected void actionEditMatchScoreboard(String internal) {
                TickerWriteScreenProvider.this.tickerFormProvider.triggerRubikAction(action);
            }

            @Override
            protected void actionEditMatchOpponents(String internal) {
                TickerWriteScreenProvider.this.tickerFormProvider.triggerRubikAction(action);
            }

            @Override
            protected void actionEditLineup(boolean home) {
                TickerWriteScreenProvider.this.tickerFormProvider.triggerRubikAction(action);
            }

            @Override
            protected void actionEditSpectatorCount() {
                SpectatorCountFormFieldProvider provider = new SpectatorCountFormFieldProvider(TickerWriteScreenProvider.this.sportstypeManager, TickerWriteScreenProvider.this.environment, TickerWriteScreenProvider.this);
                TickerWriteScreenProvider.this.withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        presenter.showPopoverForm(provider);
                    }
                });
            }

            @Override
            protected void actionEditOfficials() {
                OfficialsLineupFormProvider provider = new OfficialsLineupFormProvider(TickerWriteScreenProvider.this.sportstypeManager, TickerWriteScreenProvider.this.environment, TickerWriteScreenProvider.this);
                TickerWriteScreenProvider.this.withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                    @Override
                    public void call(ITickerWriteScreenPresenter presenter) {
                        presenter.showPopoverForm(provider);
                    }
                });
            }

            // Tournament, location and start-time edits all open the full ticker edit process
            // rather than an inline form.
            @Override
            protected void actionEditTournament() {
                TickerWriteScreenProvider.this.navigateToTickerEdit();
            }

            @Override
            protected void actionEditLocation() {
                TickerWriteScreenProvider.this.navigateToTickerEdit();
            }

            @Override
            protected void actionEditStartsAt() {
                TickerWriteScreenProvider.this.navigateToTickerEdit();
            }

            // Any action the dispatcher does not recognise is handed to the ticker form provider
            // to handle.
            @Override
            protected void unknownAction(IRubikAction action) {
                TickerWriteScreenProvider.this.tickerFormProvider.triggerRubikAction(action);
            }
        });
    }

    /**
     * Wraps a ticker edit ref for this game's local id in an enter-process ref and asks the
     * presenter to navigate to it.
     */
    private void navigateToTickerEdit() {
        IEnterProcessRef enterProcessRef = TickerWriteScreenProvider.this.environment.getApiFactory().createEnterProcessRef();
        ITickerEditRef ref = TickerWriteScreenProvider.this.environment.getApiFactory().createTickerEditRef();
        ref.setLocalId(TickerWriteScreenProvider.this.dataSource.getGameLocalId());
        enterProcessRef.setInitialRef(ref);

        withPresenter(new DefaultNavigateToRefCallableWithPresenter<ITickerWriteScreenPresenter>(enterProcessRef));
    }

    /**
     * Posts to the event sharing endpoint with the event's local id as a URL parameter and no
     * body.
     */
    private void shareEvent(String eventId) {
        ParamsBuilder params = new ParamsBuilder().addParam("event_local_id", eventId);

        environment.makeApiRequest(HttpRequestMethod.POST, ApiEndpoint.SharingCreateEventSharing.getEndpointPathWithParams(params), null, new HttpResponseCallback<IApiObject>() {
            @Override
            public void onRequestComplete(HttpResponse<IApiObject> response) {
                // Only status 200 counts as success, and its entity is cast to share data and
                // handed to the presenter as a share action. Any other status, such as 201 or 404,
                // shows the localized share error instead.
                if (response.getStatus() == 200) {
                    IShareData shareData = (IShareData) response.getEntity();
                    final IShareAction shareAction = TickerWriteScreenProvider.this.environment.getApiFactory().createShareAction();
                    shareAction.setShare(shareData);

                    TickerWriteScreenProvider.this.withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                        @Override
                        public void call(ITickerWriteScreenPresenter presenter) {
                            presenter.triggerAction(shareAction);
                        }
                    });
                } else {
                    TickerWriteScreenProvider.this.withPresenter(new DefaultErrorCallableWithPresenter<ITickerWriteScreenPresenter>(TickerWriteScreenProvider.this.environment.locale().general().errorShareEventNotPossible()));
                }
            }
        });
    }

    /**
     * Opens a popover prefilled with the event's created-at and publish-at values. On submit it
     * builds the modifications, runs them as a change operation on the game at that time, reports
     * the outcome to the form callback, and updates the screen for this event.
     */
    private void triggerEditEventDateForm(final IEvent event) {
        final IPopoverFormProvider provider = new ChangeEventDateFormProvider(
                this.sportstypeManager,
                this.environment,
                this.getGame(),
                event.getCreatedAt(),
                event.getPublishAt(),
                new SubmitHandler<ChangeEventDateFormProvider.ChangeEventDateFormResult>() {
                    @Override
                    public void handle(ChangeEventDateFormProvider.ChangeEventDateFormResult result, final ISubmitCallback callback) {
                        // Example: the event has publishAt 0 and the form returns 500. That adds
                        // status Unpublished, then publishAt 500 (with scheduled publish enabled),
                        // then the date change. Returning 0 for an event that already has 0 yields
                        // only the date change.
                        int publishAt = result.getPublishAt();
                        List<IBasicModification> modifications = new ArrayList<IBasicModification>();
                        IUpdateEventDateModification updateEventDateModification = TickerWriteScreenProvider.this.environment.getWriteFactory().createUpdateEventDateModification();
                        updateEventDateModification.setEventLocalId(event.getLocalId());
                        updateEventDateModification.setEventCreatedAt(result.getNewDate());

                        if (publishAt != 0) {
                            IUpdateEventStatusModification eventStatusModification = TickerWriteScreenProvider.this.environment.getWriteFactory().createUpdateEventStatusModification();
                            eventStatusModification.setEventLocalId(event.getLocalId());
                            eventStatusModification.setLocalStatus(TikConstants.TikModelLocalStatusStatusUnpublished);

                            modifications.add(eventStatusModification);
                        }

                        // The publish-at change is added only when it differs from the event's
                        // current value and scheduled publish is enabled. Clearing a schedule, for
                        // example from 500 to 0, adds publishAt 0 without a status change.
                        if (TickerWriteScreenProvider.this.sportstypeManager.featureScheduledPublish() && publishAt != event.getPublishAt()) {
                            IUpdateEventPublishAtModification publishAtModification = TickerWriteScreenProvider.this.environment.getWriteFactory().createUpdateEventPublishAtModification();
                            publishAtModification.setEventLocalId(event.getLocalId());
                            publishAtModification.setEventPublishAt(publishAt);

                            modifications.add(publishAtModification);
                        }

                        // The date change is always included, and it is always appended last.
                        modifications.add(updateEventDateModification);

                        IChangeOperation changeOperation = new DefaultChangeOperation(TickerWriteScreenProvider.this.environment, TickerWriteScreenProvider.this.getGame(), modifications);
                        // The first listener completes the form's submit callback. The second one
                        // refreshes the screen rows for this event.
                        changeOperation.appendGameListener(new GameListener() {
                            @Override
                            public void onGameLoad(IGame game) {
                                callback.submitSucceeded(event.getLocalId(), null);
                            }

                            @Override
                            public void onError(com.tickaroo.sync.Error msg) {
                                callback.submitFailedWithError(ErrorHandler.toString(msg));
                            }
                        });
                        changeOperation.appendGameListener(TickerWriteScreenProvider.this.newScreenUpdateGameListener(new EventUpdateingScreenUpdateBuilder(event.getLocalId())));
                        changeOperation.execute();
                    }
                }
        );

        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                presenter.showPopoverForm(provider);
            }
        });
    }

    /**
     * Unlike the date form, this path sends its modifications straight to the game manager and
     * stamps each one itself with a new GUID and the game's current version as base.
     */
    private void triggerEditEventGamestateForm(final IEvent event) {
        final IPopoverFormProvider provider = new ChangeEventGamestateFormProvider(this.sportstypeManager, this.environment, this.dataSource.getGame(), event, new SubmitHandler<ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult>() {
            @Override
            public void handle(ChangeEventGamestateFormProvider.ChangeEventGamestateFormResult result, final ISubmitCallback callback) {
                ArrayList<IBasicModification> mods = new ArrayList<IBasicModification>();
                IUpdateEventGameStateModification mod = TickerWriteScreenProvider.this.environment.getWriteFactory().createUpdateEventGameStateModification();
                mod.set_id(UniqueIdGenerator.generateGUID(TickerWriteScreenProvider.this.environment));
                mod.setBase(TickerWriteScreenProvider.this.getGame().getVersion());
                mod.setEventLocalId(event.getLocalId());
                mod.setStateInfo(result.getEventStateInfo());
                mods.add(mod);

                IUpdateEventDateModification updateEventDateModification;
                // The date is changed only when the form returns a positive created-at that
                // differs from the event's. For example, a result of 0 keeps the old date and
                // sends only the state change.
                if (result.getEventCreatedAt() > 0 && result.getEventCreatedAt() != event.getCreatedAt()) {
                    updateEventDateModification = TickerWriteScreenProvider.this.environment.getWriteFactory().createUpdateEventDateModification();
                    updateEventDateModification.set_id(UniqueIdGenerator.generateGUID(TickerWriteScreenProvider.this.environment));
                    updateEventDateModification.setBase(TickerWriteScreenProvider.this.getGame().getVersion());
                    updateEventDateModification.setEventLocalId(event.getLocalId());
                    updateEventDateModification.setEventCreatedAt(result.getEventCreatedAt());
                    mods.add(updateEventDateModification);
                }

                // On success the submit callback receives the local id of the loaded game, and on
                // failure it receives the error text from ErrorHandler.
                TickerWriteScreenProvider.this.environment.getGameManager().insertModifications(TickerWriteScreenProvider.this.getGame().getLocalId(), mods, new GameListener() {
                    @Override
                    public void onGameLoad(IGame game) {
                        callback.submitSucceeded(game.getLocalId(), null);
                    }

                    @Override
                    public void onError(com.tickaroo.sync.Error msg) {
                        callback.submitFailedWithError(ErrorHandler.toString(msg));
                    }
                });
            }
        }
        );

        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                presenter.showPopoverForm(provider);
            }
        });
    }

    /**
     * Editing event data is left to the ticker form provider, and does nothing before that
     * provider exists.
     */
    private void triggerEditEventDataForm(IEvent event) {
        if (tickerFormProvider != null) {
            tickerFormProvider.editEvent(event);
        }
    }

    @Override
    public TickerShowScreenBuilder.TickerShowScreenBuilderState getShowScreenBuilderState() {
        return showScreenBuilderState;
    }

    /**
     * Wraps the single modification in a list and uses the list overload below.
     */
    private void executeEventChangeModification(String eventId, final IBasicModification modification) {
        List<IBasicModification> modifications = Helpers.list(modification);
        executeEventChangeModification(eventId, modifications);

    }

    /**
     * Runs the modifications against the current game and attaches a screen-update listener that
     * rebuilds the rows for this event.
     */
    private void executeEventChangeModification(String eventId, List<IBasicModification> modifications) {
        IChangeOperation changeOperation = new DefaultChangeOperation(this.environment, this.dataSource.getGame(), modifications);
        changeOperation.appendGameListener(newScreenUpdateGameListener(new EventUpdateingScreenUpdateBuilder(eventId)));

        changeOperation.execute();
    }

    /**
     * Shows the confirmation dialog and applies the modification only when OK is pressed; cancel
     * leaves the game unchanged.
     */
    private void executeEventChangeModification(final String eventId, final IBasicModification modification, final IDialogDescriptor confirmation) {
        withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
            @Override
            public void call(ITickerWriteScreenPresenter presenter) {
                presenter.showDialog(confirmation, new IDialogPresenterCallback() {
                    @Override
                    public void okPressed() {
                        TickerWriteScreenProvider.this.executeEventChangeModification(eventId, modification);
                    }

                    @Override
                    public void cancelPressed() {
                    }
                });
            }
        });
    }

    /**
     * The ticker form provider's state wins once it exists. Before that, the state is derived from
     * the game itself with the current sportstype, which is null until the first complete load.
     */
    @Override
    public IBasicGameStateInfo getCurrentStateInfo() {
        return this.tickerFormProvider != null ? this.tickerFormProvider.getCurrentStateInfo() : StateInfoBuilder.makeCurrentGameStateInfoFromGame(this.environment, this.sportstype, this.getGame());
    }

    /**
     * Each listener uses the rendering options as they are when it is created.
     */
    @Override
    public GameListener newScreenUpdateGameListener(ITickerShowScreenUpdateBuilder builder) {
        return new TickerShowScreenUpdateGameListener(this.environment, this.sportstypeManager, renderingOptions, this, builder);

    }

    @Override
    public IGame getGame() {
        return this.dataSource.getGame();
    }

    // Called when reporter meta infos or game was loaded
    private void onSomethingLoaded(boolean localChange) {
        // Does nothing until both the reporter meta infos and the game are present, so whichever
        // of the two arrives second triggers the initial build.
        try {
            if (this.dataSource.getReporterMetaInfos() != null && this.dataSource.getGame() != null) {
                // This is the initial load. The builder gets its name formats and the reporter's
                // write, admin and upstream rights, the delegate may adjust it, and only then are
                // the options built. The order matters because renderingOptions is final for the
                // rest of the screen's life.
                if (this.oldGame == null) {
                    this.renderingOptionsBuilder.withAffiliationFormat(AffiliationFormat.TournamentOrSportstypeAndTags)
                            .withTeamNameFormat(TeamNameFormat.Default)
                            .withTournamentNameFormat(TournamentNameFormat.Default)
                            .withPlayerNameFormat(PlayerNameFormat.Default)
                            .reporterModeWithRights(GamePermissionHelper.mayWrite(this.dataSource.getReporterMetaInfos(), this.dataSource.getGame()),
                                    GamePermissionHelper.mayAdmin(this.dataSource.getReporterMetaInfos(), this.dataSource.getGame()),
                                    GamePermissionHelper.hasMarketplaceUpstream(environment, this.dataSource.getGame()));

                    this.delegate.tickerDidInitialLoad(this.sportstypeManager, this.environment, this, this.dataSource.getGame(), this.renderingOptionsBuilder);

                    this.renderingOptions = this.renderingOptionsBuilder.build();

                    this.mediaUploadStatusDebouncer = new MediaUploadStatusDebouncer(this.environment, this.sportstypeManager, this.renderingOptions, this);
                }

                // Throws UnknownSportstypeException for an unknown sportstype, which the catch
                // below reports to the form presenter.
                this.sportstype = this.sportstypeManager.findSportstype(this.dataSource.getGame().getSportstype());

                // The ticker form provider is chosen once. A real form needs both the sportstype's
                // ticker form and the rendering option; match-capable sports get the matches form,
                // ranked ones the ranked form, and all others the default form.
                if (this.tickerFormProvider == null) {
                    if (this.sportstype.hasTickerForm() && this.renderingOptions.showTickerForm()) {
                        if (this.sportstype.canHaveMatches()) {
                            this.tickerFormProvider = new MatchesTickerFormProvider(this.sportstypeManager, this.environment, this.dataSource.getGame(), this.dataSource.getReporterMetaInfos(), this);
                        } else if (this.sportstype.getMatchType() == IRubikSportstype.MatchType.Ranked) {
                            this.tickerFormProvider = new RankedTickerFormProvider(this.sportstypeManager, this.environment, this.dataSource.getGame(), this.dataSource.getReporterMetaInfos(), this);
                        } else {
                            this.tickerFormProvider = new DefaultTickerFormProvider(this.sportstypeManager, this.environment, this.dataSource.getGame(), this.dataSource.getReporterMetaInfos(), this);
                        }

                        if (this.dataSource.getGame().getOwner() != null && this.dataSource.getGame().getOwner().getOwnerType().equals("Organization")) {
                            this.organization = GamePermissionHelper.findOrganization(this.dataSource.getReporterMetaInfos(), this.dataSource.getGame().getOwner().get_id());
                        } else {
                            this.organization = null;
                        }
                    } else {
                        // Without a ticker form, NullTickerFormProvider still answers calls such
                        // as getCurrentStateInfo, so callers need no further null checks after
                        // this point.
                        this.tickerFormProvider = new NullTickerFormProvider(this.environment, this.sportstype, this);
                    }

                    // The new provider is started here through nested presenter callbacks, because
                    // startUpdatingForm may already have run while the provider was still null.
                    this.withFormPresenter(new CallableWithPresenter<ITickerFormPresenter>() {
                        @Override
                        public void call(final ITickerFormPresenter formPresenter) {
                            TickerWriteScreenProvider.this.withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                                @Override
                                public void call(ITickerWriteScreenPresenter screenPresenter) {
                                    TickerWriteScreenProvider.this.tickerFormProvider.startUpdatingForm(formPresenter, screenPresenter);
                                }
                            });
                        }
                    });
                }

                // Build initial screen
                if (this.oldGame == null) {
                    // Initial build: a full screen with actions, highlights, event list, lineup,
                    // meta rows and scoreboard, sent as a reset.
                    ITickerShowScreen screen = new TickerShowScreenBuilder(this.environment, this.sportstypeManager, this.renderingOptions, this.dataSource.getGame(), this.showScreenBuilderState)
                            .addInitialActions(this.dataSource.getReporterMetaInfos())
                            .addHighlights()
                            .addInitialEventList()
                            .addLineup()
                            .addMetaInfoRows()
                            .buildScoreboard()
                            .build();

                    this.withPresenter(new DefaultScreenResetCallableWithPresenter<ITickerWriteScreenPresenter>(screen));
                }
                // Update screen
                else if (this.oldGame.getVersion() < this.dataSource.getGame().getVersion() || localChange) {
                    // Incremental build from the previous version, sent as an update. For example,
                    // going from version 5 to 7 rebuilds the parts changed since 5. The same
                    // version with localChange false sends nothing.
                    ITickerShowScreen screen = new TickerShowScreenBuilder(this.environment, this.sportstypeManager, this.renderingOptions, this.dataSource.getGame(), this.showScreenBuilderState)
                            .addHighlights()
                            .addEventList(this.oldGame.getVersion())
                            .addLineup(this.oldGame.getVersion())
                            .addMetaInfoRows()
                            .buildScoreboard()
                            .build();

                    this.withPresenter(new DefaultScreenUpdateCallableWithPresenter<ITickerWriteScreenPresenter>(screen));
                }

                // The version of this game becomes the baseline for the next comparison.
                this.oldGame = this.dataSource.getGame();

                // Created only once. Each screen it produces is pushed as an update; it is started
                // in startUpdatingForm, not here.
                if (this.metaInfoLoader == null) {
                    this.metaInfoLoader = new MetaInfoLoader(this.environment, this.oldGame.getLocalId(), new Handler<ITickerShowScreen>() {
                        @Override
                        public void handle(final ITickerShowScreen result) {
                            TickerWriteScreenProvider.this.withPresenter(new DefaultScreenUpdateCallableWithPresenter<ITickerWriteScreenPresenter>(result));
                        }
                    });
                }
            }
        } catch (UnknownSportstypeException e) {
            // The error text names the game's unknown sportstype.
            this.withFormPresenter(new DefaultErrorCallableWithPresenter<ITickerFormPresenter>(this.environment.locale().general().errorUnknownSportstype(this.dataSource.getGame().getSportstype())));
        }
    }

    /**
     * Data source errors are shown on the screen presenter, while an unknown sportstype is shown
     * on the form presenter.
     */
    @Override
    public void dataSourceError(String msg) {
        this.withPresenter(new DefaultErrorCallableWithPresenter<ITickerWriteScreenPresenter>(msg));
    }

    /**
     * A meta info update is never treated as a local change, so it rebuilds the screen only when
     * the game version has moved on.
     */
    @Override
    public void dataSourceMetaInfosUpdated() {
        onSomethingLoaded(false);
    }

    @Override
    public void dataSourceGameUpdated(boolean localChange, String localId) {
        onSomethingLoaded(localChange);
    }

    /**
     * Scoreboard clicks are ignored before the form provider exists and when it is the null
     * provider.
     */
    @Override
    public void onScoreboardClicked(IAbstractScoreboard scoreboard) {
        if (this.tickerFormProvider != null && !(this.tickerFormProvider instanceof NullTickerFormProvider)) {
            this.tickerFormProvider.onScoreboardClicked(scoreboard);
        }
    }

    /**
     * Creates one new event holding all picked media. Each media item gets a fresh local id and is
     * pre-uploaded, then one event info upsert and one create-media modification per item are
     * inserted together. With two media this gives three modifications and six new GUIDs.
     */
    @Override
    public void mediaPicked(final IMedia[] medias) {
        List<IBasicModification> modifications = new ArrayList<IBasicModification>();

        String eventLocalId = UniqueIdGenerator.generateGUID(this.environment);

        for (IMedia media : medias) {
            // The media's local id is set before preuploadMedia, so the pre-upload and the later
            // create-media modification refer to the same id.
            media.setLocalId(UniqueIdGenerator.generateGUID(this.environment));

            this.environment.getGameManager().preuploadMedia(this.dataSource.getGame().getLocalId(), media.getLocalId(), media.getAsset(), media.getSubtype());
        }

        IUpsertEventInfoModification eventInfoModification = this.environment.getWriteFactory().createUpsertEventInfoModification();
        eventInfoModification.set_id(UniqueIdGenerator.generateGUID(this.environment));
        // Every modification in this batch uses the game's current version as its base.
        eventInfoModification.setBase(this.dataSource.getGame().getVersion());

        IBasicEventInfo eventInfo = this.environment.getWriteFactory().createBasicEventInfo();
        // The event starts with an empty title.
        eventInfo.setTitle("");

        eventInfoModification.setEventLocalId(eventLocalId);
        eventInfoModification.setEventInfo(eventInfo);

        // Falls back to the live state when no session snapshot was taken.
        if (this.cachedStateInfo != null) {
            eventInfoModification.setStateInfo(this.cachedStateInfo);
        } else {
            eventInfoModification.setStateInfo(this.getCurrentStateInfo());
        }

        modifications.add(eventInfoModification);

        // Every media item is attached to the same new event local id.
        for (IMedia media : medias) {
            ICreateMediaModification createMediaModification = this.environment.getWriteFactory().createCreateMediaModification();
            createMediaModification.set_id(UniqueIdGenerator.generateGUID(this.environment));
            createMediaModification.setBase(this.dataSource.getGame().getVersion());
            createMediaModification.setEventLocalId(eventLocalId);
            createMediaModification.setMediaLocalId(media.getLocalId());
            createMediaModification.setAsset(media.getAsset());
            createMediaModification.setSubtype(media.getSubtype());
            createMediaModification.setNeedsUploadFromDevice("rubik");

            modifications.add(createMediaModification);
        }

        // Success needs no handling here, and a failure is shown as an error on the screen
        // presenter.
        this.environment.getGameManager().insertModifications(this.dataSource.getGame().getLocalId(), modifications, new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
            }

            @Override
            public void onError(com.tickaroo.sync.Error msg) {
                TickerWriteScreenProvider.this.withPresenter(new DefaultErrorCallableWithPresenter<ITickerWriteScreenPresenter>(msg));
            }
        });
    }

    /**
     * Used when no delegate is given. It supplies the standard message form and leaves the
     * rendering options builder unchanged on the initial load.
     */
    private static class DefaultDelegate implements ITickerWriteScreenDelegate {
        @Override
        public IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IEvent inEvent) {
            return new DefaultWriteMessageFormProvider<IWriteMessageScreenPresenter>(sportstypeManager, environment, masterScreen, inEvent);
        }

        /**
         * Intentionally empty, so the initial load keeps only the options set in
         * onSomethingLoaded.
         */
        @Override
        public void tickerDidInitialLoad(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IGame game, RenderingOptionsBuilder renderingOptionsBuilder) {

        }
    }
}
