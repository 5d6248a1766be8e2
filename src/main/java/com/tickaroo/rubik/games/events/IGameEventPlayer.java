package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PlayerSelect;
import com.tickaroo.sync.IEvent;

/**
 * A player selection of an event, with the title of its field.
 */
public interface IGameEventPlayer {

    PlayerSelect getPlayerSelect();

    String getTitle(IRubikEnvironment environment);

    /**
     * Whether the player of a stored event may still be filled in afterwards.
     */
    boolean isUpgradable(IEvent event);
}
