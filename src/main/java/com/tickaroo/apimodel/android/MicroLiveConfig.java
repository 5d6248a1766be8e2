/*
 * Holds nine string settings and four boolean switches, plus the inherited _type and _id, and
 * moves them between parsed JSON fields, a Jackson generator, a copy and a plain map.
 * updateJsonAttributes reads the values from a list of parsed name/value pairs.
 * writeJsonAttributes and primitiveAttributesMap emit them under the same snake_case keys that the
 * parser reads. deepCopy and isEqualToObject walk the same field list, so a new field has to be
 * added to all five methods to stay consistent.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMicroLiveConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class MicroLiveConfig extends ApiClientConfig implements IParsableModel, IMicroLiveConfig {
	public static final long serialVersionUID = 0L;
	/**
	 * The constructor stores this in _type, and strict parsing quotes it in its error message.
	 */
	public static final String TypeName = "Tik::ApiModel::MicroLiveConfig";
	

	/**
	 * Each string field may be null; null means the key is left out of both the JSON output and
	 * the attribute map.
	 */
	protected String image;
	protected String mainColor;
	protected String subColor;
	protected String linkColor;
	protected String skyBannerCode;
	protected String leaderboardBannerCode;
	protected String mobileBannerCode;
	protected String onloadCode;
	protected String trackingCode;
	/**
	 * Primitive booleans start as false and can never be absent, so all four are always written
	 * and always mapped.
	 */
	protected boolean isHockeyStickBanner;
	protected boolean enableHeader;
	protected boolean enableRefreshButton;
	protected boolean enableAds;
	
	/**
	 * A fresh instance carries TypeName in _type before any parsing, so a payload without a
	 * "_type" key keeps this value.
	 */
	public MicroLiveConfig() {
		this._type = TypeName;
	}

	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getMainColor() {
		return mainColor;
	}
	public void setMainColor(String mainColor) {
		this.mainColor = mainColor;
	}
	public String getSubColor() {
		return subColor;
	}
	public void setSubColor(String subColor) {
		this.subColor = subColor;
	}
	public String getLinkColor() {
		return linkColor;
	}
	public void setLinkColor(String linkColor) {
		this.linkColor = linkColor;
	}
	public String getSkyBannerCode() {
		return skyBannerCode;
	}
	public void setSkyBannerCode(String skyBannerCode) {
		this.skyBannerCode = skyBannerCode;
	}
	public String getLeaderboardBannerCode() {
		return leaderboardBannerCode;
	}
	public void setLeaderboardBannerCode(String leaderboardBannerCode) {
		this.leaderboardBannerCode = leaderboardBannerCode;
	}
	public String getMobileBannerCode() {
		return mobileBannerCode;
	}
	public void setMobileBannerCode(String mobileBannerCode) {
		this.mobileBannerCode = mobileBannerCode;
	}
	public String getOnloadCode() {
		return onloadCode;
	}
	public void setOnloadCode(String onloadCode) {
		this.onloadCode = onloadCode;
	}
	public String getTrackingCode() {
		return trackingCode;
	}
	public void setTrackingCode(String trackingCode) {
		this.trackingCode = trackingCode;
	}
	public boolean getIsHockeyStickBanner() {
		return isHockeyStickBanner;
	}
	public void setIsHockeyStickBanner(boolean isHockeyStickBanner) {
		this.isHockeyStickBanner = isHockeyStickBanner;
	}
	public boolean getEnableHeader() {
		return enableHeader;
	}
	public void setEnableHeader(boolean enableHeader) {
		this.enableHeader = enableHeader;
	}
	public boolean getEnableRefreshButton() {
		return enableRefreshButton;
	}
	public void setEnableRefreshButton(boolean enableRefreshButton) {
		this.enableRefreshButton = enableRefreshButton;
	}
	public boolean getEnableAds() {
		return enableAds;
	}
	public void setEnableAds(boolean enableAds) {
		this.enableAds = enableAds;
	}

	/**
	 * Applies each parsed field in list order, so a key that appears twice ends with its last
	 * value, and keys not in the list keep their current values. String keys read
	 * field.stringValue and boolean keys read field.booleanValue. For example, [enable_ads=true]
	 * changes only enableAds and leaves the other twelve values as they were.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for(ParsedField field : parsedFields) {
			switch(field.name) {
				case "_type" : 
					_type = field.stringValue;
					break;
				case "_id" : 
					_id = field.stringValue;
					break;
				case "image" : 
					image = field.stringValue;
					break;
				case "main_color" : 
					mainColor = field.stringValue;
					break;
				case "sub_color" : 
					subColor = field.stringValue;
					break;
				case "link_color" : 
					linkColor = field.stringValue;
					break;
				case "sky_banner_code" : 
					skyBannerCode = field.stringValue;
					break;
				case "leaderboard_banner_code" : 
					leaderboardBannerCode = field.stringValue;
					break;
				case "mobile_banner_code" : 
					mobileBannerCode = field.stringValue;
					break;
				case "onload_code" : 
					onloadCode = field.stringValue;
					break;
				case "tracking_code" : 
					trackingCode = field.stringValue;
					break;
				case "is_hockey_stick_banner" : 
					isHockeyStickBanner = field.booleanValue;
					break;
				case "enable_header" : 
					enableHeader = field.booleanValue;
					break;
				case "enable_refresh_button" : 
					enableRefreshButton = field.booleanValue;
					break;
				case "enable_ads" : 
					enableAds = field.booleanValue;
					break;
				// An unknown key is skipped unless strict is true. In that case it throws at that
				// point, and the fields earlier in the list have already been applied, so the
				// object is left partly updated.
				default:
					if (strict) {
				    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
				  }
					break;
			}
		}
		
	}

	/**
	 * Writes only field entries; Jackson requires the caller to have opened the enclosing JSON
	 * object and to close it afterwards. Null strings are skipped rather than written as JSON
	 * null.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator gen) throws IOException {
		if(_type != null) {
			gen.writeStringField("_type", this._type);			
		}
		if(_id != null) {
			gen.writeStringField("_id", this._id);			
		}
		if(image != null) {
			gen.writeStringField("image", this.image);			
		}
		if(mainColor != null) {
			gen.writeStringField("main_color", this.mainColor);			
		}
		if(subColor != null) {
			gen.writeStringField("sub_color", this.subColor);			
		}
		if(linkColor != null) {
			gen.writeStringField("link_color", this.linkColor);			
		}
		if(skyBannerCode != null) {
			gen.writeStringField("sky_banner_code", this.skyBannerCode);			
		}
		if(leaderboardBannerCode != null) {
			gen.writeStringField("leaderboard_banner_code", this.leaderboardBannerCode);			
		}
		if(mobileBannerCode != null) {
			gen.writeStringField("mobile_banner_code", this.mobileBannerCode);			
		}
		if(onloadCode != null) {
			gen.writeStringField("onload_code", this.onloadCode);			
		}
		if(trackingCode != null) {
			gen.writeStringField("tracking_code", this.trackingCode);			
		}
		// Written unconditionally, so output from a default instance still holds these four keys
		// set to false.
		gen.writeBooleanField("is_hockey_stick_banner", isHockeyStickBanner);
		gen.writeBooleanField("enable_header", enableHeader);
		gen.writeBooleanField("enable_refresh_button", enableRefreshButton);
		gen.writeBooleanField("enable_ads", enableAds);
	}
	
	/**
	 * Strings are immutable, so passing the same references gives a fully independent copy. The
	 * cast to T is unchecked, and a caller that asks for an unrelated type gets a
	 * ClassCastException at its own assignment.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public<T extends IModel> T deepCopy() {
		MicroLiveConfig copyObj = new MicroLiveConfig();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.setImage(this.image);
		copyObj.setMainColor(this.mainColor);
		copyObj.setSubColor(this.subColor);
		copyObj.setLinkColor(this.linkColor);
		copyObj.setSkyBannerCode(this.skyBannerCode);
		copyObj.setLeaderboardBannerCode(this.leaderboardBannerCode);
		copyObj.setMobileBannerCode(this.mobileBannerCode);
		copyObj.setOnloadCode(this.onloadCode);
		copyObj.setTrackingCode(this.trackingCode);
		copyObj.setIsHockeyStickBanner(this.isHockeyStickBanner);
		copyObj.setEnableHeader(this.enableHeader);
		copyObj.setEnableRefreshButton(this.enableRefreshButton);
		copyObj.setEnableAds(this.enableAds);
		return (T) copyObj;
	}
	
	/**
	 * Requires obj to be an instance of this object's runtime class, so null or any other type
	 * gives false. It then compares the fields in the order _type, _id, the nine strings and the
	 * four booleans, and stops at the first mismatch.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean isEqual = true;
		if (this == obj){ 
			isEqual = true;
		} else if(!this.getClass().isInstance(obj)){
			isEqual = false;
		} else {
			MicroLiveConfig otherObject = (MicroLiveConfig)obj;
			{
				String val = this._type;
				String otherVal = otherObject._type;
				// Treats two nulls as equal and a null versus a non-null as unequal, checking both
				// directions before equals is called.
				if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
					isEqual = false;
				} else {
					val = this._id;
					otherVal = otherObject._id;
					if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
						isEqual = false;
					} else {
						val = this.image;
						otherVal = otherObject.image;
						if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
							isEqual = false;
						} else {
							val = this.mainColor;
							otherVal = otherObject.mainColor;
							if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
								isEqual = false;
							} else {
								val = this.subColor;
								otherVal = otherObject.subColor;
								if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
									isEqual = false;
								} else {
									val = this.linkColor;
									otherVal = otherObject.linkColor;
									if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
										isEqual = false;
									} else {
										val = this.skyBannerCode;
										otherVal = otherObject.skyBannerCode;
										if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
											isEqual = false;
										} else {
											val = this.leaderboardBannerCode;
											otherVal = otherObject.leaderboardBannerCode;
											if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
												isEqual = false;
											} else {
												val = this.mobileBannerCode;
												otherVal = otherObject.mobileBannerCode;
												if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
													isEqual = false;
												} else {
													val = this.onloadCode;
													otherVal = otherObject.onloadCode;
													if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
														isEqual = false;
													} else {
														val = this.trackingCode;
														otherVal = otherObject.trackingCode;
														if((val == null && otherVal != null) || (val != null && !val.equals(otherVal))){
															isEqual = false;
														} else {
															if(this.isHockeyStickBanner != otherObject.isHockeyStickBanner){
																isEqual = false;
															} else {
																if(this.enableHeader != otherObject.enableHeader){
																	isEqual = false;
																} else {
																	if(this.enableRefreshButton != otherObject.enableRefreshButton){
																		isEqual = false;
																	} else {
																		if(this.enableAds != otherObject.enableAds){
																			isEqual = false;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return isEqual;
	}
	
	/**
	 * Builds a new map on each call with the same keys as the JSON output. A new instance maps to
	 * 5 entries: _type plus the four booleans, because its strings are null.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap(){
		HashMap<String, Object> primitiveAttributesMap = new HashMap<String, Object>();
		if(_type != null){
			primitiveAttributesMap.put("_type", this._type);
		}
		if(_id != null){
			primitiveAttributesMap.put("_id", this._id);
		}
		if(image != null){
			primitiveAttributesMap.put("image", this.image);
		}
		if(mainColor != null){
			primitiveAttributesMap.put("main_color", this.mainColor);
		}
		if(subColor != null){
			primitiveAttributesMap.put("sub_color", this.subColor);
		}
		if(linkColor != null){
			primitiveAttributesMap.put("link_color", this.linkColor);
		}
		if(skyBannerCode != null){
			primitiveAttributesMap.put("sky_banner_code", this.skyBannerCode);
		}
		if(leaderboardBannerCode != null){
			primitiveAttributesMap.put("leaderboard_banner_code", this.leaderboardBannerCode);
		}
		if(mobileBannerCode != null){
			primitiveAttributesMap.put("mobile_banner_code", this.mobileBannerCode);
		}
		if(onloadCode != null){
			primitiveAttributesMap.put("onload_code", this.onloadCode);
		}
		if(trackingCode != null){
			primitiveAttributesMap.put("tracking_code", this.trackingCode);
		}
		// Booleans are boxed so they can sit in the Object-valued map, and they are present even
		// when false.
		primitiveAttributesMap.put("is_hockey_stick_banner", new Boolean(this.isHockeyStickBanner));
		primitiveAttributesMap.put("enable_header", new Boolean(this.enableHeader));
		primitiveAttributesMap.put("enable_refresh_button", new Boolean(this.enableRefreshButton));
		primitiveAttributesMap.put("enable_ads", new Boolean(this.enableAds));
		return primitiveAttributesMap;
	}
	
}
