/*
 * Declares the JavaScript-facing shape of a media-creation modification, extending
 * IUserModification with seven string properties. Each property is a getter and setter pair
 * sharing one @JsProperty name that matches a field in CreateMediaModification.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType()
public interface ICreateMediaModification extends IUserModification{
 
	@JsProperty("event_local_id")
	String getEventLocalId();
	@JsProperty("event_local_id")
	void setEventLocalId(String eventLocalId);
	@JsProperty("media_local_id")
	String getMediaLocalId();
	@JsProperty("media_local_id")
	void setMediaLocalId(String mediaLocalId);
	@JsProperty("asset")
	String getAsset();
	@JsProperty("asset")
	void setAsset(String asset);
	@JsProperty("url")
	String getUrl();
	@JsProperty("url")
	void setUrl(String url);
	@JsProperty("title")
	String getTitle();
	@JsProperty("title")
	void setTitle(String title);
	@JsProperty("subtype")
	String getSubtype();
	@JsProperty("subtype")
	void setSubtype(String subtype);
	/**
	 * Exposed as a string property, not a boolean, matching the String field that backs it.
	 */
	@JsProperty("needs_upload_from_device")
	String getNeedsUploadFromDevice();
	@JsProperty("needs_upload_from_device")
	void setNeedsUploadFromDevice(String needsUploadFromDevice);
	
}
