/*
 * Holds a team record: a name, a short name and a name addition, logo, banner and general image
 * strings, a sports type, a list of synonyms, and archive, owner, parent and own ids. Accessors
 * convert on read and on write through WriteModel, and the synonyms use the array helpers with
 * String[].class. Team extends WriteModel directly, so it shares no fields with Person or Player
 * even where the names match.
 */
package com.tickaroo.sync;

public class Team extends WriteModel implements ITeam {

	private String archive_id;
	private String banner_image;
	private String image;
	private String logo;
	private String name;
	/**
	 * name_addition is a separate field from name and short_name, and nothing here combines them.
	 */
	private String name_addition;
	private String owner_id;
	private String parent_id;
	private String short_name;
	/**
	 * sportstype is a plain String here, not a Sportstype object, so a team refers to its sports
	 * type only by that text.
	 */
	private String sportstype;
	private String[] synonyms;
	private String _id;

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
	public String[] getSynonyms() {
		// The result is cast to String[], so the helper must return that exact array type or the
		// cast throws ClassCastException.
		return (String[]) convertTypeToInterfaceArray(synonyms, String[].class);
	}

	@Override
	public void setSynonyms(String[] synonyms) {
		this.synonyms = (String[]) convertInterfaceToTypeArray(synonyms, String[].class);
	}

	@Override
	public String getLogo() {
		return convertTypeToInterface(logo);
	}

	@Override
	public void setLogo(String logo) {
		this.logo = (String) convertInterfaceToType(logo);
	}

	@Override
	public String getBannerImage() {
		return convertTypeToInterface(banner_image);
	}

	@Override
	public void setBannerImage(String bannerImage) {
		this.banner_image = (String) convertInterfaceToType(bannerImage);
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
	public String getSportstype() {
		return convertTypeToInterface(sportstype);
	}

	@Override
	public void setSportstype(String sportstype) {
		this.sportstype = (String) convertInterfaceToType(sportstype);
	}

	@Override
	public String getNameAddition() {
		return convertTypeToInterface(name_addition);
	}

	@Override
	public void setNameAddition(String nameAddition) {
		this.name_addition = (String) convertInterfaceToType(nameAddition);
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
	public String get_id() {
		return convertTypeToInterface(_id);
	}

	@Override
	public void set_id(String _id) {
		this._id = (String) convertInterfaceToType(_id);
	}

	@Override
	public Class tikNativeInterface() {
		// Reports ITeam, the same interface this class implements.
		return ITeam.class;
	}
	
	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::Team";
	}

}
