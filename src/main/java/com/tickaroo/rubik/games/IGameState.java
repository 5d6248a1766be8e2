package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.List;

/**
 * Every game state represents a certain stage within a game.
 *
 * Every game state has a recurrence number, which counts how often this particular
 * game state has appeared.
 */
public interface IGameState {

  /**
   * The id of the current game state, it should be used for all intelligent things and the
   * functions {#toString} and {#getTitle} should only be used to display something
   *
   * @return the game state id
   * @see #getTitle(IRubikEnvironment)  for a locale, context dependent and showable name
   */
  int getId();

  /**
   * The icon to show next to the game state
   *
   * @return an icon that can be shown in ui
   */
  String getIcon();

  /**
   * The recurrence number of the state.
   *
   * @return how often the game went in this state
   */
  int getRecurrence();

  /**
   * The title of the current game state as full human readable text
   *
   * @param environment the environment we are in
   * @return a well present game state
   */
  String getTitle(IRubikEnvironment environment);

  /**
   * The short title of the game state as human readable text
   *
   * @param environment the environment we are in
   * @return a shortend game state
   */
  String getShortTitle(IRubikEnvironment environment);

  /**
   * Returns the game state transition presentation message
   * @param environment the runtime environment
   * @param currentState the current gamestate of the game
   * @return The name of this game state formatted for a game state transition presentation message
   */
  String getTransitionTitle(IRubikEnvironment environment, IGameState currentState);

  /**
   * Shows in which state this game is generally inside
   *
   * @return the game state: either running or pause
   */
  ActiveState getActiveState();

  /**
   * Returns the possible successor game states.
   *
   * @return the following gamestates
   */
  IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game);

  /**
   * Derives this game state from the state info of the given game.
   *
   * @return this game state derived from the game's state info
   */
  IGameState deriveState(IRubikEnvironment environment, IGame game);

  /**
   * Derives this game state from the state info of the given event.
   *
   * @return this game state derived from the event's state info
   */
  IGameState deriveState(IRubikEnvironment environment, IGame game, IEvent successorEvent);

  /**
   * Derives this game state from the state info of the given match.
   *
   * @return this game state derived from the match's state info
   */
  IGameState deriveState(IRubikEnvironment environment, IGame game, IMatch successorMatch);

  /**
   * Derives this game state from the given target state info. This is either this state
   * with the target recurrence or a derived follow-up state.
   *
   * @return this game state derived from the given targetState
   */
  IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo targetState);

  /**
   * Creates the modifications that move the given game to the target state info,
   * including start or end of game events where needed.
   */
  List<IBasicModification> createModifications(
      IRubikEnvironment environment, IGame game, IRubikSportstype sportstype, IBasicGameStateInfo targetStateInfo);

  /**
   * Creatable events are allowed in this state.
   *
   * @see PreGameState
   * @see PostGameState
   */
  boolean creatableEventsAllowed();

  /**
   * Returns a score that can be used to sort game states
   */
  int toSortValue();

  /**
   * If the current state represents a game state that will likely end the game
   */
  boolean gameOverLikely();
}
