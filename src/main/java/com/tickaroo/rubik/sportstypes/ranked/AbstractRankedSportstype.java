/*
 * Serves as the shared base for ranked sportstypes, which report no opponent type and no matches,
 * lineups, officials or tournaments. Subclass constructors register game states, game events,
 * creatable events and scores through the add methods, filling the id-keyed maps and arrays that
 * every later lookup reads. Each state query takes a state id from the game, an event or a match,
 * looks it up in gameStateMap and lets the found state derive itself for that context. The display
 * state becomes the post-game state when a game never started or has gone quiet for hours.
 */
package com.tickaroo.rubik.sportstypes.ranked;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameScore;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.officials.IGameOfficial;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.options.IBasicGameOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractRankedSportstype implements IRubikSportstype {

    /**
     * hours5 is 18000 and minutes15 is 900; these match five hours and fifteen minutes only if the
     * timestamps compared in isDead and isLongTermInactive count seconds.
     */
    private static final int hours5 = (5 * 60 * 60);
    private static final int minutes15 = (15 * 60);

    /**
     * Stays null until addGameScores runs, and getGameScores returns this same field, so a
     * sportstype that adds no scores gets null from it.
     */
    protected IGameScore[] gameScores;

    /**
     * The map of all available game states, keyed by their id. The derive functions only look up game states in this map.
     */
    protected Map<Integer, IGameState> gameStateMap = new TreeMap<>();

    /**
     * The map of all game events including events that may occur as a possible reason of another event
     */
    protected Map<Integer, IGameEvent> gameEventMap = new TreeMap<>();

    /**
     * Keyed by the id of each sub-event a creatable event contains, so several ids can point to
     * one creatable event; a later registration sharing a sub-event id replaces the earlier
     * mapping.
     */
    protected Map<Integer, ICreatableEvent> gameCreatableEventMap = new TreeMap<>();

    protected ICreatableEvent[] creatableEvents = new ICreatableEvent[0];

    protected Map<String, IAbstractTournamentParticipant> participantsMap = new TreeMap<>();

    protected AbstractRankedSportstype() {
    }

    /**
     * Returns the running state (id 1): the current state if it already has id 1, otherwise the
     * first id-1 entry in the state history, otherwise state 1 derived from the game alone.
     * Example: a game now in state 2 with history [0, 1, 2] returns the history's id-1 state.
     */
    @Override
    public IGameState getMainGameState(final IRubikEnvironment environment, final IGame game) {
        final IGameState state = getGameState(environment, game);
        if (state.getId() != 1) {
            final IGameState[] history = getStateHistory(environment, game);
            for (final IGameState historyState : history) {
                if (historyState.getId() == 1) {
                    return historyState;
                }
            }
            return getDeriveState(1, environment, game);
        }
        return state;
    }

    /**
     * Looks the id up directly, so the id must be registered; only the state-info overload below
     * falls back to state 1.
     */
    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    private IGameState getDeriveState(final int gamestate, final IRubikEnvironment environment, final IGame game) {
        final IGameState state = gameStateMap.get(gamestate);
        return state.deriveState(environment, game);
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    private IGameState getDeriveState(final int gamestate, final IRubikEnvironment environment, final IGame game, final IEvent event) {
        final IGameState state = gameStateMap.get(gamestate);
        return state.deriveState(environment, game, event);
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    private IGameState getDeriveState(final int gamestate, final IRubikEnvironment environment, final IGame game, final IMatch match) {
        final IGameState state = gameStateMap.get(gamestate);
        return state.deriveState(environment, game, match);
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    private IGameState getDeriveState(final int gamestate, final IRubikEnvironment environment, final IGame game, final IBasicGameStateInfo stateInfo) {
        IGameState gameState = gameStateMap.get(gamestate);
        if (gameState == null) {
            // unknown states fall back to the running state
            gameState = gameStateMap.get(1);
        }
        return gameState.deriveState(environment, game, stateInfo);
    }

    protected void addGameState(final IGameState state) {
        gameStateMap.put(state.getId(), state);
    }

    protected void removeGameState(final int id) {
        gameStateMap.remove(id);
    }

    @SafeVarargs
    protected final void addGameStates(final IGameState... states) {
        for (final IGameState state : states) {
            addGameState(state);
        }
    }

    /**
     * Also registers every possible reason of the event, requested with a null argument, so
     * getGameEventById can find reason events that were never added on their own; a reason with an
     * already used id overwrites that entry.
     */
    protected void addGameEvent(final IGameEvent event) {
        gameEventMap.put(event.getId(), event);
        for (final IGameEvent reasonEvent : event.getPossibleReasons(null)) {
            gameEventMap.put(reasonEvent.getId(), reasonEvent);
        }
    }

    @SafeVarargs
    protected final void addGameEvents(final IGameEvent... events) {
        for (final IGameEvent event : events) {
            addGameEvent(event);
        }
    }

    /**
     * Each creatable event is mapped once per sub-event id and then appended to creatableEvents in
     * argument order, so repeated calls accumulate instead of replacing the array.
     */
    @SafeVarargs
    protected final void addCreatableEvents(final ICreatableEvent... events) {
        for (final ICreatableEvent event : events) {
            for (final IGameEvent subEvent : event.getEvents()) {
                gameCreatableEventMap.put(subEvent.getId(), event);
            }
        }

        creatableEvents = Helpers.concat(creatableEvents, events);

    }

    @SafeVarargs
    protected final void addGameScores(final IGameScore... scores) {
        gameScores = Helpers.concat(gameScores, scores);
    }

    /**
     * Defaults for new games: comments allowed, editorial publishing off, no location and a start
     * time from Helpers.nextFullHour.
     */
    protected static void setMetaInfoDefaults(final IBasicGameMetaInfo metaInfo) {
        metaInfo.setAllowComments(true);
        metaInfo.setEditorialPublishing(false);
        metaInfo.setLocation(null);
        metaInfo.setStartsAt(Helpers.nextFullHour());
    }

    /**
     * Creates a home and an away team, each with its own array of count new players, then applies
     * the shared defaults. A count of 0 leaves both teams with empty player arrays; a negative
     * count throws NegativeArraySizeException.
     */
    protected static void setPlayersTeamGameMetaInfoDefaults(final IRubikEnvironment environment, final ITeamGameMetaInfo metaInfo, final int count) {
        final IPlayersTeam homeTeam = environment.getWriteFactory().createPlayersTeam();
        IPlayer[] players = new IPlayer[count];
        for (int i = 0; i < count; i++) {
            players[i] = environment.getWriteFactory().createPlayer();
        }
        homeTeam.setPlayers(players);
        metaInfo.setHomeTeam(homeTeam);

        final IPlayersTeam awayTeam = environment.getWriteFactory().createPlayersTeam();
        players = new IPlayer[count];
        for (int i = 0; i < count; i++) {
            players[i] = environment.getWriteFactory().createPlayer();
        }
        awayTeam.setPlayers(players);
        metaInfo.setAwayTeam(awayTeam);

        setMetaInfoDefaults(metaInfo);
    }

    @Override
    public IGame newGame(final IRubikEnvironment environment) {
        final IGame game = environment.getWriteFactory().createGame();
        game.setSportstype(getId());
        return game;
    }

    /**
     * True only for a game still in a Pre state, not updated since its start time, whose start
     * lies more than 15 minutes back. Example: startsAt 10000, updatedAt 9000, now 10901 gives
     * 10901 > 10900, so it is dead; at now 10900 it is not.
     */
    protected boolean isDead(final IRubikEnvironment environment, final IGame game, final IGameState actualGameState) {
        return actualGameState.getActiveState() == ActiveState.Pre && game.getUpdatedAt() < game.getMetaInfo().getStartsAt()
                && Helpers.now() > game.getMetaInfo().getStartsAt() + minutes15;
    }

    /**
     * True for any state but Post once the start time has passed and the last update is more than
     * five hours old. Example: startsAt 100, updatedAt 1000, now 19001 gives 19001 > 1000 + 18000.
     */
    protected boolean isLongTermInactive(final IRubikEnvironment environment, final IGame game, final IGameState actualGameState) {
        final int now = Helpers.now();

        return actualGameState.getActiveState() != ActiveState.Post && now > game.getMetaInfo().getStartsAt() && now > game.getUpdatedAt() + hours5;

    }

    /**
     * Only the returned state changes; the stored state info is untouched, so getGameState still
     * reports the real state.
     */
    @Override
    public IGameState getDisplayGameState(final IRubikEnvironment environment, final IGame game) {
        IGameState actualGameState = getGameState(environment, game);
        if (isDead(environment, game, actualGameState) || isLongTermInactive(environment, game, actualGameState)) {
            actualGameState = getDeriveState(PostGameState.DefaultPostGameState, environment, game);
        }
        return actualGameState;
    }

    /**
     * A game without state info counts as state id 0, so id 0 must be registered; a stored id
     * missing from the map has no fallback here.
     */
    @Override
    public IGameState getGameState(final IRubikEnvironment environment, final IGame game) {
        final IBasicGameStateInfo gameStateInfo = game.getStateInfo();
        return gameStateInfo != null ? getDeriveState(gameStateInfo.getGamestate(), environment, game) : getDeriveState(0, environment, game);
    }

    /**
     * Each entry is derived with its own state info through the fallback overload, keeping order
     * and length; a null history yields an empty array.
     */
    @Override
    public IGameState[] getStateHistory(final IRubikEnvironment environment, final IGame game) {
        IGameState[] states;
        if (game.getStateHistory() != null) {
            states = new IGameState[game.getStateHistory().length];
            final IBasicGameStateInfo[] stateHistory = game.getStateHistory();
            for (int i = 0; i < stateHistory.length; i++) {
                final IBasicGameStateInfo gameStateInfo = stateHistory[i];
                states[i] = getDeriveState(gameStateInfo.getGamestate(), environment, game, gameStateInfo);
            }
        } else {
            states = new IGameState[0];
        }
        return states;
    }

    /**
     * Same id rule as getGameState, but the state derives itself for the given event.
     */
    @Override
    public IGameState getGameEventState(final IRubikEnvironment environment, final IGame game, final IEvent event) {
        final IBasicGameStateInfo gameStateInfo = event.getStateInfo();
        return gameStateInfo != null ? getDeriveState(gameStateInfo.getGamestate(), environment, game, event) : getDeriveState(0, environment, game, event);
    }

    @Override
    public IGameState getGameEventStateOfMatch(final IRubikEnvironment environment, final IGame game, final IMatch match) {
        final IBasicGameStateInfo gameStateInfo = match.getStateInfo();
        return gameStateInfo != null ? getDeriveState(gameStateInfo.getGamestate(), environment, game, match) : getDeriveState(0, environment, game, match);
    }

    @Override
    public boolean hasTickerForm() {
        return true;
    }

    @Override
    public boolean isTimeLimited() {
        return false;
    }

    @Override
    public OpponentType getOpponentType() {
        return OpponentType.None;
    }

    @Override
    public MatchType getMatchType() {
        return MatchType.Ranked;
    }

    @Override
    public boolean canHaveMatches() {
        return false;
    }

    @Override
    public boolean isFastPaced() {
        return false;
    }

    @Override
    public boolean canHaveLineup() {
        return false;
    }

    @Override
    public boolean canHaveOfficials() {
        return false;
    }

    @Override
    public boolean canHaveSpectators() {
        return true;
    }

    @Override
    public IGameEvent getGameEvent(final IRubikEnvironment environment, final IEvent event) {
        final IBasicEventInfo eventInfo = event.getEventInfo();
        if (eventInfo != null) {
            // The sign of the event type is dropped, so -7 and 7 find the same event. The > 0 test
            // rejects type 0 and Integer.MIN_VALUE, whose absolute value stays negative.
            final int eventId = Math.abs(eventInfo.getEventType());
            if (eventId > 0) {
                return getGameEventById(environment, Math.abs(eventInfo.getEventType()));
            }
        }
        return null;
    }

    @Override
    public boolean showEventsOfPlayers() {
        return false;
    }

    @Override
    public IGameEvent getGameEventById(final IRubikEnvironment environment, final int id) {
        return gameEventMap.get(id);
    }

    @Override
    public ICreatableEvent[] getCreatableEvents(final IRubikEnvironment environment, final IGame game) {
        return creatableEvents;
    }

    /**
     * A null event, missing info, type 0 or Integer.MIN_VALUE all give null. Any other type is
     * looked up without its sign, as in getGameEvent.
     */
    @Override
    public ICreatableEvent getCreatableEvent(final IRubikEnvironment env, final IEvent evt) {
        return evt == null || evt.getEventInfo() == null || Math.abs(evt.getEventInfo().getEventType()) <= 0 ? null
                : gameCreatableEventMap.get(Math.abs(evt.getEventInfo().getEventType()));
    }

    @Override
    public ICreatableEvent getCreatableEventById(final IRubikEnvironment environment, final int eventId) {
        return gameCreatableEventMap.get(eventId);
    }

    @Override
    public IBasicGameOptions legacyGameOptions(final IRubikEnvironment environment) {
        return environment.getWriteFactory().createBasicGameOptions();
    }

    @Override
    public IGameScore[] getGameScores(final IRubikEnvironment environment, final IGame game) {
        return gameScores;
    }

    @Override
    public IRubikIndividualMatchSportstype getMatchSportstype() {
        return null;
    }

    @Override
    public IGameLineupBlock getGameLineupBlock(final IRubikEnvironment environment, final String id) {
        return null;
    }

    @Override
    public IGameLineupBlock[] getGameLineupBlocks() {
        return null;
    }

    @Override
    public IGameOfficial[] getGameOfficials() {
        return null;
    }

    @Override
    public IGameOfficial getGameOfficial(final IRubikEnvironment environment, final String id) {
        return null;
    }

    @Override
    public boolean canHaveTournament() {
        return false;
    }

    /**
     * Unlike the other state getters, missing info gives null here instead of state 0.
     */
    @Override
    public IGameState getGameStateByInfo(final IRubikEnvironment environment, final IGame game, final IBasicGameStateInfo stateInfo) {
        return stateInfo != null ? getDeriveState(stateInfo.getGamestate(), environment, game, stateInfo) : null;
    }

    @Override
    public IScoreConverter createScoreConverter(final IRubikEnvironment environment, final IGame game) {
        return null;
    }

    public boolean fixedGameStates() {
        return false;
    }

    /**
     * Default scoring is one time and one point score, each Single; a new list is built per call,
     * so callers may change it freely.
     */
    public List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> getScoringSettings() {
        final List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> list = new ArrayList<>();
        list.add(new Pair<>(TikEnums.TikModelScoreType.Time, TikEnums.TikModelScoreCalculation.Single));
        list.add(new Pair<>(TikEnums.TikModelScoreType.Point, TikEnums.TikModelScoreCalculation.Single));
        return list;
    }

    @Override
    public abstract String getIcon();

    @Override
    public abstract String getId();

}
