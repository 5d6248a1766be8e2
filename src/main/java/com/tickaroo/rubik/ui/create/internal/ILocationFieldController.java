package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.sync.ILocation;

/**
 * A location field that takes the location created in the location form.
 */
public interface ILocationFieldController {

	void setValue(ILocation location);
}
