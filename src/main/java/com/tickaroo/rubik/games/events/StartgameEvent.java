/*
 * Defines the game-start event, which asks for no team or player and is offered only while the
 * sports type reports the game as not yet begun (active state Pre).
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.sync.IGame;

public class StartgameEvent extends DefaultGameEvent {
  /**
   * Kept so that isCurrentlyAvailable can ask the sports type for the game's state.
   */
  private final IRubikSportstype sportstype;

  public StartgameEvent(IRubikSportstype sportstype) {
    super(sportstype, EventType.Startgame, "tik-iconpack://icon_event_start.svg", TeamSelect.None, PlayerSelect.None, PlayerSelect.None);
    this.sportstype = sportstype;
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameEventStart();
  }

  @Override
  public boolean isCurrentlyAvailable(IRubikEnvironment environment, IGame game) {
    IGameState gameState = sportstype.getGameState(environment, game);
    return gameState.getActiveState() == ActiveState.Pre;
  }
}
