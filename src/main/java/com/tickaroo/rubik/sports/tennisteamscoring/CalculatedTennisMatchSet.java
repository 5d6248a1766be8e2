/*
 * Tracks one set of a tennis match: the constructor wraps each stored game in a
 * CalculatedTennisMatchGame, counts the games won, and appends an empty game while the set is
 * undecided. The set's tiebreak type, fixed by the caller, picks which game index becomes a
 * tiebreak game and which rule decides the set winner. Points and faults are stamped with the
 * current game index, passed to the current game, and followed by a recount and advance, mirroring
 * the match level. Serve, side change and ball change come from the starting values the match
 * passed in, advanced by game index or point count.
 */
package com.tickaroo.rubik.sports.tennisteamscoring;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.LogicError;
import com.tickaroo.rubik.sports.ScoreHelper;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.matchoptions.ITennisMatchOptions;
import com.tickaroo.sync.modification.ITennisMatchUpdatePointModification;
import com.tickaroo.sync.scoreinfo.IScore;
import com.tickaroo.sync.scoreinfo.ITennisMatchGame;
import com.tickaroo.sync.scoreinfo.ITennisMatchSet;

import java.util.ArrayList;
import java.util.List;

public class CalculatedTennisMatchSet

{
    private final IRubikEnvironment environment;
    private final ITennisMatchSet set;
    private final ITennisMatchOptions matchOptions;
    private final TikEnums.TikModelMatchOptionsTennisTiebreakType tieBreakType;
    private final Serve firstGameServer;
    private final SideChange initialSideChange;
    private final BallChange initialBallChange;
    private int index;


    private final List<CalculatedTennisMatchGame> games;
    private IScore score;


    private CalculatedTennisMatchGame currentGame;
    private int currentGameIndex;


    public CalculatedTennisMatchSet(IRubikEnvironment environment, ITennisMatchSet set, ITennisMatchOptions matchOptions,
                                    TikEnums.TikModelMatchOptionsTennisTiebreakType tieBreakType,
                                    Serve firstGameServer, SideChange initialSideChange, BallChange initialBallChange, int index)
    {
        this.environment = environment;
        this.set = set;
        this.matchOptions = matchOptions;
        this.tieBreakType = tieBreakType;
        this.firstGameServer = firstGameServer;
        this.initialSideChange = initialSideChange;
        this.initialBallChange = initialBallChange;
        this.index = index;
        games = new ArrayList<>();
        score = environment.getWriteFactory().createScore();
        score.setHomeScore(0);
        score.setAwayScore(0);

        // Games are replayed in order, adding each winner to the score as it goes.
        // createCalculatedGame runs before currentGame is reassigned, so each new game takes its
        // ball change from the previous game.
        if (set.getGames() != null)
        {
            ITennisMatchGame[] setGames = set.getGames();
            for (int i = 0; i < setGames.length; i++)
            {
                ITennisMatchGame game = setGames[i];
                currentGame = createCalculatedGame(i, game);
                currentGameIndex = i;
                games.add(currentGame);
                ScoreHelper.applyToScore(currentGame.winner(), score);
            }
        }
        // Opens a new game when the last stored one is finished or there are none, so currentGame
        // is set whenever the set is undecided.
        advanceIfNecessary();
    }

    private Serve serverForGameIndex(int i)
    {
        // Uses the set-local game index, because the match already advanced firstGameServer by the
        // games of earlier sets.
        return firstGameServer.advance(i);
    }

    public SideChange currentSideChange()
    {
        CalculatedTennisMatchGame calculatedTennisMatchGame = getCurrentGame();
        // Requires a current game. Regular games advance the side by the games played before the
        // current one; e.g. the third game uses advanceGames(2). In a tiebreak or match tiebreak,
        // the points of the current game are added on top.
        return getCurrentGame().getTiebreakType() != TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak && getCurrentGame().getTiebreakType() != TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak ?
                initialSideChange.advanceGames(countGames() - 1) : initialSideChange.advanceGames(countGames() - 1).advanceTieBreakPoints(calculatedTennisMatchGame.getCurrentPointIndex());
    }

    private void advanceIfNecessary()
    {
        // Same rule as at match level: a decided set keeps its last game current.
        if (winner() == TikEnums.TikModelOpponentSelect.None)
        {
            currentGameIndex = games.size() - 1;
            if (currentGameIndex == -1)
            {
                currentGameIndex = 0;
                currentGame = createCalculatedGame(currentGameIndex, null);
                games.add(currentGame);
            }
            else
            {
                currentGame = games.get(currentGameIndex);
                if (currentGame.winner() != TikEnums.TikModelOpponentSelect.None)
                {
                    currentGameIndex++;
                    currentGame = createCalculatedGame(currentGameIndex, null);
                    games.add(currentGame);
                }
            }
        }
    }


    private CalculatedTennisMatchGame createCalculatedGame(int index, ITennisMatchGame game)
    {
        // A null game means a new one from the write factory.
        ITennisMatchGame tennisMatchGame = game == null ? environment.getWriteFactory().createTennisMatchGame() : game;
        TikEnums.TikModelMatchOptionsTennisTiebreakType tieBreakerType = tieBreakerTypeForIndex(index);
        return new CalculatedTennisMatchGame(environment, tennisMatchGame, matchOptions, tieBreakerType, serverForGameIndex(index), getCurrentBallChange(), index);
    }

    public int countGames()
    {
        return games.size();
    }

