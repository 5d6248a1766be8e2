/*
 * Base for the ice hockey penalty-miss event type, so a subclass is needed to create an instance.
 * The constructor sets up three input slots, each titled from the locale: a selectable team, the
 * shooter as the selected player and the keeper as a player who is not selected. getPostMessage
 * reads the team, shooter and keeper from the event info and builds a multipart message, with a
 * separate layout when the event reason is the caught-by-keeper reason.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.rubik.sportstypes.Icehockey;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.eventinfo.IBasicEventInfo;

/**
 * This class represents the event type "Penalty miss" in the context(sportstype) of icehockey.
 */
public abstract class IcehockeyPenaltyMiss extends DefaultGameEvent {

    private Icehockey icehockey;

    public IcehockeyPenaltyMiss(Icehockey icehockey, int ID) {
        super(icehockey, ID, "tik-iconpack://icon_event_soccer_penalty_miss.svg");
        this.icehockey = icehockey;
        // The team slot has no title override; only the two player slots get their own titles.
        withEventTeam(new DefaultGameEventTeam(TeamSelect.Select));
        withEventPlayer(new DefaultGameEventPlayer(PlayerSelect.SelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyMissShooter();
            }
        });
        withEventOtherPlayer(new DefaultGameEventOtherPlayer(PlayerSelect.NotSelectedOnly) {
            @Override
            public String getTitle(IRubikEnvironment environment) {
                return environment.locale().general().gameEventPenaltyMissKeeper();
            }
        });
    }

    @Override
    public String getPostMessage(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicEventInfo basicEventInfo) {
        String postMessage;
        IPlayer player;
        ITeam team;
        team = this.selectTeam(environment, game, basicEventInfo.getIsHomeTeam());
        player = basicEventInfo.getPlayer();
        final IPlayer otherPlayer = basicEventInfo.getOtherPlayer();
        // 284: penalty miss caught by the keeper
        if (basicEventInfo.getEventReason() == EventType.PenaltyMissCought) {
            // In the caught branch the reason text is not appended. The keeper phrase is joined to
            // the shooter instead: shooter A and keeper B give "A " followed by the with-keeper
            // phrase for B, and with no shooter the keeper phrase stands alone as the third part.
            String keeperMessage;
            if (otherPlayer != null) {
                keeperMessage = environment.locale().general().gameEventIcehockeyPenaltyMissCoughtWithKeeper(otherPlayer.getName());
            } else {
                keeperMessage = environment.locale().general().gameEventIcehockeyPenaltyMissCoughtWithoutKeeper();
            }

            postMessage = constructMultipartMessage(environment.locale().general().gameEventIcehockeyPenaltyMissText(),
                    team != null ? team.getName() : null,
                    player != null ? player.getName() + " " + keeperMessage : keeperMessage);
        } else {
            // Every other reason goes through appendReasonToPostMessage, and the keeper is left
            // out even when one is set.
            postMessage = constructMultipartMessage(appendReasonToPostMessage(environment, sportstype, basicEventInfo,
                    environment.locale().general().gameEventIcehockeyPenaltyMissText()), team != null ? team.getName() : null, player != null ? player.getName() : null);

        }

        return postMessage;
    }
}
