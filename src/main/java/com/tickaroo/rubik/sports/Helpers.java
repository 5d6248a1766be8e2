/*
 * Static helpers that pick between a home value and an away value, or swap sides, keyed by a
 * TikModelOpponentSelect, its constant name as a string, or a boolean.
 */
package com.tickaroo.rubik.sports;

import com.tickaroo.sync.TikEnums.TikModelOpponentSelect;

public class Helpers {

	/**
	 * The cast is unchecked, so a wrong type fails only where the result is used as T, not here.
	 */
	@SuppressWarnings("unchecked")
	public static <O, T extends O> T dynamicCast(O o) {
		return (T) o;
	}

	public static <T> T opponentSelect(String opponent, T home, T away) {
		// valueOf matches enum constant names and throws IllegalArgumentException for an unknown
		// string.
		switch (TikModelOpponentSelect.valueOf(opponent)) {
		case Home:
			return home;
		case Away:
			return away;
		// None and any other constant give null.
		default:
			return null;
		}
	}

	public static <T> T opponentSelect(TikModelOpponentSelect opponent, T home,
			T away) {
		switch (opponent) {
		case Home:
			return home;
		case Away:
			return away;
		default:
			return null;
		}
	}

	public static <T> T opponentSelect(boolean isHome, T home, T away) {
		return isHome ? home : away;
	}
	
	/**
	 * None and any other constant map to None.
	 */
	public static TikModelOpponentSelect invertOpponent(String opponent) {
		switch (TikModelOpponentSelect.valueOf(opponent)) {
		case Home:
			return TikModelOpponentSelect.Away;
		case Away:
			return TikModelOpponentSelect.Home;
		default:
			return TikModelOpponentSelect.None;
		}
	}

	public static TikModelOpponentSelect invertOpponent(TikModelOpponentSelect opponent) {
		switch (opponent) {
		case Home:
			return TikModelOpponentSelect.Away;
		case Away:
			return TikModelOpponentSelect.Home;
		default:
			return TikModelOpponentSelect.None;
		}
	}
	
}
