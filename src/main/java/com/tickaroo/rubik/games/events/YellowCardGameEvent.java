/*
 * Defines the yellow card event of a sportstype. The base receives EventType.YellowCard, the
 * yellow icon and the selections Select, SelectedOnly and None, and the title and text come from
 * the general locale strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class YellowCardGameEvent extends DefaultGameEvent {

    public YellowCardGameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.YellowCard, "tik-iconpack://icon_event_yellow.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventYellowCard();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventYellowCardText();
    }

    /**
     * Answers true for every yellow card, whatever the event.
     */
    @Override
    public boolean showEventsOfPlayers() {
        return true;
    }
}
