/*
 * Describes a single match for the sprint ninepins sportstypes. It mirrors its parent's id, icon
 * and title and keeps one FramedRunningState, created in the constructor, as the main state for
 * every game. It always builds the sprint score converter and allows no substitutes.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.rules.Ninepins120SprintScoreConverter;
import com.tickaroo.sync.IGame;

public class NinepinsSprintMatch extends AbstractSportstype implements IRubikIndividualMatchSportstype {

	private final IRubikSportstype parent;
	private final FramedRunningState mainState;

	/**
	 * The constructor is package-private while the class is public, so only classes in this
	 * package, such as the two sprint sportstypes, can create one.
	 */
	NinepinsSprintMatch(IRubikSportstype parent) {
		this.parent = parent;

		PostGameState postMatch = new PostGameState();
		// Same arguments as in NinepinsMatch, except 2 instead of 8 as the third.
		mainState = new FramedRunningState(0, 1, 2, new IGameState[]{postMatch});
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
	public String getTitle(IRubikEnvironment env) {
		return parent.getTitle(env);
	}

	@Override
	public IGameState getMainGameState(IRubikEnvironment env, IGame game) {
		return mainState;
	}

	@Override
	public IScoreConverter createScoreConverter(IRubikEnvironment env, IGame game) {
		// A new converter is created on each call, unlike the shared main state.
		return new Ninepins120SprintScoreConverter(env, this, game);
	}

	@Override
	public int numberOfSubstitutes() {
		return 0;
	}

}
