package com.tickaroo.rubik.games;

/**
 * Which players an event offers: none, those of the home or away team, those of the selected
 * team or the other team (only, or listed first), or those of the team in offense or defense.
 */
public enum PlayerSelect {
	None, Home, Away, SelectedOnly, SelectedPreferred, NotSelectedOnly, NotSelectedPreferred, Offense, Defense
}
