package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.ITeam;

/**
 * A location field that takes the location created in the location form; the teams of the game
 * decide which locations it suggests.
 */
public interface ILocationFieldController {

	void setValue(ILocation location);

	void setTeam(ITeam team, boolean isHome);
}
