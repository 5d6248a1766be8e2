/*
 * Extends Person with player data: a team link and membership start, a shirt number, position,
 * sports type, license, weight and height, a photo URL, an inactive flag, and archive, owner and
 * parent ids. Its accessors follow the same convert-on-read, convert-on-write pattern as Person.
 * tikNativeInterface is overridden to report IPlayer, so a player is identified by its own
 * interface rather than IPerson.
 */
package com.tickaroo.sync;

public class Player extends Person implements IPlayer {

	private String archive_id;
	/**
	 * Primitive boolean, so a flag that was never set reads as false.
	 */
	private boolean inactive;
	/**
	 * Weight and height are plain ints with no unit given in this class; both default to 0 when
	 * never set.
	 */
	private int weight;
	private int height;
	private String license;
	private String position;
	/**
	 * The number is stored as a String, not an int, so it is never parsed or range-checked here.
	 */
	private String number;
	private String sportstype;
	/**
	 * Held as a plain int rather than a date object, and 0 until set.
	 */
	private int team_member_since;
	private String team_id;
	private String photo_url;
	/**
	 * Person declares no id field, so a player's id lives only in this subclass.
	 */
	private String _id;
	private String owner_id;
	private String parent_id;

	@Override
	public String getArchiveId() {
		return convertTypeToInterface(archive_id);
	}

	@Override
	public void setArchiveId(String archiveId) {
		this.archive_id = (String) convertInterfaceToType(archiveId);
	}

	@Override
	public String getParentId() {
		return convertTypeToInterface(parent_id);
	}

	@Override
	public void setParentId(String parentId) {
		this.parent_id = (String) convertInterfaceToType(parentId);
	}

	@Override
	public String getOwnerId() {
		return convertTypeToInterface(owner_id);
	}

	@Override
	public void setOwnerId(String ownerId) {
		this.owner_id = (String) convertInterfaceToType(ownerId);
	}

	@Override
	public boolean getInactive() {
		return convertTypeToInterface(inactive);
	}

	@Override
	public void setInactive(boolean inactive) {
		// The boolean goes into the conversion and the result is cast back to boolean; a null
		// result would throw NullPointerException during unboxing.
		this.inactive = (boolean) convertInterfaceToType(inactive);
	}

	@Override
	public int getWeight() {
		return convertTypeToInterface(weight);
	}

	@Override
	public void setWeight(int weight) {
		this.weight = (int) convertInterfaceToType(weight);
	}

	@Override
	public int getHeight() {
		return convertTypeToInterface(height);
	}

	@Override
	public void setHeight(int height) {
		this.height = (int) convertInterfaceToType(height);
	}

	@Override
	public String getLicense() {
		return convertTypeToInterface(license);
	}

	@Override
	public void setLicense(String license) {
		this.license = (String) convertInterfaceToType(license);
	}

	@Override
	public String getPosition() {
		return convertTypeToInterface(position);
	}

	@Override
	public void setPosition(String position) {
		this.position = (String) convertInterfaceToType(position);
	}

	@Override
	public String getNumber() {
		return convertTypeToInterface(number);
	}

	@Override
	public void setNumber(String number) {
		this.number = (String) convertInterfaceToType(number);
	}

	@Override
	public String getSportstype() {
		return convertTypeToInterface(sportstype);
	}

	@Override
	public void setSportstype(String sportstype) {
		this.sportstype = (String) convertInterfaceToType(sportstype);
	}

	@Override
	public int getTeamMemberSince() {
		return convertTypeToInterface(team_member_since);
	}

	@Override
	public void setTeamMemberSince(int teamMemberSince) {
		this.team_member_since = (int) convertInterfaceToType(teamMemberSince);
	}

	@Override
	public String getTeamId() {
		return convertTypeToInterface(team_id);
	}

	@Override
	public void setTeamId(String teamId) {
		this.team_id = (String) convertInterfaceToType(teamId);
	}

	@Override
	public String getPhotoUrl() {
		return convertTypeToInterface(photo_url);
	}

	@Override
	public void setPhotoUrl(String photoUrl) {
		this.photo_url = (String) convertInterfaceToType(photoUrl);
	}

	@Override
	public String get_id() {
		return convertTypeToInterface(_id);
	}

	@Override
	public void set_id(String _id) {
		this._id = (String) convertInterfaceToType(_id);
	}

	@Override
	public Class tikNativeInterface() {
		// Overrides Person's IPerson answer so that a Player reports IPlayer.
		return IPlayer.class;
	}
	
	@SuppressWarnings("unused")
	private String tikCPPType() {
		// Being private, this does not override Person's tikCPPType; each class keeps its own
		// method returning its own name.
		return "Tik::Model::Player";
	}


}
