/*
 * Reduces names to a three-character code of letters and digits by passing ShortNameFormatter's
 * result, or the raw tournament name, through Helpers.getNameCharacters. Because the inherited
 * object methods call formatPlayerName and formatTeamName through this, they already receive the
 * three-character form, and cutting it again leaves it unchanged; "FC Alpha Rovers" becomes "FC
 * Alpha" and then "FCA".
 */
package com.tickaroo.rubik.names;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

class TLANameFormatter extends ShortNameFormatter implements ITournamentNameFormatter, IPlayerNameFormatter {

    public TLANameFormatter() {
        super();
    }

    @Override
    public String formatTournamentObject(ITournament tournament) {
        return formatTournamentName(tournament.getName());
    }

    @Override
    public String formatTournamentName(String tournamentName) {
        return Helpers.getNameCharacters(tournamentName, 3);
    }

    @Override
    public String formatPlayerObject(IPlayer player) {
        return Helpers.getNameCharacters(super.formatPlayerObject(player), 3);
    }

    @Override
    public String formatPlayerName(String playerName) {
        return Helpers.getNameCharacters(super.formatPlayerName(playerName), 3);
    }

    @Override
    public String formatTeamObject(ITeam team) {
        // A stored team short name of at least 3 chars is used directly; a shorter or missing one
        // falls back to the code derived from the team name.
        String code = team.getShortName();
        if ((code == null) || (code.length() < 3)) {
            code = super.formatTeamObject(team);
        }
        return Helpers.getNameCharacters(code, 3);
    }

    @Override
    public String formatTeamName(String teamName) {
        return Helpers.getNameCharacters(super.formatTeamName(teamName), 3);
    }
}
