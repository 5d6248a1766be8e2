package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

/**
 * This class represents a framed running state, this means in fact it shows the given amount
 * of iterations and has per state a specific named state. The number of iterations equals
 * the number of given names.
 */
public class FramedNamedRunningState extends AbstractGameState {

  protected final int id;
  protected final int min;
  protected final int max;
  protected final IGameState[] followingGameStates;
  protected int recurrence;
  /**
   * Indexed by recurrence - 1, so recurrence must stay between 1 and the number of names.
   */
  private String[] gameStateNames;

  public FramedNamedRunningState(int stateId, String[] gameStateNames, IGameState[] followingStates) {
    this.id = stateId;
    this.min = 1;
    // The names fix the range: three names allow recurrences 1 to 3.
    this.max = gameStateNames.length;
    this.followingGameStates = followingStates;
    this.recurrence = 1;
    this.gameStateNames = gameStateNames;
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
  protected FramedNamedRunningState(FramedNamedRunningState parent, int recurrence) {
    this.id = parent.getId();
    this.min = parent.getMin();
    this.max = parent.getMax();
    this.followingGameStates = parent.getFollowingGameStates();
    this.recurrence = recurrence;
    // The names array and the followers are the parent's own arrays, shared rather than copied.
    this.gameStateNames = parent.gameStateNames;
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
    // Recurrence 1 shows gameStateNames[0]; a recurrence of 0 or one above the name count throws.
    return gameStateNames[recurrence - 1];
  }

  @Override public String getShortTitle(IRubikEnvironment environment) {
    return gameStateNames[recurrence - 1];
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
    return new FramedNamedRunningState(this, recurrence);
  }

  @Override
  public IGameState deriveState(IRubikEnvironment environment, IGame game,
                                IBasicGameStateInfo targetState) {
    FramedNamedRunningState gameStateDerived;
    // A target recurrence of 0 is read as the first frame.
    if (targetState.getGamestate() == id) {
      // This state is the successor
      gameStateDerived =
          new FramedNamedRunningState(this, targetState.getRecurrence()==0 ? 1 : targetState.getRecurrence());
    } else {
      // One of the following states should be the successor
      IGameState[] followingGameStatesDerived = new IGameState[followingGameStates.length];
      for (int i = 0; i < followingGameStates.length; i++) {
        followingGameStatesDerived[i] = followingGameStates[i].deriveState(environment, game, targetState);
      }
      gameStateDerived = new FramedNamedRunningState(id, gameStateNames, followingGameStatesDerived);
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

    if (obj instanceof FramedNamedRunningState) {
      FramedNamedRunningState target = (FramedNamedRunningState)obj;
      // Only id and recurrence count; the names are not compared.
      result = recurrence == target.recurrence && id == target.id;
    }

    return result;  }

  @Override
  public String toString() {
    return "frame_name_" + id + "_" + recurrence;
  }

  @Override
  public int toSortValue() {
    // The id sits at bit 19 and up, the recurrence at bit 14 and up. Id 3 with recurrence 2 gives
    // 1572864 | 32768 = 1605632. A recurrence of 32 or more reaches the id bits.
    return (id << 19) | (recurrence << 14);
  }
}
