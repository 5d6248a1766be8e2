/*
 * Declares the JavaScript-visible view of a tournament participant with seed_number, status and
 * _id. Each getter and setter pair shares one @JsProperty name, so JavaScript sees each one as a
 * single property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IAbstractTournamentParticipant extends IWriteModel {

	@JsProperty("seed_number")
	int getSeedNumber();
	@JsProperty("status")
	String getStatus();
	@JsProperty("_id")
	String get_id();
	@JsProperty("seed_number")
	void setSeedNumber(int seed_number);
	@JsProperty("status")
	void setStatus(String status);
	@JsProperty("_id")
	void set_id(String _id);

}
