/*
 * Models baseball innings as a framed running state. It reuses the id, min, max, following states
 * and next-state logic of FramedRunningState. Titles come from baseball locale strings keyed by
 * the recurrence, which is the inning number. Derivation, equality and toString are redone so that
 * every derived copy stays a BaseballRunningState.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

/**
 * This class represents a baseball running state, where every frame is an inning.
 */
public class BaseballRunningState extends FramedRunningState {

  public BaseballRunningState(int stateId, int min, int max, IGameState[] followingStates) {
    super(stateId, min, max, followingStates);
  }

  /**
   * Protected copy constructor to generate an new instance of the base with a new recurrence
   *
   * @param parent     the base class to generate many inherited instances derive from
   * @param recurrence the recurrence of the new instance
   */
  protected BaseballRunningState(BaseballRunningState parent, int recurrence) {
    super(parent, recurrence);
  }

  @Override public String getIcon() {
    return "tik-iconpack://gamestate_play.svg";
  }

  @Override public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameStateBaseball(recurrence);
  }

  @Override public String getShortTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameStateBaseballShort(recurrence);
  }

  @Override public ActiveState getActiveState() {
    return ActiveState.Running;
  }

  /**
   * The inherited getNextPossibleStates calls this with recurrence + 1, so the next inning offered
   * is also a BaseballRunningState.
   */
  @Override public IGameState deriveState(int i) {
    return new BaseballRunningState(this, i);
  }

  @Override
  public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo stateInfo) {
    BaseballRunningState gameStateDerived;
    if (stateInfo.getGamestate() == getId()) {
      // A recurrence of 0 in the state info counts as inning 1. For example, matching id with
      // recurrence 0 gives inning 1, and with recurrence 4 gives inning 4.
      gameStateDerived = new BaseballRunningState(this, stateInfo.getRecurrence()==0 ? 1 : stateInfo.getRecurrence());
    } else {
      // The target belongs to another state. Each following state derives itself, and a fresh
      // instance at recurrence 1 holds the derived list.
      IGameState[] followingGameStates = getFollowingGameStates();
      IGameState[] followingGameStatesDerived = new IGameState[followingGameStates.length];
      for (int i = 0; i < followingGameStates.length; i++) {
        followingGameStatesDerived[i] = followingGameStates[i].deriveState(environment, game, stateInfo);
      }
      gameStateDerived = new BaseballRunningState(getId(), getMin(), getMax(), followingGameStatesDerived);
    }
    return gameStateDerived;
  }

  @Override
  public boolean creatableEventsAllowed() {
    return true;
  }

  @Override
  public boolean equals(Object obj) {
    boolean result = false;

    // Only id and recurrence count; min, max and following states are ignored.
    if (obj instanceof BaseballRunningState) {
      BaseballRunningState target = (BaseballRunningState)obj;
      result = getRecurrence() == target.getRecurrence() && getId() == target.getId();
    }

    return result;
  }

  @Override
  public String toString() {
    return "inning_" + getId() + "_" + getRecurrence();
  }
}
