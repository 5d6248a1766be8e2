package com.tickaroo.rubik.games.events;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.TeamSelect;
import com.tickaroo.sync.IEvent;

public class DefaultGameEventTeam implements IGameEventTeam {

    private final TeamSelect teamSelect;

    public DefaultGameEventTeam(TeamSelect teamSelect) {
        this.teamSelect = teamSelect;
    }

    @Override
    public TeamSelect getTeamSelect() {
        return teamSelect;
    }

    @Override
    public String getTitle(IRubikEnvironment environment) {
        return environment.locale().general().formEventSelectTeamTitle();
    }

    /**
     * A stored event always has its team side, so there is nothing to fill in later.
     */
    @Override
    public boolean isUpgradable(IEvent event) {
        return false;
    }
}
