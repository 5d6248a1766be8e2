/*
 * Backs the location modification with a concrete Location field. setLocation converts the
 * incoming ILocation to that type, and getLocation converts the stored value back to the interface
 * on each read.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.Location;

/**
 * Sets the location of the game's meta info.
 */
public class UpdateGameMetaInfoLocationModification extends UserModification implements IUpdateGameMetaInfoLocationModification {

	private Location location;

	@Override
	public ILocation getLocation() {
		return convertTypeToInterface(location);
	}

	@Override
	public void setLocation(ILocation location) {
		// The converted value must be a Location for this cast to succeed.
		this.location = (Location) convertInterfaceToType(location);
	}

	@Override
	public Class tikNativeInterface() {
		return IUpdateGameMetaInfoLocationModification.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Modification::UpdateGameMetaInfoLocationModification";
	}
}
