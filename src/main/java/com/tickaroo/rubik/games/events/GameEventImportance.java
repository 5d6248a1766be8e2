package com.tickaroo.rubik.games.events;

/**
 * How prominently an event is shown.
 */
public enum GameEventImportance {
    Low, Medium, High
}
