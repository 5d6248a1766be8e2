/*
 * Supplies the match-level view of a Budo game: its identity comes from the parent sportstype,
 * while the main state and the score converter are specific to the match.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.rules.SimpleMatchScoreConverter;
import com.tickaroo.sync.IGame;

public class BudoMatch extends AbstractSportstype implements IRubikIndividualMatchSportstype {

	private final IRubikSportstype parent;
	private final FramedRunningState mainState;

	protected BudoMatch(IRubikSportstype parent) {
		this.parent = parent;
		
		PostGameState postGameState = new PostGameState();
		
		// The single main state is built once here; its post state is held only in this state's
		// array and is never passed to addGameStates.
		this.mainState = new FramedRunningState(0, 1, 1, new IGameState[] { postGameState });

	}

	@Override
	public String getId() {
		return parent.getId();
	}

	@Override
	public String getIcon() {
		return parent.getIcon();
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return parent.getTitle(environment);
	}

	@Override
	public IScoreConverter createScoreConverter(IRubikEnvironment environment, IGame game) {
		// A new converter is created on each call, bound to this match sportstype and the given
		// game.
		return new SimpleMatchScoreConverter(environment, this, game);
	}

	/**
	 * Ignores the environment and the game and returns the same state instance every time.
	 */
	@Override
	public IGameState getMainGameState(IRubikEnvironment environment, IGame game) {
		return mainState;
	}

	@Override
	public int numberOfSubstitutes() {
		return 0;
	}

}
