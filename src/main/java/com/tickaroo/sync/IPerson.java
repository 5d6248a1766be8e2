/*
 * Describes a person as a JsType write model. Each getter and setter pair shares one @JsProperty
 * name, so both read and write the same JavaScript property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

/**
 * A person. It contains the common fields of a person like the name.
 */
@JsType
public interface IPerson extends IWriteModel {

	/**
	 * name, short_name and nickname are three independent string properties; setting one leaves
	 * the others unchanged.
	 */
	@JsProperty("name")
	String getName();

	@JsProperty("short_name")
	String getShortName();

	@JsProperty("nickname")
	String getNickname();

	@JsProperty("synonyms")
	String[] getSynonyms();

	/**
	 * Birthday as in YYYYMMDD
	 */
	@JsProperty("birthdate")
	int getBirthdate();

	@JsProperty("about")
	String getAbout();

	@JsProperty("country")
	String getCountry();

	/**
	 * country2 is a property separate from country, so each must be set on its own.
	 */
	@JsProperty("country2")
	String getCountry2();

	@JsProperty("facebook")
	String getFacebook();

	@JsProperty("twitter")
	String getTwitter();

	@JsProperty("instagram")
	String getInstagram();

	@JsProperty("image")
	String getImage();

	/**
	 * The setters mirror the getters above in the same order, each bound to the same property name
	 * as its getter.
	 */
	@JsProperty("name")
	void setName(String name);

	@JsProperty("short_name")
	void setShortName(String shortName);

	@JsProperty("nickname")
	void setNickname(String nickname);

	@JsProperty("synonyms")
	void setSynonyms(String[] synonyms);

	/**
	 * Birthday as in YYYYMMDD
	 */
	@JsProperty("birthdate")
	void setBirthdate(int birthdate);

	@JsProperty("about")
	void setAbout(String about);

	@JsProperty("country")
	void setCountry(String country);

	@JsProperty("country2")
	void setCountry2(String country2);

	@JsProperty("facebook")
	void setFacebook(String facebook);

	@JsProperty("twitter")
	void setTwitter(String twitter);

	@JsProperty("instagram")
	void setInstagram(String instagram);

	@JsProperty("image")
	void setImage(String image);
}
