/*
 * Terminal game state: it offers no successor states, derives to itself and disallows creatable
 * events. The id defaults to DefaultPostGameState (31) and is used only by toString and the sort
 * value.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class PostGameState extends AbstractGameState {

	/**
	 * This field is public, static and not final, so assigning it changes the id of every
	 * PostGameState built afterwards with the no-argument constructor.
	 */
	public static int DefaultPostGameState = 31;

	private final int id;

	public PostGameState() {
		this(DefaultPostGameState);
	}

	public PostGameState(int id) {
		this.id = id;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://gamestate_stop.svg";
	}

	@Override
	public int getRecurrence() {
		return 0;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().gameStatePost();
	}

	@Override
	public String getTransitionTitle(IRubikEnvironment environment, IGameState currentState) {
		return environment.locale().general().gameStateTransitionPostgame();
	}

	@Override
	public String getShortTitle(IRubikEnvironment environment) {
		return environment.locale().general().gameStatePostShort();
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Post;
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
		return new IGameState[0];
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo gameStateInfo) {
		return this;
	}

	@Override
	public boolean creatableEventsAllowed() {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		// Any two PostGameState instances are equal, whatever their ids.
		return o instanceof PostGameState;
	}

	public String toString() {
		return "post_" + id;
	}

	@Override
	public int toSortValue() {
		// With the default id 31 this gives 31 << 19 = 16252928.
		return id << 19;
	}
}
