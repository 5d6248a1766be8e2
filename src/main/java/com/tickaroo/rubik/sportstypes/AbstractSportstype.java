/*
 * Defines shared behaviour for sports types: subclasses register their game states, events,
 * creatable events, scores, lineup blocks and officials through the protected add methods, and the
 * lookup methods answer from those registries. Games are mapped to state objects by the numeric
 * gamestate in their state info, and each match yields a derived state via deriveState. The
 * registry lookups depend on state ids 0 and 1 and PostGameState.DefaultPostGameState being
 * registered before any game is resolved. Display state is further adjusted by time checks against
 * the game's start and last update.
 */
package com.tickaroo.rubik.sportstypes;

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
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IPlayersTeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.options.IBasicGameOptions;

import java.util.Map;
import java.util.TreeMap;

public abstract class AbstractSportstype implements IRubikSportstype {

    /**
     * Equals 18000; compared with Helpers.now() and game timestamps, so it uses the same unit they
     * do.
     */
    private static final int hours5 = 60 * 60 * 5;

    /**
     * Equals 900, the grace period after the start time used by isDead.
     */
    private static final int minutes15 = 60 * 15;

    protected Map<String, IGameLineupBlock> gameLineupBlockMap = new TreeMap<>();

    protected Map<Integer, IGameState> gameStateMap = new TreeMap<>();

    /**
     * Keyed by event id; holds both top-level events and their possible reasons.
     */
    protected Map<Integer, IGameEvent> gameEventMap = new TreeMap<>();

    /**
     * Keyed by the id of each event a creatable event can produce, so several keys may point at
     * the same creatable event.
     */
    protected Map<Integer, ICreatableEvent> gameCreatableEventMap = new TreeMap<>();

    protected Map<String, IGameOfficial> gameOfficialsMap = new TreeMap<>();

    protected ICreatableEvent[] creatableEvents = new ICreatableEvent[0];

    protected IGameScore[] gameScores = new IGameScore[0];

    protected IGameLineupBlock[] lineupBlocks = new IGameLineupBlock[0];

    protected IGameOfficial[] officials = new IGameOfficial[0];

    protected AbstractSportstype() {
    }

    @Override
    public IGameState getMainGameState(IRubikEnvironment env, IGame game) {
        // Returns the state with id 1 for this game: the current state if it already is 1,
        // otherwise the first id-1 entry in the history, otherwise a freshly derived id-1 state.
        IGameState actual = getGameState(env, game);
        if (actual.getId() != 1) {
            IGameState[] history = getStateHistory(env, game);
            for (IGameState state : history) {
                if (state.getId() == 1) {
                    actual = state;
                    return actual;
                }
            }
            // fallback
            actual = gameStateMap.get(1).deriveState(env, game);
        }
        return actual;
    }

    protected void addGameState(final IGameState gameState) {
        gameStateMap.put(gameState.getId(), gameState);
    }

    protected void addGameEvent(IGameEvent gameEvent) {
        gameEventMap.put(gameEvent.getId(), gameEvent);
        // Reasons are registered too, so getGameEventById also resolves a reason id; a reason
        // sharing an id with another event replaces the earlier map entry.
        for (IGameEvent possibleReason : gameEvent.getPossibleReasons(null)) {
            gameEventMap.put(possibleReason.getId(), possibleReason);
        }
    }

    protected void addGameLineupBlock(IGameLineupBlock lineupBlock) {
        gameLineupBlockMap.put(lineupBlock.getId(), lineupBlock);
        // The array keeps registration order for getGameLineupBlocks, while the map serves id
        // lookups.
        lineupBlocks = Helpers.concat(lineupBlocks, lineupBlock);
    }

    protected final void addGameLinupBlocks(IGameLineupBlock... blocks) {
        for (IGameLineupBlock block : blocks) {
            addGameLineupBlock(block);
        }
    }

    protected final void addGameStates(final IGameState... gameStates) {
        for (IGameState state : gameStates) {
            addGameState(state);
        }
    }

    protected final void addGameEvents(final IGameEvent... gameEvents) {
        for (IGameEvent event : gameEvents) {
            addGameEvent(event);
        }
    }

    protected final void addCreatableEvents(ICreatableEvent... events) {
        for (ICreatableEvent event : events) {
            // Each event id the creatable event covers points back to it; a later creatable event
            // with an overlapping id takes over that key in the map.
            for (IGameEvent possibleEvent : event.getEvents()) {
                gameCreatableEventMap.put(possibleEvent.getId(), event);
            }
        }
        creatableEvents = Helpers.concat(creatableEvents, events);
    }

    protected final void addGameScores(IGameScore... scores) {
        gameScores = Helpers.concat(gameScores, scores);
    }

