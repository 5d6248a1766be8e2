/*
 * Bully event: it passes 33, its icon, TeamSelect.Select and PlayerSelect.None for both player
 * arguments to DefaultGameEvent. A team is asked for. Title and text come from the general locale
 * strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class BullyGameEvent extends DefaultGameEvent {

    public BullyGameEvent(IRubikSportstype sportstype) {
        super(sportstype, 33, "tik-iconpack://icon_event_bully.svg", TeamSelect.Select, PlayerSelect.None, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventBully();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventBullyText();
    }
}
