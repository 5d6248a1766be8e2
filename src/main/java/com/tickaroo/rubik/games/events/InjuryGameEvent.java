/*
 * Defines the injury event for a sportstype, with its title and text taken from the environment's
 * general locale strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class InjuryGameEvent extends DefaultGameEvent {

    public InjuryGameEvent(IRubikSportstype sportstype) {
        // The base receives the number 32, the injury icon, TeamSelect.Select and then the player
        // selections SelectedOnly and None.
        super(sportstype, 32, "tik-iconpack://icon_event_injury.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventInjury();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventInjuryText();
    }
}
