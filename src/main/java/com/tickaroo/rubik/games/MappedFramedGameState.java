/*
 * A game state with its own id that takes icon, titles, recurrence, active state, sort value and
 * equality from a wrapped FramedRunningState. Deriving builds a state info that points at the
 * wrapped state's id, with this state's id as recurrence. The result is therefore the wrapped
 * frame state at that frame, not a MappedFramedGameState. No next states are offered.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

/**
 * This class represents a derived state, that is a GameState with its own id but otherwise
 * delegates internally to a FramedRunningState. Its id is used as recurrence of the mapped state.
 *
 * @see FramedRunningState
 */
public class MappedFramedGameState extends AbstractGameState {

  private final int id;
  private final FramedRunningState mappedState;

  public MappedFramedGameState(int slaveStateId, FramedRunningState mappedState) {
    this.id = slaveStateId;
    this.mappedState = mappedState;
  }

  @Override public int getId() {
    return id;
  }

  @Override public String getIcon() {
    return mappedState.getIcon();
  }

  @Override public int getRecurrence() {
    return mappedState.getRecurrence();
  }

  @Override public String getTitle(IRubikEnvironment environment) {
    return mappedState.getTitle(environment);
  }

  @Override public String getShortTitle(IRubikEnvironment environment) {
    return mappedState.getShortTitle(environment);
  }

  @Override
  public String getTransitionTitle(IRubikEnvironment environment, IGameState currentState) {
    // The wording compares the wrapped state's id and recurrence with the current state, not this
    // state's own id.
    return mappedState.getTransitionTitle(environment, currentState);
  }

  @Override public ActiveState getActiveState() {
    return mappedState.getActiveState();
  }

  @Override
  public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo targetState) {
    // The passed targetState is not read. Example: id 5 wrapping frame state id 2 builds info with
    // gamestate 2 and recurrence 5, giving that frame state at recurrence 5.
    IBasicGameStateInfo mappedTargetState = environment.getWriteFactory().createBasicGameStateInfo();
    mappedTargetState.setGamestate(mappedState.getId());
    mappedTargetState.setRecurrence(getId());
    return mappedState.deriveState(environment, game, mappedTargetState);
  }

  /**
   * An empty array, so no successor can be chosen from this state.
   */
  @Override public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
    // we always terminate
    return new IGameState[0];
  }

  @Override
  public boolean creatableEventsAllowed() {
    return mappedState.creatableEventsAllowed();
  }

  @Override
  public boolean equals(Object obj) {
    // Delegating means this equals any frame state whose id and recurrence match the wrapped
    // state.
    return obj == this || mappedState.equals(obj);
  }

  @Override
  public String toString() {
    return mappedState.toString();
  }

  @Override
  public int toSortValue() {
    return mappedState.toSortValue();
  }
}