    public IScore getScore()
    {
        // return first game for matchtiebreak
        return tieBreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak ? games.size() > 0 ? games.get(0).getScore() : score : score;
    }

    private TikEnums.TikModelMatchOptionsTennisTiebreakType tieBreakerTypeForIndex(int index)
    {
        // Index 0 of a match-tiebreak set is the match tiebreak, and index 12 (the thirteenth
        // game) of a tiebreak set is a tiebreak. Every other game, and every game of a Classic
        // set, is a normal game.
        return index == 0 && tieBreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak ? TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak : index == 12 && tieBreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak ? TikEnums.TikModelMatchOptionsTennisTiebreakType.Tiebreak : TikEnums.TikModelMatchOptionsTennisTiebreakType.None;
    }

    public CalculatedTennisMatchGame getCurrentGame()
    {
        return currentGame;
    }

    public TikEnums.TikModelOpponentSelect winner()
    {
        // Check for 1er format
        if (tieBreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.MatchTiebreak)
        {
            // A match-tiebreak set has no winner until its first game has one.
            if (games.size() > 0)
            {
                return games.get(0).winner();
            }
        }
        else
        {
            // Standard rule: six games with a two-game lead wins; e.g. 6-4 wins and 6-5 does not.
            if (score.getHomeScore() >= 6)
            {
                // With both sides at six or more, Classic needs a two-game lead such as 8-6.
                // Otherwise the side with exactly 7 games wins, e.g. 7-6.
                if (score.getAwayScore() >= 6)
                {
                    if (tieBreakType == TikEnums.TikModelMatchOptionsTennisTiebreakType.Classic)
                    {
                        if (score.getHomeScore() - score.getAwayScore() >= 2)
                        {
                            return TikEnums.TikModelOpponentSelect.Home;
                        }
                        else if (score.getAwayScore() - score.getHomeScore() >= 2)
                        {
                            return TikEnums.TikModelOpponentSelect.Away;
                        }
                    }
                    else
                    {
                        if (score.getHomeScore() == 7)
                        {
                            return TikEnums.TikModelOpponentSelect.Home;
                        }
                        else if (score.getAwayScore() == 7)
                        {
                            return TikEnums.TikModelOpponentSelect.Away;
                        }
                    }
                }
                else if (score.getHomeScore() - score.getAwayScore() >= 2)
                {
                    return TikEnums.TikModelOpponentSelect.Home;
                }
            }
            else if (score.getAwayScore() >= 6 && score.getAwayScore() - score.getHomeScore() >= 2)
            {
                return TikEnums.TikModelOpponentSelect.Away;
            }
        }
        return TikEnums.TikModelOpponentSelect.None;
    }

    public void applyPoint(TikEnums.TikModelScoreInfoTennisMatchPointType pointType, TikEnums.TikModelOpponentSelect opponentSelect, ITennisMatchUpdatePointModification mod, ITennisMatchUpdatePointModification undoMod)

    {
        // Precondition: the set must be undecided, otherwise LogicError fires.
        LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None, "Can not apply point on finished set");
        // Both modifications carry the game index, so the undo targets the same game.
        mod.setGameIndex(currentGameIndex);
        undoMod.setGameIndex(currentGameIndex);
        currentGame.applyPoint(pointType, opponentSelect, mod, undoMod);
        // Recount, then advance, so a point that ends a game opens the next one before the next
        // call.
        recalculateScore();
        advanceIfNecessary();
    }

    private void recalculateScore()
    {
        // Rebuilt from zero on each call, so winners are never counted twice.
        score = environment.getWriteFactory().createScore();
        score.setHomeScore(0);
        score.setAwayScore(0);
        for (CalculatedTennisMatchGame game : games)
        {
            ScoreHelper.applyToScore(game.winner(), score);
        }
    }

    public void applyFault(String fault, ITennisMatchUpdatePointModification mod, ITennisMatchUpdatePointModification undoMod)

    {
        LogicError.isTrue(winner() == TikEnums.TikModelOpponentSelect.None, "Can not apply point on finished set");
        mod.setGameIndex(currentGameIndex);
        undoMod.setGameIndex(currentGameIndex);
        // Same flow as applyPoint, with the fault handled by the current game.
        currentGame.applyFault(fault, mod, undoMod);
        recalculateScore();
        advanceIfNecessary();
    }

    public int getCurrentGameIndex()
    {
        return currentGameIndex;
    }

    public ITennisMatchSet getSet()
    {
        return set;
    }

    public CalculatedTennisMatchGame getGame(int index)
    {
        return games.get(index);
    }

    public void buildMatchStatistics(MatchStatistics m)
    {
        // The set is visited before its games, and each game also receives this set.
        m.visit(this);
        for (CalculatedTennisMatchGame game : games)
        {
            game.buildMatchstatistics(this, m);
        }

    }

    public int getIndex()
    {
        return index;
    }

    public SideChange getInitialSideChange()
    {
        return initialSideChange;
    }

    public BallChange getCurrentBallChange()
    {
        // Before any game exists, the value passed in from the match applies.
        return games.size() == 0 ? initialBallChange : getCurrentGame().getCurrentBallChange();
    }

    public TikEnums.TikModelMatchOptionsTennisTiebreakType hasTieBreak()
    {
        // Reports the current game's tiebreak type, or None when there is no current game; the
        // match scoreboard uses it to decide on tiebreak notation.
        return currentGame != null ? currentGame.getTiebreakType() : TikEnums.TikModelMatchOptionsTennisTiebreakType.None;
    }
}
