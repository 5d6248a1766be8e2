/*
 * Defines the corner kick event with its icon and localized title and text, leaving the choice of
 * team and players to the constructor's arguments.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class CornerGameEvent extends DefaultGameEvent {
  public CornerGameEvent(IRubikSportstype sportstype, TeamSelect teamSelect,
      PlayerSelect playerSelect,
      PlayerSelect otherPlayerSelect) {
    // The event type comes from EventType.CornerKick rather than a literal number, unlike the
    // baseball events.
    super(sportstype, EventType.CornerKick, "tik-iconpack://icon_event_corner.svg", teamSelect, playerSelect,
        otherPlayerSelect);
  }

  @Override
  public String getTitle(IRubikEnvironment environment) {
    return environment.locale().general().gameEventCornerKick();
  }

  @Override
  public String getText(IRubikEnvironment environment) {
    return environment.locale().general().gameEventCornerKickText();
  }

}
