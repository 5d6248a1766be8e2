/*
 * Gives a conference ticker its write screen by running one ordinary TickerWriteScreenProvider at
 * a time, either for the conference game or for one of its member games, and placing itself
 * between that provider and the real screen presenter. A ConferenceDataSource for the conference
 * game is built up front, and one is built per member game the first time that game is needed;
 * every source reports back through dataSourceGameUpdated. Each screen the active provider emits
 * passes through processScreen, which adds a navigation bar of member scoreboards, two event
 * filter toggles and per-row copy, edit, sticky and lock actions. The rubik actions these rows and
 * items fire come back through triggerRubikAction, which switches games, changes the filter or
 * opens a write form holding a copy of an event. startUpdatingForm stores the presenters that the
 * forwarding methods use, and stopUpdatingForm clears them.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAnchorAction;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IFlatNavigation;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.apimodel.IScoreboardNavigationItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.IShareData;
import com.tickaroo.apimodel.ITickerRef;
import com.tickaroo.apimodel.ITickerShowScreen;
import com.tickaroo.apimodel.ITickerWriteRef;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UnknownSportstypeException;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.names.PlayerNameFormat;
import com.tickaroo.rubik.names.TeamNameFormat;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.AffiliationFormat;
import com.tickaroo.rubik.presenter.RowItemBuilder;
import com.tickaroo.rubik.presenter.ScoreFormat;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.events.IUIEvent;
import com.tickaroo.rubik.ui.events.IUIEventHandlerManager;
import com.tickaroo.rubik.ui.events.internal.DefaultEventHandlerManager;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.client.IMediaPickerDelegate;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.IDialogPresenterCallback;
import com.tickaroo.rubik.ui.screen.ITickerWriteScreenProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenActionPresenter;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultErrorCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.DefaultNavigateToRefCallableWithPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerShowScreenUpdateBuilder;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.screen.internal.TickerShowScreenBuilder;
import com.tickaroo.rubik.ui.screen.internal.TickerWriteScreenProvider;
import com.tickaroo.rubik.ui.write.IDialogDescriptor;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.ui.write.internal.datasource.ConferenceDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ConferenceGame;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSource;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDataSourceUpdatedHandler;
import com.tickaroo.rubik.ui.write.internal.datasource.ITickerWriteScreenDelegate;
import com.tickaroo.rubik.ui.write.internal.datasource.SimpleTickerWriteScreenDataSource;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.Observable;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IWriteModel;
import com.tickaroo.sync.TikConstants;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as form provider, data source handler, screen presenter, master screen and write screen
 * delegate at once. Child providers are handed this object as their presenter, so their screens
 * and presenter calls can be changed here before they reach the real presenter.
 */
public class ConferenceTickerWriteProxyScreenProvider extends AbstractFormProvider<ITickerFormPresenter, ITickerWriteScreenPresenter> implements ITickerWriteScreenProvider, ITickerWriteScreenDataSourceUpdatedHandler, ITickerWriteScreenPresenter<ITickerShowScreen>, ITickerWriteMasterScreen, ITickerWriteScreenDelegate {

    /**
     * Ref of the conference ticker. Its local id marks the conference game wherever the code tells
     * it apart from member games.
     */
    private final ITickerWriteRef ref;
    /**
     * Fired once for each game update that carries conference meta info, before the navigation is
     * rebuilt.
     */
    private Observable observable;
    /**
     * Source for the conference game itself. It is created in the constructor and started or
     * stopped together with this provider.
     */
    private ConferenceDataSource dataSource;
    /**
     * Local id of the game whose provider is active; null until the first activation.
     */
    private String currentLocalId = null;
    private TickerWriteScreenProvider currentProvider = null;
    /**
     * One-shot anchor. processScreen adds it to the next screen it handles and then clears it.
     */
    private String nextScreenAnchor = null;
    /**
     * Member game sources keyed by local id. getProviderDataSource creates and starts them on
     * demand, and they stay in the map for the rest of this object's life.
     */
    private Map<String, ConferenceDataSource> dataSources;
    /**
     * One ConferenceGame per member local id, shared between that member's entry and the
     * conference data source. resetConferenceGames replaces the whole map, so older instances drop
     * out of it.
     */
    private Map<String, ConferenceGame> conferenceGames = new HashMap<>();
    /**
     * Score info of each conference event's reference game, keyed by the event's local id.
     * storeEventScoreInfos only adds or overwrites entries and never removes them.
     */
    private Map<String, IBasicScoreInfo> eventScoreInfoMap = new HashMap<>();
    private ITickerFormPresenter formPresenter;
    private ITickerWriteScreenPresenter screenPresenter;
    /**
     * Member game ids taken from the conference meta info. Null when the game has no such info,
     * which turns off navigation and copy actions in processScreen.
     */
    private String[] gameIds;
    private final IUIEventHandlerManager eventHandlerManager;
    private IRenderingOptions navigationRenderingOptions;
    private IRenderingOptions navigationTitleRenderingOptions;
    /**
     * False means every data source is set to show only important events.
     */
    private boolean showAllEvents = false;
    private IRubikSportstypeManager sportstypeManager;


