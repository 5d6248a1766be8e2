/*
 * Declares formatting of a team given as an object or as a bare name.
 */
package com.tickaroo.rubik.names;

import com.tickaroo.sync.ITeam;

public interface ITeamNameFormatter {

    String formatTeamObject(ITeam team);

    String formatTeamName(String name);
}
