/*
 * Defines the knockout variant of ninepins 120. Its NinePinsKoRunningState receives this
 * sportstype and can lead to either of two sudden-victory overtime states or straight to the plain
 * post state. Both overtime states also end in that post state. NinepinsMatch checks for this
 * class to pick its knockout score converter.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.NinePinsKoRunningState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SuddenVictoryRunningState;

public class Ninepins120Ko extends BaseNinepins {

	public Ninepins120Ko() {

		PostGameState postMatch = new PostGameState();
		PostGameState postMatch3 = new PostGameState(3);
		PostGameState postMatch2 = new PostGameState(2);
		// The two overtime states differ only in their arguments, 66 with 2 and 67 with 3; both
		// have to exist before running is built, since it takes them as successors.
		SuddenVictoryRunningState overtime2 = new SuddenVictoryRunningState(66, 2, postMatch);
		SuddenVictoryRunningState overtime3 = new SuddenVictoryRunningState(67, 3, postMatch);
		NinePinsKoRunningState running = new NinePinsKoRunningState(1, this, new IGameState[]{overtime2, overtime3, postMatch});

		PreGameState preMatch = new PreGameState(running);

		addGameStates(preMatch, running, overtime2, overtime3, postMatch2, postMatch3, postMatch);

	}

	@Override
	public String getId() {
		return "ninepins120ko";
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
		return env.locale().general().sportstypeNinepins120Ko();
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_ninepins120.svg";
	}
}
