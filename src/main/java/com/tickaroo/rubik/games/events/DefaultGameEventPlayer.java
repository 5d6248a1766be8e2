/*
 * Holds which players a step of an event offers, plus that step's headline. isUpgradable tells
 * whether an event already stored still lacks the player this step asks for.
 */
package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.sync.IEvent;

public class DefaultGameEventPlayer implements IGameEventPlayer {

    private final PlayerSelect playerSelect;

    public DefaultGameEventPlayer(PlayerSelect playerSelect) {
        this.playerSelect = playerSelect;
    }

    @Override
    public PlayerSelect getPlayerSelect() {
        return playerSelect;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().formGameEventSelectPlayerHeadline();
    }

    /**
     * A player is asked for but the stored event has none yet.
     */
    @Override
    public boolean isUpgradable(IEvent event) {
        // PlayerSelect.None or missing event info gives false. For example, Home with event info
        // but no player gives true. The event itself must not be null.
        return playerSelect != PlayerSelect.None && event.getEventInfo() != null && event.getEventInfo().getPlayer() == null;
    }
}
