/*
 * Builds scoreboard data for ninepins games of the types ninepins100, ninepins120, ninepins120ko
 * and the two sprint variants. Game-level scores come from the game's score info cast to
 * IIndividualMatchesScoreInfo. Per-match results are summed into team totals, and those totals
 * drive the whole-game scoreboard and its winner flags. Per-match scoreboards are built one per
 * match and tagged with a "gamestate-recurrence" group string. They are then collected into lists
 * whose layout depends on the sports type, and the ko and sprint-tournament branches parse that
 * group string back to split matches by recurrence. All state is local to each static call.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.apimodel.ISimpleScoreboardList;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.score.NinepinsScores;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds only static helpers and no fields, so every call recomputes its result from the game
 * passed in.
 */
public class NinepinsScoreboardBuilder {

    /**
     * Calculates the score info as simple integer values of the current game state.
     * In case of n ninepins100 matches the sum of the match results is calculated
     *
     * @param environment the environment
     * @param game        the game to calculate the scores of
     * @return the scores (in case of multiple matches: the sum)
     */
    public static NinepinsScores calculateNinepinsScores(IRubikEnvironment environment, IGame game) {
        // Stays null for a null game and for any sports type not listed below, including the
        // sprint types, so callers must handle a null result.
        NinepinsScores scores = null;
        if (game != null) {
            // ninepins120 and ninepins120ko share one calculation; the ko scoreboard then reads
            // the sv fields of this same result.
            if (game.getSportstype().equals("ninepins120")) {
                scores = calculateNinepins120Scores(environment, game);
            } else if (game.getSportstype().equals("ninepins120ko")) {
                scores = calculateNinepins120Scores(environment, game);
            } else if (game.getSportstype().equals("ninepins100")) {
                scores = calculateNinepins100Scores(environment, game);
            }
        }
        return scores;
    }

