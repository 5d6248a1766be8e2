/*
 * Turns a game, or one of its events, into a display state: a live state with text and timestamp,
 * a time state with a timestamp and a today flag, or an empty state. The game path asks the
 * sportstype for the display game state and the event path asks for the state at that event. Both
 * branch on whether the sportstype has ticker form and on the concrete game state class. For timed
 * running states the game's clock is extrapolated to now by calculateCurrentSeconds, while events
 * use their stored seconds as they are.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IEmptyState;
import com.tickaroo.apimodel.ILiveState;
import com.tickaroo.apimodel.ITimeState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedNamedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.rubik.games.TimedRunningState;
import com.tickaroo.rubik.i18n.I18nHelpers;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

public class StateBuilder {

    /**
     * Time states start with today false; only makeSimpleTimeEventState turns it on.
     */
    static ITimeState makeTimeState(IRubikEnvironment environment, int ts, ActiveState activeState) {
        ITimeState timeState = environment.getApiFactory().createTimeState();
        timeState.setTs(ts);
        timeState.setActivestate(activeState);
        timeState.setToday(false);
        return timeState;
    }

    static ILiveState makeLiveState(IRubikEnvironment environment, String title, int ts) {
        ILiveState liveState = environment.getApiFactory().createLiveState();
        liveState.setText(title);
        liveState.setTs(ts);
        // Live states are always marked running, whatever the game state says.
        liveState.setActivestate(ActiveState.Running);
        return liveState;
    }

    static IEmptyState makeEmptyState(IRubikEnvironment environment, ActiveState activeState) {
        IEmptyState emptyState = environment.getApiFactory().createEmptyState();
        emptyState.setActivestate(activeState);
        return emptyState;
    }

    static IAbstractState makeTimedGameState(IRubikEnvironment environment, TimedRunningState state, IGame game) {
        ITimeBasedGameStateInfo stateInfo = Helpers.nativeCast(environment, game.getStateInfo(), ITimeBasedGameStateInfo.class);

        // During a break, without time-based info, or for states without timing, only the short
        // title is shown, timestamped with the check time or, lacking info, now. Otherwise,
        // countdown states show softMax minus the elapsed seconds, and other states show the
        // elapsed seconds against softMax. A positive check time extrapolates to now; otherwise
        // the stored minute is used, so counting up with offset 0 and minute 12 shows 780 seconds.
        return state.isBreak() || stateInfo == null || !state.hasTiming()
                ? makeLiveState(environment, state.getShortTitle(environment), stateInfo != null ?  stateInfo.getCheckTime() : Helpers.now())
                : state.countsDown()
                ? stateInfo.getCheckTime() > 0
                ? makeLiveState(environment, I18nHelpers.formatGameTimeMinutesDown(state.getShortTitle(environment), state.getSoftMax() - calculateCurrentSeconds(stateInfo, state)), stateInfo.getCheckTime())
                : makeLiveState(environment, I18nHelpers.formatGameTimeMinutesDown(state.getShortTitle(environment), (state.getSoftMax() - stateInfo.getMinute() * 60) ), stateInfo.getCheckTime())
                : stateInfo.getCheckTime() > 0
                ? makeLiveState(environment, I18nHelpers.formatGameTimeMinutes(state.getSoftMax(), calculateCurrentSeconds(stateInfo, state)), stateInfo.getCheckTime())
                : makeLiveState(environment, I18nHelpers.formatGameTimeMinutes(state.getSoftMax(), state.getOffset() + stateInfo.getMinute() * 60 + 60), stateInfo.getCheckTime());
    }

    static IAbstractState buildGameState(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game) {
        IGameState gameState = sportstype.getDisplayGameState(environment, game);
        return buildGameState(environment, sportstype, game, gameState);
    }

    static IAbstractState buildGameState(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IGameState gameState) {
        IAbstractState  state;
        IBasicGameMetaInfo metaInfo = game.getMetaInfo();

        // Only running games of ticker-form sportstypes get a live state; every other case shows
        // the game's start time with the game state's active state.
        if (sportstype.hasTickerForm() && gameState.getActiveState() == ActiveState.Running)
        {
            if (gameState instanceof TimedRunningState) {
                state = makeTimedGameState(environment, (TimedRunningState)gameState, game);
            } else {
                // Running states without a timed clock show their short title, timestamped with
                // the game's start time.
                state = makeLiveState(environment, gameState.getShortTitle(environment), metaInfo.getStartsAt());
            }
        }
        else
        {
            state = makeTimeState(environment, metaInfo.getStartsAt(), gameState.getActiveState());
        }

        return state;
    }

    static IAbstractState makeSimpleTimeEventState(IRubikEnvironment environment, IGame game, IEvent event, IGameState gameState) {
        IAbstractState state;

        // Events with any nonzero event type, negative ones included, get an empty state; only
        // events without info or with type 0 show their creation time.
        if( event.getEventInfo() != null && Math.abs(event.getEventInfo().getEventType()) > 0 )
        {
            state = makeEmptyState(environment, gameState.getActiveState());
        }
        else
        {
            int ts = event.getCreatedAt();
            ITimeState timeState = makeTimeState(environment, ts, gameState.getActiveState());
            state = timeState;

            // Today is set when the creation time lies less than 12 hours (43200 seconds) before
            // or after Helpers.now().
            if (Math.abs(Helpers.now() - ts) < 12 * 3600)
            {
                timeState.setToday(true);
            }
        }

        return state;
    }

    /**
     * Reads the state info stored on the event, not the game's, so the text reflects the clock as
     * it stood at that event.
     */
    static IAbstractState makeTimedGameEventState(IRubikEnvironment environment, TimedRunningState state, IGame game, IEvent event, IGameState gameState)
    {
        IAbstractState stateResult;
        ITimeBasedGameStateInfo stateInfo = Helpers.nativeCast(environment, event.getStateInfo(), ITimeBasedGameStateInfo.class);

        // Breaks show nothing; missing info and states without timing fall back to the
        // creation-time state.
        if (state.isBreak()) {
            stateResult = makeEmptyState(environment, gameState.getActiveState());
        } else if (stateInfo == null) {
            stateResult = makeSimpleTimeEventState(environment, game, event, gameState);
        } else if (!state.hasTiming()) {
            // handled like missing state info
            stateResult = makeSimpleTimeEventState(environment, game, event, gameState);
        } else if (state.countsDown()) {
            // Example: softMax 1200 and check seconds 300 show 900 seconds in minutes and seconds;
            // without a check time, minute 5 gives 1200 - 300 = 900 as well.
            stateResult = stateInfo.getCheckTime() > 0
                    ? makeLiveState(environment, I18nHelpers.formatGameTimeMinutesAndSeconds(state.getSoftMax() - stateInfo.getCheckSeconds()), stateInfo.getCheckTime())
                    : makeLiveState(environment, I18nHelpers.formatGameTimeMinutesAndSeconds(state.getSoftMax() - stateInfo.getMinute() * 60), stateInfo.getCheckTime());
        } else {
            // Counting up adds the offset: offset 2700 and check seconds 300 give 3000; without a
            // check time, minute 5 gives 2700 + 300 + 60 = 3060.
            stateResult = stateInfo.getCheckTime() > 0
                    ? makeLiveState(environment, I18nHelpers.formatGameTimeMinutes(state.getSoftMax(), state.getOffset() + stateInfo.getCheckSeconds()), stateInfo.getCheckTime())
                    : makeLiveState(environment, I18nHelpers.formatGameTimeMinutes(state.getSoftMax(), state.getOffset() + stateInfo.getMinute() * 60 + 60), stateInfo.getCheckTime());
        }

        return  stateResult;
    }

    public static IAbstractState buildEventState(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IEvent event) {
        IGameState gameState = sportstype.getGameEventState(environment, game, event);
        IAbstractState state;

        // Non-ticker sportstypes always get the simple creation-time state, whatever the game
        // state class.
        if (sportstype.hasTickerForm()) {
            if (gameState instanceof PreGameState || gameState instanceof PostGameState ||
                    gameState instanceof SimpleRunningState || gameState instanceof FramedNamedRunningState)
            {
                state = makeSimpleTimeEventState(environment, game, event, gameState);
            }
            else if (gameState instanceof TimedRunningState) {
                state = makeTimedGameEventState(environment, (TimedRunningState)gameState, game, event, gameState);
            }
            else {
                // Game state classes other than the five handled above yield an empty state.
                state = makeEmptyState(environment, gameState.getActiveState());
            }
        }
        else {
            state = makeSimpleTimeEventState(environment, game, event, gameState);
        }

        return state;
    }

    /**
     * The clock now is the offset plus the seconds at the last check plus the time since that
     * check, clamped to the range min to hardMax. Example: offset 2700, check seconds 600 and a
     * check 30 seconds ago give 3330; with hardMax 3000 it returns 3000.
     */
    public static int calculateCurrentSeconds(ITimeBasedGameStateInfo timeBasedGameStateInfo, TimedRunningState state) {
        int value = state.getOffset() + timeBasedGameStateInfo.getCheckSeconds() + (Helpers.now() - timeBasedGameStateInfo.getCheckTime());

        if (value > state.getHardMax()) {
            value = state.getHardMax();
        } else if (value < state.getMin()) {
            value = state.getMin();
        }

        return value;
    }

}
