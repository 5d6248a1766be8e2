package com.tickaroo.rubik.games;

import com.tickaroo.rubik.IRubikEnvironment;

/**
 * Lineup block with a fixed id; subclasses give the name.
 */
public abstract class DefaultGameLineupBlock implements IGameLineupBlock {

	private final String id;
	private final int count;
	private final int minPlayers;
	private final int maxPlayers;

	/**
	 * @param count how many such blocks a team has
	 */
	public DefaultGameLineupBlock(String id, int count, int minPlayers, int maxPlayers) {
		this.id = id;
		this.count = count;
		this.minPlayers = minPlayers;
		this.maxPlayers = maxPlayers;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public int getMinPlayers() {
		return minPlayers;
	}

	@Override
	public int getMaxPlayers() {
		return maxPlayers;
	}

	@Override
	public abstract String getName(IRubikEnvironment environment);
}
