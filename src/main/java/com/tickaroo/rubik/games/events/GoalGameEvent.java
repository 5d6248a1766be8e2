/*
 * High-importance goal event on TeamScoringGameEvent with id Score. The constructor swaps the
 * selectors set by super for anonymous subclasses whose titles are goal-specific localized
 * prompts, including a selected-only other player. The post message always looks up the team and
 * both players from the event info, whatever the selector modes are, and wraps the other player in
 * a localized phrase.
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

public class GoalGameEvent extends TeamScoringGameEvent {
    public GoalGameEvent(IRubikSportstype sportstype) {
        this(sportstype, "tik-iconpack://icon_event_goal.svg");
    }

    public GoalGameEvent(IRubikSportstype sportstype, String icon) {
        super(sportstype, EventType.Score, icon, TeamSelect.Select, PlayerSelect.SelectedOnly, 1);
        // These chained calls run after super and replace its selectors; only getTitle differs
        // from the defaults.
        withEventTeam(new DefaultGameEventTeam(TeamSelect.Select) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalTeamSelect();
            }
        })
        .withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalPlayerSelect();
            }
        })
        .withEventOtherPlayer(new DefaultGameEventOtherPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalOtherPlayerSelect();
            }
        });
    }

    @Override
    public GameEventImportance getImportance() {
        return GameEventImportance.High;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGoal();
    }

    @Override
    public String getText(IRubikEnvironment environment) {
        return environment.locale().general().gameEventGoalText();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo eventInfo) {
        // Unlike the base, this does not consult the selectors, so any player stored in the event
        // info is shown.
        ITeam team = selectTeam(environment, game, eventInfo.getIsHomeTeam());
        IPlayer player = eventInfo.getPlayer();
        IPlayer otherPlayer = eventInfo.getOtherPlayer();
        return constructMultipartMessage(
                appendReasonToPostMessage(environment, sportstype, eventInfo, getText(environment)),
                team != null ? team.getName() : null,
                player != null ? player.getName() : null,
                otherPlayer != null ? environment.locale().general().gameEventGoalTextPartOtherPlayer(otherPlayer.getName()) : null);
    }

    public boolean publishAsGoalEvent() {
        return true;
    }

    @Override
    public boolean showEventsOfPlayers() {
        // The base returns false.
        return true;
    }
}
