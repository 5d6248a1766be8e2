/*
 * Pre-game state that wraps the state a game starts in. Its single successor is the starting state
 * derived for the current game. Deriving the pre-game state also derives the wrapped state, so
 * whatever is reached through startingGameState is rebuilt along with it. Its id and sort value
 * are fixed at 0.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class PreGameState extends AbstractGameState {

	private final IGameState startingGameState;

	public PreGameState(IGameState startingGameState) {
		this.startingGameState = startingGameState;
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Pre;
	}

	@Override
	public int getId() {
		return 0;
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
		return environment.locale().general().gameStatePre();
	}

	@Override
	public String getShortTitle(IRubikEnvironment environment) {
		return environment.locale().general().gameStatePreShort();
	}

	@Override
	public String getTransitionTitle(IRubikEnvironment environment, IGameState currentState) {
		return environment.locale().general().gameStateTransitionPregame();
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
		// This uses the two-argument deriveState of the starting state, not the overload that
		// takes game state info.
		return new IGameState[] { startingGameState.deriveState(environment, game) };
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo gameStateInfo) {
		return new PreGameState(startingGameState.deriveState(environment, game, gameStateInfo));
	}

	@Override
	public boolean creatableEventsAllowed() {
		return false;
	}

	@Override
	public boolean equals(Object o) {
		// All PreGameState instances are equal, regardless of the wrapped starting state.
		return o instanceof PreGameState;
	}

	public String toString() {
		return "pre_0";
	}

	@Override
	public int toSortValue() {
		return 0;
	}
}
