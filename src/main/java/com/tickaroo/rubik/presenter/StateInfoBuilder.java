/*
 * Creates new write-model state info that either snapshots a game's current state or describes a
 * given next state with seconds supplied by the caller. Time-limited sportstypes get time-based
 * info with minute, seconds and a check time of now; other sportstypes get only the state id and
 * recurrence. Both methods build a fresh object from the environment's write factory.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

public class StateInfoBuilder {

    public static IBasicGameStateInfo makeCurrentGameStateInfoFromGame(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game) {
        IGameState gameState = sportstype.getGameState(environment, game);

        IBasicGameStateInfo stateInfo;
        if (sportstype.isTimeLimited()) {
            // put seconds in
            ITimeBasedGameStateInfo timeBasedGameStateInfo = environment.getWriteFactory().createTimeBasedGameStateInfo();
            stateInfo = timeBasedGameStateInfo;

            // Stays 0 unless the current state is a timed running state and the stored info is
            // time based. In that case the clock is extrapolated to now, so a snapshot at 3330
            // seconds stores minute 55 and check seconds 3330.
            int seconds = 0;
            // Checks the exact runtime type through environment.typeOf, so the cast below runs
            // only on time-based info.
            if (gameState instanceof TimedRunningState && environment.typeOf(game.getStateInfo()) == ITimeBasedGameStateInfo.class) {
                seconds = StateBuilder.calculateCurrentSeconds((ITimeBasedGameStateInfo) game.getStateInfo(), (TimedRunningState) gameState);
                timeBasedGameStateInfo.setIsBreak(((TimedRunningState) gameState).isBreak());
            }

            timeBasedGameStateInfo.setGamestate(gameState.getId());
            timeBasedGameStateInfo.setRecurrence(gameState.getRecurrence());
            timeBasedGameStateInfo.setMinute(seconds / 60);
            timeBasedGameStateInfo.setCheckSeconds(seconds);
            // The check time is now, matching the extrapolated seconds, so calculateCurrentSeconds
            // later continues the clock from this snapshot.
            timeBasedGameStateInfo.setCheckTime(Helpers.now());
        } else {
            stateInfo = environment.getWriteFactory().createBasicGameStateInfo();
            stateInfo.setGamestate(gameState.getId());
            stateInfo.setRecurrence(gameState.getRecurrence());
        }

        return stateInfo;
    }

    /**
     * The caller's seconds are stored as given, and minute is their integer division by 60, so 119
     * gives minute 1.
     */
    public static IBasicGameStateInfo makeStateInfoFromGameState(IRubikEnvironment environment, IRubikSportstype sportstype, IGameState nextState, int seconds) {
        IBasicGameStateInfo stateInfo;
        if (sportstype.isTimeLimited()) {
            // put seconds in
            ITimeBasedGameStateInfo timeBasedGameStateInfo = environment.getWriteFactory().createTimeBasedGameStateInfo();
            stateInfo = timeBasedGameStateInfo;

            timeBasedGameStateInfo.setGamestate(nextState.getId());
            timeBasedGameStateInfo.setRecurrence(nextState.getRecurrence());

            // The break flag is set only for timed running states.
            if( nextState instanceof TimedRunningState ) {
                timeBasedGameStateInfo.setIsBreak(((TimedRunningState) nextState).isBreak());
            }

            timeBasedGameStateInfo.setMinute(seconds / 60);
            timeBasedGameStateInfo.setCheckSeconds(seconds);
            timeBasedGameStateInfo.setCheckTime(Helpers.now());
        } else {
            stateInfo = environment.getWriteFactory().createBasicGameStateInfo();
            stateInfo.setGamestate(nextState.getId());
            stateInfo.setRecurrence(nextState.getRecurrence());
        }

        return stateInfo;
    }

}