    /**
     * The presenters are not known yet, so nothing is started here. startUpdatingForm starts the
     * conference source later.
     */
    public ConferenceTickerWriteProxyScreenProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteRef ref) {
        super(sportstypeManager, environment);
        this.ref = ref;
        this.sportstypeManager = sportstypeManager;
        observable = new Observable();

        dataSource = new ConferenceDataSource(sportstypeManager, environment, ref.getLocalId());

        dataSources = new HashMap<>();


        this.eventHandlerManager = new DefaultEventHandlerManager(environment);
        // Compact format for scoreboards in the navigation bar: team abbreviations, a single score
        // and the raw game state.
        navigationRenderingOptions = new RenderingOptionsBuilder()
            .withTeamNameFormat(TeamNameFormat.TLA)
            .withPlayerNameFormat(PlayerNameFormat.Default)
            .withAffiliationFormat(AffiliationFormat.None)
            .withScoreFormat(ScoreFormat.OneScore)
            .withUseRawState(true)
            .build();

        // Title format for navigation items: full team names instead of abbreviations, and no raw
        // state option.
        navigationTitleRenderingOptions = new RenderingOptionsBuilder()
            .withTeamNameFormat(TeamNameFormat.Default)
                .withPlayerNameFormat(PlayerNameFormat.Default)
                .withAffiliationFormat(AffiliationFormat.None)
                .withScoreFormat(ScoreFormat.OneScore)
                .build();
    }

    public Observable observable() {
        return observable;
    }

    @Override
    public void startUpdatingForm(ITickerFormPresenter formPresenter, ITickerWriteScreenPresenter screenPresenter) {
        this.formPresenter = formPresenter;
        this.screenPresenter = screenPresenter;

        super.startUpdatingForm(formPresenter, screenPresenter);
        dataSource.startUpdating(this);

        for (ConferenceDataSource conferenceDataSource : dataSources.values()) {
            conferenceDataSource.startUpdating(this);
        }

        if (currentProvider != null) {
            currentProvider.startUpdatingForm(formPresenter, this);
        }
    }

    @Override
    public void stopUpdatingForm() {
        super.stopUpdatingForm();
        if (currentProvider != null) {
            currentProvider.stopUpdatingForm();
        }
        for (ConferenceDataSource conferenceDataSource : dataSources.values()) {
            conferenceDataSource.stopUpdating();
        }

        dataSource.stopUpdating();

        formPresenter = null;
        screenPresenter = null;
    }

    @Override
    public void didInteractWithElement(IUIEvent event, IApiObject element) {
        eventHandlerManager.handleEvent(event, element, (IScreenActionPresenter) this);
    }


    @Override
    public void submit(ISubmitCallback callback) {
        
    }


    @Override
    public void onScoreboardClicked(IAbstractScoreboard scoreboard) {
        currentProvider.onScoreboardClicked(scoreboard);
    }

    @Override
    public void triggerWriteMessageForm(IEvent inEvent) {
        currentProvider.triggerWriteMessageForm(inEvent);
    }

    @Override
    public void triggerRubikAction(IRubikAction action) {
        // handle all rubik actions
        if (action.get_id().equals("conference_navigate")) {
            // switch to the selected game
        	resetConferenceGames();
            // Switching is skipped inside activateProvider when this game is already active.
            activateProvider(action.getInternal());
        } else if (action.get_id().equals("conference_navigate_navigationItem")) {
            // switch between all events and only important events
            showAllEvents = action.getInternal().equals("true");
            // reload all events with the new display format
            resetConferenceGames();
            // reloadConferenceGames empties the map again and, when member sources exist, applies
            // the new filter to each one and gives it a fresh shared ConferenceGame.
            reloadConferenceGames();

            // Forced, because the active game stays the same and its provider has to be rebuilt
            // for the new filter to take effect.
            activateProvider(currentLocalId, true);
        } else if (action.get_id().equals("conference_copy")) {
            // copy message to conference
            showCopyToConferenceOverlay(action.getInternal());
        } else {
            // handle all other actions on screen
            currentProvider.triggerRubikAction(action);
        }
    }

    /**
     * internal is the local id of the event to copy. The conference games are searched first, then
     * the game of the active provider. If neither holds the event, no form opens.
     */
    private void showCopyToConferenceOverlay(String internal) {

        // find event in conference games
        Pair<IGame, IEvent> gameEvent = getGameEventFromConferenceGames(internal);
        IEvent event;
        IGame game;

        // getGameEventFromConferenceGames always returns a pair, so its two values are what get
        // checked here.
        if (gameEvent != null && gameEvent.getValue1() != null && gameEvent.getValue0() != null) {
            event = gameEvent.getValue1();
            game = gameEvent.getValue0();
        } else {
            // event is in the current game
            ITickerWriteScreenDataSource dataSource = getProviderDataSource(currentLocalId);
            game = dataSource.getGame();
            event = WriteHelper.findEvent(dataSource.getGame(), internal);
        }

        if (event != null && game != null) {
            // copy the event into the write message form
            final IEvent copyEvent = copyEventForConference(game, event);

            // The form gets this object as its master, which gives it access to getConferenceGames
            // and getGameForReference.
            final ConferenceWriteMessageFormProvider messageFormProvider = new ConferenceWriteMessageFormProvider(sportstypeManager, environment, this, copyEvent);

            // show write form
            withPresenter(new CallableWithPresenter<ITickerWriteScreenPresenter>() {
                              @Override
                              public void call(ITickerWriteScreenPresenter presenter) {
                                  presenter.showWriteMessageForm(messageFormProvider);
                              }
                          }
            );
        }
    }


    /**
     * Writes a new headline and a new event info onto destEvent from sourceEvent, and copies no
     * score or state. For example, source headline "Goal!" plus post message "1:0" gives
     * "Goal!\n1:0", and an empty source headline with the same post message gives just "1:0".
     */
    public static void updateEventTexts(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent sourceEvent, IEvent destEvent) {

        IBasicEventInfo eventInfo = sourceEvent.getEventInfo();

        // Only the fields copied below come over from the source. Everything else keeps the values
        // of a freshly created info.
        IBasicEventInfo infoCopy = environment.getWriteFactory().createBasicEventInfo();

        if (eventInfo != null) {

            // copy the relevant data from the original event info, title is handled below
            infoCopy.setEventReason(eventInfo.getEventReason());
            infoCopy.setIsHomeTeam(eventInfo.getIsHomeTeam());
            infoCopy.setPlayer(eventInfo.getPlayer());
            infoCopy.setOtherPlayer(eventInfo.getOtherPlayer());
            infoCopy.setWebEmbedUrls(eventInfo.getWebEmbedUrls());
            infoCopy.setAttributesJson(eventInfo.getAttributesJson());
        }

        // The new headline is the source headline, or an empty string when the source has none.
        String headline = "";

        if (Helpers.isStringNotEmpty(sourceEvent.getHeadline())) {

            if (Helpers.isStringNotEmpty(headline)) {
                headline += "\n";
            }

            headline += sourceEvent.getHeadline();
        }

        destEvent.setHeadline(headline);

        // append localized post message for event
        IGameEvent gameEvent = sportstype.getGameEvent(environment, sourceEvent);
        if (gameEvent != null) {
            String postMessage = gameEvent.getPostMessage(environment, sportstype, game, eventInfo);

            if (Helpers.isStringNotEmpty(postMessage)) {
                headline = destEvent.getHeadline();
                if (Helpers.isStringNotEmpty(headline)) {
                    headline += "\n";
                }

                headline += postMessage;

                destEvent.setHeadline(headline);
            }
        }

        // The source title goes in front of any title the new info already has, joined by a
        // newline. With source "Half time" and an empty existing title, the result is "Half time".
        if (eventInfo != null && Helpers.isStringNotEmpty(eventInfo.getTitle())) {


            if (Helpers.isStringNotEmpty(infoCopy.getTitle())) {
                infoCopy.setTitle("\n" + infoCopy.getTitle());
            } else {
                infoCopy.setTitle("");
            }

            infoCopy.setTitle(eventInfo.getTitle() + infoCopy.getTitle());

        }

        destEvent.setEventInfo(infoCopy);
    }

    /**
     * The copy is a new event with an empty game state, the original creation time, rebuilt texts,
     * a reference game, the original's local id as its source id, and the media that are already
     * uploaded.
     */
    private IEvent copyEventForConference(IGame game, IEvent event) {

        IRubikSportstype sportstype = sportstypeManager.findSportstype(game.getSportstype());

        IEvent copy = environment.getWriteFactory().createEvent();

        // reset game state for each event
        copy.setStateInfo(environment.getWriteFactory().createBasicGameStateInfo());
        copy.setCreatedAt(event.getCreatedAt());

        // just copy text and headline
        updateEventTexts(environment, sportstype, game, event, copy);

        // Events from member games may have no reference. In that case the copy gets a snapshot of
        // their game, taken at the event's state, from getGameForReference.
        IWriteModel reference = event.getReference();

        if (reference == null) {
            // use reference to populate event with teams
            reference = getGameForReference(game, event);
        }

        copy.setReference(reference);

        // store id of original event
        copy.setSourceEventId(event.getLocalId());

        // insert copy of media that is already uploaded
        if (event.getMedia() != null) {

            ArrayList<IMedia> copiedMedia = new ArrayList<>();
            for (IMedia media : event.getMedia()) {
                String url = media.getUrl();

                // A media item is kept only if it has a non-empty URL, has no pending device
                // upload marker and has the default local status. Anything still waiting to upload
                // is left out.
                if (url != null && !url.equals("") && media.getNeedsUploadFromDevice() == null && media.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDefault.intValue()) {
                    IMedia mediaCopy = copyMediaFormConference(media);
                    copiedMedia.add(mediaCopy);
                }
            }

            // When no media item qualifies, the copy gets an empty array rather than keeping null.
            copy.setMedia(copiedMedia.toArray(new IMedia[copiedMedia.size()]));
        }

        return copy;
    }

    /**
     * Only title, subtype and URL carry over, so the copy points at the same uploaded file.
     */
    private IMedia copyMediaFormConference(IMedia media) {
        IMedia copy = environment.getWriteFactory().createMedia();
        copy.setTitle(media.getTitle());
        copy.setSubtype(media.getSubtype());
        copy.setUrl(media.getUrl());
        return copy;
    }

    /**
     * processScreen reads this on the next screen it handles.
     */
    public void setNextScreenAnchor(String anchor) {
        this.nextScreenAnchor = anchor;
    }

	@Override
	public void dataSourceGameUpdated(boolean localChange, String localId) {
        // change navigation with game update
        IConferenceGameMetaInfo conferenceGameMetaInfo = Helpers.nativeCast(environment, dataSource.getGame().getMetaInfo(), IConferenceGameMetaInfo.class);


		// only conference games have conference meta info
        if (conferenceGameMetaInfo != null) {

            // set game ids every time
            gameIds = conferenceGameMetaInfo.getGameIds();

            // Member sources exist but not all have a shared ConferenceGame yet, for example three
            // sources and an empty map after a reset, so every member is rebuilt.
            if (localId.equals(ref.getLocalId()) || !Helpers.isStringNotEmpty(localId)) {
                if (dataSources != null && dataSources.size() > 0 && dataSources.size() != conferenceGames.size()) {
                    // only update all games when some games have changed

                    reloadConferenceGames();
                }
            } else {

                // game with localId was updated

                // get conferenceGame from conferenceGames map, which is a unique instance
                ConferenceGame conferenceGame = getConferenceGame(localId);

                // set current game in conferenceGame
                conferenceGame.setGame(dataSources.get(localId).getGame());

                // set conferenceGame to dataSource
                dataSource.setConferenceGame(localId, conferenceGame);

            }
            
            // Observers are notified before the navigation bar is rebuilt from the updated games.
            observable.fire();

            // gameIds was set just above, which makeNavigation needs.
            updateNavigation();
		} else {
			gameIds = null;
		}


        // The first update activates the provider for the conference game. This runs whether or
        // not the game has conference meta info.
        if (currentProvider == null) {
            activateProvider(dataSource.getGameLocalId());
        }
	}



    @Override
    public void dataSourceMetaInfosUpdated() {
    }




    @Override
    public void dataSourceError(final String msg) {
        if (dataSource.getGame() == null) {
            // we can load the game from ref

            environment.makeApiRequest(HttpRequestMethod.GET, ApiEndpoint.TickerMetaInfoScreen.getEndpointPathWithParams(new ParamsBuilder().addParam("local_id", ref.getLocalId())), null, new HttpResponseCallback<IApiObject>() {
                @Override
                public void onRequestComplete(HttpResponse<IApiObject> response) {
                    if (response.getStatus() == 200) {

                        IScreen screen = (IScreen) response.getEntity();


                        if (screen != null) {
                            final ITickerRef tickerRef = environment.getApiFactory().createTickerRef();
                            tickerRef.setTickerId(screen.get_id());

                            // navigateToRef
                            ConferenceTickerWriteProxyScreenProvider.this.withPresenter(new DefaultNavigateToRefCallableWithPresenter<ITickerWriteScreenPresenter>(tickerRef));
                        }
                    } else {
                        // return fatal error
                        ConferenceTickerWriteProxyScreenProvider.this.withPresenter(new DefaultErrorCallableWithPresenter<ITickerWriteScreenPresenter>(msg));
                    }
                }
            });
        }
    }


    /**
     * Returns the simplified output source for a game and applies the current filter on every
     * call. A member source is created and started the first time its id is asked for, so building
     * the navigation or listing conference games starts those sources.
     */
    private ITickerWriteScreenDataSource getProviderDataSource(String localId) {

        SimpleTickerWriteScreenDataSource outputDataSource;

        if (localId.equals(dataSource.getGameLocalId())) {
            // it's the current game
            dataSource.setOnlyImportantEvents(showAllEvents ? false : true);
            outputDataSource = dataSource.getOutputDataSource();
        } else {
            if (dataSources.containsKey(localId)) {

                // datasource was already added
                ConferenceDataSource newDataSource = dataSources.get(localId);

                newDataSource.setOnlyImportantEvents(showAllEvents ? false : true);
                outputDataSource = dataSources.get(localId).getOutputDataSource();
            } else {
                // create new datasource
                ConferenceDataSource newDataSource = new ConferenceDataSource(sportstypeManager, environment, localId);

                newDataSource.setOnlyImportantEvents(showAllEvents ? false : true);

                // start updating for new game
                newDataSource.startUpdating(this);

                dataSources.put(localId, newDataSource);

                outputDataSource = newDataSource.getOutputDataSource();
            }
        }
        return outputDataSource;
    }




    /**
     * Builds a new provider on every call. Only the conference game's provider gets this object as
     * its delegate, so only there does the delegate, including newWriteMessageForm, come from
     * here.
     */
    private TickerWriteScreenProvider getProvider(String localId) {
		// create a provider with the dataSource that you want

        TickerWriteScreenProvider provider;

        if (localId.equals(dataSource.getGameLocalId())) {
            dataSource.setOnlyImportantEvents(!showAllEvents);
            provider = new TickerWriteScreenProvider(sportstypeManager, environment, dataSource.getOutputDataSource(), this);
        } else {
            // This local variable hides the dataSource field for the rest of the block.
            ITickerWriteScreenDataSource dataSource = getProviderDataSource(localId);
            provider = new TickerWriteScreenProvider(sportstypeManager, environment, dataSource);
        }

        return provider;
	}

    private void activateProvider(String localId) {
        activateProvider(localId, false);
    }

    /**
     * Does nothing when the requested game is already active, unless forced. The old provider
     * stops before the new one starts. The new one gets this object as its presenter, so its
     * screens pass through processScreen.
     */
    private void activateProvider(String localId, boolean forceUpdate) {
        if (!localId.equals(this.currentLocalId) || forceUpdate) {
            TickerWriteScreenProvider provider = getProvider(localId);

            if (this.currentProvider != null) {
                this.currentProvider.stopUpdatingForm();
            }

            this.currentLocalId = localId;

            this.currentProvider = provider;

            this.currentProvider.startUpdatingForm(this.formPresenter, this);
        }
	}

    private void updateNavigation() {
		// Sends a screen that holds only the navigation to the real presenter. That happens only
		// once a provider is active, so member updates that arrive before the first activation
		// change nothing on screen.
		final ITickerShowScreen screen = environment.getApiFactory().createTickerShowScreen();
    	
        IFlatNavigation flatNavigation = makeNavigation();
        screen.setNavigation(flatNavigation);

        // pass to screenPresenter, currentProvider should not be null, but we check again
        if(currentProvider != null)
        	screenPresenter.updateScreen(screen);
	}



    /**
     * A scoreboard and a title are added only when the game has loaded and its sportstype is
     * known. Otherwise the item keeps an empty title. Selecting it fires conference_navigate with
     * the game's local id.
     */
    private INavigationItem makeNavigationItem(ITickerWriteScreenDataSource dataSource) {
        IScoreboardNavigationItem navigationItem = environment.getApiFactory().createScoreboardNavigationItem();

        if (dataSource.getGameLocalId().equals(currentLocalId)) {
            navigationItem.setIsActive(true);
        }


        navigationItem.setTitle("");

        // An unknown sportstype is swallowed so that the item is still built with its action.
        try {
            if(dataSource.getGame() != null) {
                IRubikSportstype sportstype = sportstypeManager.findSportstype(dataSource.getGame().getSportstype());

                IAbstractScoreboard scoreboard = ScoreboardBuilder.buildScoreboard(environment, sportstype, navigationRenderingOptions, dataSource.getGame());
                navigationItem.setScoreboard(scoreboard);

                navigationItem.setTitle(RowItemBuilder.buildTickerTitle(environment, navigationTitleRenderingOptions, dataSource.getGame()));
            }

        } catch (UnknownSportstypeException e) {
        }

        IRubikActionRef rubikActionRef = environment.getApiFactory().createRubikActionRef();

        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id("conference_navigate");
        rubikAction.setInternal(dataSource.getGameLocalId());

        rubikActionRef.setAction(rubikAction);

        navigationItem.setRef(rubikActionRef);

        return navigationItem;
    }

    /**
     * The item count is the number of member ids plus four: the conference game, one item per
     * member, an item with no title or ref, and the two filter toggles. For example, three member
     * ids give seven items at positions 0 through 6.
     */
    private IFlatNavigation makeNavigation() {
        IFlatNavigation flatNavigation = environment.getApiFactory().createFlatNavigation();
        int gameCount = gameIds.length;
        INavigationItem[] items = new INavigationItem[gameCount + 1 + 1 + 2];

        int position = 0;

        items[position++] = makeNavigationItem(this.dataSource);

        for (int i = 0; i < gameCount; i++) {
            String gameId = gameIds[i];

            // The local variable hides the dataSource field, and fetching it here may create and
            // start the member's source.
            ITickerWriteScreenDataSource dataSource = getProviderDataSource(gameId);

            items[position++] = makeNavigationItem(dataSource);
        }

        // Has an empty title and no ref, so selecting it triggers no action.
        IScoreboardNavigationItem navigationItem = environment.getApiFactory().createScoreboardNavigationItem();
        navigationItem.setTitle("");
        items[position++] = navigationItem;

        IScoreboardNavigationItem navigationItemAll = environment.getApiFactory().createScoreboardNavigationItem();

        navigationItemAll.setTitle(environment.locale().general().actionConferenceAllEvents());

        navigationItemAll.setIsActive(showAllEvents);

        IRubikActionRef rubikActionRefAll = environment.getApiFactory().createRubikActionRef();

        IRubikMenuAction rubikActionALL = environment.getApiFactory().createRubikMenuAction();
        // triggerRubikAction compares internal with "true". This item turns all events on and the
        // next one passes "false".
        rubikActionALL.set_id("conference_navigate_navigationItem");
        rubikActionALL.setInternal("true");

        rubikActionRefAll.setAction(rubikActionALL);

        navigationItemAll.setRef(rubikActionRefAll);

        items[position++] = navigationItemAll;

        IScoreboardNavigationItem navigationItemSelected = environment.getApiFactory().createScoreboardNavigationItem();

        navigationItemSelected.setTitle(environment.locale().general().actionConferenceOnlyImportantEvents());

        navigationItemSelected.setIsActive(!showAllEvents);

        IRubikActionRef rubikActionRef = environment.getApiFactory().createRubikActionRef();

        IRubikMenuAction rubikAction = environment.getApiFactory().createRubikMenuAction();
        rubikAction.set_id("conference_navigate_navigationItem");
        rubikAction.setInternal("false");

        rubikActionRef.setAction(rubikAction);

        navigationItemSelected.setRef(rubikActionRef);

        items[position++] = navigationItemSelected;

        flatNavigation.setItems(items);

        return flatNavigation;
    }

    /**
     * Creates an entry on the first request for a local id. Later calls return the same object, so
     * a member source and the conference source share it.
     */
    private ConferenceGame getConferenceGame(String localId) {
        ConferenceGame conferenceGame = conferenceGames.get(localId);

        if (conferenceGame == null) {
            conferenceGame = new ConferenceGame();
            conferenceGames.put(localId, conferenceGame);
        }


        return conferenceGame;
    }

    private void resetConferenceGames() {
        // A new map is assigned rather than clearing the old one.
        conferenceGames = new HashMap<>();
    }

    private void reloadConferenceGames() {
        // After this reset the map is empty, so the size check below passes whenever any member
        // source exists.
        resetConferenceGames();

        if (dataSources != null && dataSources.size() > 0 && dataSources.size() != conferenceGames.size()) {
            for (String confLocalId : dataSources.keySet()) {
                // get conferenceGame from conferenceGames map, which is a unique instance
                ConferenceGame conferenceGame = getConferenceGame(confLocalId);

                ConferenceDataSource dataSource = dataSources.get(confLocalId);
                // show events and headlines
                dataSource.setOnlyImportantEvents(!showAllEvents);

                // set current game in conferenceGame
                conferenceGame.setGame(dataSource.getGame());

                // set conferenceGame to dataSource
                dataSource.setConferenceGame(confLocalId, conferenceGame);
            }
        }
    }

    /**
     * Searches every member game until one knows the event id, and the first match wins. When
     * nothing matches or the map is empty, the pair holds two nulls.
     */
    private Pair<IGame, IEvent> getGameEventFromConferenceGames(String eventId) {
        IEvent event = null;
        IGame game = null;

        if (conferenceGames != null && conferenceGames.size() > 0) {

            // find event
            Iterator<String> iterator = conferenceGames.keySet().iterator();
            while (iterator.hasNext()) {
                String confLocalId = iterator.next();
                ConferenceGame conferenceGame = conferenceGames.get(confLocalId);

                event = conferenceGame.getEvent(eventId);

                if (event != null) {

                    game = conferenceGame.getGame();

                    // there's only one event with this id
                    break;
                }

            }
        }

        return new Pair<>(game, event);
    }

    @Override
    public void showWriteMessageForm(IWriteMessageFormProvider provider) {
        screenPresenter.showWriteMessageForm(provider);
    }

    // ITickerWriteScreenPresenter

    @Override
    public void startOnAir(IMediaPickerDelegate delegate) {
        screenPresenter.startOnAir(delegate);
    }

    @Override
    public void showPopoverForm(IPopoverFormProvider formProvider) {
        screenPresenter.showPopoverForm(formProvider);
    }


    @Override
    public void showDialog(IDialogDescriptor dialogDescriptor, IDialogPresenterCallback dialogPresenterCallback) {
        screenPresenter.showDialog(dialogDescriptor, dialogPresenterCallback);
    }

    // ITickerWriteScreenPresenter delegate

    private void processScreen(ITickerShowScreen screen) {
        if (gameIds != null) {

            addNavigation(screen);

            if (!currentLocalId.equals(ref.getLocalId())) {

                // a conference member game is shown, offer copying its events
                addCopyMessageAction(screen);
            } else {
                storeEventScoreInfos();

                addCopyMessageActionConference(screen);
            }

            if(nextScreenAnchor != null) {
                addAnchorAction(screen, nextScreenAnchor);
                nextScreenAnchor = null;
            }
        }
    }

    /**
     * Records the score of each event's reference game, which is treated as an IGame.
     * getGameForReference later prefers this stored score.
     */
    private void storeEventScoreInfos() {
        final IEvent[] events = dataSource.getGame().getEvents();


        if(events != null && events.length > 0) {

            for (IEvent event : events) {
                if(event.getReference() != null) {
                    eventScoreInfoMap.put(event.getLocalId(), ((IGame) event.getReference()).getScoreInfo());
                }
            }
        }
    }



    @Override
    public void resetScreen(ITickerShowScreen screen) {
        // The screen is changed before forwarding, so the presenter receives the screen with
        // navigation and actions added.
        processScreen(screen);
        screenPresenter.resetScreen(screen);
    }

    @Override
    public void updateScreen(ITickerShowScreen screen) {
        // Same order as resetScreen: process first, then forward.
        processScreen(screen);
        screenPresenter.updateScreen(screen);
    }

    @Override
    public void navigateToRef(IAbstractRef ref) {
        screenPresenter.navigateToRef(ref);
    }

    @Override
    public void triggerAction(IAbstractAction action) {
        screenPresenter.triggerAction(action);
    }

    @Override
    public void showFatalError(String message) {
        screenPresenter.showFatalError(message);
    }


    /**
     * Builds a fresh navigation for every screen, so the active flags follow currentLocalId.
     */
    private void addNavigation(ITickerShowScreen screen) {
        screen.setNavigation(makeNavigation());
    }

    /**
     * Rows whose id matches a non-deleted event of the conference game get edit, sticky and lock
     * actions. Any other event row gets only a copy action and an empty menu. Both cases replace
     * the row's existing actions.
     */
    private void addCopyMessageActionConference(ITickerShowScreen screen) {
        // add copy to all events that are not own events of the conference,
        // own events get edit, sticky and lock actions
        Set<String> gameEventIds = new HashSet<>();

        if (dataSource != null) {
            Set<IEvent> events = dataSource.getGameEvents();

            if (events != null && events.size() > 0) {
                for (IEvent event : events) {
                    if (event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
                        gameEventIds.add(event.getLocalId());
                    }
                }
            }
        }

        IAbstractRow[] rows = screen.getItems();

        if (rows != null) {
            for (IAbstractRow row : rows) {
                // Event rows are recognised by the type name suffix. Other rows are left
                // untouched.
                if (row.get_type().endsWith("EventRow")) {
                    IEventRow eventRow = (IEventRow)row;

                    if (!gameEventIds.contains(eventRow.get_id())) {

                        IRubikMenuAction copyAction = environment.getApiFactory().createRubikMenuAction();

                        copyAction.set_id("conference_copy");
                        copyAction.setInternal(eventRow.get_id());
                        copyAction.setTitle(environment.locale().general().actionEventCopyToConference());
                        copyAction.setIcon("tik-iconpack://event_copy.svg");

                        eventRow.setActions(new IAbstractAction[]{copyAction});
                        eventRow.setMenu(environment.getApiFactory().createMenu());

                    } else {
                        // add sticky messages for conference
                        List<IAbstractAction> actions = new ArrayList<>();

                        // add edit action
                        IAbstractAction action = ActionBuilder.makeEditEventMessageShortAction(environment, eventRow.get_id());
                        actions.add(action);

                        // add sticky action
                        action = ActionBuilder.makeStickyEventShortAction(environment, eventRow.get_id());
                        actions.add(action);


                        // The lock action is built from the row's state. An appearance list
                        // containing "u", such as ["x","u"], counts as locked.
                        boolean isLocked = false;
                        // check if is locked
                        String[] app = eventRow.getAppearance();

                        if(app != null && app.length > 0) {
                            for (String appearance : app) {
                                if (appearance.equals("u")) {
                                    isLocked = true;
                                    break;
                                }
                            }
                        }

                        // add lock action
                        action = ActionBuilder.makeLockEventShortAction(environment, eventRow.get_id(), isLocked);
                        actions.add(action);


                        eventRow.setActions(actions.toArray(new IAbstractAction[actions.size()]));

                        // end add sticky actions for conference

                    }


                }
            }
        }
    }

    /**
     * Reads the conference game's events, not the member's, to collect the source ids of
     * non-deleted copies. Example: a conference copy with source id "e1" hides the copy action on
     * member row "e1", while row "e2" gets it in front of its own actions.
     */
    private void addCopyMessageAction(ITickerShowScreen screen) {
        // add copy to events that were not added in the conference
        Set<String> conferenceEventSourceIds = new HashSet<>();

        for (IEvent event : dataSource.getGame().getEvents()) {
            // collect source ids of events already copied to the conference
            String eventSourceId = event.getSourceEventId();
            if (event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted.intValue()) {
                if (Helpers.isStringNotEmpty(eventSourceId) && !conferenceEventSourceIds.contains(eventSourceId)) {
                    conferenceEventSourceIds.add(eventSourceId);
                }
            }
        }

        IAbstractRow[] rows = screen.getItems();

        if (rows != null) {
            for (IAbstractRow row : rows) {
                if (row.get_type().endsWith("EventRow")) {
                    IEventRow eventRow = (IEventRow)row;

                    if (!conferenceEventSourceIds.contains(eventRow.get_id())) {

                        IRubikMenuAction copyAction = environment.getApiFactory().createRubikMenuAction();

                        copyAction.set_id("conference_copy");
                        copyAction.setInternal(eventRow.get_id());
                        copyAction.setTitle(environment.locale().general().actionEventCopyToConference());
                        copyAction.setIcon("tik-iconpack://event_copy.svg");


                        IAbstractAction[] eventActions = eventRow.getActions();

                        if (eventActions == null) {
                            eventRow.setActions(new IAbstractAction[]{copyAction});
                        } else {
                            IAbstractAction[] combinedActions = Helpers.concat(new IAbstractAction[]{copyAction}, eventActions);
                            eventRow.setActions(combinedActions);
                        }
                    }
                }
            }
        }
    }


    /**
     * The anchor action goes after any existing screen actions, with sort value 0 and the fixed id
     * nextScreenAnchor.
     */
    private void addAnchorAction(ITickerShowScreen screen, String anchor) {
        IAnchorAction anchorAction = environment.getApiFactory().createAnchorAction();
        anchorAction.set_id("nextScreenAnchor");
        anchorAction.set_sort(SortBuilder.createSort(0));
        anchorAction.setAnchor(anchor);

        IAbstractAction[] actions = screen.getActions();
        if (actions != null) {
            IAbstractAction[] combinedActions = Helpers.concat(actions, anchorAction);
            screen.setActions(combinedActions);
        } else {
            screen.setActions(new IAbstractAction[] {anchorAction});
        }
    }


    // ITickerWriteScreenDelegate implementation


    @Override
    public GameListener newScreenUpdateGameListener(ITickerShowScreenUpdateBuilder builder) {
        return new GameListener() {
            @Override
            public void onGameLoad(IGame game) {
                // activate default provider
                activateProvider(ref.getLocalId());
            }

            @Override
            public void onError(com.tickaroo.sync.Error msg) {

            }
        };
    }

    @Override
    public IGame getGame() {
        return dataSource.getGame();
    }

    /**
     * Returns a new empty state on each call.
     */
    @Override
    public IBasicGameStateInfo getCurrentStateInfo() {
        return environment.getWriteFactory().createBasicGameStateInfo();
    }

    @Override
    public TickerShowScreenBuilder.TickerShowScreenBuilderState getShowScreenBuilderState() {
        return null;
    }

    /**
     * Expects gameIds to be set. Each member source is fetched, and created if needed, and games
     * that have not loaded yet are left out.
     */
    public List<IGame> getConferenceGames() {

        List<IGame> games = new ArrayList<>();

        for (String gameId : gameIds) {
            ITickerWriteScreenDataSource dataSource = getProviderDataSource(gameId);
            IGame game = dataSource.getGame();

            if (game != null) {
                games.add(game);
            }
        }

        return games;
    }

    /**
     * The conference id resolves to the conference game. Any other id is looked up in
     * conferenceGames, which needs an entry for it.
     */
    public IGame getGameForReference(String localId, IEvent event) {
        IGame gameOfEvent;

        if (ref.getLocalId().equals(localId)) {
            gameOfEvent = dataSource.getGame();
        } else {
            gameOfEvent = conferenceGames.get(localId).getGame();
        }

        return getGameForReference(gameOfEvent, event);
    }

    /**
     * Snapshots the game at the event's state and shares the remaining fields with the original.
     * For the score, a copied event uses its source id as the key and any other event uses its own
     * id. If there is no stored entry, the game's current score stays. Example: a copy with source
     * id "e7" gets the score stored for "e7".
     */
    public IGame getGameForReference(IGame gameOfEvent, IEvent event) {
        // copy of the game with the state of the event
        IGame gameCopy = environment.getWriteFactory().createGame();
        gameCopy.setLocalId(gameOfEvent.getLocalId());
        gameCopy.setSportstype(gameOfEvent.getSportstype());
        gameCopy.setMetaInfo(gameOfEvent.getMetaInfo());
        gameCopy.setScoreInfo(gameOfEvent.getScoreInfo());
        gameCopy.setEditors(gameOfEvent.getEditors());
        gameCopy.setStateInfo(event.getStateInfo());
        gameCopy.setCreatedAt(gameOfEvent.getCreatedAt());
        gameCopy.setUpdatedAt(gameOfEvent.getUpdatedAt());
        gameCopy.setOptions(gameOfEvent.getOptions());

        // prefer the score stored for the event
        IBasicScoreInfo scoreInfo;

        if (Helpers.isStringNotEmpty(event.getSourceEventId())) {
            scoreInfo = eventScoreInfoMap.get(event.getSourceEventId());
        } else {
            scoreInfo = eventScoreInfoMap.get(event.getLocalId());
        }

        if (scoreInfo != null) {
            gameCopy.setScoreInfo(scoreInfo);
        }

        return gameCopy;
    }

    @Override
    public IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IEvent inEvent) {
        if (gameIds != null && currentLocalId.equals(ref.getLocalId())) {

            // create new write message form
            return new ConferenceWriteMessageFormProvider(sportstypeManager, environment, this, inEvent);
        } else {
            return new DefaultWriteMessageFormProvider<>(sportstypeManager, environment, currentProvider, inEvent);
        }
    }

    @Override
    public void tickerDidInitialLoad(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen masterScreen, IGame game, RenderingOptionsBuilder renderingOptionsBuilder) {

    }

    @Override
    public void mediaPicked(IMedia[] medias) {
        // pass to current provider
        currentProvider.mediaPicked(medias);
    }


    @Override
    public void startMediaSelectSession(String initialMediaType, String[] allowedMediaTypes, boolean allowsMultiSelect, IMediaPickerDelegate delegate) {
        screenPresenter.startMediaSelectSession(initialMediaType, allowedMediaTypes, allowsMultiSelect, delegate);
    }

    @Override
    public void showShareForm(IShareData shareData) {
        screenPresenter.showShareForm(shareData);
    }
}