    protected final void addGameOfficials(IGameOfficial... officials) {
        for (IGameOfficial official : officials) {
            gameOfficialsMap.put(official.getId(), official);
        }
        // Filling this array is what makes canHaveOfficials return true.
        this.officials = Helpers.concat(this.officials, officials);
    }

    protected static void setMetaInfoDefaults(final IBasicGameMetaInfo metaInfo) {
        metaInfo.setAllowComments(true);
        metaInfo.setEditorialPublishing(false);

        metaInfo.setLocation(null);

        // The default start time comes from Helpers.nextFullHour().
        metaInfo.setStartsAt(Helpers.nextFullHour());
    }

    protected static void setTeamGameMetaInfoDefaults(final ITeamGameMetaInfo metaInfo) {
        metaInfo.setHomeTeam(null);
        metaInfo.setAwayTeam(null);
        setMetaInfoDefaults(metaInfo);
    }

    /**
     * Builds distinct home and away teams, each holding `players` newly created players; a
     * negative count throws NegativeArraySizeException when the array is allocated.
     */
    protected static void setPlayersTeamGameMetaInfoDefaults(final IRubikEnvironment env, final ITeamGameMetaInfo metaInfo, final int players) {
        IPlayersTeam home = env.getWriteFactory().createPlayersTeam();
        IPlayer[] homePlayers = new IPlayer[players];
        for (int i = 0; i < players; i++) {
            homePlayers[i] = env.getWriteFactory().createPlayer();
        }
        home.setPlayers(homePlayers);
        metaInfo.setHomeTeam(home);

        // The variables are reused for the away team; the home team is already stored in metaInfo,
        // so replacing the local reference does not affect it.
        home = env.getWriteFactory().createPlayersTeam();
        homePlayers = new IPlayer[players];
        for (int i = 0; i < players; i++) {
            homePlayers[i] = env.getWriteFactory().createPlayer();
        }
        home.setPlayers(homePlayers);
        metaInfo.setAwayTeam(home);

        setMetaInfoDefaults(metaInfo);
    }

    @Override
    public IGame newGame(final IRubikEnvironment env) {
        IGame game = env.getWriteFactory().createGame();
        // Stamps the new game with this sports type's id so it can later be matched back to this
        // type.
        game.setSportstype(getId());
        return game;
    }

    /**
     * True when a game is still in the pre-game phase, was last updated before its start time, and
     * more than minutes15 has passed since the start. Example: startsAt 1000, updatedAt 900, now
     * 2000 gives 2000 > 1900, so it is dead.
     */
    protected boolean isDead(IRubikEnvironment env, IGame game, final IGameState state) {
        return state.getActiveState() == ActiveState.Pre
                && game.getUpdatedAt() < game.getMetaInfo().getStartsAt()
                && Helpers.now() > game.getMetaInfo().getStartsAt() + minutes15;
    }

    /**
     * True when the game has not reached Post, its start time is past, and it has not been updated
     * for more than hours5. Example: startsAt 1000, updatedAt 5000, now 23001 is over 5000 +
     * 18000, so the game counts as inactive.
     */
    protected boolean isLongTermInactive(IRubikEnvironment env, IGame game, final IGameState state) {
        int now = Helpers.now();
        return state.getActiveState() != ActiveState.Post
                && now > game.getMetaInfo().getStartsAt()
                && now > game.getUpdatedAt() + hours5;
    }

    @Override
    public IGameState getDisplayGameState(IRubikEnvironment env, IGame game) {
        final IGameState state = getGameState(env, game);
        // Either time check replaces the real state with the default post-game state, so stale
        // games are shown as finished without their stored state changing.
        return isDead(env, game, state) || isLongTermInactive(env, game, state)
                ? gameStateMap.get(PostGameState.DefaultPostGameState).deriveState(env, game)
                : state;
    }

    @Override
    public IGameState getGameState(IRubikEnvironment env, IGame game) {
        final IBasicGameStateInfo stateInfo = game.getStateInfo();
        // A missing state info or an unregistered gamestate falls back to state 0, the initial
        // state.
        return stateInfo == null || !gameStateMap.containsKey(stateInfo.getGamestate())
                ? gameStateMap.get(0).deriveState(env, game)
                : gameStateMap.get(stateInfo.getGamestate()).deriveState(env, game);
    }

    @Override
    public IGameState[] getStateHistory(IRubikEnvironment env, IGame game) {
        IGameState[] history;
        if (game.getStateHistory() != null) {
            history = new IGameState[game.getStateHistory().length];
            int i = 0;
            for (IBasicGameStateInfo stateInfo : game.getStateHistory()) {
                // Each history entry is derived with its own state info, so the result has the
                // same length and order as the stored history.
                history[i++] = gameStateMap.get(stateInfo.getGamestate()).deriveState(env, game, stateInfo);
            }
        } else {
            history = new IGameState[0];
        }
        return history;
    }

