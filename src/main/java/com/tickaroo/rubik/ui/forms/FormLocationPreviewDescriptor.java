/*
 * Holds a location that can be replaced, along with the environment, for a location preview. It
 * returns the location as a string array through Helpers, and its latitude and longitude as
 * strings.
 */
package com.tickaroo.rubik.ui.forms;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.ILocation;

@JsType
public class FormLocationPreviewDescriptor {

	private ILocation location;
	private IRubikEnvironment environment;

	@JsExport
	public FormLocationPreviewDescriptor(ILocation defaultValue, IRubikEnvironment environment) {

		// A null default leaves location null, so the coordinate getters return empty strings
		// until setLocation supplies one.
		if (defaultValue != null) {
			location = defaultValue;
		}

		this.environment = environment;
	}

	public void setLocation(ILocation location) {
		this.location = location;
	}

	public String[] getLocationData() {
		return Helpers.getLocationArray(location, environment);
	}

	public String getLocationLatitude() {
		return location != null? location.getLatitude() : "";
	}

	public String getLocationLongitude() {
		return location != null? location.getLongitude() : "";
	}
}
