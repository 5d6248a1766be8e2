/*
 * Describes the creation of a media item as a UserModification holding seven strings: subtype,
 * upload value, media local id, asset, url, title and event local id. Each getter and setter pair
 * converts through the inherited helpers. ICreateMediaModification maps each field to a JsProperty
 * with the same snake_case name.
 */
package com.tickaroo.sync.modification;

public class CreateMediaModification extends UserModification implements ICreateMediaModification {
 
	private String subtype; 
	/**
	 * Held as a String, not a boolean, so callers pass and receive text; it reads null until
	 * setNeedsUploadFromDevice runs.
	 */
	private String needs_upload_from_device; 
	private String media_local_id; 
	private String asset; 
	private String url; 
	private String title; 
	private String event_local_id; 


	public CreateMediaModification() {
	}
	
	public String getAsset() {
		return convertTypeToInterface(asset);
	}
	
	public void setAsset(String asset) {
		this.asset = convertInterfaceToType(asset);
	}
	
	public String getNeedsUploadFromDevice() {
		return convertTypeToInterface(needs_upload_from_device);
	}
	
	public void setNeedsUploadFromDevice(String needsUploadFromDevice) {
		this.needs_upload_from_device = convertInterfaceToType(needsUploadFromDevice);
	}
	
	public String getUrl() {
		return convertTypeToInterface(url);
	}
	
	public void setUrl(String url) {
		this.url = convertInterfaceToType(url);
	}
	
	public String getTitle() {
		return convertTypeToInterface(title);
	}
	
	public void setTitle(String title) {
		this.title = convertInterfaceToType(title);
	}
	
	public String getSubtype() {
		return convertTypeToInterface(subtype);
	}
	
	public void setSubtype(String subtype) {
		this.subtype = convertInterfaceToType(subtype);
	}
	
	public String getMediaLocalId() {
		return convertTypeToInterface(media_local_id);
	}
	
	public void setMediaLocalId(String mediaLocalId) {
		this.media_local_id = convertInterfaceToType(mediaLocalId);
	}
	
	public String getEventLocalId() {
		return convertTypeToInterface(event_local_id);
	}
	
	public void setEventLocalId(String eventLocalId) {
		this.event_local_id = convertInterfaceToType(eventLocalId);
	}
	

	/**
	 * Returns ICreateMediaModification.class as the exposed interface type.
	 */
	@Override
	public Class tikNativeInterface() {
		return ICreateMediaModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::CreateMediaModification";
	}
}
