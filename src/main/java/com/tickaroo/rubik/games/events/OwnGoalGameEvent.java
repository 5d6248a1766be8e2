/*
 * Own-goal event that scores through TeamScoringGameEvent and marks itself as publishable as a
 * goal. The constructor passes the team and player selection to the parent and then replaces all
 * three slots with versions that carry goal-specific titles. getPostMessage builds a message of up
 * to four parts: the own-goal text with any reason added, the team name, the player name, and a
 * localized phrase around the other player's name.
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

/**
 * <p>Event used to display own goals.</p>
 */
public class OwnGoalGameEvent extends TeamScoringGameEvent {

    public OwnGoalGameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.OwnGoal, "tik-iconpack://icon_event_goal.svg", TeamSelect.Select, PlayerSelect.NotSelectedOnly, 1);
        withEventTeam(new DefaultGameEventTeam(TeamSelect.Select) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalTeamSelect();
            }
        });
        // Here the main player slot is NotSelectedOnly and the other-player slot is SelectedOnly,
        // the reverse of the penalty-miss events. Changing one slot means checking that it still
        // matches the selection passed to the parent constructor.
        withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.NotSelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalPlayerSelect();
            }
        });
        withEventOtherPlayer(new DefaultGameEventOtherPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventGoalOtherPlayerSelect();
            }
        });
    }

    /**
     * Ranked High, above the Medium used by RedCardGameEvent.
     */
    @Override public GameEventImportance getImportance() {
        return GameEventImportance.High;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventOwnGoal();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo basicEventInfo) {
        ITeam team;
        IPlayer player;
        team = selectTeam(environment, game, basicEventInfo.getIsHomeTeam());
        player = basicEventInfo.getPlayer();
        IPlayer otherPlayer = basicEventInfo.getOtherPlayer();
        // When there is no other player the fourth part is null rather than an empty phrase.
        return constructMultipartMessage(appendReasonToPostMessage(environment, sportstype, basicEventInfo,
                environment.locale().general().gameEventOwnGoalText()), team != null ? team.getName() : null, player != null ? player.getName() : null, otherPlayer != null ? environment.locale().general().gameEventGoalTextPartOtherPlayer(otherPlayer.getName()) : null);
    }

    /**
     * Returns true for every instance.
     */
    public boolean publishAsGoalEvent() {
        return true;
    }
}
