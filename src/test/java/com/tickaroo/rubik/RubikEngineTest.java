/*
 * Each step builds modifications that env.insert applies to the game with the given local id, and
 * insert returns the updated game. Because of this, every helper returns the new game and callers
 * must keep using it instead of the old one. Soccer covers states, goal events, the scoreboard and
 * the event rows. Ninepins covers the KO score converter, totals, sudden victory after a tie and
 * the ranked table. Tennis team scoring covers point counting, undo, rule errors and ball changes.
 * A fresh environment is built before each test, and ShadowApi is reset after each one.
 */
package com.tickaroo.rubik;

import android.app.Application;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.ITabbedTableRow;
import com.tickaroo.apimodel.tables.IColumn;
import com.tickaroo.apimodel.tables.IDefaultRow;
import com.tickaroo.rubik.presenter.RankedScoreRowsBuilder;
import com.tickaroo.sync.IPlayerTournamentParticipant;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedStarter;
import com.tickaroo.sync.scoreinfo.ISingleScore;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.presenter.NinepinsScoreboardBuilder;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.score.NinepinsScores;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchScoresModification;
import com.tickaroo.sync.modification.IUpdateIndividualMatchStateModification;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SuddenVictoryRunningState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.presenter.EventRowBuilder;
import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.rubik.sports.TennisTeamScoringMatch;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IChangeSet;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IObjectFactory;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ShadowApi;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The engine as the create and write screens drive it: a sportstype's states and creatable events
 * make modifications, the sync engine (its stand-in) applies them, and the presenters show the
 * resulting game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RubikEngineTest {

    /**
     * Built anew before every test, so games inserted by one test are not seen by the next.
     */
    private TestEnvironment env;
    /**
     * The environment's write factory; all modifications and sync objects are built with it.
     */
    private IObjectFactory factory;
    /**
     * Built from the production app's sportstypes, so findSportstype resolves names such as
     * "soccer" and "ninepins120ko".
     */
    private IRubikSportstypeManager manager;

    @Before
    public void start() {
        env = new TestEnvironment();
        factory = env.getWriteFactory();
        manager = new RubikFactory().createSportstypeManagerForTickarooProductionApp();
    }

    @After
    public void stop() {
        // Resets ShadowApi's static state between tests.
        ShadowApi.reset();
    }

    /** As the create form does: a CreateGameModification with the teams. */
    private IGame createTeamGame(String localId, String sportstype) {
        ICreateGameModification create = factory.createCreateGameModification();
        create.set_id(UniqueIdGenerator.generateGUID(env));
        // Base 0 because the game does not exist yet; every later modification uses the game's
        // current version as its base.
        create.setBase(0);
        create.setSportstype(sportstype);
        ITeamGameMetaInfo metaInfo = factory.createTeamGameMetaInfo();
        metaInfo.setHomeTeam(team("Home FC"));
        metaInfo.setAwayTeam(team("Away United"));
        create.setMetaInfo(metaInfo);
        // insert applies the modifications and returns the game stored under localId.
        return env.insert(localId, list(create));
    }

    private ITeam team(String name) {
        ITeam team = factory.createTeam();
        // A team's id is its name, so the two teams differ only by the names passed in.
        team.set_id(name);
        team.setName(name);
        return team;
    }

    /** As the ticker form's state menu does: move on to the next state of the given kind. */
    private IGame nextState(IRubikSportstype sportstype, IGame game, Class<? extends IGameState> kind) {
        IGameState next = null;
        // Keeps the first offered state that is an instance of kind; if none is, next stays null
        // and the call below throws a NullPointerException, failing the test.
        for (IGameState candidate : sportstype.getGameState(env, game).getNextPossibleStates(env, game)) {
            if (next == null && kind.isInstance(candidate)) {
                next = candidate;
            }
        }
        return env.insert(game.getLocalId(), next.createModifications(env, game, sportstype,
                StateInfoBuilder.makeStateInfoFromGameState(env, sportstype, next, 0)));
    }

    /** As the event form does on submit: a new event of the team, then the event's modifications. */
    private IGame addEvent(IRubikSportstype sportstype, IGame game, int eventId, boolean home) {
        ICreatableEvent creatable = null;
        // If several creatable events share the id, the last one wins; the assertion fails when
        // none has it.
        for (ICreatableEvent candidate : sportstype.getCreatableEvents(env, game)) {
            if (candidate.getId() == eventId) {
                creatable = candidate;
            }
        }
        assertNotNull("creatable event " + eventId, creatable);
        assertTrue(creatable.isCurrentlyAvailable(env, game));
        // Only the first game event of the creatable is used.
        IGameEvent gameEvent = creatable.getEvents()[0];
        IEvent event = factory.createEvent();
        event.setLocalId(UniqueIdGenerator.generateGUID(env));
        // The event takes the game's current state info, so it lands in the state the game is in.
        event.setStateInfo(game.getStateInfo());
        IBasicEventInfo eventInfo = factory.createBasicEventInfo();
        eventInfo.setIsHomeTeam(home);
        event.setEventInfo(eventInfo);
        // The modifications come from the game event and are applied in one insert.
        return env.insert(game.getLocalId(), gameEvent.createModifications(env, game, event, null));
    }

    private static List<IBasicModification> list(IBasicModification... modifications) {
        // Copies the modifications into a growable ArrayList, which is what insert is given
        // throughout.
        List<IBasicModification> list = new ArrayList<>();
        for (IBasicModification modification : modifications) {
            list.add(modification);
        }
        return list;
    }

    @Test
    public void soccerKickOffGoalsAndFinalWhistleShowOnScoreboardAndRows() throws Exception {
        IRubikSportstype soccer = manager.findSportstype("soccer");
        IGame game = createTeamGame("game-soccer", "soccer");
        // A freshly created game is in the Pre state.
        assertEquals(ActiveState.Pre, soccer.getGameState(env, game).getActiveState());

        // The first timed running state is kick-off.
        game = nextState(soccer, game, TimedRunningState.class);
        assertEquals(ActiveState.Running, soccer.getGameState(env, game).getActiveState());

        // Event 100 is the goal here: home, away, home gives the 2:1 asserted below.
        game = addEvent(soccer, game, 100, true);
        game = addEvent(soccer, game, 100, false);
        game = addEvent(soccer, game, 100, true);
        ITeamGameScoreInfo score = (ITeamGameScoreInfo) game.getScoreInfo();
        assertEquals(2, score.getHomeScore());
        assertEquals(1, score.getAwayScore());

        // A second timed running state, then the post-game state.
        game = nextState(soccer, game, TimedRunningState.class);
        game = nextState(soccer, game, PostGameState.class);
        assertEquals(ActiveState.Post, soccer.getGameState(env, game).getActiveState());

        // Soccer's scoreboard is a multi scoreboard; its first main score holds the goals.
        IMultiScoreboard multi = (IMultiScoreboard) ScoreboardBuilder.buildScoreboard(env, soccer, new RenderingOptionsBuilder().build(), game);
        assertEquals("Home FC", multi.getOpponent1().getTitle());
        assertEquals("2", multi.getMainScores()[0].getScore1());
        assertEquals("1", multi.getMainScores()[0].getScore2());

        List<IAbstractRow> rows = EventRowBuilder.buildEventRows(env, manager, new RenderingOptionsBuilder().build(), game, game.getEvents());
        List<String> goals = new ArrayList<>();
        for (IAbstractRow row : rows) {
            // Goal rows are found by their icon; the team is the headline's text after the first
            // newline, and a headline without one is kept whole, since indexOf gives -1 and -1 + 1
            // is 0.
            if (row instanceof IEventRow && "tik-iconpack://icon_event_goal.svg".equals(((IEventRow) row).getIcon())) {
                String headline = ((IEventRow) row).getHeadline();
                goals.add(headline.substring(headline.indexOf('\n') + 1));
            }
        }
        assertEquals(Arrays.asList("Home FC", "Away United", "Home FC"), goals);
        // The last event is the one the post-game step added; its id must be 1.
        IGameEvent last = soccer.getGameEvent(env, game.getEvents()[game.getEvents().length - 1]);
        assertEquals("the final whistle adds the end of game", 1, last.getId());
    }

    @Test
    public void ninepinsKoMatchScoresGoThroughTheKoConverterToSetAndMatchPoints() throws Exception {
        IRubikSportstype ninepins = manager.findSportstype("ninepins120ko");
        IGame game = createTeamGame("game-ninepins", "ninepins120ko");

        String match = UniqueIdGenerator.generateGUID(env);
        game = addMatch(game, match, "Hans", "Otto");
        // The converter turns edited rows into stored set scores and back.
        IScoreConverter converter = ninepins.getMatchSportstype().createScoreConverter(env, game);
        // a drawn set is decided by sudden victory
        game = setScores(game, match, converter, editable("1", 150, 140), editable("2", 130, 135), editable("3", 145, 145),
                editable("3-SV", 2, 1), editable("4", 140, 120));

        IIndividualMatch stored = ((IIndividualMatchesScoreInfo) game.getScoreInfo()).getMatches()[0];
        // Converting the stored scores back adds rows; the last one, "main", holds the set points.
        IEditableScore[] shown = converter.makeEditableScores(stored.getScores(), stored.getTiebreakScore());
        IEditableScore points = shown[shown.length - 1];
        assertEquals("main", points.get_id());
        assertEquals("3:1", points.getScore1() + ":" + points.getScore2());

        NinepinsScores total = NinepinsScoreboardBuilder.calculateNinepinsScores(env, game);
        // Pins add up over the four sets only, leaving out the sudden victory: 150+130+145+140 =
        // 565 and 140+135+145+120 = 540.
        assertEquals(565, total.pins1);
        assertEquals(540, total.pins2);
        assertEquals(25, total.sp1);
        assertEquals("10 for the match and 20 for more pins", 30, total.mp1);
        assertEquals(0, total.mp2);
    }

    @Test
    public void ninepinsKoTieGoesToSuddenVictoryWithTheLastPlayersOfTheLastMatches() {
        IRubikSportstype ninepins = manager.findSportstype("ninepins120ko");
        // 0 means that every match gets a home player.
        IGame game = tiedKoGame(ninepins, "game-ko", 0);
        // 40:40 match points and 120:120 set points: only sudden victory may follow
        IGameState[] next = ninepins.getGameState(env, game).getNextPossibleStates(env, game);
        // At least one next state is offered, and each one is sudden victory.
        assertTrue(next.length > 0);
        for (IGameState state : next) {
            assertTrue(state instanceof SuddenVictoryRunningState);
        }
        game = nextState(ninepins, game, SuddenVictoryRunningState.class);

        IIndividualMatch[] matches = ((IIndividualMatchesScoreInfo) game.getScoreInfo()).getMatches();
        List<String> suddenVictory = new ArrayList<>();
        for (IIndividualMatch match : matches) {
            // A match is in sudden victory when its gamestate equals the game's current one.
            if (match.getStateInfo().getGamestate() == game.getStateInfo().getGamestate()) {
                suddenVictory.add(match.getHomeLineup()[0].getPlayers()[0].getPlayer().getName() + ":"
                        + match.getAwayLineup()[0].getPlayers()[0].getPlayer().getName());
            }
        }
        // Only the last two of the six matches go to sudden victory.
        assertEquals(Arrays.asList("Home 5:Away 5", "Home 6:Away 6"), suddenVictory);
    }

    @Test
    public void ninepinsKoSuddenVictoryStartsWhenALastMatchHasNoHomePlayerYet() {
        IRubikSportstype ninepins = manager.findSportstype("ninepins120ko");
        // Match 6 is created without a home player.
        IGame game = tiedKoGame(ninepins, "game-ko-open", 6);
        game = nextState(ninepins, game, SuddenVictoryRunningState.class);

        List<String> suddenVictory = new ArrayList<>();
        for (IIndividualMatch match : ((IIndividualMatchesScoreInfo) game.getScoreInfo()).getMatches()) {
            if (match.getStateInfo().getGamestate() == game.getStateInfo().getGamestate()) {
                suddenVictory.add(match.getHomeLineup()[0].getPlayers().length + ":"
                        + match.getAwayLineup()[0].getPlayers()[0].getPlayer().getName());
            }
        }
        // Match 5 keeps its one home player and match 6 has none, and sudden victory still starts
        // for both.
        assertEquals(Arrays.asList("1:Away 5", "0:Away 6"), suddenVictory);
    }

    /** A started KO game of six matches that ends 3:3 with equal pins; match noHomePlayer (0: none) has no home player. */
    private IGame tiedKoGame(IRubikSportstype ninepins, String gameId, int noHomePlayer) {
        // IGameState.class accepts whatever next state is offered first, which starts the game.
        IGame game = nextState(ninepins, createTeamGame(gameId, "ninepins120ko"), IGameState.class);
        IScoreConverter converter = ninepins.getMatchSportstype().createScoreConverter(env, game);
        for (int i = 1; i <= 6; i++) {
            String match = "match-" + i;
            // A null name makes addMatch add no home player.
            game = addMatch(game, match, i == noHomePlayer ? null : "Home " + i, "Away " + i);
            // Matches 1 to 3 go 150:140 in each set (600:560) and matches 4 to 6 go 140:150, so
            // both sides win three matches with 3 x 600 + 3 x 560 = 3480 pins each.
            int home = i <= 3 ? 150 : 140, away = i <= 3 ? 140 : 150;
            game = setScores(game, match, converter, editable("1", home, away), editable("2", home, away),
                    editable("3", home, away), editable("4", home, away));
        }
        return game;
    }

    /** As the individual match form does: one player a side (none for a null name) and the match state. */
    private IGame addMatch(IGame game, String match, String homePlayer, String awayPlayer) {
        List<IBasicModification> create = new ArrayList<>();
        // One lineup modification for each side of the match.
        for (boolean home : new boolean[]{true, false}) {
            IReplaceGameScoreInfoIndividualMatchLineupModification lineup = factory.createReplaceGameScoreInfoIndividualMatchLineupModification();
            lineup.set_id(UniqueIdGenerator.generateGUID(env));
            lineup.setBase(game.getVersion());
            lineup.setMatchLocalId(match);
            lineup.setIsHome(home);
            IPlayer player = factory.createPlayer();
            player.setName(home ? homePlayer : awayPlayer);
            ILineupPlayer lineupPlayer = factory.createLineupPlayer();
            lineupPlayer.setPlayer(player);
            ILineupPosition position = factory.createLineupPosition();
            position.setPositionId("s0");
            // A null name gives an empty players array; the player built above is then left
            // unused.
            position.setPlayers((home ? homePlayer : awayPlayer) == null ? new ILineupPlayer[0] : new ILineupPlayer[]{lineupPlayer});
            lineup.setLineup(new ILineupPosition[]{position});
            create.add(lineup);
        }
        // Gives the match the game's current state info, so a match added while the game runs
        // belongs to that state.
        IUpdateIndividualMatchStateModification state = factory.createUpdateIndividualMatchStateModification();
        state.set_id(UniqueIdGenerator.generateGUID(env));
        state.setBase(game.getVersion());
        state.setIndividualMatchLocalId(match);
        state.setStateInfo(game.getStateInfo());
        create.add(state);
        // Both lineups and the state are applied in a single insert.
        return env.insert(game.getLocalId(), create);
    }

    /** As the match scoreboard form does: the edited rows, converted back to set scores. */
    private IGame setScores(IGame game, String match, IScoreConverter converter, IEditableScore... edited) {
        // The converter returns the set scores as value0 and the tiebreak score as value1.
        Pair<IGamestateScore[], com.tickaroo.sync.scoreinfo.IScore> scores = converter.makeGamestateScore(edited);
        IReplaceGameScoreInfoIndividualMatchScoresModification replace = factory.createReplaceGameScoreInfoIndividualMatchScoresModification();
        replace.set_id(UniqueIdGenerator.generateGUID(env));
        replace.setBase(game.getVersion());
        replace.setMatchLocalId(match);
        replace.setScores(scores.getValue0());
        replace.setTiebreakScore(scores.getValue1());
        return env.insert(game.getLocalId(), list(replace));
    }

    private IEditableScore editable(String id, int home, int away) {
        // Editable scores come from the API factory, not the write factory.
        IEditableScore score = env.getApiFactory().createEditableScore();
        score.set_id(id);
        score.setScore1(Integer.toString(home));
        score.setScore2(Integer.toString(away));
        return score;
    }

    @Test
    public void ninepinsRankedTableOrdersPlayersByPinsWithoutTheirMisses() {
        IGame game = createTeamGame("game-ranked", "ninepins120_ranked");
        IRankedGameStateInfo round = factory.createRankedGameStateInfo();
        round.setGamestate(1);
        round.setRecurrence(1);
        round.setName("Round 1");
        // Bea is listed first with 100+100+100+98 = 398 and a final 5; Anna has 400 and 0, so the
        // table must put Anna first.
        round.setStarters(new IRankedStarter[]{starter("Bea", 100, 100, 100, 98, 5), starter("Anna", 100, 100, 100, 100, 0)});
        IRankedScoreInfo scoreInfo = factory.createRankedScoreInfo();
        scoreInfo.setGameStates(new IRankedGameStateInfo[]{round});
        IUpdateGameScoreInfoModification update = factory.createUpdateGameScoreInfoModification();
        update.set_id(UniqueIdGenerator.generateGUID(env));
        update.setBase(game.getVersion());
        update.setScoreInfo(scoreInfo);
        game = env.insert(game.getLocalId(), list(update));

        // The first row is a tabbed table; the rows of its first tab are read, where rows 1 and 2
        // are the players.
        ITabbedTableRow tabs = (ITabbedTableRow) RankedScoreRowsBuilder.calculateRankedScoreRows(env, game, 10).get(0);
        IDefaultRow[] table = tabs.getItems()[0].getTableRow().getItems();
        IColumn[] first = table[1].getItems(), second = table[2].getItems();
        assertEquals("Anna", first[0].getValue());
        assertEquals("400", first[first.length - 1].getValue());
        assertEquals("Bea", second[0].getValue());
        // Bea's last value, 5, is shown in parentheses before the total and is not added to the
        // 398.
        assertEquals("(5)", second[second.length - 2].getValue());
        assertEquals("398", second[second.length - 1].getValue());
    }

    /**
     * Each given score becomes one single score, kept in the given order.
     */
    private IRankedStarter starter(String name, int... scores) {
        IPlayer player = factory.createPlayer();
        player.set_id(name);
        player.setName(name);
        IPlayerTournamentParticipant participant = factory.createPlayerTournamentParticipant();
        participant.setPlayer(player);
        ISingleScore[] singleScores = new ISingleScore[scores.length];
        for (int i = 0; i < scores.length; i++) {
            singleScores[i] = factory.createSingleScore();
            singleScores[i].setScore(scores[i]);
        }
        IRankedStarter starter = factory.createRankedStarter();
        starter.setParticipant(participant);
        starter.setScores(singleScores);
        return starter;
    }

    private IGame apply(IGame game, IChangeSet changes) {
        // Applies all of the change set's modifications in one insert.
        return env.insert(game.getLocalId(), new ArrayList<>(Arrays.asList(changes.getModifications())));
    }

    @Test
    public void tennisTeamScoringCountsPointsToGamesUndoesAndRefusesBrokenRules() {
        TennisTeamScoring scoring = new TennisTeamScoring(env);
        IGame game = createTeamGame("game-tennis", "tennis_team_scoring");
        IPlayer home = factory.createPlayer();
        home.setName("Hana Home");
        IPlayer away = factory.createPlayer();
        away.setName("Ada Away");
        game = apply(game, scoring.createSingleMatch(game, home, away, true, TennisTeamScoring.MatchAdvantageType.Classic,
                TennisTeamScoring.MatchBallChangeType.NoChange));
        // The single match just created is the game's first match.
        String match = game.getMatches()[0].getLocalId();
        Home = TennisTeamScoring.OpponentSelect.Home;
        // Home is chosen in every position of both the toss and the start.
        game = apply(game, scoring.updateToss(game, match, Home, Home, Home));
        game = apply(game, scoring.startMatch(game, match, Home, Home, Home));

        IChangeSet lastPoint = null;
        // Four home points win the first game under classic advantage; the last point's change set
        // is kept so it can be undone.
        for (int point = 0; point < 4; point++) {
            lastPoint = scoring.eventPoint(game, match, Home);
            game = apply(game, lastPoint);
        }
        assertEquals("1:0 in games", "1", gamesOfFirstSet(scoring, game, match, 0));
        // Undoing the fourth point takes the games back to 0:0, with home still three points up in
        // the first game.
        game = apply(game, scoring.undo(game, lastPoint));
        assertEquals("0", gamesOfFirstSet(scoring, game, match, 0));
        // a match goes over up to three sets: the first won 6:0, the match goes on in the second
        for (int point = 0; point < 22; point++) {
            game = apply(game, scoring.eventPoint(game, match, Home));
        }
        assertEquals("6", gamesOfFirstSet(scoring, game, match, 0));
        // Two gamestate scores: the finished first set and the second set that has begun.
        assertEquals(2, scoring.buildMatchMultiScoreboard(game, match, new RenderingOptionsBuilder().build()).getGamestateScores().length);

        try {
            // Starting an already started match throws a LogicError instead of returning a change
            // set.
            scoring.startMatch(game, match, Home, Home, Home);
            fail("a started match can not start again");
        } catch (LogicError expected) {
            assertEquals("Can not change toss on already started Match", expected.getMessage());
        }
        try {
            // The change set of createSingleMatch cannot be undone, so undo throws.
            scoring.undo(game, scoring.createSingleMatch(game, home, away, false, TennisTeamScoring.MatchAdvantageType.NoAd,
                    TennisTeamScoring.MatchBallChangeType.NoChange));
            fail("a change set without undo can not be undone");
        } catch (LogicError expected) {
            assertEquals("ChangeSet can not be undone", expected.getMessage());
        }
    }

    @Test
    public void tennisTeamScoringCallsForNewBallsAtTheStartOfTheThirdSet() {
        TennisTeamScoring scoring = new TennisTeamScoring(env);
        IGame game = createTeamGame("game-tennis-balls", "tennis_team_scoring");
        // Players without names are enough here; Change_3rd_Set is the rule under test.
        game = apply(game, scoring.createSingleMatch(game, factory.createPlayer(), factory.createPlayer(), false,
                TennisTeamScoring.MatchAdvantageType.Classic, TennisTeamScoring.MatchBallChangeType.Change_3rd_Set));
        String match = game.getMatches()[0].getLocalId();
        Home = TennisTeamScoring.OpponentSelect.Home;
        game = apply(game, scoring.updateToss(game, match, Home, Home, Home));
        game = apply(game, scoring.startMatch(game, match, Home, Home, Home));
        // home takes the first set 6:0, away the second 0:6
        for (int point = 0; point < 48; point++) {
            game = apply(game, scoring.eventPoint(game, match, point < 24 ? Home : TennisTeamScoring.OpponentSelect.Away));
            // Index 24 is away's first point of the second set, applied just before the check: no
            // ball change is due then.
            if (point == 24) {
                assertEquals(TennisTeamScoringMatch.BallChangeState.NotApplicable, scoring.getMatch(game, match).ballChangeState());
            }
        }
        // At the start of the third set the match calls for new balls.
        assertEquals(TennisTeamScoringMatch.BallChangeState.ChangeNow, scoring.getMatch(game, match).ballChangeState());
    }

    /**
     * Shared by the tennis tests and assigned in each one before use; JUnit gives every test a new
     * instance.
     */
    private TennisTeamScoring.OpponentSelect Home;

    /** Games won in the first set by home (side 0) or away (1), as the match scoreboard shows them. */
    private String gamesOfFirstSet(TennisTeamScoring scoring, IGame game, String match, int side) {
        // Gamestate score 0 is the first set; score1 holds home's games and score2 away's.
        IScore set = scoring.buildMatchMultiScoreboard(game, match, new RenderingOptionsBuilder().build()).getGamestateScores()[0];
        return side == 0 ? set.getScore1() : set.getScore2();
    }
}
