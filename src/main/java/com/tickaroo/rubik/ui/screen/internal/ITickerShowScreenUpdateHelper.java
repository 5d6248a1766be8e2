package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.sync.IGame;

/**
 * What a screen update builder needs: the game before and after the change, and the builder the
 * update rows are added to.
 */
public interface ITickerShowScreenUpdateHelper {

	IGame getOriginalGame();

	IGame getUpdatedGame();

	TickerShowScreenBuilder getScreenBuilder();
}
