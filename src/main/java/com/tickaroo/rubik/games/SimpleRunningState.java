/*
 * Running state with one fixed successor and optional fixed titles. deriveState resolves the
 * titles to strings and recursively derives the successor, so deriving the first state of a chain
 * rebuilds every state after it. getNextPossibleStates returns the successor as stored. Equality,
 * toString and the sort value use only the id.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class SimpleRunningState extends AbstractGameState {

	private final int id;
	private final IGameState nextGameState;
	private final String title;
	private final String shortTitle;

	public SimpleRunningState(int id, IGameState nextGameState) {
		this.id = id;
		this.nextGameState = nextGameState;
		this.title = null;
		this.shortTitle = null;
	}

	public SimpleRunningState(int id, String title, String shortTitle, IGameState nextGameState) {
		this.id = id;
		this.title = title;
		this.shortTitle = shortTitle;
		this.nextGameState = nextGameState;
	}

	public IGameState getNextGameState() {
		return nextGameState;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://gamestate_ratio.svg";
	}

	@Override
	public int getRecurrence() {
		return 0;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		// Null titles, as set by the two-argument constructor, fall back to the localized running
		// labels on each call.
		return title != null ? title : environment.locale().general().gameStateRunning();
	}

	@Override
	public String getShortTitle(IRubikEnvironment environment) {
		return shortTitle != null ? shortTitle : environment.locale().general().gameStateRunningShort();
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
		return new IGameState[] { nextGameState };
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo gameStateInfo) {
		// The successor's deriveState gets the same arguments, and its result replaces the stored
		// successor in the new instance.
		return new SimpleRunningState(id, getTitle(environment), getShortTitle(environment),
				nextGameState.deriveState(environment, game, gameStateInfo));
	}

	@Override
	public boolean creatableEventsAllowed() {
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SimpleRunningState ? id == ((SimpleRunningState) o).id : false;
	}

	public String toString() {
		return "running_" + id;
	}

	@Override
	public int toSortValue() {
		// For example, id 1 gives 524288.
		return id << 19;
	}
}
