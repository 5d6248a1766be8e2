/*
 * Turns a synced game into display scoreboard models for the API layer. buildScoreboard picks a
 * game state, routes on the sportstype string or the runtime meta-info type, fills in scores,
 * opponents and winner flags through a MultiscoreboardBuilder, then sets id, affiliations, state
 * and owner. The matches methods send the ninepins sportstypes to NinepinsScoreboardBuilder and
 * handle budo here, making one scoreboard per individual match. Those budo scoreboards are then
 * wrapped in a single simple scoreboard list. The helpers at the end line up set scores against
 * the expected set count and add the zero-score sets that are not stored.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IAffiliation;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuAction;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.ISimpleScoreboardList;
import com.tickaroo.apimodel.ITitleScoreboard;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IConferenceGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;
import com.tickaroo.sync.scoreinfo.ISetBasedScoreInfo;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class ScoreboardBuilder {

    /**
     * Placeholder put in both score slots when no numbers exist yet, such as before a game starts
     * or for a budo match without scores.
     */
    public static String MDASH = "\u2013";


    /**
     * Builds one scoreboard for a game. When no branch below yields a typed scoreboard, a plain
     * abstract scoreboard is created instead, so the result is never null. The common fields are
     * then set on whichever scoreboard was built.
     */
    public static IAbstractScoreboard buildScoreboard(IRubikEnvironment environment, IRubikSportstype sportstype, IRenderingOptions renderingOptions, IGame game) {
        IAbstractScoreboard scoreboard = null;
        boolean possiblyEditable = false;
        IGameState gameState;
        // The raw state comes straight from the sportstype. The display state is the one shown to
        // users, and it decides Pre/Running/Post for everything below.
        if (renderingOptions.useRawStates()) {
            gameState = sportstype.getGameState(environment, game);
        } else {
            gameState = sportstype.getDisplayGameState(environment, game);
        }

        IBasicGameMetaInfo gameMetaInfo = game.getMetaInfo();

        // Opponents are built up front, even when the meta info is null, but only the team-game
        // branch reads them.
        OpponentBuilder.Opponents opponents = OpponentBuilder.makeOpponents(environment, renderingOptions, gameMetaInfo);
        if (gameMetaInfo != null) {
            // The sportstype string is checked before the meta-info type, so ninepins games always
            // use their own builders whatever their meta info is.
            if(game.getSportstype().equals("ninepins120")) {
                scoreboard = NinepinsScoreboardBuilder.buildNinepins120Scoreboard(environment, renderingOptions, game, gameState);
            }else if(game.getSportstype().equals("ninepins120ko")) {
                scoreboard = NinepinsScoreboardBuilder.buildNinepins120KoScoreboard(environment, renderingOptions, game, gameState);
            }else if(game.getSportstype().equals("ninepins100")) {
                scoreboard = NinepinsScoreboardBuilder.buildNinepins100Scoreboard(environment, renderingOptions, game, gameState);
            } else if (environment.typeOf(gameMetaInfo) == ITitleGameMetaInfo.class) {
                ITitleGameMetaInfo titleMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), ITitleGameMetaInfo.class);
                if (titleMetaInfo != null) {
                    scoreboard = prepareTitleScoreboard(environment, renderingOptions, titleMetaInfo);
                }
            } else if (environment.typeOf(gameMetaInfo) == IConferenceGameMetaInfo.class) {
                // The conference meta info is stored in an ITitleGameMetaInfo variable and shown
                // as a title-only scoreboard, the same as the title branch.
                ITitleGameMetaInfo titleMetaInfo = Helpers.nativeCast(environment, game.getMetaInfo(), IConferenceGameMetaInfo.class);
                if (titleMetaInfo != null) {
                    scoreboard = prepareTitleScoreboard(environment, renderingOptions, titleMetaInfo);
                }
            } else if (environment.typeOf(gameMetaInfo) == ITeamGameMetaInfo.class) {
                scoreboard = prepareMultiScoreboard(environment, sportstype, game, renderingOptions, opponents, game.getScoreInfo(), gameState);
                // Only team games may get the edit icon as owner further down.
                possiblyEditable = true;
            }

            // Start time is copied only onto a scoreboard built by one of the branches above, not
            // onto the empty fallback.
            if (scoreboard != null) {
                scoreboard.setStartsAt(gameMetaInfo.getStartsAt());
            }
        }

        if (scoreboard == null) {
            scoreboard = environment.getApiFactory().createAbstractScoreboard();
        }

        // The game's local id becomes the scoreboard id, whatever scoreboard type was built.
        scoreboard.set_id(game.getLocalId());

        IAffiliation[] affiliation = renderingOptions.getAffiliationBuilder().buildAffiliations(environment, renderingOptions, sportstype, game);
        scoreboard.setAffiliations(affiliation);

        scoreboard.setState(StateBuilder.buildGameState(environment, sportstype, game, gameState));

        // The edit icon replaces the real owner only when three things hold: editing is enabled in
        // the options, the game is a team game, and it has started (not Pre). In every other case
        // the game's owner is converted normally.
        if (renderingOptions.showEditScoreboard() && possiblyEditable && gameState.getActiveState() != ActiveState.Pre) {
            IOwner owner = environment.getApiFactory().createOwner();

            IImage image = environment.getApiFactory().createImage();
            image.setImageUrl("tik-iconpack://icon_edit.svg");
            owner.setImage(image);

            scoreboard.setOwner(owner);
        } else {
            scoreboard.setOwner(OwnerBuilder.buildOwner(environment, game.getOwner()));
        }

        scoreboard.setSportstype(game.getSportstype());

        return scoreboard;
    }

    /**
     * Generate TEAM-Matchscoreboards from Sportstype IGame
     *
     * @param environment
     * @param renderingOptions
     * @param game
     * @return
     */
    public static IAbstractScoreboard[] buildMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game) {
        IAbstractScoreboard[] scoreboards = null;

        // The same five ninepins sportstype strings are checked in each matches method. A new
        // variant has to be added to all three checks.
        if(game.getSportstype().equals("ninepins120ko") || game.getSportstype().equals("ninepins120") || game.getSportstype().equals("ninepins100") || game.getSportstype().equals("ninepins120_sprint") || game.getSportstype().equals("ninepins120_sprint_tournament")) {
            scoreboards = NinepinsScoreboardBuilder.buildNinepinsMatchesScoreboards(environment, renderingOptions, game);

        }else if (game.getSportstype().equals("budo")){
            scoreboards = buildBudoMatchesScoreboards(environment, renderingOptions, game);
        }

        return scoreboards;
    }


    /**
     * Generate TEAM-Matchscoreboardlists (a simple scorescoreboardlist) from Sportstype IGame
     *
     * @param environment
     * @param renderingOptions
     * @param game
     * @return
     */
    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardLists(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IRubikSportstype sportstype) {

        // Stays null, and is returned as null, for sportstypes with no match lists.
        List<Pair<String, IAbstractScoreboardList>> scoreboardLists = null;

        if(game.getSportstype().equals("ninepins120ko") || game.getSportstype().equals("ninepins120") || game.getSportstype().equals("ninepins100") || game.getSportstype().equals("ninepins120_sprint") || game.getSportstype().equals("ninepins120_sprint_tournament")) {
            scoreboardLists = NinepinsScoreboardBuilder.buildMatchesScoreboardLists(environment, renderingOptions, game, sportstype);
        }else if (game.getSportstype().equals("budo")){
            // For budo, the per-match scoreboards are built first and then wrapped. The ninepins
            // builder does both steps itself.
            IAbstractScoreboard[] matchScoreboards = buildBudoMatchesScoreboards(environment, renderingOptions, game);
            scoreboardLists = buildBudoMatchesScoreboardListsFromMatchesScoreboards(environment, renderingOptions, game, matchScoreboards);
        }

        return scoreboardLists;
    }



    /**
     * Generate TEAM-Scorescoreboardlist from passed scoreboards
     *
     * @param environment
     * @param renderingOptions
     * @param game
     * @param matchScoreboards
     * @return
     */
    public static List<Pair<String, IAbstractScoreboardList>> buildMatchesScoreboardListsFromMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IRubikSportstype sportstype, IAbstractScoreboard[] matchScoreboards) {
        // Returns null for unsupported sportstypes. The passed scoreboards are not built again,
        // only wrapped.
        List<Pair<String, IAbstractScoreboardList>> scoreboards = null;

        if(game.getSportstype().equals("ninepins120ko") || game.getSportstype().equals("ninepins120") || game.getSportstype().equals("ninepins100") || game.getSportstype().equals("ninepins120_sprint") || game.getSportstype().equals("ninepins120_sprint_tournament")) {

            scoreboards = NinepinsScoreboardBuilder.buildMatchesScoreboardListsFromMatchesScoreboards(environment, renderingOptions, game,sportstype,matchScoreboards);

        }else if (game.getSportstype().equals("budo")){
            scoreboards = buildBudoMatchesScoreboardListsFromMatchesScoreboards(environment, renderingOptions, game, matchScoreboards);
        }

        return scoreboards;
    }


    // Budo ----------------------------------------------------------------------------------------

    /**
     * Budo - Generate TEAM-Scorescoreboardlist from passed custom scoreboards
     *
     * @param environment
     * @param renderingOptions
     * @param game
     * @param matchScoreboards
     * @return
     */
    private static List<Pair<String, IAbstractScoreboardList>> buildBudoMatchesScoreboardListsFromMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game, IAbstractScoreboard[] matchScoreboards) {

        // Always holds exactly one pair. Its key is null because budo has no grouping of matches.
        List<Pair<String, IAbstractScoreboardList>> scoreboards = new ArrayList<>();


        ISimpleScoreboardList scoreboardList = environment.getApiFactory().createSimpleScoreboardList();
        // There is a single main-score column, titled with the localized budo points label,
        // matching the one or more main scores each budo scoreboard carries.
        scoreboardList.setMainScoresTitles(new String[]{environment.locale().general().scoreboardBudoPoints()});
        scoreboardList.setScores(matchScoreboards);

        scoreboards.add(new Pair<>(null, scoreboardList));

        return scoreboards;
    }


    /**
     * Budo - Generate IndividualMatch based ABSTRACT Scoreboard from Sportstype IGame
     *
     * @param environment
     * @param renderingOptions
     * @param game
     * @return
     */
    private static IAbstractScoreboard[] buildBudoMatchesScoreboards(IRubikEnvironment environment, IRenderingOptions renderingOptions, IGame game) {

        // An empty array is returned when the game, its score info or its match list is missing,
        // or when the score info is not of the individual-matches type.
        List<IAbstractScoreboard> scoreboards = new ArrayList<>();

        if (game != null && game.getScoreInfo() != null) {
            IIndividualMatchesScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IIndividualMatchesScoreInfo.class);
            if (scoreInfo != null && scoreInfo.getMatches() != null) {

                for (IIndividualMatch match : scoreInfo.getMatches()) {

                    IAbstractScoreboard scoreboard = buildBudoScoreboard(environment, renderingOptions,match);
                    // Passing false tells the opponents action that the match cannot be
                    // substituted. The menu is added only when the rendering options ask for edit
                    // actions.
                    addEventsIfNeeded(environment, renderingOptions, match, scoreboard, false); // false = no opponent switching

                    scoreboards.add(scoreboard);

                }
            }
        }

        // The presized typed array keeps the match order of the score info.
        return scoreboards.toArray(new IAbstractScoreboard[scoreboards.size()]);
    }

    private static IAbstractScoreboard buildBudoScoreboard(IRubikEnvironment environment, IRenderingOptions renderingOptions, IIndividualMatch match) {

        // The match's local id is handed to the builder, so each match scoreboard is identified by
        // its match, not by the parent game.
        MultiscoreboardBuilder scoreboardBuilder = new MultiscoreboardBuilder(environment, renderingOptions, match.getLocalId());


        // The opponent1 is the Home-Team and Opponent2 is the Away Team
        scoreboardBuilder.setOpponent1(NinepinsScoreboardBuilder.getPlayerNames(match.getHomeLineup()), false, false);
        scoreboardBuilder.setOpponent2(NinepinsScoreboardBuilder.getPlayerNames(match.getAwayLineup()), false, false);

        // Each stored score adds its own main score in array order. For example, two entries 3:1
        // and 2:2 give two main scores, "3"/"1" and "2"/"2".
        if(match.getScores()!=null && match.getScores().length>0) {
            for(IGamestateScore score : match.getScores()){
                int homeScore = score.getHomeScore();
                int awayScore = score.getAwayScore();
                scoreboardBuilder.addMainScore(null, Integer.toString(homeScore), Integer.toString(awayScore), false);
            }
        } else {
            // Null or empty scores show a dash pair, so the single points column is never left
            // blank.
            scoreboardBuilder.addMainScore(null, MDASH, MDASH, false);
        }

        return scoreboardBuilder.build();
    }


    // ---------------------------------------------------------------------------------------------



    private static ITitleScoreboard prepareTitleScoreboard(IRubikEnvironment environment, IRenderingOptions renderingOptions, ITitleGameMetaInfo metaInfo) {
        // A title scoreboard carries only the title. Scores and opponents are not set here.
        ITitleScoreboard scoreboard = environment.getApiFactory().createTitleScoreboard();
        scoreboard.setTitle(metaInfo.getTitle());
        return scoreboard;
    }


    /**
     * Tries the score-info shapes in a fixed order: team game, then set-based, then baseball. The
     * first cast that yields non-null is used, so a score info that fits more than one shape is
     * treated as the earlier one.
     */
    private static IAbstractScoreboard prepareMultiScoreboard(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IRenderingOptions renderingOptions, OpponentBuilder.Opponents opponents, IBasicScoreInfo basicScoreInfo, IGameState gameState) {
        MultiscoreboardBuilder scoreboardBuilder = new MultiscoreboardBuilder(environment, renderingOptions);

        IAbstractScoreboard scoreboard;

        ITeamGameScoreInfo teamGameScoreInfo = Helpers.nativeCast(environment, basicScoreInfo, ITeamGameScoreInfo.class);
        if (teamGameScoreInfo != null) {
            prepareMultiscoreboard(environment, sportstype, game, scoreboardBuilder, renderingOptions, opponents, teamGameScoreInfo, gameState);
            scoreboard = scoreboardBuilder.build();
        } else {
            ISetBasedScoreInfo setBasedScoreInfo = Helpers.nativeCast(environment, basicScoreInfo, ISetBasedScoreInfo.class);
            if (setBasedScoreInfo != null) {
                prepareMultiscoreboard(environment, sportstype, game, scoreboardBuilder, renderingOptions, opponents, setBasedScoreInfo, gameState);
                scoreboard = scoreboardBuilder.build();
            } else {
                IBaseballScoreInfo baseballScoreInfo = Helpers.nativeCast(environment, basicScoreInfo, IBaseballScoreInfo.class);
                if (baseballScoreInfo != null) {
                    prepareMultiscoreboard(environment, sportstype, game, scoreboardBuilder, renderingOptions, opponents, baseballScoreInfo, gameState);
                    scoreboard = scoreboardBuilder.build();
                } else {
                    // With no known score shape, only the opponents are set, with no scores and no
                    // winner.
                    scoreboardBuilder.setOpponent1(opponents.getHomeOpponent(), false, false);
                    scoreboardBuilder.setOpponent2(opponents.getAwayOpponent(), false, false);
                    scoreboard = scoreboardBuilder.build();
                }
            }
        }

        return scoreboard;
    }


    /**
     * Team-game variant: one main score from the home and away totals.
     */
    private static void prepareMultiscoreboard(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, MultiscoreboardBuilder scoreboardBuilder, IRenderingOptions renderingOptions, OpponentBuilder.Opponents opponents, ITeamGameScoreInfo scoreInfo, IGameState gameState) {
        int score1 = scoreInfo.getHomeScore();
        int score2 = scoreInfo.getAwayScore();
        boolean opponent1Won = false;
        boolean opponent2Won = false;


        // Pre shows dashes, Running shows live numbers, and Post shows final numbers plus winner
        // flags. Any other active state adds no main score.
        switch (gameState.getActiveState()) {
            case Pre:
                scoreboardBuilder.addMainScore(null, MDASH, MDASH, false);
                break;
            case Running:
                scoreboardBuilder.addMainScore(null, score1, score2, true);
                break;
            case Post:
                scoreboardBuilder.addMainScore(null, score1, score2, false);
                // Equal final scores leave both flags false, so a draw marks no winner.
                if (score1 > score2) {
                    opponent1Won = true;
                } else {
                    opponent1Won = false;
                }
                if (score2 > score1) {
                    opponent2Won = true;
                } else {
                    opponent2Won = false;
                }
                break;
        }

        scoreboardBuilder.setOpponent1(opponents.getHomeOpponent(), false, opponent1Won);
        scoreboardBuilder.setOpponent2(opponents.getAwayOpponent(), false, opponent2Won);
    }


    /**
     * Set-based variant: one gamestate score per set, and a main score counting the sets each side
     * won.
     */
    private static void prepareMultiscoreboard(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, MultiscoreboardBuilder scoreboardBuilder, IRenderingOptions renderingOptions, OpponentBuilder.Opponents opponents, ISetBasedScoreInfo scoreInfo, IGameState gameState) {
        int score1 = 0;
        int score2 = 0;

        // Before the start, no set rows are added at all, and the main score shows dashes.
        if (gameState.getActiveState() != ActiveState.Pre) {
            IGamestateScore[] setScores = scoreInfo.getSetScores();
            if (setScores == null) {
                setScores = new IGamestateScore[0];
            }

            // The row count may be larger than the number of stored scores. Missing sets show as
            // 0:0 through getGamestateScoreForSetIndex.
            int sets = getMaxNumberOfSets(environment, sportstype, game, setScores);

            for (int i = 0; i < sets; i++) {

                IGamestateScore gamestateScore = getGamestateScoreForSetIndex(environment, sportstype, game, setScores, i);

                // A tied set counts for neither side. For example, sets 25:20, 18:25 and 25:23
                // give a main score of 2:1.
                if (gamestateScore.getHomeScore() > gamestateScore.getAwayScore()) {
                    score1 += 1;
                } else if (gamestateScore.getHomeScore() < gamestateScore.getAwayScore()) {
                    score2 += 1;
                }
                // While running, only the row whose index equals the last stored score is
                // highlighted. Padded rows past the stored scores never are.
                scoreboardBuilder.addGamestateScore(Integer.toString(i + 1), gamestateScore.getHomeScore(), gamestateScore.getAwayScore(), gameState.getActiveState() == ActiveState.Running && i == setScores.length - 1);
            }
        }

        boolean opponent1Won = false;
        boolean opponent2Won = false;

        switch (gameState.getActiveState()) {
            case Pre:
                // The main score uses an empty label here, where the team variant uses null.
                scoreboardBuilder.addMainScore("", MDASH, MDASH, false);
                break;
            case Running:
                scoreboardBuilder.addMainScore("", score1, score2, true);
                break;
            case Post:
                scoreboardBuilder.addMainScore("", score1, score2, false);
                if (score1 > score2) {
                    opponent1Won = true;
                } else {
                    opponent1Won = false;
                }
                if (score2 > score1) {
                    opponent2Won = true;
                } else {
                    opponent2Won = false;
                }
                break;
        }

        scoreboardBuilder.setOpponent1(opponents.getHomeOpponent(), false, opponent1Won);
        scoreboardBuilder.setOpponent2(opponents.getAwayOpponent(), false, opponent2Won);
    }


    /**
     * Baseball variant: opponent 1 is the away team and opponent 2 the home team. Every score pair
     * below is therefore written away first, including the Pre case.
     */
    private static void prepareMultiscoreboard(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, MultiscoreboardBuilder scoreboardBuilder, IRenderingOptions renderingOptions, OpponentBuilder.Opponents opponents, IBaseballScoreInfo scoreInfo, IGameState gameState) {

        if (gameState.getActiveState() == ActiveState.Pre) {
            scoreboardBuilder.addMainScore("", MDASH, MDASH, false);
            scoreboardBuilder.setOpponent1(opponents.getAwayOpponent(), false, false);
            scoreboardBuilder.setOpponent2(opponents.getHomeOpponent(), false, false);
        } else {
            int score1 = 0;
            int score2 = 0;
            IGamestateScore[] setScores = scoreInfo.getSetScores();
            if (setScores == null) {
                setScores = new IGamestateScore[0];
            }

            int sets = getMaxNumberOfSets(environment, sportstype, game, setScores);

            for (int i = 0; i < sets; i++) {

                IGamestateScore gamestateScore = getGamestateScoreForSetIndex(environment, sportstype, game, setScores, i);

                // R is the sum of the runs of all innings. For example, innings 1:0, 0:2, 3:1
                // (home:away) give away 3 and home 4.
                score1 += gamestateScore.getAwayScore();
                score2 += gamestateScore.getHomeScore();

                scoreboardBuilder.addGamestateScore(Integer.toString(i + 1), gamestateScore.getAwayScore(), gamestateScore.getHomeScore(), gameState.getActiveState() == ActiveState.Running && i == setScores.length - 1);
            }

            // The runs total is highlighted while running, and the hits and errors columns never
            // are.
            scoreboardBuilder.addMainScore("R", score1, score2, gameState.getActiveState() == ActiveState.Running);
            scoreboardBuilder.addExtraScore("H", scoreInfo.getAwayHits(), scoreInfo.getHomeHits(), false);
            scoreboardBuilder.addExtraScore("E", scoreInfo.getAwayErrors(), scoreInfo.getHomeErrors(), false);

            // Winner flags come straight from the run totals, and equal runs flag neither side.
            scoreboardBuilder.setOpponent1(opponents.getAwayOpponent(), false, score1 > score2);
            scoreboardBuilder.setOpponent2(opponents.getHomeOpponent(), false, score1 < score2);
        }
    }




    /**
     * Takes the largest of three counts: the recurrence of the sportstype's main state, the
     * highest recurrence in any stored score's state info, and the number of stored scores. The
     * floor is 1. For example, a main recurrence of 3 with stored recurrences 1, 2 and 4 gives 4,
     * and five stored scores would make it 5.
     */
    public static int getMaxNumberOfSets(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IGamestateScore[] setScores) {
        IGameState mainState = sportstype.getMainGameState(environment, game);
        int sets = mainState.getRecurrence();
        if (setScores != null) {
            for (IGamestateScore score : setScores) {
                IBasicGameStateInfo stateInfo = score.getStateInfo();
                if (stateInfo != null && stateInfo.getRecurrence() > sets) {
                    sets = stateInfo.getRecurrence();
                }
            }
            if (setScores.length > sets) {
                sets = setScores.length;
            }
        }
        // With no sets defined and none stored, one row is still shown.
        if (sets == 0) {
            sets = 1;
        }
        return sets;
    }

    // Events **********************************************************************************************************

    /**
     * MatchesEvents (e.g. for TEAM MAtches - not ABSTRACT Scoreboardlist)
     *
     * @param environment API Environment
     * @param renderingOptions Rendering Options
     * @param event event from where we generate the Scoreboard
     * @param scoreboard scoreboard to which we add the events
     * @param canSubstitute event aktualisierbar (ersetzbar)
     */
    static void addEventsIfNeeded(IRubikEnvironment environment, IRenderingOptions renderingOptions, IIndividualMatch event, IAbstractScoreboard scoreboard, boolean canSubstitute) {

        if (renderingOptions.showEditEventActions()) {
            IMenu menu = environment.getApiFactory().createMenu();


            menu.setItems(new IMenuAction[]{
                    ActionBuilder.makeEditMatchOpponentsAction(environment, event, canSubstitute),
                    ActionBuilder.makeEditMatchScoreboardAction(environment, event)
            });

            scoreboard.setMenu(menu);
        }

    }

    /**
     * Finds the score of the set with the given index, or creates an empty one if none matches
     *
     * @param environment
     * @param sportstype
     * @param game
     * @param setScores
     * @param i
     * @return
     */
    public static IGamestateScore getGamestateScoreForSetIndex(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IGamestateScore[] setScores, int i) {
        // Takes the first stored score whose resolved game state has recurrence i+1, so indexes
        // are one-based recurrences. Duplicates after the first are ignored.
        IGamestateScore gamestateScore = null;
        for (IGamestateScore score : setScores) {
            IBasicGameStateInfo scoreStateInfo = score.getStateInfo();
            // A score with no state info is resolved as gamestate 1 with recurrence i+1. Whether
            // it matches index i then depends on how the sportstype maps that info.
            if (scoreStateInfo == null) {
                scoreStateInfo = environment.getWriteFactory().createBasicGameStateInfo();
                scoreStateInfo.setGamestate(1);
                scoreStateInfo.setRecurrence(i + 1);
            }
            IGameState gameState = sportstype.getGameStateByInfo(environment, game, scoreStateInfo);
            if (gameState != null && gameState.getRecurrence() == i + 1) {
                gamestateScore = score;
                break;
            }
        }


        // With no match, a 0:0 score is made carrying gamestate 1 and recurrence i+1, so callers
        // always get a non-null score.
        if (gamestateScore == null) {
            IBasicGameStateInfo basicGameStateInfo = environment.getWriteFactory().createBasicGameStateInfo();
            basicGameStateInfo.setGamestate(1);
            basicGameStateInfo.setRecurrence(i + 1);

            gamestateScore = environment.getWriteFactory().createGamestateScore();
            gamestateScore.setStateInfo(basicGameStateInfo);
            gamestateScore.setHomeScore(0);
            gamestateScore.setAwayScore(0);
            gamestateScore.setStateInfo(basicGameStateInfo);
        }

        return gamestateScore;
    }


}
