package com.tickaroo.rubik.games;

/**
 * Which players an event offers: none, those of the selected team, those of the other team, or
 * those of the team in offense or defense.
 */
public enum PlayerSelect {
	None, SelectedOnly, NotSelectedOnly, Offense, Defense
}
