package com.tickaroo.rubik.ui.create.client;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.ui.forms.client.IFormField;

@JsType
public interface IMapFormField extends IFormField<String[]> {

	void setTitle(String title);

	String getLatitude();

	String getLongitude();

	/**
	 * Sets the chosen position and shows it on the map.
	 */
	void updateLocation(String latitude, String longitude);

	/**
	 * Centres the map on the position without choosing it.
	 */
	void updateView(String latitude, String longitude);
}
