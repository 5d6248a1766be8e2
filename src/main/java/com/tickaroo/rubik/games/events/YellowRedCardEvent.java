/*
 * Defines the yellow-red card event of a sportstype. It is set up like the yellow card, with the
 * same three selections, but passes EventType.YellowRedCard and has its own icon, title and text.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class YellowRedCardEvent extends DefaultGameEvent {

    public YellowRedCardEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.YellowRedCard, "tik-iconpack://icon_event_yellow_red.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventYellowRedCard();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventYellowRedCardText();
    }

    /**
     * Fixed at Medium, the middle of GameEventImportance's Low, Medium and High.
     */
    @Override
    public GameEventImportance getImportance() {
        return GameEventImportance.Medium;
    }

    /**
     * Answers true for every yellow-red card event.
     */
    @Override
    public boolean showEventsOfPlayers() {
        return true;
    }
}
