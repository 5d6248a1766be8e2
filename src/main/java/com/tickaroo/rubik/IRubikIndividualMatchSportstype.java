package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

/**
 * Sportstype of the individual matches inside a game.
 */
@JsType
public interface IRubikIndividualMatchSportstype extends IRubikSportstype {

	/**
	 * How many players may be substituted in one match.
	 */
	public int numberOfSubstitutes();
}
