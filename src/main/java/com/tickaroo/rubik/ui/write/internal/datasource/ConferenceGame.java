/*
 * Tracks one sub game and which of its events are new since the previous update, comparing each
 * event's version with the last seen game version.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConferenceGame {

    public IGame game;

    public Set<IEvent> latestEvents;
    public Map<String, IEvent> events = new HashMap<>();

    public int oldVersion = -1;

    /**
     * Example: oldVersion starts at -1, so the first call keeps every event with version 0 or
     * more; if that game has version 5, a later call keeps only events above version 5.
     * latestEvents is replaced on each call, while events keeps growing by local id.
     */
    public void setGame(IGame game) {
        this.latestEvents = new HashSet<>();
        IEvent[] gameEvents = game.getEvents();
        if (gameEvents != null &&
                gameEvents.length > 0) {
            for (IEvent event : gameEvents) {
                if (event.getVersion() > this.oldVersion) {
                    this.latestEvents.add(event);
                    this.events.put(event.getLocalId(), event);
                }
            }
        }
        this.game = game;
        this.oldVersion = game.getVersion();
    }

    public Set<IEvent> getLatestEvents() {
        return latestEvents;
    }

    public IEvent getEvent(String eventId) {
        return this.events.get(eventId);
    }

    public IGame getGame() {
        return this.game;
    }

}
