package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.sync.IEvent;

/**
 * The team selection of an event, with the title of its field.
 */
public interface IGameEventTeam {

    TeamSelect getTeamSelect();

    String getTitle(IRubikEnvironment environment);

    /**
     * Whether the team of a stored event may still be filled in afterwards.
     */
    boolean isUpgradable(IEvent event);
}
