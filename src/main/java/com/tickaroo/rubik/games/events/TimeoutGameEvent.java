/*
 * Defines the timeout event for a sportstype, with its title and text taken from the environment's
 * general locale strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class TimeoutGameEvent extends DefaultGameEvent {

    public TimeoutGameEvent(IRubikSportstype sportstype) {
        // Both player selections passed to the base are None, alongside TeamSelect.Select, the
        // number 30 and the timeout icon.
        super(sportstype, 30, "tik-iconpack://icon_event_timeout.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventTimeout();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventTimeoutText();
    }
}
