/*
 * Set-scoring block event: it passes 108, the block icon and TeamSelect.Select to
 * SetScoringGameEvent, so a team is asked for. Title and text come from the general locale
 * strings.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.TeamSelect;

public class BlockGameEvent extends SetScoringGameEvent {

    public BlockGameEvent(IRubikSportstype sportstype) {
        super(sportstype, 108, "tik-iconpack://icon_event_block.svg", TeamSelect.Select);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventBlock();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventBlockText();
    }
}
