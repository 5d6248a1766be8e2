package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikSportstype;

/**
 * A creatable entry whose events stop the game clock.
 */
public class ClockStoppingCreatableEvent extends DefaultCreatableEvent {

    public ClockStoppingCreatableEvent(IRubikSportstype sportstype, IGameEvent... events) {
        super(sportstype, events);
    }

    @Override
    public boolean stopsClock() {
        return true;
    }
}
