/*
 * Merges the events of one game with the newest events of any registered sub games and publishes
 * the combined game through an output data source. A DefaultTickerWriteScreenDataSource supplies
 * the game. Each of its updates refreshes the game's own events, rebuilds the merged set and hands
 * the result to a SimpleTickerWriteScreenDataSource and then to the caller's handler. The merged
 * set is a cache that is rebuilt only while empty, so every input that changes the result (new
 * game events, a new sub game, the important-events switch) resets it first. Sub games are
 * accepted only between startUpdating and stopUpdating.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.presenter.SortBuilder;
import com.tickaroo.rubik.ui.write.internal.ConferenceTickerWriteProxyScreenProvider;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMedia;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.TikConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConferenceDataSource implements ITickerWriteScreenDataSource {

    /**
     * Loads and observes the real game; whenever getGame runs, the events array of its game object
     * is replaced by the merged events.
     */
    private DefaultTickerWriteScreenDataSource inputDataSource;

    /**
     * Receives each merged game and forwards it to its own listener, holding the notification
     * until a handler is attached.
     */
    private SimpleTickerWriteScreenDataSource outputDataSource;

    private IRubikEnvironment environment;

    private IRubikSportstypeManager sportstypeManager;

    /**
     * Set by startUpdating and cleared by stopUpdating; while false, setConferenceGame drops its
     * argument.
     */
    private boolean started = false;
    /**
     * When true, sub game events whose event type is zero or less are replaced by delete markers
     * instead of being copied.
     */
    private boolean onlyImportantEvents = false;

    /**
     * Events of the input game with a version above zero, refreshed by updateEvents.
     */
    private Set<IEvent> gameEvents = new HashSet<>();
    /**
     * Cached merge result; an empty set means it is rebuilt on the next getGame call.
     */
    private Set<IEvent> mergedGameEvents = new HashSet<>();

    /**
     * Sub games keyed by the local id passed to setConferenceGame; a second call with the same id
     * replaces the entry.
     */
    private Map<String, ConferenceGame> conferenceGameMap = new HashMap<>();
    /**
     * Caches the sort string built for each createdAt value, so events with equal timestamps share
     * one string.
     */
    private Map<Integer, String> sorts = new HashMap<>();

    public ConferenceDataSource(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String localId) {
        this.inputDataSource = new DefaultTickerWriteScreenDataSource(environment, localId);
        // The input source has not loaded yet, so its game is null here and both event sets stay
        // empty.
        this.updateEvents(this.inputDataSource);
        this.outputDataSource = new SimpleTickerWriteScreenDataSource(localId);
        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
    }

    public DefaultTickerWriteScreenDataSource getInputDataSource() {
        return this.inputDataSource;
    }

    public SimpleTickerWriteScreenDataSource getOutputDataSource() {
        return this.outputDataSource;
    }

    /**
     * Registers or replaces a sub game and at once pushes a freshly merged game to the output as a
     * local change.
     */
    public void setConferenceGame(String localId, ConferenceGame conferenceGame) {
        if (started) {
            // Must run before getGame, so that the merge includes the new sub game instead of
            // returning the stale cache.
            this.resetMergedGameEvents();
            this.conferenceGameMap.put(localId, conferenceGame);
            this.outputDataSource.setGame(this.getGame(), true);
        }
    }

    private void resetMergedGameEvents() {
        this.mergedGameEvents = new HashSet<>();
    }

    /**
     * Rebuilds gameEvents from the input game and keeps only events with a version greater than
     * zero; a null game or an empty events array leaves it empty. Resetting the merged set here
     * makes the next getGame merge again.
     */
    private void updateEvents(DefaultTickerWriteScreenDataSource dataSource) {
        this.resetMergedGameEvents();
        this.gameEvents = new HashSet<>();
        if (dataSource != null
                && dataSource.getGame() != null) {
            if (dataSource.getGame().getEvents() != null
                    && dataSource.getGame().getEvents().length > 0) {
                for (IEvent event : dataSource.getGame().getEvents()) {
                    if (event.getVersion() > 0) {
                        this.gameEvents.add(event);
                    }
                }
            }
        }
    }

    public Set<IEvent> getGameEvents() {
        return this.gameEvents;
    }

    @Override
    public String getGameLocalId() {
        return this.inputDataSource.getGameLocalId();
    }

    /**
     * Returns the input game with its events replaced by the merged set. Own events are always
     * kept, deleted ones included. Each latest sub game event is added as an unpublished copy with
     * version 0, unless it is deleted or its local id already appears among the own events' local
     * or source ids. With sub games present, every event also gets a sort derived from its
     * creation time, and the source ids of own events become delete entries.
     */
    private IGame getGameConference() {
        // Merged events are rebuilt only after they have been reset
        if (this.mergedGameEvents != null &&
                this.mergedGameEvents.size() == 0) {
            // eventIds collects the local and source ids of non-deleted own events, so that
            // matching sub game events are skipped; eventSourceIds keeps only the source ids.
            List<IEvent> events = new ArrayList<>();
            Set<String> eventIds = new HashSet<>();
            Set<String> eventSourceIds = new HashSet<>();
            if (gameEvents != null &&
                    gameEvents.size() > 0) {
                for (IEvent event : this.gameEvents) {
                    events.add(event);
                    if (event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted) {
                        if (Helpers.isStringNotEmpty(event.getSourceEventId())) {
                            eventIds.add(event.getSourceEventId());
                            eventSourceIds.add(event.getSourceEventId());
                        }
                        if (Helpers.isStringNotEmpty(event.getLocalId())) {
                            eventIds.add(event.getLocalId());
                        }
                    }
                }
            }

            boolean hasSubGames = false;
            if (this.conferenceGameMap != null &&
                    this.conferenceGameMap.size() > 0) {
                hasSubGames = true;
            }

            if (hasSubGames) {
                // Add events of the sub games that are not yet part of this game
                for (ConferenceGame conferenceGame : this.conferenceGameMap.values()) {
                    IGame subGame = conferenceGame.getGame();
                    if (subGame != null) {
                        Set<IEvent> subEvents = conferenceGame.getLatestEvents();
                        if (subEvents != null &&
                                subEvents.size() > 0) {
                            for (IEvent event : subEvents) {
                                if (!eventIds.contains(event.getLocalId()) &&
                                        event.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted) {
                                    // Example: with onlyImportantEvents true, a sub event of type
                                    // 0 yields a bare delete marker with its local id, created
                                    // now, instead of a copy.
                                    if (this.onlyImportantEvents && event.getEventInfo().getEventType() <= 0) {
                                        IEvent deleteEvent = this.environment.getWriteFactory().createEvent();
                                        deleteEvent.setLocalStatus(TikConstants.TikModelLocalStatusStatusDeleted);
                                        deleteEvent.setLocalId(event.getLocalId());
                                        deleteEvent.setCreatedAt(Helpers.now());
                                        // Version 0 keeps generated events out of updateEvents,
                                        // which keeps only versions above zero, if they are read
                                        // back from the same game object.
                                        deleteEvent.setVersion(0);
                                        events.add(deleteEvent);
                                    } else {
                                        IEvent copy = this.copyEvent(event, subGame);
                                        copy.setVersion(0);
                                        copy.setLocalStatus(TikConstants.TikModelLocalStatusStatusUnpublished);
                                        events.add(copy);
                                    }
                                }
                            }
                        }
                    }
                }

                Set<String> addedEventSourceIds = new HashSet<>();
                Set<IEvent> filteredEvents = new HashSet<>();
                if (events != null &&
                        events.size() > 0) {
                    for (IEvent event : events) {
                        // The sort is set on the event objects themselves, so own events held in
                        // gameEvents are changed in place as well.
                        event.setSort(getSort(event.getCreatedAt()));
                        // An event whose local id equals an own event's source id is marked
                        // deleted and remembered. Only own events can match here, because sub
                        // events with such ids were skipped above.
                        if (!eventSourceIds.contains(event.getLocalId())) {
                            filteredEvents.add(event);
                        } else {
                            event.setLocalStatus(TikConstants.TikModelLocalStatusStatusDeleted);
                            filteredEvents.add(event);
                            addedEventSourceIds.add(event.getLocalId());
                        }
                    }
                }

                // Source events that are not present get a delete event
                if (eventSourceIds != null &&
                        eventSourceIds.size() > 0) {
                    // Example: own event A has source id S; if no event with local id S was in the
                    // list, a new deleted event with local id S, created now with version 0, is
                    // added.
                    for (String localId : eventSourceIds) {
                        if (addedEventSourceIds == null ||
                                !addedEventSourceIds.contains(localId)) {
                            IEvent event = this.environment.getWriteFactory().createEvent();
                            event.setLocalStatus(TikConstants.TikModelLocalStatusStatusDeleted);
                            event.setLocalId(localId);
                            event.setCreatedAt(Helpers.now());
                            event.setVersion(0);
                            filteredEvents.add(event);
                        }
                    }
                }

                // If this set ends up empty, the next getGame call rebuilds it again.
                this.mergedGameEvents = filteredEvents;
            } else {
                // Without sub games the own events pass through unchanged and get no sorts.
                Set<IEvent> filteredEvents = new HashSet<>();
                if (events != null &&
                        events.size() > 0) {
                    for (IEvent event : events) {
                        filteredEvents.add(event);
                    }
                }
                this.mergedGameEvents = filteredEvents;
            }
        }

        // This comes straight from the input source, so the events array is overwritten on that
        // shared object. The game is null until it has loaded; the merge is then computed but not
        // attached.
        IGame game = this.inputDataSource.getGame();

        if (game != null) {
            game.setEvents(this.mergedGameEvents.toArray(new IEvent[this.mergedGameEvents.size()]));
        }

        return game;
    }

    /**
     * A missing or empty cache entry triggers SortBuilder.createSort with 0 as first argument, and
     * the result is stored for that createdAt value.
     */
    private String getSort(int value) {
        String sort = this.sorts.get(value);
        if (Helpers.isStringEmptyOrNull(sort)) {
            sort = SortBuilder.createSort(0, value);
            this.sorts.put(value, sort);
        }
        return sort;
    }

    @Override
    public IGame getGame() {
        return this.getGameConference();
    }

    /**
     * Builds a detached copy of a sub game event. The copy's reference is a new game that carries
     * the sub game's local id, sportstype, meta, score, editors and options, but the event's state
     * info and update time. Texts come from updateEventTexts, using the sportstype the manager
     * finds for the sub game.
     */
    private IEvent copyEvent(IEvent event, IGame gameOfEvent) {
        IGame gameCopy = environment.getWriteFactory().createGame();
        gameCopy.setLocalId(gameOfEvent.getLocalId());
        gameCopy.setSportstype(gameOfEvent.getSportstype());
        gameCopy.setMetaInfo(gameOfEvent.getMetaInfo());
        gameCopy.setScoreInfo(gameOfEvent.getScoreInfo());
        gameCopy.setStateInfo(event.getStateInfo());
        gameCopy.setEditors(gameOfEvent.getEditors());
        gameCopy.setUpdatedAt(event.getUpdatedAt());
        gameCopy.setOptions(gameOfEvent.getOptions());

        IEvent copy = environment.getWriteFactory().createEvent();
        copy.setLocalId(event.getLocalId());
        copy.setHighlight(event.getHighlight());
        copy.setSort(event.getSort());
        copy.setCreatedAt(event.getCreatedAt());
        copy.setUpdatedAt(event.getUpdatedAt());

        copy.setUserId(event.getUserId());
        copy.setStateInfo(event.getStateInfo());

        copy.setReference(gameCopy);

        IRubikSportstype sportstype = this.sportstypeManager.findSportstype(gameOfEvent.getSportstype());
        ConferenceTickerWriteProxyScreenProvider.updateEventTexts(environment, sportstype, gameOfEvent, event, copy);

        // Only media that is already uploaded is copied
        if (event.getMedia() != null) {
            ArrayList<IMedia> copiedMedia = new ArrayList<>();
            for (IMedia media : event.getMedia()) {
                String url = media.getUrl();
                // A media item is kept only if it has a non-empty URL, no pending device upload
                // and the default local status. If none qualify, the copy gets an empty array; if
                // the event's media is null, the copy's media is left unset.
                if (url != null &&
                        !url.equals("") &&
                        media.getNeedsUploadFromDevice() == null &&
                        media.getLocalStatus() == TikConstants.TikModelLocalStatusStatusDefault) {
                    IMedia mediaCopy = this.copyMediaFormConference(media);
                    copiedMedia.add(mediaCopy);
                }
            }

            copy.setMedia(copiedMedia.toArray(new IMedia[copiedMedia.size()]));
        }

        return copy;
    }

    /**
     * Copies only title, subtype and URL into a new media object from the write factory.
     */
    private IMedia copyMediaFormConference(IMedia media) {
        IMedia copy = this.environment.getWriteFactory().createMedia();
        copy.setTitle(media.getTitle());
        copy.setSubtype(media.getSubtype());
        copy.setUrl(media.getUrl());
        return copy;
    }

    @Override
    public IReporterMetaInfos getReporterMetaInfos() {
        return this.inputDataSource.getReporterMetaInfos();
    }

    @Override
    public void startUpdating(final ITickerWriteScreenDataSourceUpdatedHandler updatedHandler) {
        // Setting started first lets setConferenceGame take effect as soon as updates are
        // requested, before the input has reported anything.
        this.started = true;
        this.inputDataSource.startUpdating(new ITickerWriteScreenDataSourceUpdatedHandler() {
            @Override
            public void dataSourceGameUpdated(boolean localChange, String localId) {
                // Each input update refreshes the own events, pushes the merged game to the output
                // and then tells the caller. The caller gets the input's game id, not the id
                // passed in, which the default source always sends as an empty string.
                ConferenceDataSource.this.updateEvents(ConferenceDataSource.this.inputDataSource);
                ConferenceDataSource.this.outputDataSource.setGame(ConferenceDataSource.this.getGame(), localChange);
                updatedHandler.dataSourceGameUpdated(localChange, ConferenceDataSource.this.inputDataSource.getGameLocalId());
            }

            @Override
            public void dataSourceMetaInfosUpdated() {
                ConferenceDataSource.this.outputDataSource.setReporterMetaInfos(ConferenceDataSource.this.inputDataSource.getReporterMetaInfos());
                updatedHandler.dataSourceMetaInfosUpdated();
            }

            @Override
            public void dataSourceError(String msg) {
                ConferenceDataSource.this.outputDataSource.setError(msg);
                updatedHandler.dataSourceError(msg);
            }
        });
    }

    @Override
    public void stopUpdating() {
        // After this, setConferenceGame calls are ignored; the output keeps its handler and its
        // last game.
        this.started = false;
        this.inputDataSource.stopUpdating();
    }

    public void setOnlyImportantEvents(boolean value) {
        // Resets the cache only on an actual change; the new setting takes effect at the next
        // getGame call and nothing is pushed to the output here.
        if (this.onlyImportantEvents != value) {
            this.resetMergedGameEvents();
        }
        this.onlyImportantEvents = value;
    }
}
