/*
 * Generic game event whose title is a localized minutes text built from the stored numbers string.
 * It takes a selectable team, one selected player and no other player.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class MinutesGameEvent extends DefaultGameEvent {

    /**
     * Passed unchanged into the title text on every getTitle call.
     */
    private final String numbers;

    public MinutesGameEvent(IRubikSportstype sportstype, int ID, String numbers, String icon) {
        super(sportstype, ID, icon, TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
        this.numbers = numbers;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventMinutes(this.numbers);
    }

}
