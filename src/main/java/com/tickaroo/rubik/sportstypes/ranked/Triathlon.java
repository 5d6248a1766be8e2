/*
 * Defines the triathlon ranked sportstype, contested by teams, with the same pre, running and post
 * state chain as the ninepins types. Its new games come with three predefined runs that all point
 * to running state 1 and are told apart by recurrence and name. The scoring options it offers are
 * the two score types those runs use.
 */
package com.tickaroo.rubik.sportstypes.ranked;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.RankedRunningState;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class Triathlon extends AbstractRankedSportstype {

    /**
     * States are built from the end backwards because each one is handed its successor; running
     * state 1 is the state every predefined run refers to.
     */
    public Triathlon() {
        final PostGameState postGameState = new PostGameState();
        final RankedRunningState runningState = new RankedRunningState(1, postGameState);
        final PreGameState preGameState = new PreGameState(runningState);

        addGameStates(preGameState, runningState, postGameState);
    }

    @Override
    public String getId() {
        return "triathlon";
    }

    @Override
    public String getTitle(final IRubikEnvironment env) {
        return env.locale().general().sportstypeTriathlon();
    }

    @Override
    public boolean canHaveLineup() {
        return false;
    }

    /**
     * The base call sets the sportstype id; meta info and the ranked score info with its runs are
     * attached afterwards to that same game.
     */
    @Override
    public IGame newGame(final IRubikEnvironment env) {
        final IGame game = super.newGame(env);
        final IBasicGameMetaInfo metaInfo = env.getWriteFactory().createBasicGameMetaInfo();
        game.setMetaInfo(metaInfo);

        // All three runs use gamestate 1 and differ only by recurrence 1 to 3, name and score
        // type: time, then points, then time again, each with the Single calculation. Score type
        // and calculation are stored as the enums' internal values, not as the enum constants.
        final IRankedGameStateInfo[] rankedGameStateInfos = new IRankedGameStateInfo[3];
        final IRankedGameStateInfo rankedGameStateInfoOne = env.getWriteFactory().createRankedGameStateInfo();
        rankedGameStateInfoOne.setGamestate(1);
        rankedGameStateInfoOne.setRecurrence(1);
        rankedGameStateInfoOne.setName("Run 1");
        rankedGameStateInfoOne.setScoreType(TikEnums.TikModelScoreType.Time.getInternalValue());
        rankedGameStateInfoOne.setScoreCalculation(TikEnums.TikModelScoreCalculation.Single.getInternalValue());
        rankedGameStateInfos[0] = rankedGameStateInfoOne;

        final IRankedGameStateInfo rankedGameStateInfoTwo = env.getWriteFactory().createRankedGameStateInfo();
        rankedGameStateInfoTwo.setGamestate(1);
        rankedGameStateInfoTwo.setRecurrence(2);
        rankedGameStateInfoTwo.setName("Run 2");
        rankedGameStateInfoTwo.setScoreType(TikEnums.TikModelScoreType.Point.getInternalValue());
        rankedGameStateInfoTwo.setScoreCalculation(TikEnums.TikModelScoreCalculation.Single.getInternalValue());
        rankedGameStateInfos[1] = rankedGameStateInfoTwo;

        final IRankedGameStateInfo rankedGameStateInfoThree = env.getWriteFactory().createRankedGameStateInfo();
        rankedGameStateInfoThree.setGamestate(1);
        rankedGameStateInfoThree.setRecurrence(3);
        rankedGameStateInfoThree.setName("Run 3");
        rankedGameStateInfoThree.setScoreType(TikEnums.TikModelScoreType.Time.getInternalValue());
        rankedGameStateInfoThree.setScoreCalculation(TikEnums.TikModelScoreCalculation.Single.getInternalValue());
        rankedGameStateInfos[2] = rankedGameStateInfoThree;

        final IRankedScoreInfo scoreInfo = env.getWriteFactory().createRankedScoreInfo();
        scoreInfo.setGameStates(rankedGameStateInfos);
        game.setScoreInfo(scoreInfo);

        return game;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_baseball_ball.svg";
    }

    @Override
    public OpponentType getOpponentType() {
        return OpponentType.Teams;
    }

    /**
     * Same pairs as the base class default, time and point each Single, which are the two score
     * types the predefined runs use.
     */
    @Override
    public List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> getScoringSettings() {
        final List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> list = new ArrayList<>();
        list.add(new Pair<>(TikEnums.TikModelScoreType.Time, TikEnums.TikModelScoreCalculation.Single));
        list.add(new Pair<>(TikEnums.TikModelScoreType.Point, TikEnums.TikModelScoreCalculation.Single));
        return list;
    }
}
