package com.tickaroo.rubik.games;

/**
 * Which team an event asks for.
 */
public enum TeamSelect {
	None, Select, Offense, Defense
}
