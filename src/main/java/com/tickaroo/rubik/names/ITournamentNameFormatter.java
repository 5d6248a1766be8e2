/*
 * Declares formatting of a tournament given as an object or as a bare name.
 */
package com.tickaroo.rubik.names;

import com.tickaroo.sync.ITournament;

public interface ITournamentNameFormatter {

    String formatTournamentObject(ITournament tournament);

    String formatTournamentName(String name);
}
