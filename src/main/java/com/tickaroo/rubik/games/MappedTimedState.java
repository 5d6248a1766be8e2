package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;

/**
 * This class represents a state with its own gamestate where the recurrence is fixed to zero and which
 * delegates to a timed running state. It is used in cases where the two should have
 * a different gamestate but use the same rules.
 */
public class MappedTimedState extends AbstractGameState {

  private final TimedRunningState state;
  private final int gamestate;
  private final int recurrence;
  private final boolean isBreak;

  /**
   * The recurrence and break flag are only used when deriving; this state does not report them.
   */
  public MappedTimedState(TimedRunningState mappedState, int gamestate, int recurrence, boolean isBreak) {
    this.state = mappedState;
    this.isBreak = isBreak;
    this.gamestate = gamestate;
    this.recurrence = recurrence;
  }

  @Override public int getId() {
    return this.gamestate;
  }

  @Override public String getIcon() {
    return state.getIcon();
  }

  @Override public int getRecurrence() {
    // Always 0, whatever recurrence was passed in.
    return 0;
  }

  @Override public String getTitle(IRubikEnvironment environment) {
    return state.getTitle(environment);
  }

  @Override public String getShortTitle(IRubikEnvironment environment) {
    return state.getShortTitle(environment);
  }

  @Override
  public String getTransitionTitle(IRubikEnvironment environment, IGameState currentState) {
    return state.getTransitionTitle(environment, currentState);
  }

  @Override public ActiveState getActiveState() {
    return state.getActiveState();
  }

  @Override public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
    // Successors come from the mapped timed state, so both follow the same progression.
    return state.getNextPossibleStates(environment, game);
  }

  @Override
  public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo targetState) {
    // Builds a time-based target for the mapped state from its id, the fixed recurrence and the
    // break flag. The incoming gamestate and recurrence are not used.
    ITimeBasedGameStateInfo mappedTargetState = environment.getWriteFactory().createTimeBasedGameStateInfo();
    mappedTargetState.setGamestate(state.getId());
    mappedTargetState.setRecurrence(this.recurrence);
    mappedTargetState.setIsBreak(isBreak);
    // if the given target state is of time type we try to fill in the values
    ITimeBasedGameStateInfo time = Helpers.nativeCast(environment, targetState, ITimeBasedGameStateInfo.class);
    if (time!=null) {
      mappedTargetState.setMinute(time.getMinute());
      mappedTargetState.setCheckSeconds(time.getCheckSeconds());
      mappedTargetState.setCheckTime(time.getCheckTime());
    }
    // Returns the derived mapped state, not this wrapper.
    return state.deriveState(environment, game, mappedTargetState);
  }

  @Override
  public boolean creatableEventsAllowed() {
    return state.creatableEventsAllowed();
  }

  @Override
  public boolean equals(Object obj) {
    // Equality, text and sort value come from the mapped state.
    return obj == this || state.equals(obj);
  }

  @Override public String toString() {
    return state.toString();
  }

  @Override
  public int toSortValue() {
    return state.toSortValue();
  }
}
