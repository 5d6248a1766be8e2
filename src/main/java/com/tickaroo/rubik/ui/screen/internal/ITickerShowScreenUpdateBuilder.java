package com.tickaroo.rubik.ui.screen.internal;

/**
 * Builds the rows of a ticker screen update after a game change.
 */
public interface ITickerShowScreenUpdateBuilder {

	TickerShowScreenBuilder buildScreenUpdate(ITickerShowScreenUpdateHelper helper);
}
