/*
 * Declares how a game's events become display rows, given the environment, the sportstype manager
 * and the rendering options.
 */
package com.tickaroo.rubik.presenter;

import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

import java.util.List;

/**
 * Builds the rows of a game's events.
 */
public interface IEventRowBuilder {

    List<IAbstractRow> buildEventRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events);

    /**
     * Same as the overload above, but it also receives a comparingEvent; how that event affects
     * the rows is left to the implementation.
     */
    List<IAbstractRow> buildEventRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events, IEvent comparingEvent);
}
