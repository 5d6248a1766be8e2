/*
 * Holds static checks and filters over an organization's teams and tournaments by sportstype id. A
 * sportstype with a team-based opponent type counts as configured only when the organization has
 * at least one team of that sportstype. A group is checked this way only when it holds exactly one
 * sportstype; otherwise it passes. A null organization or a null team or tournament list yields an
 * empty result, not an error.
 */
package com.tickaroo.rubik.ui;

import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeGroup;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

import java.util.ArrayList;
import java.util.List;

public class OrganizationHelper {

	public static boolean isProperlyConfiguredSportstype(IOrganization organization, IRubikSportstypeGroup sportstypeGroup) {
	
		// Groups with zero or several sportstypes are reported as configured without any check.
		if (sportstypeGroup.getSportstypes().size() == 1) {
			return isProperlyConfiguredSportstype(organization, sportstypeGroup.getSportstypes().get(0));
		}
		
		return true;
	}

	public static boolean isProperlyConfiguredSportstype(IOrganization organization, IRubikSportstype sportstype) {

		boolean result = true;
		
		// Opponent types other than the three team-based cases fall through the switch and keep
		// result true.
		switch (sportstype.getOpponentType()) {
			case PlayersTeams:
			case Teams:
			case TeamsArePlayersHack:
				List<ITeam> teams = getPossibleTeams(organization, sportstype.getId());
				if (teams.size() <= 0) {
					result = false;
				}
				break;
		}
		
		return result;
	}
	
	public static List<ITournament> getPossibleTournaments(IOrganization organization, String sportstypeId) {
		List<ITournament> retVal = new ArrayList<>();
		
		if (organization != null && organization.getTournaments() != null) {
			for (ITournament tournament : organization.getTournaments()) {
				// Keeps only exact id matches, in the order of the organization's list.
				if (tournament.getSportstype().equals(sportstypeId)) {
					retVal.add(tournament);
				}
			}
		}
		
		return retVal;
	}
	
	public static List<ITeam> getPossibleTeams(IOrganization organization, String sportstypeId) {
		List<ITeam> retVal = new ArrayList<>();
		
		if (organization != null && organization.getTeams() != null) {
			for (ITeam team : organization.getTeams()) {
				if (team.getSportstype().equals(sportstypeId)) {
					retVal.add(team);
				}
			}
		}
		return retVal;
	}
}
