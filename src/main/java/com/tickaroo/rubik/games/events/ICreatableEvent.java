/*
 * Contract for an entry a user can create. It groups game events, exposes an id, title and icon,
 * and reports availability and clock stopping. It also maps stored events back to members and
 * builds follow-up events.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

public interface ICreatableEvent {
    int getId();

    IGameEvent[] getEvents();

    String getTitle(IRubikEnvironment environment);

    String getIcon();

    boolean isSingleEvent();

    boolean stopsClock();

    boolean isCurrentlyAvailable(IRubikEnvironment environment, IGame game);

    IGameEvent findGameEventForEvent(IEvent event);

    IEvent makeFollowUpEvent(IRubikEnvironment environment, IGame game, IEvent originEvent);
}
