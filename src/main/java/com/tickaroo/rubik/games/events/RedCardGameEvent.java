/*
 * Red-card event that takes a selectable team and one selected player, with a localized title,
 * Medium importance and player events shown. Its post message joins the red-card text (with any
 * reason appended), the team name and the player name.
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
 * Football relevant event.
 */
public class RedCardGameEvent extends DefaultGameEvent {
    /**
     * Id 202; a team and one player are required, no other player. Any sportstype is accepted.
     */
    public RedCardGameEvent(IRubikSportstype sportstype) {
        super(sportstype, EventType.RedCard, "tik-iconpack://icon_event_red.svg", TeamSelect.Select, PlayerSelect.SelectedOnly, PlayerSelect.None);
    }

    /**
     * Ranked Medium, below the High of OwnGoalGameEvent.
     */
    @Override public GameEventImportance getImportance() {
        return GameEventImportance.Medium;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().gameEventRedCard();
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo basicEventInfo) {
        ITeam team = selectTeam(environment, game, basicEventInfo.getIsHomeTeam());
        IPlayer player = basicEventInfo.getPlayer();
        // A missing team or player leaves a null part rather than aborting the message.
        return constructMultipartMessage(appendReasonToPostMessage(environment, sportstype, basicEventInfo,
                environment.locale().general().gameEventRedCardText()), team != null ? team.getName() : null, player != null ? player.getName() : null);
    }

    /**
     * Overrides the parent's answer so that players' events are shown for red cards.
     */
    @Override
    public boolean showEventsOfPlayers() {
        return true;
    }
}
