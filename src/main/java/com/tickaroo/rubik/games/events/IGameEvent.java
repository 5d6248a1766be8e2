package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;
import com.tickaroo.sync.modification.IBasicModification;

import java.util.List;

/**
 * Contract for one event type of a sportstype: its title, icon, post message, allowed reasons and
 * follow-ups, and the modifications an event of this type causes.
 */
public interface IGameEvent {

    /**
     * This method generates the list of modifications that have to be sent because of this event.
     */
    List<IBasicModification> createModifications(IRubikEnvironment environment, IGame game, IEvent newEvent, IEvent oldEvent);

    /**
     * Returns the events that can be used as a reason for this event.
     */
    IGameEvent[] getPossibleReasons(final IGame game);


    /**
     * This method defines which of the specified sportstype events are allowed to be generated directly after this event.
     * @return the allowed events to follow after the GameEvent
     */
    ICreatableEvent[] getPossibleFollowUpEvents(IGame game, IEvent event);

    /**
     * Numeric id of the event type; the classes here hand it to their superclass constructor, for
     * example 101 for own goals and 202 for red cards.
     */
    int getId();

    String getTitle(IRubikEnvironment environment);

    String getIcon();

    /**
     * Returns the post message describing this event.
     */
    String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo basicEventInfo);
    /**
     * Selection rules for team, player and other player when the event is entered, each with its
     * own title.
     */
    IGameEventTeam getEventTeam();
    IGameEventPlayer getEventPlayer();
    IGameEventPlayer getEventOtherPlayer();

    /**
     * Whether the events of players are shown for this event.
     */
    boolean showEventsOfPlayers();

    /**
     * @return true if the event would be shown to the user to choose, false else.
     */
    boolean isCurrentlyAvailable(IRubikEnvironment environment, IGame game);

    /**
     * Importance rating of this event type.
     *
     * @return the importance of this event
     */
    GameEventImportance getImportance();

    /**
     * Returns the readable description of this event.
     */
    public String getText(IRubikEnvironment environment);
}
