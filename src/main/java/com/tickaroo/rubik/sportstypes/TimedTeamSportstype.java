package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikSportstype;

/**
 * AbstractSportstype for sportstypes which are timed and in which two teams compete.
 * 
 */
public abstract class TimedTeamSportstype extends
		AbstractSportstype {

	/**
	 * Subclasses get a time limit, team opponents and tournament support unless they override
	 * these.
	 */
	@Override
	public boolean isTimeLimited() {
		return true;
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.Teams;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

}
