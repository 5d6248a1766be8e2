/*
 * Running state for ranked games whose rounds are named by the game's ranked score info. It reuses
 * SimpleRunningState with id 1 and adds a recurrence. getGamestate looks up the
 * IRankedGameStateInfo entry for a recurrence. getNextPossibleStates advances to recurrence + 1
 * while such an entry exists and then falls through to nextGameState. deriveState rebuilds the
 * state for the game's current recurrence, and entry names become both title and short title.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

public class RankedRunningState extends SimpleRunningState {

	private boolean isRanked = false;
	private int recurrence = 0;
	private IGameState nextGameState;

	public RankedRunningState(int recurrence, String title, String shortTitle, IGameState nextGameState) {
		// The id is fixed at 1, and deriveState compares it with the game's current state id.
		super(1, title, shortTitle, nextGameState);
		this.nextGameState = nextGameState;
		this.recurrence = recurrence;
	}
	public RankedRunningState(int recurrence, IGameState nextGameState) {
		this(recurrence,null,null,nextGameState);
	}

	@Override
	public String getIcon() {
		return null;
	}

	@Override
	public int getRecurrence() {
		return this.recurrence;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
			return super.getTitle(environment);
	}

	@Override
	public String getShortTitle(IRubikEnvironment environment) {
			return super.getShortTitle(environment);
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}


	private IRankedGameStateInfo getGamestate(IRubikEnvironment environment, IGame game, int recurrence) {
		IBasicScoreInfo scoreInfo =  game.getScoreInfo();
		// Any other score info type, or no entry with the wanted recurrence, yields null.
		if (environment.typeOf(scoreInfo) == IRankedScoreInfo.class ) {
			IRankedScoreInfo rankedScoreInfo = (IRankedScoreInfo)scoreInfo;
			for (IRankedGameStateInfo rgsi : rankedScoreInfo.getGameStates()) {
				if (rgsi.getRecurrence() == recurrence) {
					return rgsi;
				}
			}
		}
		return null;
	}



	private IRankedGameStateInfo getNextGamestate(IRubikEnvironment environment, IGame game) {
		IRankedGameStateInfo gameStateInfo = getGamestate(environment, game, this.recurrence + 1);
		if (gameStateInfo == null) {
			gameStateInfo = null;
		}
		return gameStateInfo;
	}


	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
		IRankedGameStateInfo gamestate = getNextGamestate(environment, game);
		// For example, at recurrence 2 with entries for 1, 2 and 3, the only successor is a ranked
		// state for round 3. At round 3 with no entry 4, the successor is nextGameState.
		return gamestate != null ? new IGameState[] { new RankedRunningState(gamestate.getRecurrence(), gamestate.getName(), gamestate.getName(), this.nextGameState) } :
			new IGameState[] { this.nextGameState };
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game) {
		int recurrence = 1;
		if (game.getStateInfo().getGamestate() == this.getId()) { // wenn es diese recurrence schon gibt, nutze sie, ansonsten die erste
			recurrence = game.getStateInfo().getRecurrence();
		}
		IRankedGameStateInfo rankedGameStateInfo = getGamestate(environment, game, recurrence);
		// When no entry exists, the fallback is recurrence 1 with empty titles. Empty strings are
		// not null, so getTitle returns an empty text instead of the localized running label.
		return rankedGameStateInfo != null ? new RankedRunningState(rankedGameStateInfo.getRecurrence(), rankedGameStateInfo.getName(), rankedGameStateInfo.getName(), this.nextGameState) :
			new RankedRunningState(1, "", "", this.nextGameState);
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo gameStateInfo) {
		int recurrence = 1;
		if (game.getStateInfo().getGamestate() == this.getId()) { // wenn es diese recurrence schon gibt, nutze sie, ansonsten die erste
			recurrence = game.getStateInfo().getRecurrence();
		}
		IRankedGameStateInfo rankedGameStateInfo = getGamestate(environment, game, recurrence);
		return rankedGameStateInfo != null ? new RankedRunningState(rankedGameStateInfo.getRecurrence(), rankedGameStateInfo.getName(), rankedGameStateInfo.getName(), this.nextGameState) :
			new RankedRunningState(1, "", "", this.nextGameState);
	}

	@Override
	public boolean creatableEventsAllowed() {
		return false;
	}

	@Override
	public int toSortValue() {
		// Returns 0 instead of the 1 << 19 the superclass would give for id 1.
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		// Equality compares only the recurrence, not titles or successor.
		return o instanceof RankedRunningState ? this.getRecurrence() == ((RankedRunningState) o).getRecurrence() : false;
	}

}