    @Override
    public IGameState getGameEventState(IRubikEnvironment env, IGame game, final IEvent event) {
        final IBasicGameStateInfo stateInfo = event.getStateInfo();
        // Same fallback to state 0 as getGameState, but derived from the event's own state info.
        return stateInfo == null || !gameStateMap.containsKey(stateInfo.getGamestate())
                ? gameStateMap.get(0).deriveState(env, game, event)
                : gameStateMap.get(stateInfo.getGamestate()).deriveState(env, game, event);
    }

    @Override
    public IGameState getGameEventStateOfMatch(IRubikEnvironment env, IGame game, final IMatch match) {
        final IBasicGameStateInfo stateInfo = match.getStateInfo();
        // Same fallback to state 0 as getGameState, but derived from the match's state info.
        return stateInfo == null || !gameStateMap.containsKey(stateInfo.getGamestate())
                ? gameStateMap.get(0).deriveState(env, game, match)
                : gameStateMap.get(stateInfo.getGamestate()).deriveState(env, game, match);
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
    public IRubikSportstype.OpponentType getOpponentType() {
        return IRubikSportstype.OpponentType.None;
    }

    @Override
    public IRubikSportstype.MatchType getMatchType() {
        return IRubikSportstype.MatchType.None;
    }

    @Override
    public boolean canHaveMatches() {
        // Subclasses enable matches only by overriding getMatchType.
        return getMatchType() != IRubikSportstype.MatchType.None;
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
        return officials.length > 0;
    }

    @Override
    public boolean canHaveSpectators() {
        return true;
    }

    @Override
    public boolean canHaveTournament() {
        return false;
    }

    @Override
    public IGameEvent getGameEvent(IRubikEnvironment env, final IEvent event) {
        IGameEvent gameEvent = null;

        IBasicEventInfo eventInfo = event.getEventInfo();
        if (eventInfo != null) {
            // The sign of the event type is ignored, so -5 and 5 both resolve event 5; a type of 0
            // or missing event info yields null.
            if (Math.abs(eventInfo.getEventType()) > 0) {
                gameEvent = getGameEventById(env, Math.abs(eventInfo.getEventType()));
            }
        }

        return gameEvent;
    }

    @Override
    public boolean showEventsOfPlayers() {
        return false;
    }

    @Override
    public IGameEvent getGameEventById(IRubikEnvironment env, int eventId) {
        return gameEventMap.get(eventId);
    }

    @Override
    public abstract String getIcon();

    @Override
    public ICreatableEvent[] getCreatableEvents(IRubikEnvironment env, IGame game) {
        return creatableEvents;
    }

    @Override
    public ICreatableEvent getCreatableEvent(IRubikEnvironment env, IEvent event) {
        ICreatableEvent gameEvent = null;
        // Uses the same absolute-value rule as getGameEvent but looks in the creatable-event map;
        // a null event, missing info or type 0 gives null.
        if (event != null && event.getEventInfo() != null && Math.abs(event.getEventInfo().getEventType()) > 0) {
            gameEvent = gameCreatableEventMap.get(Math.abs(event.getEventInfo().getEventType()));
        }
        return gameEvent;
    }

    @Override
    public ICreatableEvent getCreatableEventById(final IRubikEnvironment env, int eventId) {
        // Unlike getCreatableEvent, the id is used as given, with no absolute value applied.
        return gameCreatableEventMap.get(eventId);
    }

    @Override
    public abstract String getId();

    @Override
    public IBasicGameOptions legacyGameOptions(IRubikEnvironment env) {
        return env.getWriteFactory().createBasicGameOptions();
    }

    @Override
    public IGameScore[] getGameScores(IRubikEnvironment env, IGame game) {
        return gameScores;
    }

    @Override
    public IRubikIndividualMatchSportstype getMatchSportstype() {
        return null;
    }

    @Override
    public IGameLineupBlock getGameLineupBlock(IRubikEnvironment env, String id) {
        return gameLineupBlockMap.get(id);
    }

    @Override
    public IGameLineupBlock[] getGameLineupBlocks() {
        return lineupBlocks;
    }

    @Override
    public IGameOfficial[] getGameOfficials() {
        return officials;
    }

    @Override
    public IGameOfficial getGameOfficial(IRubikEnvironment env, String id) {
        return gameOfficialsMap.get(id);
    }

    @Override
    public IGameState getGameStateByInfo(IRubikEnvironment env, final IGame game,
                                         final IBasicGameStateInfo info) {
        // A null info yields null; otherwise the registered state for the gamestate is derived
        // with that info.
        return info != null ? gameStateMap.get(info.getGamestate()).deriveState(env, game, info) : null;
    }

    @Override
    public IScoreConverter createScoreConverter(IRubikEnvironment env, final IGame game) {
        return null;
    }
}
