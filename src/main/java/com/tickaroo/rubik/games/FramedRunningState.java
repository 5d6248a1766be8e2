package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

/**
 * This class represents a framed running state, this means in fact it shows the given amount
 * of iterations and has per state the same name.
 *
 * If you need to have different names for different rounds, use FramedNamedRunningState
 */
public class FramedRunningState extends AbstractGameState {

  protected final int id;
  protected final int min;
  protected final int max;
  protected final IGameState[] followingGameStates;
  protected int recurrence;

  /**
   * Always starts at recurrence 1. If min is above 1, getNextPossibleStates throws until a state
   * with a higher recurrence is derived.
   */
  public FramedRunningState(int stateId, int min, int max, IGameState[] followingStates) {
    this.id = stateId;
    this.min = min;
    this.max = max;
    this.followingGameStates = followingStates;
    this.recurrence = 1;
  }

  protected IGameState[] getFollowingGameStates() {
    return followingGameStates;
  }

  public int getMin() {
    return min;
  }

  public int getMax() {
    return max;
  }

  /**
   * Protected copy constructor to generate an new instance of the base with a new recurrence
   *
   * @param parent     the base class to generate many inherited instances derive from
   * @param recurrence the recurrence of the new instance
   */
  protected FramedRunningState(FramedRunningState parent, int recurrence) {
    this.id = parent.getId();
    this.min = parent.getMin();
    this.max = parent.getMax();
    // The followers array is shared with the parent, not copied.
    this.followingGameStates = parent.getFollowingGameStates();
    this.recurrence = recurrence;
  }

  @Override public int getId() {
    return id;
  }

  @Override public String getIcon() {
    return "tik-iconpack://gamestate_play.svg";
  }

  @Override public int getRecurrence() {
    return recurrence;
  }

  @Override public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameStateFrame(recurrence);
  }

  @Override public String getShortTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameStateFrameShort(recurrence);
  }

  @Override public ActiveState getActiveState() {
    return ActiveState.Running;
  }

  @Override public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
    // A recurrence below min means the state was never derived to a valid frame.
    if (recurrence < min) {
      throw new RuntimeException("Can not get next states on not derived arrays");
    }
    // Iff the recurrence is so low it may go on in the current state
    if (recurrence < max) {
      return Helpers
          .concat(new IGameState[] {deriveState(recurrence + 1)}, followingGameStates);
    } else {
      // only other follow-up states are left
      return followingGameStates;
    }
  }

  public IGameState deriveState(int recurrence) {
    return new FramedRunningState(this, recurrence);
  }

  @Override
  public IGameState deriveState(IRubikEnvironment environment, IGame game,
                                IBasicGameStateInfo targetState) {
    FramedRunningState gameStateDerived;
    // A target recurrence of 0 is read as the first frame.
    if (targetState.getGamestate() == id) {
      // This state is the successor
      gameStateDerived =
          new FramedRunningState(this, targetState.getRecurrence()==0 ? 1 : targetState.getRecurrence());
    } else {
      // One of the following states should be the successor
      IGameState[] followingGameStatesDerived = new IGameState[followingGameStates.length];
      for (int i = 0; i < followingGameStates.length; i++) {
        followingGameStatesDerived[i] = followingGameStates[i].deriveState(environment, game, targetState);
      }
      gameStateDerived = new FramedRunningState(id, min, max, followingGameStatesDerived);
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

    if (obj instanceof FramedRunningState) {
      FramedRunningState target = (FramedRunningState)obj;
      // Min, max and followers are ignored, so only id and recurrence decide.
      result = recurrence == target.recurrence && id == target.id;
    }

    return result;
  }

  @Override
  public String toString() {
    return "frame_" + id + "_" + recurrence;
  }


  @Override
  public int toSortValue() {
    // For example, id 1 with recurrence 4 gives 524288 | 65536 = 589824. A recurrence of 32 or
    // more reaches the id bits.
    return (id << 19) | (recurrence << 14);
  }
}
