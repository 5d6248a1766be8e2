/*
 * Searches a game's events for the first one whose local id equals eventId. Returns null when the
 * game has no events or nothing matches.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

public class WriteHelper {
    public static IEvent findEvent(IGame game, String eventId) {
        if (game.getEvents() != null) {
            for (IEvent e : game.getEvents()) {
                if (e.getLocalId().equals(eventId)) {
                    return e;
                }
            }
        }

        return null;
    }
}
