/*
 * Stores a person's profile: display names, about text, country fields, an image, social-media
 * handles, a list of synonyms and an int birthdate. Single values go through the single-value
 * conversion helpers of WriteModel. The synonyms array uses the array variants, which also take
 * the expected array class. Player extends this class and adds its own fields on top.
 */
package com.tickaroo.sync;

public class Person extends WriteModel implements IPerson {

	private String instagram;
	private String facebook;
	private String twitter;
	private String about;
	/**
	 * Kept as a primitive int, so a birthdate that was never set holds 0 rather than null.
	 */
	private int birthdate;
	private String country2;
	private String country;
	private String image;
	private String[] synonyms;
	private String nickname;
	/**
	 * The field keeps the underscore spelling short_name while the accessors use ShortName; the
	 * two are linked only through this getter and setter pair.
	 */
	private String short_name;
	private String name;

	@Override
	public String getInstagram() {
		return convertTypeToInterface(instagram);
	}

	@Override
	public void setInstagram(String instagram) {
		this.instagram = (String) convertInterfaceToType(instagram);
	}

	@Override
	public String getTwitter() {
		return convertTypeToInterface(twitter);
	}

	@Override
	public void setTwitter(String twitter) {
		this.twitter = (String) convertInterfaceToType(twitter);
	}

	@Override
	public String getFacebook() {
		return convertTypeToInterface(facebook);
	}

	@Override
	public void setFacebook(String facebook) {
		this.facebook = (String) convertInterfaceToType(facebook);
	}

	@Override
	public String getAbout() {
		return convertTypeToInterface(about);
	}

	@Override
	public void setAbout(String about) {
		this.about = (String) convertInterfaceToType(about);
	}

	@Override
	public int getBirthdate() {
		return convertTypeToInterface(birthdate);
	}

	@Override
	public void setBirthdate(int birthdate) {
		// If the conversion returns a boxed value, the cast to int unboxes it, and a null result
		// there would throw NullPointerException.
		this.birthdate = (int) convertInterfaceToType(birthdate);
	}

	@Override
	public String getCountry2() {
		return convertTypeToInterface(country2);
	}

	@Override
	public void setCountry2(String country2) {
		this.country2 = (String) convertInterfaceToType(country2);
	}

	@Override
	public String getCountry() {
		return convertTypeToInterface(country);
	}

	@Override
	public void setCountry(String country) {
		this.country = (String) convertInterfaceToType(country);
	}

	@Override
	public String getImage() {
		return convertTypeToInterface(image);
	}

	@Override
	public void setImage(String image) {
		this.image = (String) convertInterfaceToType(image);
	}

	@Override
	public String[] getSynonyms() {
		// String[].class is passed with the array, and the result is cast to that same type, so
		// the helper must return a String[] or a ClassCastException follows.
		return (String[]) (convertTypeToInterfaceArray(synonyms, String[].class));
	}

	@Override
	public void setSynonyms(String[] synonyms) {
		this.synonyms = (String[]) convertInterfaceToTypeArray(synonyms, String[].class);
	}

	@Override
	public String getNickname() {
		return convertTypeToInterface(nickname);
	}

	@Override
	public void setNickname(String nickname) {
		this.nickname = (String) convertInterfaceToType(nickname);
	}

	@Override
	public String getShortName() {
		return convertTypeToInterface(short_name);
	}

	@Override
	public void setShortName(String shortName) {
		this.short_name = (String) convertInterfaceToType(shortName);
	}

	@Override
	public String getName() {
		return convertTypeToInterface(name);
	}

	@Override
	public void setName(String name) {
		this.name = (String) convertInterfaceToType(name);
	}

	@Override
	public Class tikNativeInterface() {
		return IPerson.class;
	}
	
	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Person";
	}
}
