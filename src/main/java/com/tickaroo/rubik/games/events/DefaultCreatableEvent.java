/*
 * Wraps one or more game events as a single creatable choice. The id, title and icon come from the
 * first event in the array, and the group counts as available when any member is.
 * findGameEventForEvent maps a stored event back to a member by event type. makeFollowUpEvent
 * builds a new event typed as the first member, with the origin's type as its reason. withEvents
 * replaces the array on this same instance.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;

public class DefaultCreatableEvent implements ICreatableEvent {
    private final IRubikSportstype sportstype;

    /**
     * Not final so that withEvents can swap it. getId, getTitle, getIcon and makeFollowUpEvent
     * read index 0, so an empty array makes them throw ArrayIndexOutOfBoundsException.
     */
    private IGameEvent[] events;

    /**
     * The varargs array is stored as passed, so later writes to a caller's array show up here.
     */
    public DefaultCreatableEvent(IRubikSportstype sportstype, IGameEvent... events) {
        this.sportstype = sportstype;
        this.events = events;
    }

    @Override
    public int getId() {
        return events[0].getId();
    }

    @Override
    public IGameEvent[] getEvents() {
        return events;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return events[0].getTitle(environment);
    }

    @Override
    public String getIcon() {
        return events[0].getIcon();
    }

    @Override
    public boolean isSingleEvent() {
        return events.length == 1;
    }

    @Override
    public boolean stopsClock() {
        return false;
    }

    @Override
    public boolean isCurrentlyAvailable(IRubikEnvironment environment, IGame game) {
        boolean available = false;
        // Stops at the first available member; with no events the result stays false.
        for(IGameEvent event : events) {
            if( event.isCurrentlyAvailable(environment, game)) {
                available = true;
                break;
            }
        }
        return available;
    }

    @Override
    public IGameEvent findGameEventForEvent(IEvent event) {
        if( event != null && event.getEventInfo() != null ) {
            // Matches by magnitude, so a stored type of -100 finds the member whose id is 100.
            int eventId = Math.abs(event.getEventInfo().getEventType());
            for (IGameEvent gameEvent : events) {
                if (gameEvent.getId() == eventId) {
                    return gameEvent;
                }
            }
        }
        return null;
    }

    @Override
    public IEvent makeFollowUpEvent(IRubikEnvironment environment, IGame game, IEvent originEvent) {
        IEvent event = environment.getWriteFactory().createEvent();
        IBasicEventInfo basicEventInfo = environment.getWriteFactory().createBasicEventInfo();
        // The origin's raw event type becomes the reason: a follow-up to a type-100 event gets
        // reason 100 and type events[0].getId(). The origin must have non-null event info.
        basicEventInfo.setEventReason(originEvent.getEventInfo().getEventType());
        basicEventInfo.setEventType(events[0].getId());
        basicEventInfo.setIsHomeTeam(originEvent.getEventInfo().getIsHomeTeam());
        event.setEventInfo(basicEventInfo);
        return event;
    }

    public DefaultCreatableEvent withEvents(IGameEvent... events) {
        this.events = events;
        return this;
    }
}
