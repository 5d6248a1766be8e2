/*
 * Second-player step of an event: it keeps the parent's player select but uses the other-player
 * headline. It checks the stored event's other player instead of its player.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.sync.IEvent;

/**
 * The second player of an event (the one substituted, the fouler, ...).
 */
public class DefaultGameEventOtherPlayer extends DefaultGameEventPlayer {

    public DefaultGameEventOtherPlayer(PlayerSelect playerSelect) {
        super(playerSelect);
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().formGameEventSelectOtherPlayerHeadline();
    }

    @Override
    public boolean isUpgradable(IEvent event) {
        // The select comes through getPlayerSelect because the parent's field is private. An event
        // without event info is never upgradable.
        return getPlayerSelect() != PlayerSelect.None && event.getEventInfo() != null && event.getEventInfo().getOtherPlayer() == null;
    }
}
