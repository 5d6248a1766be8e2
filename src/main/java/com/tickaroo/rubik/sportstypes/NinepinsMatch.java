/*
 * Describes a single ninepins match inside a parent sportstype. Id, icon and title come from the
 * parent, and the main game state is one FramedRunningState built in the constructor that leads to
 * a post state. Each match allows two substitutes. The score converter depends on the parent's
 * class: a Ninepins120Ko parent gets knockout scoring, and any other parent gets simple match
 * scoring.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.rules.Ninepins120KoScoreConverter;
import com.tickaroo.rubik.rules.SimpleMatchScoreConverter;
import com.tickaroo.sync.IGame;

class NinepinsMatch extends AbstractSportstype implements IRubikIndividualMatchSportstype {

	private final IRubikSportstype parent;
	private final FramedRunningState mainState;

	NinepinsMatch(IRubikSportstype parent) {
		this.parent = parent;

		PostGameState postMatch = new PostGameState();
		// Built with 0, 1 and 8; the sprint match uses the same form with 2 as the third argument.
		mainState = new FramedRunningState(0, 1, 8, new IGameState[]{postMatch});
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
		// Returns the same state instance whatever the environment or game.
		return mainState;
	}

	@Override
	public IScoreConverter createScoreConverter(IRubikEnvironment env, IGame game) {
		// Chosen on each call with instanceof, so a subclass of Ninepins120Ko would also get the
		// knockout converter.
		return (parent instanceof Ninepins120Ko) ? new Ninepins120KoScoreConverter(env, this, game) : new SimpleMatchScoreConverter(env, this, game);
	}

	@Override
	public int numberOfSubstitutes() {
		return 2;
	}

}
