/*
 * Set-scoring ace event: it passes 107, the ace icon and TeamSelect.Select to SetScoringGameEvent,
 * so a team is asked for. Title and text come from the general locale strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.TeamSelect;

public class AceGameEvent extends SetScoringGameEvent {

    public AceGameEvent(IRubikSportstype sportstype) {
        super(sportstype, 107, "tik-iconpack://icon_event_ace.svg", TeamSelect.Select);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventAce();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventAceText();
    }
}
