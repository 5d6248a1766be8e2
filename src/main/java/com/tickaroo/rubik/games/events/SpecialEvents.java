/*
 * Holds one aggregation type together with its list of events, plus an int version computed once
 * in the constructor from the events' local ids and versions.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.sync.IEvent;

import java.util.List;

public class SpecialEvents {

	private int version;

	private SpecialEventsType aggregationType;

	private List<IEvent> events;

	/**
	 * A null events list throws a NullPointerException in the constructor.
	 */
	public SpecialEvents(SpecialEventsType aggregationType, List<IEvent> events) {
		this.aggregationType = aggregationType;
		this.events = events;
		setVersion();
	}

	public int getVersion() {
		return version;
	}

	public SpecialEventsType getAggregationType() {
		return aggregationType;
	}

	public List<IEvent> getEvents() {
		return events;
	}

	// Derives the version from the local ids and versions of all events
	private void setVersion() {
		StringBuilder sb = new StringBuilder();
		for (IEvent e : events) {
			sb.append(e.getLocalId());
			sb.append(e.getVersion());
		}
		// The version is fixed at construction, so later changes to the list do not update it.
		// Reordering the events changes the joined string, and so usually the version.
		version = sb.toString().hashCode();
	}

}
