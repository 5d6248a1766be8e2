/*
 * Defines the ninepins 120 sportstype on top of BaseNinepins with its own states, id, localized
 * title and icon.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;

public class Ninepins120 extends BaseNinepins {

	public Ninepins120() {
		
		// Post states come first because running needs postMatch as its successor; the two extra
		// post states, built with 3 and 2, are registered between running and postMatch.
		PostGameState postMatch = new PostGameState();
		PostGameState postMatch3 = new PostGameState(3);
		PostGameState postMatch2 = new PostGameState(2);
		SimpleRunningState running = new SimpleRunningState(1, postMatch);
		PreGameState preMatch = new PreGameState(running);

		addGameStates(preMatch, running, postMatch2, postMatch3, postMatch);

	}

	@Override
	public String getId() {
		return "ninepins120";
	}
	
	@Override
	   public String getTitle(IRubikEnvironment env) {
	      return env.locale().general().sportstypeNinepins120();
	}
	
	@Override
	public String getIcon() {
		return "tik-iconpack://icon_ninepins120.svg";
	}
}
