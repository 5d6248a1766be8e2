/*
 * Goal-opportunity event with a caller-given icon, team selection and selected player only. Its
 * post message skips the reason title and joins the text, team name and player name on separate
 * lines, ignoring the sportstype argument and the selector modes.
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

public class GoalOpportunityGameEvent extends DefaultGameEvent {

    public GoalOpportunityGameEvent(IRubikSportstype sportstype, String icon) {
        // Uses id 260, the same value as EventType.FreeThrow.
        super(sportstype, EventType.GoalOpportunity, icon, TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGoalOpportunity();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGoalOpportunityText();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo eventInfo) {
        ITeam team = selectTeam(environment, game, eventInfo.getIsHomeTeam());
        IPlayer player = eventInfo.getPlayer();
        return constructMultipartMessage(getText(environment),
                team != null ? team.getName() : null,
                player != null ? player.getName() : null);
    }
}
