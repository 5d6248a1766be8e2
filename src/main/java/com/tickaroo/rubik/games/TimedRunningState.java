/*
 * Models a timed game phase: a regular phase, an overtime phase or the break after one. Each phase
 * is identified by a fixed id, a recurrence number and a break flag. A prototype built with the
 * public constructor has no options, and deriveState(environment, game, info) resolves the game's
 * timed options and rebuilds the state from stored state info. The private constructor turns
 * options and recurrence into overtime flags and clock bounds. getNextPossibleStates then creates
 * sibling states through deriveState(int, boolean, options), all sharing the id, sportstype and
 * following states, while titles, icons and sorting read the same recurrence and break flag.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.TikEnums;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.options.ITimedGameOptions;

public class TimedRunningState extends AbstractGameState {
  /**
   * Clock bounds and start offset are computed only in the private constructor as option lengths
   * times 60; they stay 0 when no options are set or the timing type is None.
   */
  private int min = 0;
  private int softMax = 0;
  private int hardMax = 0;
  private int offset = 0;
  /**
   * Set when recurrence exceeds the number of regular phases, while isLastRegular is set when
   * recurrence equals it.
   */
  private boolean isOvertime = false;
  private boolean isLastRegular = false;
  private boolean countDown = false;
  private int recurrence = 1;
  private boolean isBreak = false;
  /**
   * Stays true for the option-less prototype; only the timing switch in the private constructor
   * clears it.
   */
  private boolean hasTiming = true;
  private final int id;
  private IRubikSportstype sportstype;
  /**
   * States offered after a break in addition to the next phase; handed on to every sibling created
   * by deriveState(int, boolean, options).
   */
  private final IGameState[] followingGameStates;
  private ITimedGameOptions timedGameOptions;

  /**
   * Builds the option-less prototype: recurrence 1, not a break, not overtime, all bounds 0.
   */
  public TimedRunningState(IRubikSportstype sportstype, int id,
      IGameState[] followingGameStates) {
    this.id = id;
    this.sportstype = sportstype;
    this.followingGameStates = followingGameStates;
  }

  /**
   * Derives a sibling of parent, taking its id and sportstype but new options, recurrence, break
   * flag and following states.
   */
  private TimedRunningState(TimedRunningState parent, ITimedGameOptions timedGameOptions,
      int recurrence, boolean isBreak, IGameState[] followingGameStates) {
    this.id = parent.getId();
    this.sportstype = parent.getSportstype();
    this.timedGameOptions = timedGameOptions;
    this.recurrence = recurrence;
    this.isBreak = isBreak;
    this.followingGameStates = followingGameStates;

    if (timedGameOptions != null) {
      // Example with 2 regular phases: recurrence 2 sets isLastRegular, and recurrence 3 sets
      // isOvertime and so picks the overtime length below.
      this.isOvertime = recurrence
          - timedGameOptions.getNumRegularPhases() > 0;
      this.isLastRegular = recurrence
          - timedGameOptions.getNumRegularPhases() == 0;
      final int length;
      if (this.isOvertime) {
        length = timedGameOptions.getOvertimePhaseLength();
      } else {
        length = timedGameOptions.getRegularPhaseLength();
      }

      final TikEnums.TikModelGameOptionsTimingType timingType = TikEnums.TikModelGameOptionsTimingType
          .fromInternalValue(timedGameOptions.getTimingType());

      // Timing types not listed here keep the defaults: timing on, bounds 0, counting up.
      switch (timingType) {
        case None:
          hasTiming = false;
          break;
        case AggregatingCountUp:
          // A break never runs a clock, even under a timed type.
          hasTiming = !isBreak;
          // The offset is the combined length of all earlier phases times 60. With 2 regular
          // phases of 45 and overtime of 15, recurrence 2 gives 1*45*60 = 2700, so the bounds are
          // 2700..5400, and recurrence 3 gives (2*45 + 0*15)*60 = 5400, so the bounds are
          // 5400..6300.
          offset = ((this.isOvertime)
              ? timedGameOptions.getNumRegularPhases()
                  * timedGameOptions.getRegularPhaseLength() +
                  (recurrence - timedGameOptions.getNumRegularPhases() - 1)
                      * timedGameOptions.getOvertimePhaseLength()
              : ((recurrence - 1) * timedGameOptions.getRegularPhaseLength())) * 60;
          this.min = offset;
          this.softMax = offset + length * 60;
          this.hardMax = offset + length * 60;
          this.countDown = false;
          break;
        case AggregatingCountUpWithInjury:
          hasTiming = !isBreak;
          this.countDown = false;
          offset = ((this.isOvertime)
              ? timedGameOptions.getNumRegularPhases()
                  * timedGameOptions.getRegularPhaseLength() +
                  (recurrence - timedGameOptions.getNumRegularPhases() - 1)
                      * timedGameOptions.getOvertimePhaseLength()
              : ((recurrence - 1) * timedGameOptions.getRegularPhaseLength())) * 60;
          this.min = offset;
          this.softMax = offset + length * 60;
          // Same offset as the plain aggregating case, but hardMax reaches 10 more length units
          // (600 after scaling) past softMax.
          this.hardMax = offset + (length + 10) * 60;
          break;
        // Count-down and plain count-up restart each phase at 0 with bounds 0..length*60; only the
        // countDown flag differs.
        case CountDown:
          hasTiming = !isBreak;
          this.min = 0;
          this.softMax = length * 60;
          this.hardMax = length * 60;
          this.countDown = true;
          offset = 0;
          break;
        case CountUp:
          hasTiming = !isBreak;
          this.min = 0;
          this.softMax = length * 60;
          this.hardMax = length * 60;
          offset = 0;
          this.countDown = false;

          break;
      }

    }
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getIcon() {
    // Breaks show the break icon; overtime play and regular play get different play icons.
    return isBreak ? "tik-iconpack://gamestate_break.svg" : (
        this.isOvertime ? "tik-iconpack://gamestate_play.svg"
            : "tik-iconpack://gamestate_play_time.svg");
  }

  @Override
  public int getRecurrence() {
    return recurrence;
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    // Overtime phases are numbered from 1 by subtracting the regular phase count, so recurrence 3
    // with 2 regular phases is overtime 1. Regular phases use halves, periods or quarters for 2, 3
    // or 4 phases, and any other count falls back to a generic running or break title.
    String title;
    if (isBreak) {
      if (isOvertime()) {
        title = environment.locale().general().gameStateTimedOvertimeBreak(
            recurrence - timedGameOptions.getNumRegularPhases());
      } else {
        switch (timedGameOptions.getNumRegularPhases()) {
          case 2:
            title = environment.locale().general()
                .gameStateTimedHalveBreak(recurrence);
            break;
          case 3:
            title = environment.locale().general()
                .gameStateTimedPeriodBreak(recurrence);
            break;
          case 4:
            title = environment.locale().general()
                .gameStateTimedQuaterBreak(recurrence);
            break;
          default:
            title = environment.locale().general()
                .gameStateRunningBreak();
        }
      }
    } else {
      if (isOvertime()) {
        title = environment.locale().general().gameStateTimedOvertime(
            recurrence - timedGameOptions.getNumRegularPhases());
      } else {
        switch (timedGameOptions.getNumRegularPhases()) {
          case 2:
            title = environment.locale().general()
                .gameStateTimedHalve(recurrence);
            break;
          case 3:
            title = environment.locale().general()
                .gameStateTimedPeriod(recurrence);
            break;
          case 4:
            title = environment.locale().general()
                .gameStateTimedQuater(recurrence);
            break;
          default:
            title = environment.locale().general()
                .gameStateRunning();
        }
      }
    }
    return title;
  }

  @Override
  public String getShortTitle(IRubikEnvironment environment) {
    // Makes the same choice of wording as getTitle but uses the short locale strings.
    String title;
    if (isBreak) {
      if (isOvertime()) {
        title = environment.locale().general().gameStateTimedOvertimeBreakShort(
            recurrence - timedGameOptions.getNumRegularPhases());
      } else {
        switch (timedGameOptions.getNumRegularPhases()) {
          case 2:
            title = environment.locale().general()
                .gameStateTimedHalveBreakShort(recurrence);
            break;
          case 3:
            title = environment.locale().general()
                .gameStateTimedPeriodBreakShort(recurrence);
            break;
          case 4:
            title = environment.locale().general()
                .gameStateTimedQuaterBreakShort(recurrence);
            break;
          default:
            title = environment.locale().general()
                .gameStateRunningBreakShort();
        }
      }
    } else {
      if (isOvertime()) {
        title = environment.locale().general().gameStateTimedOvertimeShort(
            recurrence - timedGameOptions.getNumRegularPhases());
      } else {
        switch (timedGameOptions.getNumRegularPhases()) {
          case 2:
            title = environment.locale().general()
                .gameStateTimedHalveShort(recurrence);
            break;
          case 3:
            title = environment.locale().general()
                .gameStateTimedPeriodShort(recurrence);
            break;
          case 4:
            title = environment.locale().general()
                .gameStateTimedQuaterShort(recurrence);
            break;
          default:
            title = environment.locale().general()
                .gameStateRunningShort();
        }
      }
    }
    return title;
  }

  @Override
  public ActiveState getActiveState() {
    return ActiveState.Running;
  }

  @Override
  public IGameState[] getNextPossibleStates(IRubikEnvironment environment,
      IGame game) {
    IGameState[] gameStates = null;
    // After a break the game may continue with the next phase, and while regular phases remain it
    // may also jump straight to the first overtime phase. With 4 regular phases, the break after
    // phase 2 offers phase 3, overtime phase 5, then the following states. The break after phase 4
    // offers only phase 5 plus the following states, so no duplicate arises.
    if (isBreak) {
      gameStates = new IGameState[]{
          deriveState(recurrence + 1, false, timedGameOptions)};
      if (timedGameOptions.getNumRegularPhases() > recurrence) {
        gameStates =
            Helpers.concat(gameStates,
                deriveState(timedGameOptions.getNumRegularPhases() + 1, false,
                    timedGameOptions));
      }

      gameStates = Helpers.concat(gameStates, followingGameStates);
    } else {
      // During play the only successor is the break after the same recurrence.
      gameStates = new IGameState[]{
          deriveState(recurrence, true, timedGameOptions)};
    }
    return gameStates;
  }

  /**
   * Keeps this state's id, sportstype and following states; only recurrence, break flag and
   * options change.
   */
  public IGameState deriveState(int recurrence, boolean isBreak,
      ITimedGameOptions gameOptions) {
    return new TimedRunningState(this, gameOptions, recurrence, isBreak,
        followingGameStates);
  }

  @Override
  public IGameState deriveState(IRubikEnvironment environment, IGame game,
      IBasicGameStateInfo gameStateInfo) {
    ITimedGameOptions timedGameOptions = Helpers.nativeCast(environment,
        game.getOptions(), ITimedGameOptions.class);

    // Games whose options are not timed options fall back to the sportstype's legacy options.
    if (timedGameOptions == null) {
      timedGameOptions = (ITimedGameOptions) sportstype.legacyGameOptions(environment);
    }

    IGameState state;
    ITimeBasedGameStateInfo timeBasedGameStateInfo = Helpers.nativeCast(environment,
        gameStateInfo,
        ITimeBasedGameStateInfo.class);
    // Only state info stored for this id restores recurrence and break flag, with recurrence 0
    // read as 1. Following states are derived from the same info so that they get resolved options
    // too.
    if (timeBasedGameStateInfo != null
        && timeBasedGameStateInfo.getGamestate() == getId()) {
      IGameState[] derivedFollowingGameStates = new IGameState[followingGameStates.length];
      for (int i = 0; i < followingGameStates.length; i++) {
        derivedFollowingGameStates[i] = followingGameStates[i].deriveState(environment, game,
            gameStateInfo);
      }

      state = new TimedRunningState(this,
          timedGameOptions,
          timeBasedGameStateInfo.getRecurrence() == 0 ? 1 : timeBasedGameStateInfo.getRecurrence(),
          timeBasedGameStateInfo.getIsBreak(), derivedFollowingGameStates);
    } else {
      // Info for another state keeps this state's recurrence and break flag but applies the
      // resolved options.
      state = new TimedRunningState(this, timedGameOptions, recurrence, isBreak,
          followingGameStates);
    }
    return state;
  }

  public boolean isBreak() {
    return isBreak;
  }

  public boolean hasTiming() {
    return hasTiming;
  }

  public int getMin() {
    return min;
  }

  public int getSoftMax() {
    return softMax;
  }

  public int getHardMax() {
    return hardMax;
  }

  public boolean countsDown() {
    return countDown;
  }

  public boolean isOvertime() {
    return isOvertime;
  }

  @Override
  public boolean creatableEventsAllowed() {
    return !isBreak;
  }

  private IRubikSportstype getSportstype() {
    return sportstype;
  }

  public int getOffset() {
    return offset;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (obj instanceof TimedRunningState) {
      TimedRunningState state = (TimedRunningState) obj;

      if (this.recurrence == state.recurrence
          && this.id == state.id
          && this.isBreak == state.isBreak) {
        result = true;
      }
    }
    return result;
  }

  @Override
  public String toString() {
    return "timed_" + id + "_" + recurrence + "_" + isBreak;
  }

  // Packs id, recurrence and the break flag into one sortable value
  @Override
  public int toSortValue() {
    // Bits from 19 up hold the id, bits 14 to 18 the recurrence, bit 13 the break flag, and the
    // low 13 bits are all set. For id 3 and recurrence 2, play gives 1572864+32768+8191 = 1613823
    // and its break gives 1622015. A break therefore sorts after its phase and before the next
    // recurrence, as long as recurrence stays below 32.
    return id << 19
        | recurrence << 14
        | (isBreak ? 8192 : 0)
        | 8191;
  }

  @Override
  public boolean gameOverLikely() {
    // True in any overtime phase or overtime break, and in the break after the last regular phase.
    return isOvertime || (isBreak && isLastRegular);
  }

}
