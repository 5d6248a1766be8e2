/*
 * Free-kick event with its own title, text and icon. By default it uses id FreeKick with team
 * selection and selected player only, and the overloads let a sport reuse it with another id or
 * other selectors. The post message comes from the base: text with reason, then the team and
 * player names.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;

public class FreeKickGameEvent extends DefaultGameEvent {
    public FreeKickGameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.FreeKick, "tik-iconpack://icon_soccer_free_kick.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    public FreeKickGameEvent(IRubikSportstype sportstype, int eventId) {
        // With a caller-given id, findGameEventForEvent and createModifications work with that id
        // instead of FreeKick.
        super(sportstype, eventId, "tik-iconpack://icon_soccer_free_kick.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    public FreeKickGameEvent(IRubikSportstype sportstype, TeamSelect teamSelect, PlayerSelect playerSelect, PlayerSelect otherPlayerSelect) {
        super(sportstype, EventType.FreeKick, "tik-iconpack://icon_soccer_free_kick.svg", teamSelect, playerSelect, otherPlayerSelect);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventFreeKick();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventFreeKickText();
    }
}
