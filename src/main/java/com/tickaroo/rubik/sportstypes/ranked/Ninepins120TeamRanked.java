/*
 * Defines the ranked sportstype with id ninepins120_team_ranked, played between teams, with the
 * same state chain, icon and empty run list as Ninepins120Ranked. It differs from that class in
 * title, opponent type and offering pins scoring only with the Single calculation.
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

public class Ninepins120TeamRanked extends AbstractRankedSportstype {

    /**
     * States are built backwards because each one is handed its successor: post first, then
     * running state 1, then pre; registering them makes them findable by id.
     */
    public Ninepins120TeamRanked() {
        final PostGameState postGameState = new PostGameState();
        final RankedRunningState runningState = new RankedRunningState(1, postGameState);
        final PreGameState preGameState = new PreGameState(runningState);

        addGameStates(preGameState, runningState, postGameState);
    }

    @Override
    public String getId() {
        return "ninepins120_team_ranked";
    }

    @Override
    public String getTitle(final IRubikEnvironment env) {
        return env.locale().general().sportstypeNinepins120TeamRanked();
    }

    @Override
    public boolean canHaveLineup() {
        return false;
    }

    /**
     * The new game carries basic meta info and a ranked score info whose state info array is
     * empty, so no runs are predefined.
     */
    @Override
    public IGame newGame(final IRubikEnvironment env) {
        final IGame game = super.newGame(env);
        final IBasicGameMetaInfo metaInfo = env.getWriteFactory().createBasicGameMetaInfo();
        game.setMetaInfo(metaInfo);

        final IRankedGameStateInfo[] rankedGameStateInfos = new IRankedGameStateInfo[] {};

        final IRankedScoreInfo scoreInfo = env.getWriteFactory().createRankedScoreInfo();
        scoreInfo.setGameStates(rankedGameStateInfos);
        game.setScoreInfo(scoreInfo);

        return game;
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_ninepins120_sprint.svg";
    }

    /**
     * Only one scoring option, pins with Single, in contrast to Ninepins120Ranked, which also
     * offers Add.
     */
    @Override
    public List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> getScoringSettings() {
        final List<Pair<TikEnums.TikModelScoreType, TikEnums.TikModelScoreCalculation>> list = new ArrayList<>();
        list.add(new Pair<>(TikEnums.TikModelScoreType.Pins, TikEnums.TikModelScoreCalculation.Single));
        return list;
    }

    @Override
    public OpponentType getOpponentType() {
        return OpponentType.Teams;
    }
}
