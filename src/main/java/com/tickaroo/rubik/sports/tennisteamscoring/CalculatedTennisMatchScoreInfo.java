/*
 * Derives the live state of a tennis match from its stored score info: the constructor wraps each
 * stored set in a CalculatedTennisMatchSet, totals the sets won into a match score, and appends an
 * empty set while the match is still undecided. Points and faults enter through applyPoint and
 * applyFault. These stamp the current set index on the modification pair, forward to the current
 * set, then recount the score and advance. currentServer and currentReceiver dereference the
 * shared currentSet directly, while currentSideChange and getCurrentBallChange fall back to their
 * initial values before any set exists. The scoreboard, game state and statistics output are all
 * read off the same list of sets.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.sports.DecomposedTossSelect;
import com.tickaroo.rubik.sports.Helpers;
import com.tickaroo.rubik.sports.ScoreHelper;
import com.tickaroo.rubik.sports.TennisTeamScoring;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.ITennisGameStateInfo;
import com.tickaroo.sync.matchmetainfo.IDoubleMatchMetaInfo;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;

import java.util.ArrayList;
import java.util.List;

public class CalculatedTennisMatchScoreInfo
{
    private final IRubikEnvironment environment;
    private final ITennisMatchScoreInfo scoreInfo;
    private final ITennisMatchOptions matchOptions;
    private DecomposedTossSelect tossSelect;
    private final List<CalculatedTennisMatchSet> sets;
    private Serve firstServe;
    private SideChange initialSideChange;
    private BallChange initialBallChange;

    private IScore score;
    private CalculatedTennisMatchSet currentSet;
    private int currentSetIndex;


    /**
     * Order matters here: the toss, serve, side state and ball state are built before any set,
     * because createCalculatedSet reads them through serverForGameIndex, currentSideChange and
     * getCurrentBallChange.
     */
    public CalculatedTennisMatchScoreInfo(IRubikEnvironment environment, IMatch match)
    {
        this.environment = environment;
        scoreInfo = Helpers.dynamicCast(match.getScoreInfo());
        matchOptions = Helpers.dynamicCast(match.getMatchOptions());
        tossSelect = new DecomposedTossSelect(scoreInfo.getCoinToss());
        this.sets = new ArrayList<>();

        // Doubles metadata gives the serve rotation two players per side; any other metadata type
        // gives one.
        if (environment.typeOf(match.getMatchMetaInfo()) == IDoubleMatchMetaInfo.class)
        {
            firstServe = new Serve(2, tossSelect.getFirstServe());
        }
        else
        {
            firstServe = new Serve(1, tossSelect.getFirstServe());
        }

        initialSideChange = new SideChange(tossSelect.getStartsLeftSide());
        initialBallChange = new BallChange(TennisTeamScoring.MatchBallChangeType.valueOf(matchOptions.getBallChangeType()));

        if (scoreInfo.getSets() != null)
        {
            for (int i = 0; i < scoreInfo.getSets().length; i++)
            {
                ITennisMatchSet set = scoreInfo.getSets()[i];
                // createCalculatedSet runs before currentSet is reassigned, so the new set
                // inherits its side change and ball change from the previous set (or the initial
                // values for the first set). Its serve comes from the games already counted in the
                // list.
                currentSet = createCalculatedSet(i, set);
                currentSetIndex = i;
                sets.add(currentSet);
            }
        }

        // The score must be counted before advanceIfNecessary, since that step asks winner(),
        // which reads the score.
        recalculateScore();
        advanceIfNecessary();
    }

    public SideChange currentSideChange()
    {
        // Before any set exists this falls back to the toss-derived starting side.
        return currentSet != null ? currentSet.currentSideChange() : initialSideChange;
    }

    public Serve currentServer()
    {
        // Assumes a current set with a current game; while the match is undecided,
        // advanceIfNecessary ensures a set exists.
        return currentSet.getCurrentGame().getCurrentPoint().getServer();
    }

    public Receive currentReceiver()
    {
        Serve currentServer = currentServer();
        // The receiver is on the side opposite the server. Its starting player is the set's stored
        // first-receive index for that side, advanced by the number of points already played in
        // the current game.
        TikEnums.TikModelOpponentSelect receiveOp = Helpers.invertOpponent(currentServer.getCurrentOpponent());
        if (receiveOp == TikEnums.TikModelOpponentSelect.Home)
        {
            return new Receive(currentServer.getPlayerCount(), receiveOp,
                    currentSet.getSet().getHomeFirstReceivePlayerIndex()).advancePoints(currentSet.getCurrentGame().getCurrentPointIndex());
        }
        return new Receive(currentServer.getPlayerCount(), receiveOp,
                currentSet.getSet().getAwayFirstReceivePlayerIndex()).advancePoints(currentSet.getCurrentGame().getCurrentPointIndex());
    }

    public Serve serverForGameIndex(int i, ITennisMatchSet set)
    {
        // Advances the match's first server by a game count; createCalculatedSet passes the games
        // of all earlier sets, so the rotation continues across set boundaries.
        return firstServe.advance(i, set);
    }

    private int countGames()
    {
        int games = 0;
        for (CalculatedTennisMatchSet set : sets)
        {
            games += set.countGames();
        }
        return games;
    }

    /**
     * Wie viele Spiele in diesem Satz auf jeden Fall noch ausgefuehrt werden müssen.
     * Gibt 255 zurueck, wenn keine Aussage gemacht werden kann
     */
    public int maxGamesLeft()
    {
        // Only set indexes 1 and 2 are special-cased here. Index 1 under a match-tiebreak last
        // set, or index 2 under a regular tiebreak last set, yields 12 minus games played plus
        // one; e.g. 5 games played gives 8.
        if ((currentSetIndex == 1 && matchOptions.getLastSetTiebreak().equals(TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak.getInternalValue())) ||
                (currentSetIndex == 2 && matchOptions.getLastSetTiebreak().equals(TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak.getInternalValue())))
        {
            return 12 - getCurrentSet().countGames() + 1;
        }
        // Index 2 under a match-tiebreak last set returns 0; every other case falls through to
        // 255.
        if ((currentSetIndex == 2 && matchOptions.getLastSetTiebreak().equals(TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak.getInternalValue())))
        {
            return 0;
        }
        return 255;
    }


    public void recalculateScore()
    {
        // Rebuilt from zero on each call, so repeated calls do not accumulate; each set's winner
        // is passed to ScoreHelper.applyToScore.
        score = environment.getWriteFactory().createScore();
        score.setHomeScore(0);
        score.setAwayScore(0);
        for (CalculatedTennisMatchSet set : sets)
        {
            ScoreHelper.applyToScore(set.winner(), score);
        }
    }

    public BallChange getCurrentBallChange()
    {
        // With no sets yet, the configured ball change type applies; otherwise the current set
        // tracks it.
        return sets.size() == 0 ? initialBallChange : getCurrentSet().getCurrentBallChange();
    }

    private void advanceIfNecessary()
    {
        // A decided match keeps its last set as current and gets no new set.
        if (winner() == TikEnums.TikModelOpponentSelect.None)
        {
            currentSetIndex = sets.size() - 1;
            // There are no stored sets, so the first, empty set is started.
            if (currentSetIndex == -1)
            {
                currentSetIndex = 0;
                currentSet = createCalculatedSet(currentSetIndex, null);
                sets.add(currentSet);
            }
            else
            {
                currentSet = sets.get(currentSetIndex);
                // The last set is finished but the match is not, so the next set is opened; an
                // unfinished last set just becomes current again.
                if (currentSet.winner() != TikEnums.TikModelOpponentSelect.None)
                {
                    currentSetIndex++;
                    currentSet = createCalculatedSet(currentSetIndex, null);
                    sets.add(currentSet);
                }
            }
        }
    }

    private CalculatedTennisMatchSet createCalculatedSet(int setIndex, ITennisMatchSet tennisMatchSet)
    {
        // A null argument means a new set, backed by a fresh object from the write factory.
        if (tennisMatchSet == null)
        {
            tennisMatchSet = environment.getWriteFactory().createTennisMatchSet();
        }
        TikEnums.TikModelMatchOptionsTennisTiebreakType tiebreakType = TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak;
        // Only the final possible set uses the configured last-set tiebreak type; e.g. with
        // maxSets 3 that is index 2. All other sets use a regular tiebreak.
        if (setIndex == matchOptions.getMaxSets() - 1)
        {
            tiebreakType = TikEnums.TikModelMatchOptionsTennisTiebreakType.fromInternalValue(matchOptions.getLastSetTiebreak());
        }
        // countGames() is taken before the new set is added, so it counts only the games of
        // earlier sets.
        Serve serve = serverForGameIndex(countGames(), tennisMatchSet);

        // currentSideChange and getCurrentBallChange still read the previous set here, and
        // advanceSet moves those states on to the new set.
        return new CalculatedTennisMatchSet(environment, tennisMatchSet, matchOptions, tiebreakType, serve, currentSideChange().advanceSet(), getCurrentBallChange().advanceSet(), setIndex);
    }

    public TikEnums.TikModelOpponentSelect winner()
    {
        // Integer division gives the majority; e.g. maxSets 3 needs 2 sets and maxSets 5 needs 3.
        int winningSets = matchOptions.getMaxSets() / 2 + 1;
        return score.getHomeScore() >= winningSets ? TikEnums.TikModelOpponentSelect.Home
                : (score.getAwayScore() >= winningSets ? TikEnums.TikModelOpponentSelect.Away : TikEnums.TikModelOpponentSelect.None);
    }

    public void applyPoint(TikEnums.TikModelScoreInfoTennisMatchPointType pointType, TikEnums.TikModelOpponentSelect opponentSelect,
                           ITennisMatchUpdatePointModification mod, ITennisMatchUpdatePointModification undoMod)
    {
        // Precondition: the match must be undecided, otherwise LogicError fires.
        LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None, "Can not apply point on finished match");
        // Both the modification and its undo carry the set index, so they address the same set the
        // point lands in.
        mod.setSetIndex(currentSetIndex);
        undoMod.setSetIndex(currentSetIndex);
        currentSet.applyPoint(pointType, opponentSelect, mod, undoMod);
        // After the set updates, the set count is rebuilt and a new set is opened if this point
        // finished one, so the next call targets that set.
        recalculateScore();
        advanceIfNecessary();
    }

    public void applyFault(String fault, ITennisMatchUpdatePointModification mod, ITennisMatchUpdatePointModification undoMod)
    {
        LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None, "Can not apply point on finished match");
        mod.setSetIndex(currentSetIndex);
        undoMod.setSetIndex(currentSetIndex);
        // Same flow as applyPoint, with the fault handled by the current set.
        currentSet.applyFault(fault, mod, undoMod);
        recalculateScore();
        advanceIfNecessary();
    }

    public void fillMultiScoreboard(IMultiScoreboard scoreboard)
    {
        // The start time comes from the first stored set, not from the calculated list, and is
        // left unset when there are no stored sets.
        if (scoreInfo.getSets() != null && scoreInfo.getSets().length > 0)
        {
            ITennisMatchSet set = scoreInfo.getSets()[0];
            scoreboard.setStartsAt(set.getStartsAt());
        }

        List<com.tickaroo.apimodel.IScore> gamestateScores = new ArrayList<>();
        for (int i = 0; i < sets.size(); i++)
        {
            CalculatedTennisMatchSet set = sets.get(i);
            IScore setScore = set.getScore();

            com.tickaroo.apimodel.IScore gamestateScore = environment.getApiFactory().createScore();
            // Set titles are one-based.
            gamestateScore.setTitle(Integer.toString(i + 1));
            // When the set's current game is a tiebreak, the loser's tiebreak points are appended
            // in parentheses. E.g. games 7-6 with a tiebreak of 7-5 give "7" and "6(5)"; a level
            // tiebreak adds nothing.
            if (set.hasTieBreak() == TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak)
            {
                IScore tieBreakScore = set.getCurrentGame().getScore();
                if (tieBreakScore.getHomeScore() > tieBreakScore.getAwayScore())
                {
                    gamestateScore.setScore1(Integer.toString(setScore.getHomeScore()));
                    gamestateScore.setScore2(Integer.toString(setScore.getAwayScore()) + "(" + Integer.toString(tieBreakScore.getAwayScore()) + ")");
                }
                else if (tieBreakScore.getAwayScore() > tieBreakScore.getHomeScore())
                {
                    gamestateScore.setScore1(Integer.toString(setScore.getHomeScore()) + "(" + Integer.toString(tieBreakScore.getHomeScore()) + ")");
                    gamestateScore.setScore2(Integer.toString(setScore.getAwayScore()));
                }
                else
                {
                    gamestateScore.setScore1(Integer.toString(setScore.getHomeScore()));
                    gamestateScore.setScore2(Integer.toString(setScore.getAwayScore()));
                }
            }
            else
            {
                gamestateScore.setScore1(Integer.toString(setScore.getHomeScore()));
                gamestateScore.setScore2(Integer.toString(setScore.getAwayScore()));
            }

            // Any set without a winner is marked active.
            if (set.winner() == TikEnums.TikModelOpponentSelect.None)
            {
                gamestateScore.setActive(true);
            }
            gamestateScores.add(gamestateScore);
        }

        scoreboard.setGamestateScores(gamestateScores.toArray(new com.tickaroo.apimodel.IScore[0]));

        // The main score reports the sets won by each side.
        com.tickaroo.apimodel.IScore mainScore = environment.getApiFactory().createScore();
        mainScore.setTitle("Sets");
        mainScore.setScore1(Integer.toString(score.getHomeScore()));
        mainScore.setScore2(Integer.toString(score.getAwayScore()));
        scoreboard.setMainScores(new com.tickaroo.apimodel.IScore[]{mainScore});
    }

    public ITennisGameStateInfo getMatchState()
    {
        ITennisGameStateInfo matchState = environment.getWriteFactory().createTennisGameStateInfo();
        TikEnums.TikModelOpponentSelect winner = winner();
        matchState.setWinner(winner.getInternalValue());
        // Recurrence is the number of calculated sets, including an unfinished one.
        matchState.setRecurrence(sets.size());
        matchState.setTimerStartsAt(com.tickaroo.rubik.util.Helpers.now());

        if (winner == TikEnums.TikModelOpponentSelect.None)
        {
            // While the match is undecided, the state depends on whether the server still needs a
            // player index. None reports the serving side and player; Home or Away report only
            // their gamestate code.
            switch (currentServer().needsPlayerIndexSelection())
            {
                case None:
                    matchState.setGamestate(2);
                    matchState.setHomeServe(currentServer().getCurrentOpponent() == TikEnums.TikModelOpponentSelect.Home);
                    matchState.setServePlayerIndex(currentServer().getCurrentPlayerIndex());
                    break;
                case Home:
                    matchState.setGamestate(81);
                    break;
                case Away:
                    matchState.setGamestate(82);
                    break;
                default:
                    break;
            }
        }
        else
        {
            // A decided match is reported as over by score.
            matchState.setGameOverReason(TikEnums.TikModelGameStateInfoGameOverReason.Score.getInternalValue());
            matchState.setGamestate(100);
        }

        return matchState;
    }

    public int getCurrentSetIndex()
    {
        return currentSetIndex;
    }

    public CalculatedTennisMatchSet getCurrentSet()
    {
        return currentSet;
    }

    public ITennisMatchScoreInfo getScoreInfo()
    {
        return scoreInfo;
    }

    public Serve getFirstServe()
    {
        return firstServe;
    }

    public CalculatedTennisMatchSet getSet(int index)
    {
        return sets.get(index);
    }

    public MatchStatistics buildMatchStatistics()
    {
        // Statistics are sized by the set count and filled by each set in order.
        MatchStatistics m = new MatchStatistics(sets.size());
        for (CalculatedTennisMatchSet set : sets)
        {
            set.buildMatchStatistics(m);
        }
        return m;
    }

}