    /**
     * Sums every set score of every match into plain pin totals, with no set or match points. A
     * missing score info, a failed cast or a match without scores adds nothing, so the result is
     * 0:0 rather than null. Example: two matches, each with sets 150-140 and 130-145, give pins1 =
     * 560 and pins2 = 570.
     */
    static NinepinsScores calculateNinepins100Scores(IRubikEnvironment environment,
                                                     IGame game) {
        int pins1 = 0, pins2 = 0;
        if (game.getScoreInfo() != null) {
            // nativeCast may give null when the score info is not of the individual-matches kind,
            // hence the null check that follows.
            IIndividualMatchesScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IIndividualMatchesScoreInfo.class);
            if (scoreInfo != null && scoreInfo.getMatches() != null) {
                for (IIndividualMatch match : scoreInfo.getMatches()) {
                    if (match.getScores() != null) {
                        for (IGamestateScore score : match.getScores()) {
                            pins1 += score.getHomeScore();
                            pins2 += score.getAwayScore();
                        }
                    }
                }

            }
        }
        NinepinsScores scores = new NinepinsScores();
        scores.pins1 = pins1;
        scores.pins2 = pins2;
        return scores;
    }

    /**
     * Whole-game scoreboard for ninepins100: a single main score of total pins, plus the team
     * names. gameState must not be null, because its active state is read before any check.
     */
    static IAbstractScoreboard buildNinepins100Scoreboard(IRubikEnvironment environment,
                                                          IRenderingOptions renderingOptions, IGame game, IGameState gameState) {

        MultiscoreboardBuilder scoreboardBuilder = new MultiscoreboardBuilder(environment, renderingOptions);

        NinepinsScores scores = null;
        // Before the game starts, both sides show a dash and scores stays null, which later keeps
        // both winner flags false.
        if (gameState.getActiveState() == ActiveState.Pre) {
            scoreboardBuilder.addMainScore(null, ScoreboardBuilder.MDASH, ScoreboardBuilder.MDASH, false);
        } else {
            scores = calculateNinepins100Scores(environment, game);
            scoreboardBuilder.addMainScore(environment.locale().general().scoreboardNinepinsPins(),
                    Integer.toString(scores.pins1), Integer.toString(scores.pins2), false);
        }

        // Team names are set only when the meta info casts to ITeamGameMetaInfo; otherwise the
        // scoreboard is built without opponents.
        ITeamGameMetaInfo metaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
        if (metaInfo != null) {
            boolean isWinner1 = false, isWinner2 = false;
            // A winner is marked only in the Post state; equal pin totals mark neither side.
            if (gameState != null && gameState.getActiveState() == ActiveState.Post && scores != null) {

                if (scores.pins1 > scores.pins2) {
                    isWinner1 = true;
                } else if (scores.pins1 < scores.pins2) {
                    isWinner2 = true;
                }
            }

            scoreboardBuilder.setOpponent1(
                    renderingOptions.getTeamNameFormatter().formatTeamObject(metaInfo.getHomeTeam()),
                    false,
                    isWinner1);
            scoreboardBuilder.setOpponent2(
                    renderingOptions.getTeamNameFormatter().formatTeamObject(metaInfo.getAwayTeam()),
                    false,
                    isWinner2);
        }
        return scoreboardBuilder.build();
    }

    /**
     * Team-level result for ninepins120 and ninepins120ko. Each match's points come from
     * calculateNinepins120MatchScores and are merged into one NinepinsScores through add. Then the
     * team with more total pins gets 20 extra match points, or each team gets 10 on equal pins.
     */
    static NinepinsScores calculateNinepins120Scores(IRubikEnvironment environment,
                                                     IGame game) {
        NinepinsScores scores = new NinepinsScores();

        if (game.getScoreInfo() != null) {
            IIndividualMatchesScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IIndividualMatchesScoreInfo.class);
            if (scoreInfo != null && scoreInfo.getMatches() != null) {
                for (IIndividualMatch match : scoreInfo.getMatches()) {
                    // Matches are merged in the order the score info lists them; a null match list
                    // leaves every field at its initial value.
                    scores.add(calculateNinepins120MatchScores(match));
                }

            }
        }
        // No bonus is given while no pins are recorded, so an unplayed game stays at 0:0 match
        // points. Example: totals of 1750 vs 1720 pins add 20 to mp1, while 1700 vs 1700 adds 10
        // to each side.
        if (scores.pins1 > 0 || scores.pins2 > 0) {
            if (scores.pins1 > scores.pins2) {
                scores.mp1 += 20;
            } else if (scores.pins1 < scores.pins2) {
                scores.mp2 += 20;
            } else {
                scores.mp1 += 10;
                scores.mp2 += 10;
            }
        }
        return scores;
    }

    /**
     * Whole-game scoreboard for ninepins120: match points as the main score, with set points and
     * pins as extra rows. gameState must not be null.
     */
    static IAbstractScoreboard buildNinepins120Scoreboard(IRubikEnvironment environment,
                                                          IRenderingOptions renderingOptions, IGame game, IGameState gameState) {
        MultiscoreboardBuilder scoreboardBuilder = new MultiscoreboardBuilder(environment, renderingOptions);

        NinepinsScores scores = null;
        // In the Pre state only dashes are shown, and no winner can be marked because scores stays
        // null.
        if (gameState.getActiveState() == ActiveState.Pre) {
            scoreboardBuilder.addMainScore(null, ScoreboardBuilder.MDASH, ScoreboardBuilder.MDASH, false);
        } else {
            scores = calculateNinepins120Scores(environment, game);
            // Match and set points are integers built in steps of 5, 10 and 20 and are passed to
            // formatFixpoint with 10, while pins are printed as plain integers.
            scoreboardBuilder.addMainScore(environment.locale().general().scoreboardNinepinsMP(),
                    Helpers.formatFixpoint(scores.mp1, 10), Helpers.formatFixpoint(scores.mp2, 10), false);
            scoreboardBuilder.addExtraScore(environment.locale().general().scoreboardNinepinsSP(),
                    Helpers.formatFixpoint(scores.sp1, 10), Helpers.formatFixpoint(scores.sp2, 10), false);
            scoreboardBuilder.addExtraScore(environment.locale().general().scoreboardNinepinsPins(),
                    Integer.toString(scores.pins1), Integer.toString(scores.pins2), false);
        }

        ITeamGameMetaInfo metaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
        if (metaInfo != null) {
            boolean isWinner1 = false, isWinner2 = false;
            // The winner is chosen by match points only, and only in the Post state; equal match
            // points mark neither team even if the pins differ.
            if (gameState != null && gameState.getActiveState() == ActiveState.Post && scores != null) {

                if (scores.mp1 > scores.mp2) {
                    isWinner1 = true;
                } else if (scores.mp1 < scores.mp2) {
                    isWinner2 = true;
                }
            }

            scoreboardBuilder.setOpponent1(
                    renderingOptions.getTeamNameFormatter().formatTeamObject(metaInfo.getHomeTeam()),
                    false,
                    isWinner1);
            scoreboardBuilder.setOpponent2(
                    renderingOptions.getTeamNameFormatter().formatTeamObject(metaInfo.getAwayTeam()),
                    false,
                    isWinner2);
        }
        return scoreboardBuilder.build();
    }

    /**
     * Like the ninepins120 scoreboard, but with an extra sudden victory row and a winner rule that
     * puts the sudden victory result first.
     */
    static IAbstractScoreboard buildNinepins120KoScoreboard(IRubikEnvironment environment,
                                                            IRenderingOptions renderingOptions, IGame game, IGameState gameState) {
        MultiscoreboardBuilder scoreboardBuilder = new MultiscoreboardBuilder(environment, renderingOptions);

        NinepinsScores scores = null;
        if (gameState.getActiveState() == ActiveState.Pre) {
            scoreboardBuilder.addMainScore(null, ScoreboardBuilder.MDASH, ScoreboardBuilder.MDASH, false);
        } else {
            scores = calculateNinepins120Scores(environment, game);
            scoreboardBuilder.addMainScore(environment.locale().general().scoreboardNinepinsMP(),
                    Helpers.formatFixpoint(scores.mp1, 10), Helpers.formatFixpoint(scores.mp2, 10), false);
            scoreboardBuilder.addExtraScore(environment.locale().general().scoreboardNinepinsSP(),
                    Helpers.formatFixpoint(scores.sp1, 10), Helpers.formatFixpoint(scores.sp2, 10), false);
            scoreboardBuilder.addExtraScore(environment.locale().general().scoreboardNinepinsPins(),
                    Integer.toString(scores.pins1), Integer.toString(scores.pins2), false);
            // The sudden victory row appears only when either side has a nonzero sudden victory
            // value, so regular games keep three rows.
            if (scores.sv1 > 0 || scores.sv2 > 0) {
                scoreboardBuilder.addExtraScore(environment.locale().general().scoreboardSuddenVictory(),
                        Integer.toString(scores.sv1), Integer.toString(scores.sv2), false);
            }
        }

        ITeamGameMetaInfo metaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);
        if (metaInfo != null) {
            boolean isWinner1 = false, isWinner2 = false;
            if (gameState != null && gameState.getActiveState() == ActiveState.Post && scores != null) {
                // Any nonzero sudden victory value decides the winner on its own and ignores match
                // points, and an equal sudden victory result marks neither side. Example: mp 40:40
                // with sv 3:1 makes the home team the winner.
                if (scores.sv1 > 0 || scores.sv2 > 0) {
                    if (scores.sv1 > scores.sv2) {
                        isWinner1 = true;
                    } else if (scores.sv1 < scores.sv2) {
                        isWinner2 = true;
                    }
                } else {
                    if (scores.mp1 > scores.mp2) {
                        isWinner1 = true;
                    } else if (scores.mp1 < scores.mp2) {
                        isWinner2 = true;
                    }
                }
            }

            scoreboardBuilder.setOpponent1(
                    renderingOptions.getTeamNameFormatter().formatTeamObject(metaInfo.getHomeTeam()),
                    false,
                    isWinner1);
            scoreboardBuilder.setOpponent2(
                    renderingOptions.getTeamNameFormatter().formatTeamObject(metaInfo.getAwayTeam()),
                    false,
                    isWinner2);
        }
        return scoreboardBuilder.build();
    }

    /**
     * Flattens the per-match rows into an array and stores each row's "gamestate-recurrence" key
     * as that scoreboard's group. Returns an empty array when there are no matches.
     */
    static IAbstractScoreboard[] buildNinepinsMatchesScoreboards(IRubikEnvironment environment,
                                                                 IRenderingOptions renderingOptions, IGame game) {
        List<IAbstractScoreboard> scoreboards = new ArrayList<IAbstractScoreboard>();
        List<Pair<IAbstractScoreboard, String>> scores = buildNinepinsMatchesScoreboardsWithGameState(environment, renderingOptions, game);
        if (scores != null && scores.size() > 0) {
            for (Pair<IAbstractScoreboard, String> row : scores) {
                IAbstractScoreboard scoreboard = row.getValue0();
                // The group string, for example "66-2", is what
                // buildMatchesScoreboardListsFromMatchesScoreboards later splits on "-" to get the
                // recurrence.
                scoreboard.setGroup(row.getValue1() + "");
                scoreboards.add(scoreboard);
            }

        }
        return scoreboards.toArray(new IAbstractScoreboard[scoreboards.size()]);
    }

    /**
     * Builds one scoreboard per match, in the order the score info lists them, and pairs each with
     * a key taken from the match's state info.
     */
    private static List<Pair<IAbstractScoreboard, String>> buildNinepinsMatchesScoreboardsWithGameState(IRubikEnvironment environment,
                                                                                                        IRenderingOptions renderingOptions, IGame game) {
        List<Pair<IAbstractScoreboard, String>> scoreboards = new ArrayList<Pair<IAbstractScoreboard, String>>();

        if (game != null && game.getScoreInfo() != null) {
            IIndividualMatchesScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IIndividualMatchesScoreInfo.class);
            if (scoreInfo != null && scoreInfo.getMatches() != null) {
                for (IIndividualMatch match : scoreInfo.getMatches()) {
                    // A match without state info gets the key "0-0".
                    int gameStateId = 0;
                    int recurrenceId = 0;
                    if (match.getStateInfo() != null) {
                        gameStateId = match.getStateInfo().getGamestate();
                        recurrenceId = match.getStateInfo().getRecurrence();
                    }

                    IAbstractScoreboard scoreboard = null;
                    Pair<IAbstractScoreboard, String> row;
                    // The builder is chosen by sports type: ninepins100 uses pin sums, ninepins120
                    // and ninepins120ko share the point-based builder, and both sprint types use
                    // the sets-won builder.
                    if (game.getSportstype().equals("ninepins100")) {
                        scoreboard = buildNinepins100MatchScoreboard(environment, renderingOptions, match);
                    } else if (game.getSportstype().equals("ninepins120")) {
                        scoreboard = buildNinepins120MatchScoreboard(environment, renderingOptions, match);
                    } else if (game.getSportstype().equals("ninepins120ko")) {
                        scoreboard = buildNinepins120MatchScoreboard(environment, renderingOptions, match);
                    } else if (game.getSportstype().equals("ninepins120_sprint") || game.getSportstype().equals("ninepins120_sprint_tournament")) {
                        scoreboard = buildNinepins120SprintMatchScoreboard(environment, renderingOptions, match);
                    }
                    ScoreboardBuilder.addEventsIfNeeded(environment, renderingOptions, match, scoreboard, true);
                    row = new Pair<IAbstractScoreboard, String>(scoreboard, gameStateId + "-" + recurrenceId);
                    scoreboards.add(row);
                }
            }
        }

        return scoreboards;
    }

    /**
     * Entry point for the per-match tables: builds every match scoreboard from the game and passes
     * them to the list builder below.
     */
    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardLists(IRubikEnvironment environment,
                                                                                          IRenderingOptions renderingOptions, IGame game, IRubikSportstype sportstype) {
        IAbstractScoreboard[] matchScoreboards = buildNinepinsMatchesScoreboards(environment, renderingOptions, game);
        return buildMatchesScoreboardListsFromMatchesScoreboards(environment, renderingOptions, game, sportstype, matchScoreboards);
    }

    /**
     * Turns match scoreboards into (title, list) pairs whose shape depends on the sports type; a
     * null title means an untitled list. ninepins120, ninepins120_sprint and the fallback each
     * give one list. ninepins120_sprint_tournament and ninepins120ko may give several lists, one
     * per recurrence. game must not be null.
     */
    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardListsFromMatchesScoreboards(IRubikEnvironment environment,
                                                                                                               IRenderingOptions renderingOptions, IGame game, IRubikSportstype sportstype, IAbstractScoreboard[] matchScoreboards) {
        List<Pair<String, IAbstractScoreboardList>> list = new ArrayList<Pair<String, IAbstractScoreboardList>>();

        // ninepins120: one tabular list with match points as the main score and set points plus
        // pins as extra columns.
        if (game.getSportstype().equals("ninepins120")) {
            IAbstractScoreboardList scoreboardList = environment.getApiFactory().createTabularScoreboardList();

            // scores
            scoreboardList.setGamestateScoresTitles(new String[]{""});
            scoreboardList.setMainScoresTitles(new String[]{environment.locale().general().scoreboardNinepinsMP()});
            scoreboardList.setExtraScoresTitles(new String[]{
                    environment.locale().general().scoreboardNinepinsSP(),
                    environment.locale().general().scoreboardNinepinsPins()
            });

            // addExtraInfos also stores the scoreboards in the list, so this branch needs no
            // separate setScores call.
            addExtraInfos(scoreboardList, matchScoreboards);

            // opponents
            addOpponents(scoreboardList, game, environment, renderingOptions);

            list.add(new Pair<String, IAbstractScoreboardList>(null, scoreboardList));
        } else if (game.getSportstype().equals("ninepins120_sprint")) {
            // ninepins120_sprint: one simple list with the set scores as columns and the sets won
            // as the main score.
            ISimpleScoreboardList scoreboardListSprint = environment.getApiFactory().createSimpleScoreboardList();

            // The number of set columns is the largest set count over all matches, so a match with
            // fewer sets still fits. Example: matches with 4, 6 and 5 sets give 6 columns; no
            // matches give 0 columns.
            int numberOfSets = 0;
            if (matchScoreboards != null && matchScoreboards.length > 0) {
                for (IAbstractScoreboard scoreboard : matchScoreboards) {
                    // The cast requires each match scoreboard to implement IMultiScoreboard; any
                    // other kind raises ClassCastException.
                    IScore[] gsScores = ((IMultiScoreboard) scoreboard).getGamestateScores();
                    if (gsScores != null && gsScores.length > numberOfSets) {
                        numberOfSets = gsScores.length;
                    }
                }
            }

            String[] gsTitles = new String[numberOfSets];
            Arrays.fill(gsTitles, "");
            scoreboardListSprint.setGamestateScoresTitles(gsTitles);
            scoreboardListSprint.setMainScoresTitles(new String[]{environment.locale().general().scoreboardPoints()});
            scoreboardListSprint.setScores(matchScoreboards);

            list.add(new Pair<String, IAbstractScoreboardList>(null, scoreboardListSprint));
        } else if (game.getSportstype().equals("ninepins120_sprint_tournament")) {
            // ninepins120_sprint_tournament: matches are grouped by recurrence, and the
            // LinkedHashMap keeps the order in which each recurrence first appears.
            LinkedHashMap<Integer, ArrayList<IAbstractScoreboard>> scoreboardsGrouped = new LinkedHashMap<Integer, ArrayList<IAbstractScoreboard>>();
            int numberOfSets = 0;

            if (matchScoreboards != null && matchScoreboards.length > 0) {
                for (IAbstractScoreboard scoreboard : matchScoreboards) {
                    // The recurrence is the part after the first dash in the group key, so "12-3"
                    // gives 3. A key with no dash or a non-numeric part throws here.
                    Integer recurrence = Integer.parseInt(scoreboard.getGroup().split("-")[1]);
                    if (!scoreboardsGrouped.containsKey(recurrence)) {
                        scoreboardsGrouped.put(recurrence, new ArrayList<IAbstractScoreboard>());
                    }
                    scoreboardsGrouped.get(recurrence).add(scoreboard);

                    IScore[] gsScores = ((IMultiScoreboard) scoreboard).getGamestateScores();
                    if (gsScores != null && gsScores.length > numberOfSets) {
                        numberOfSets = gsScores.length;
                    }
                }
            }

            // All tournament lists share the same set column titles, sized by the largest set
            // count across every recurrence.
            String[] gsTitles = new String[numberOfSets];
            Arrays.fill(gsTitles, "");

            // mainGamestate must be non-null whenever at least one group exists, since its id and
            // derived title are used for every list.
            IGameState mainGamestate = sportstype.getMainGameState(environment, game);

            ISimpleScoreboardList scoreboardListSprint;

            IBasicGameStateInfo stateInfo;
            if (scoreboardsGrouped.size() > 0) {
                List<Integer> recurrences = new ArrayList<Integer>(scoreboardsGrouped.keySet());
                // Reversing the first-seen order lists the latest recurrence first; recurrences
                // seen as 1, 2, 3 produce lists in the order 3, 2, 1.
                Collections.reverse(recurrences);
                for (Integer recurrence : recurrences) {
                    ArrayList<IAbstractScoreboard> scoreboardsR = scoreboardsGrouped.get(recurrence);
                    if (scoreboardsR.size() > 0) {
                        scoreboardListSprint = environment.getApiFactory().createSimpleScoreboardList();
                        scoreboardListSprint.setGamestateScoresTitles(gsTitles);
                        scoreboardListSprint.setMainScoresTitles(new String[]{environment.locale().general().scoreboardPoints()});
                        scoreboardListSprint.setExtraScoresTitles(new String[]{environment.locale().general().scoreboardNinepinsPins()});
                        scoreboardListSprint.setScores(scoreboardsR.toArray(new IAbstractScoreboard[scoreboardsR.size()]));

                        // A fresh state info carries this recurrence into deriveState, so each
                        // list's title is the main game state's title for that recurrence.
                        stateInfo = environment.getWriteFactory().createBasicGameStateInfo();
                        stateInfo.setRecurrence(recurrence);
                        stateInfo.setGamestate(mainGamestate.getId());

                        list.add(new Pair<String, IAbstractScoreboardList>(
                                mainGamestate.deriveState(environment, game, stateInfo).getTitle(environment),
                                scoreboardListSprint));
                    }
                }
            }

        } else if (game.getSportstype().equals("ninepins120ko")) {
            // ninepins120ko: matches whose group key starts with 66 or 67, the sudden victory
            // states, are split off by recurrence, and all others go into one normal list.
            // matchScoreboards must not be null here, unlike in the sprint branches.
            ArrayList<IAbstractScoreboard> scoreboardsNo = new ArrayList<IAbstractScoreboard>();
            LinkedHashMap<Integer, ArrayList<IAbstractScoreboard>> scoreboardsSv = new LinkedHashMap<Integer, ArrayList<IAbstractScoreboard>>();

            for (IAbstractScoreboard scoreboard : matchScoreboards) {
                // The prefix test includes the dash, so a key such as "660-1" does not match.
                if (scoreboard.getGroup().startsWith("66-") || scoreboard.getGroup().startsWith("67-")) {
                    Integer recurrence = Integer.parseInt(scoreboard.getGroup().split("-")[1]);
                    if (!scoreboardsSv.containsKey(recurrence)) {
                        scoreboardsSv.put(recurrence, new ArrayList<IAbstractScoreboard>());
                    }
                    scoreboardsSv.get(recurrence).add(scoreboard);
                } else {
                    scoreboardsNo.add(scoreboard);
                }
            }

            // sudden victory scoreboards
            if (scoreboardsSv.size() > 0) {
                List<Integer> recurrences = new ArrayList<Integer>(scoreboardsSv.keySet());
                // Sudden victory lists come first in the result, latest recurrence first, and the
                // normal list follows them.
                Collections.reverse(recurrences);
                for (Integer recurrence : recurrences) {
                    ArrayList<IAbstractScoreboard> scoreboardsSVr = scoreboardsSv.get(recurrence);
                    if (scoreboardsSVr.size() > 0) {
                        // game state scores

                        IAbstractScoreboardList scoreboardListSv = environment.getApiFactory().createTabularScoreboardList();
                        scoreboardListSv.setGamestateScoresTitles(new String[]{""});
                        // Sudden victory lists have no main score column, which fits the match
                        // scoreboards built for states 66 and 67, since those carry only an extra
                        // score.
                        scoreboardListSv.setExtraScoresTitles(new String[]{environment.locale().general().scoreboardSuddenVictory()});
                        scoreboardListSv.setScores(scoreboardsSVr.toArray(new IAbstractScoreboard[scoreboardsSVr.size()]));
                        // opponents
                        addOpponents(scoreboardListSv, game, environment, renderingOptions);

                        // The title is the localized sudden victory title, a space and the
                        // recurrence number; recurrence 2 appends " 2".
                        list.add(new Pair<String, IAbstractScoreboardList>(
                                environment.locale().general().gameStateSuddenVictoryTitle() + " " + recurrence,
                                scoreboardListSv));
                    }
                }
            }

            // normal game scoreboards
            if (scoreboardsNo.size() > 0) {
                // game state scores

                IAbstractScoreboardList scoreboardList = environment.getApiFactory().createTabularScoreboardList();
                scoreboardList.setGamestateScoresTitles(new String[]{""});
                scoreboardList.setMainScoresTitles(new String[]{environment.locale().general().scoreboardNinepinsMP()});
                scoreboardList.setExtraScoresTitles(new String[]{
                        environment.locale().general().scoreboardNinepinsSP(),
                        environment.locale().general().scoreboardNinepinsPins()
                });
                scoreboardList.setScores(scoreboardsNo.toArray(new IAbstractScoreboard[scoreboardsNo.size()]));
                // opponents
                addOpponents(scoreboardList, game, environment, renderingOptions);

                // The normal list is added only when at least one non-sudden-victory match exists,
                // and it has no title.
                list.add(new Pair<String, IAbstractScoreboardList>(null, scoreboardList));
            }
        } else {
            // Fallback for ninepins100 and any other type: one tabular list with total pins as the
            // main score.
            IAbstractScoreboardList scoreboardList = environment.getApiFactory().createTabularScoreboardList();
            scoreboardList.setMainScoresTitles(new String[]{environment.locale().general().scoreboardNinepinsPins()});
            scoreboardList.setGamestateScoresTitles(new String[]{""});
            scoreboardList.setScores(matchScoreboards);

            addExtraInfos(scoreboardList, matchScoreboards);

            // opponents
            addOpponents(scoreboardList, game, environment, renderingOptions);

            list.add(new Pair<String, IAbstractScoreboardList>(null, scoreboardList));
        }

        return list;
    }

    /**
     * Clears the opponents column title and stores the match scoreboards in the list.
     */
    private static void addExtraInfos(IAbstractScoreboardList scoreboardList,
                                      IAbstractScoreboard[] scoreboards) {
        scoreboardList.setOpponentsTitles("");
        scoreboardList.setScores(scoreboards);
    }

    /**
     * Sets the home and away team names as the list's opponents, neither in offense nor marked as
     * winner. When the meta info is not team meta info, the list keeps no opponents.
     */
    private static void addOpponents(IAbstractScoreboardList scoreboardList, IGame game, IRubikEnvironment environment,
                                     IRenderingOptions renderingOptions) {
        ITeamGameMetaInfo metaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITeamGameMetaInfo.class);

        if (metaInfo != null) {
            IOpponent opponent1 = environment.getApiFactory().createOpponent();
            opponent1.setTitle(
                    renderingOptions.getTeamNameFormatter().formatTeamObject(metaInfo.getHomeTeam()));
            opponent1.setInOffense(false);
            opponent1.setIsWinner(false);

            IOpponent opponent2 = environment.getApiFactory().createOpponent();
            opponent2.setTitle(
                    renderingOptions.getTeamNameFormatter().formatTeamObject(metaInfo.getAwayTeam()));
            opponent2.setInOffense(false);
            opponent2.setIsWinner(false);

            scoreboardList.setOpponent1(opponent1);
            scoreboardList.setOpponent2(opponent2);
        }
    }

    /**
     * Sprint match scoreboard: one column per set, sets won as the main score, total pins as an
     * extra score and the lineup names as opponents.
     */
    private static IAbstractScoreboard buildNinepins120SprintMatchScoreboard(IRubikEnvironment environment,
                                                                             IRenderingOptions renderingOptions, IIndividualMatch match) {
        MultiscoreboardBuilder scoreboardBuilder = new MultiscoreboardBuilder(environment, renderingOptions,
                match.getLocalId());

        boolean isHomeWinner = false, isAwayWinner = false;
        IGamestateScore[] matchScores = match.getScores();
        if (matchScores != null && matchScores.length > 0) {
            int mainHomeScore = 0, mainAwayScore = 0, sumHomeScore = 0, sumAwayScore = 0;
            // Each set goes to the side with more pins. An equal set goes to the side that wins
            // its tiebreak, and to nobody when there is no tiebreak or the tiebreak is also equal.
            for (IGamestateScore score : matchScores) {
                int homeScore = score.getHomeScore();
                int awayScore = score.getAwayScore();
                sumHomeScore += homeScore;
                sumAwayScore += awayScore;
                com.tickaroo.sync.scoreinfo.IScore tiebreakScore = score.getTiebreakScore();
                if (homeScore > awayScore) {
                    mainHomeScore++;
                } else if (awayScore > homeScore) {
                    mainAwayScore++;
                } else {
                    if (tiebreakScore != null) {
                        if (tiebreakScore.getHomeScore() > tiebreakScore.getAwayScore()) {
                            mainHomeScore++;
                        } else if (tiebreakScore.getAwayScore() > tiebreakScore.getHomeScore()) {
                            mainAwayScore++;
                        }
                    }
                }

                // A set with a tiebreak shows it in parentheses; 145 with tiebreak 3 becomes
                // "145(3)".
                if (score.getTiebreakScore() != null) {
                    int tbHomeScore = score.getTiebreakScore().getHomeScore();
                    int tbAwayScore = score.getTiebreakScore().getAwayScore();
                    //attach tiebreak result to set result
                    scoreboardBuilder.addGamestateScore(null, Integer.toString(homeScore) + "(" + Integer.toString(tbHomeScore) + ")", Integer.toString(awayScore) + "(" + Integer.toString(tbAwayScore) + ")", false);
                } else {
                    scoreboardBuilder.addGamestateScore(null, Integer.toString(homeScore), Integer.toString(awayScore), false);
                }
            }

            // add match tiebreak result
            com.tickaroo.sync.scoreinfo.IScore matchTiebreakScore = match.getTiebreakScore();
            // When a match tiebreak is present, it is appended to the sets-won count in the same
            // way; otherwise the counts are passed as numbers.
            if (matchTiebreakScore != null) {
                scoreboardBuilder.addMainScore(null, Integer.toString(mainHomeScore) + "(" + Integer.toString(matchTiebreakScore.getHomeScore()) + ")", Integer.toString(mainAwayScore) + "(" + Integer.toString(matchTiebreakScore.getAwayScore()) + ")", false);
            } else {
                scoreboardBuilder.addMainScore(null, mainHomeScore, mainAwayScore, false);
            }

            // Example: sets 150-140, 140-150 and 145-145 with tiebreak 3-2 give 2:1 sets, so home
            // is the winner. Equal set counts mark neither side.
            if (mainHomeScore > mainAwayScore) {
                isHomeWinner = true;
            } else {
                isHomeWinner = false;
            }

            if (mainHomeScore < mainAwayScore) {
                isAwayWinner = true;
            } else {
                isAwayWinner = false;
            }

            // A match tiebreak with any nonzero value overrides the set-based winner. A 0:0
            // tiebreak is ignored, and an equal nonzero tiebreak marks neither side.
            if (matchTiebreakScore != null && (matchTiebreakScore.getHomeScore() > 0 || matchTiebreakScore.getAwayScore() > 0)) {
                if (matchTiebreakScore.getHomeScore() > matchTiebreakScore.getAwayScore()) {
                    isHomeWinner = true;
                } else {
                    isHomeWinner = false;
                }

                if (matchTiebreakScore.getHomeScore() < matchTiebreakScore.getAwayScore()) {
                    isAwayWinner = true;
                } else {
                    isAwayWinner = false;
                }
            }

            // The pin sums of all sets form the extra score, 435 vs 435 in the example above.
            scoreboardBuilder.addExtraScore("", sumHomeScore, sumAwayScore, true);

        } else {
            // With no set scores, only a dashed main score is shown and neither side is marked as
            // winner.
            scoreboardBuilder.addMainScore(null, ScoreboardBuilder.MDASH, ScoreboardBuilder.MDASH, false);
        }

        scoreboardBuilder.setOpponent1(getPlayerNames(match.getHomeLineup()), false, isHomeWinner);
        scoreboardBuilder.setOpponent2(getPlayerNames(match.getAwayLineup()), false, isAwayWinner);

        return scoreboardBuilder.build();
    }

    /**
     * Per-match scoreboard for ninepins120 and ninepins120ko: each set's pins as a column, then
     * either the sudden victory value or match points, set points and pins. Opponents are never
     * marked as winner here.
     */
    static IAbstractScoreboard buildNinepins120MatchScoreboard(IRubikEnvironment environment,
                                                               IRenderingOptions renderingOptions, IIndividualMatch match) {
        MultiscoreboardBuilder scoreboardBuilder = new MultiscoreboardBuilder(environment, renderingOptions,
                match.getLocalId());

        IGamestateScore[] matchScores = match.getScores();
        if (matchScores != null && matchScores.length > 0) {
            for (IGamestateScore score : matchScores) {
                int homeScore = score.getHomeScore();
                int awayScore = score.getAwayScore();
                scoreboardBuilder.addGamestateScore(null, Integer.toString(homeScore), Integer.toString(awayScore), false);
            }
        } else {
            // A match without scores still gets one dashed set column rather than none.
            scoreboardBuilder.addGamestateScore(null, ScoreboardBuilder.MDASH, ScoreboardBuilder.MDASH, false);
        }

        NinepinsScores scores = calculateNinepins120MatchScores(match);

        // Matches in game state 66 or 67 show only their summed sudden victory value as an extra
        // score and no main score, which fits the single extra column of the ko sudden victory
        // list.
        if (match.getStateInfo() != null && (match.getStateInfo().getGamestate() == 66 || match.getStateInfo().getGamestate() == 67)) {
            scoreboardBuilder.addExtraScore(null,
                    Integer.toString(scores.sv1, 10), Integer.toString(scores.sv2, 10), false);
        } else {
            scoreboardBuilder.addMainScore(null,
                    Helpers.formatFixpoint(scores.mp1, 10), Helpers.formatFixpoint(scores.mp2, 10), false);
            scoreboardBuilder.addExtraScore(null,
                    Helpers.formatFixpoint(scores.sp1, 10), Helpers.formatFixpoint(scores.sp2, 10), false);
            scoreboardBuilder.addExtraScore(null,
                    Integer.toString(scores.pins1), Integer.toString(scores.pins2), false);
        }

        scoreboardBuilder.setOpponent1(getPlayerNames(match.getHomeLineup()), false, false);
        scoreboardBuilder.setOpponent2(getPlayerNames(match.getAwayLineup()), false, false);

        return scoreboardBuilder.build();
    }

    /**
     * ninepins100 match scoreboard: each set's pins as a column and their sum as the main score.
     * With no sets, a dash column is shown and the main score is 0:0.
     */
    static IAbstractScoreboard buildNinepins100MatchScoreboard(IRubikEnvironment environment,
                                                               IRenderingOptions renderingOptions, IIndividualMatch match) {
        MultiscoreboardBuilder scoreboardBuilder = new MultiscoreboardBuilder(environment, renderingOptions,
                match.getLocalId());

        int pins1 = 0, pins2 = 0;
        IGamestateScore[] matchScores = match.getScores();
        if (matchScores != null && matchScores.length > 0) {
            for (IGamestateScore score : matchScores) {
                pins1 += score.getHomeScore();
                pins2 += score.getAwayScore();
                scoreboardBuilder.addGamestateScore(null, Integer.toString(score.getHomeScore()),
                        Integer.toString(score.getAwayScore()), false);
            }
        } else {
            scoreboardBuilder.addGamestateScore(null, ScoreboardBuilder.MDASH, ScoreboardBuilder.MDASH, false);
        }

        scoreboardBuilder.addMainScore(null, Integer.toString(pins1), Integer.toString(pins2), false);

        scoreboardBuilder.setOpponent1(getPlayerNames(match.getHomeLineup()), false, false);
        scoreboardBuilder.setOpponent2(getPlayerNames(match.getAwayLineup()), false, false);

        return scoreboardBuilder.build();
    }

    /**
     * Per-match points for ninepins120. Matches in game state 66 or 67 only sum their sets into
     * sv. Regular matches derive set points, pins and match points, then take sv from the match
     * tiebreak.
     */
    static NinepinsScores calculateNinepins120MatchScores(IIndividualMatch match) {
        NinepinsScores scores = new NinepinsScores();
        if (match.getStateInfo() != null && (match.getStateInfo().getGamestate() == 66 || match.getStateInfo().getGamestate() == 67)) {
            // sudden victory
            if (match.getScores() != null) {
                for (IGamestateScore score : match.getScores()) {
                    int homeScore = score.getHomeScore(), awayScore = score.getAwayScore();
                    // Sets where both sides have 0 pins count as unplayed and add nothing.
                    if (homeScore > 0 || awayScore > 0) {
                        scores.sv1 += homeScore;
                        scores.sv2 += awayScore;
                    }
                }
            }
        } else {
            // regular game
            if (match.getScores() != null) {
                for (IGamestateScore score : match.getScores()) {
                    int homeScore = score.getHomeScore(), awayScore = score.getAwayScore();
                    if (homeScore > 0 || awayScore > 0) {
                        // Each played set gives 10 set points to the side with more pins, or 5 to
                        // each side on equal pins. Example: sets 150-140, 130-145, 160-160 and
                        // 148-120 give sp 25:15 and pins 588:565.
                        if (homeScore > awayScore) {
                            scores.sp1 += 10;
                        } else if (homeScore < awayScore) {
                            scores.sp2 += 10;
                        } else {
                            scores.sp1 += 5;
                            scores.sp2 += 5;
                        }
                        scores.pins1 += homeScore;
                        scores.pins2 += awayScore;
                    }
                }
            }
            // One decision worth 10 match points: more set points wins it, equal set points fall
            // back to more pins, and a full tie gives 5 each. With no pins at all, nothing is
            // awarded. In the example above, sp 25:15 gives mp 10:0.
            if (scores.pins1 > 0 || scores.pins2 > 0) {
                if (scores.sp1 > scores.sp2) {
                    scores.mp1 += 10;
                } else if (scores.sp1 < scores.sp2) {
                    scores.mp2 += 10;
                } else {
                    if (scores.pins1 > scores.pins2) {
                        scores.mp1 += 10;
                    } else if (scores.pins1 < scores.pins2) {
                        scores.mp2 += 10;
                    } else {
                        scores.mp1 += 5;
                        scores.mp2 += 5;
                    }
                }
            }
            // In regular matches sv holds the match tiebreak as given, and without a tiebreak sv
            // stays 0:0.
            com.tickaroo.sync.scoreinfo.IScore tiebreakScore = match.getTiebreakScore();
            if (tiebreakScore != null) {
                scores.sv1 = tiebreakScore.getHomeScore();
                scores.sv2 = tiebreakScore.getAwayScore();
            }
        }

        return scores;
    }

    /**
     * Joins the player names of the first lineup position only, giving a string like "A / B"; a
     * null or empty lineup gives the join of an empty list.
     */
    public static String getPlayerNames(ILineupPosition[] lineup) {
        List<String> opponentNames = new ArrayList<String>();
        if (lineup != null && lineup.length > 0) {
            for (ILineupPlayer player : lineup[0].getPlayers()) {
                opponentNames.add(player.getPlayer().getName());
            }
        }

        return Helpers.join(" / ", opponentNames);
    }

}
