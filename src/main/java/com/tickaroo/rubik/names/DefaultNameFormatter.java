/*
 * Formatter that leaves team, player and tournament names as they are: each object variant returns
 * the object's getName() and each string variant returns its argument unchanged, null included.
 * The enums TeamNameFormat, PlayerNameFormat and TournamentNameFormat use it for their Default
 * constant.
 */
package com.tickaroo.rubik.names;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

/**
 * Uses the original name untouched.
 */
class DefaultNameFormatter implements ITeamNameFormatter, IPlayerNameFormatter, ITournamentNameFormatter {

    @Override
    public String formatPlayerObject(IPlayer player) {
        return player.getName();
    }

    @Override
    public String formatPlayerName(String name) {
        return name;
    }

    @Override
    public String formatTeamObject(ITeam team) {
        return team.getName();
    }

    @Override
    public String formatTeamName(String name) {
        return name;
    }

    @Override
    public String formatTournamentObject(ITournament tournament) {
        return tournament.getName();
    }

    @Override
    public String formatTournamentName(String name) {
        return name;
    }
}
