/*
 * Builds a partial screen update after one event, identified by its local id, has changed and may
 * have moved within the event list. It scans the original game's events to find the first
 * non-deleted event that followed the changed one. It then scans the updated game to find the
 * changed event, its new first non-deleted follower, and, for each spot, the nearest preceding
 * non-deleted event used as the comparison event. Both neighbourhoods go to the screen builder as
 * partial lists, and an anchor action is added when the event's sort value changed.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.TikConstants;

public class EventUpdateingScreenUpdateBuilder implements ITickerShowScreenUpdateBuilder
{

	private final String eventId;

	public EventUpdateingScreenUpdateBuilder(String eventId)
	{
		this.eventId = eventId;
	}

	@Override
	public TickerShowScreenBuilder buildScreenUpdate(ITickerShowScreenUpdateHelper helper)
	{
		String previousSpotFollowingEventId = null;
		IEvent previousSpotComparingEvent = null;
		IEvent previousSpotFollowingEvent = null;
		IEvent previousSpotEvent = null;
		IEvent newSpotComparingEvent = null;
		IEvent newSpotEvent = null;
		IEvent newSpotFollowingEvent = null;
		boolean takeNext = false;
		IEvent[] events = null;
		// Without an original game only the new spot is refreshed, and no anchor is added.
		if (helper.getOriginalGame() != null && helper.getOriginalGame().getEvents() != null) {
			events = helper.getOriginalGame().getEvents();
			for (IEvent ev : events) {
				if (ev.getLocalId().equals(eventId)) {
					previousSpotEvent = ev;
					takeNext = true;
				} else if (takeNext) {
					if (ev.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted) {
						previousSpotFollowingEventId = ev.getLocalId();
						break;
					}
				}

			}
		}

		takeNext = false;
		IEvent comparingEvent = null;
		events = helper.getUpdatedGame().getEvents();
		for (IEvent ev : events) {
			if (ev.getLocalId().equals(eventId)) {
				// At this point comparingEvent is the last non-deleted event before the current
				// one.
				newSpotComparingEvent = comparingEvent;
				newSpotEvent = ev;

				takeNext = true;
			} else if (previousSpotFollowingEventId != null && ev.getLocalId().equals(previousSpotFollowingEventId)) {
				previousSpotComparingEvent = comparingEvent;
				previousSpotFollowingEvent = ev;
			}
			// The identity check skips the changed event itself, so its follower is taken from a
			// later iteration.
			if (takeNext && ev != newSpotEvent) {

				if (ev.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted) {
					newSpotFollowingEvent = ev;
					takeNext = false;
				}
			}
			if (ev.getLocalStatus() != TikConstants.TikModelLocalStatusStatusDeleted) {
				comparingEvent = ev;
			}

			// Stops early once both followers are found; if the original list had no follower, the
			// scan runs to the end.
			if (newSpotFollowingEvent != null && previousSpotFollowingEventId != null && previousSpotFollowingEvent != null) {
				break;
			}

		}

		TickerShowScreenBuilder builder = helper.getScreenBuilder();

		if (previousSpotFollowingEvent != null) {
			builder.addPartialEventList(new IEvent[] { previousSpotFollowingEvent }, previousSpotComparingEvent);
		}
		if(newSpotEvent != null) {
			if (newSpotFollowingEvent != null) {
				builder.addPartialEventList(new IEvent[] { newSpotEvent, newSpotFollowingEvent }, newSpotComparingEvent);
			} else {
				builder.addPartialEventList(new IEvent[] { newSpotEvent }, newSpotComparingEvent);
			}
			if(previousSpotEvent != null && !newSpotEvent.getSort().equals(previousSpotEvent.getSort())) {
				builder.addAnchorAction(eventId);
			}
		}


		return builder;
	}
}
