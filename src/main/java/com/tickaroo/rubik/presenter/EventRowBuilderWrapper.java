/*
 * Lets callers reach the static EventRowBuilder.buildEventRows through an IEventRowBuilder
 * instance. Both overloads pass every argument through unchanged and return the builder's list as
 * is, the second one also passing the comparing event; the class holds no state, so one instance
 * can be shared.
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
 * A wrapper for EventRowBuilder
 */
public class EventRowBuilderWrapper implements IEventRowBuilder {


    public EventRowBuilderWrapper() {
    }

    public List<IAbstractRow> buildEventRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events) {
        return EventRowBuilder.buildEventRows(environment, sportstypeManager, renderingOptions, game, events);
    }

    public List<IAbstractRow> buildEventRows(IRubikEnvironment environment, IRubikSportstypeManager sportstypeManager, IRenderingOptions renderingOptions, IGame game, IEvent[] events, IEvent comparingEvent) {
        return EventRowBuilder.buildEventRows(environment, sportstypeManager, renderingOptions, game, events, comparingEvent);
    }
}
