/*
 * Green-card event with team selection and selected player only. Its post message joins the text
 * with any reason title, the team name and the player name on separate lines, ignoring the other
 * player and the selector modes.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;

public class GreenCardGameEvent extends DefaultGameEvent {
    public GreenCardGameEvent(IRubikSportstype sportstype) {
        // 200 is a literal, and no EventType constant has this value.
        super(sportstype, 200, "tik-iconpack://icon_event_green.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGreenCard();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGreenCardText();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo eventInfo) {
        ITeam team = selectTeam(environment, game, eventInfo.getIsHomeTeam());
        IPlayer player = eventInfo.getPlayer();
        return constructMultipartMessage(
                appendReasonToPostMessage(environment, sportstype, eventInfo, getText(environment)),
                team != null ? team.getName() : null,
                player != null ? player.getName() : null);
    }
}
