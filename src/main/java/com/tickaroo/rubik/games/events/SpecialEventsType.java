package com.tickaroo.rubik.games.events;

/**
 * Kinds of events that are aggregated for a game's summary.
 */
public enum SpecialEventsType {
    Goal, Highlight, PlayerEvent
}
