/*
 * Holds the common fields of a sync modification record in a WriteModel subclass: client metadata
 * strings, a creation time, sequence and base counters, and two identifiers. Every getter passes
 * its stored field through the inherited convertTypeToInterface, and every setter passes its
 * argument through convertInterfaceToType. The stored value and the value callers see can
 * therefore differ by whatever conversion WriteModel applies.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.WriteModel;

public class BasicModification extends WriteModel implements IBasicModification {
 
	/**
	 * Fields use snake_case names while the accessors use camelCase; in the shown code, the
	 * accessor pairs are the only place these fields are read or written.
	 */
	private String user_agent; 
	private String user_locale; 
	private String geo_ip; 
	private String app_id; 
	/**
	 * created_at, _seq, upstream_base and base are ints, so they read as 0 until a setter runs,
	 * while the String fields read as null.
	 */
	private int created_at; 
	private int _seq; 
	private int upstream_base; 
	private int base; 
	private String upstream_id; 
	private String _id; 


	public BasicModification() {
	}
	
	public String getUserAgent() {
		return convertTypeToInterface(user_agent);
	}
	
	public void setUserAgent(String userAgent) {
		this.user_agent = convertInterfaceToType(userAgent);
	}
	
	public String getUserLocale() {
		return convertTypeToInterface(user_locale);
	}
	
	public void setUserLocale(String userLocale) {
		this.user_locale = convertInterfaceToType(userLocale);
	}
	
	public String getGeoIp() {
		return convertTypeToInterface(geo_ip);
	}
	
	public void setGeoIp(String geoIp) {
		this.geo_ip = convertInterfaceToType(geoIp);
	}
	
	public String getAppId() {
		return convertTypeToInterface(app_id);
	}
	
	public void setAppId(String appId) {
		this.app_id = convertInterfaceToType(appId);
	}
	
	public int getCreatedAt() {
		return convertTypeToInterface(created_at);
	}
	
	public void setCreatedAt(int createdAt) {
		this.created_at = convertInterfaceToType(createdAt);
	}
	
	public int get_seq() {
		return convertTypeToInterface(_seq);
	}
	
	public void set_seq(int _seq) {
		this._seq = convertInterfaceToType(_seq);
	}
	
	public int getUpstreamBase() {
		return convertTypeToInterface(upstream_base);
	}
	
	public void setUpstreamBase(int upstreamBase) {
		this.upstream_base = convertInterfaceToType(upstreamBase);
	}
	
	public int getBase() {
		return convertTypeToInterface(base);
	}
	
	public void setBase(int base) {
		this.base = convertInterfaceToType(base);
	}
	
	public String getUpstreamId() {
		return convertTypeToInterface(upstream_id);
	}
	
	public void setUpstreamId(String upstreamId) {
		this.upstream_id = convertInterfaceToType(upstreamId);
	}
	
	public String get_id() {
		return convertTypeToInterface(_id);
	}
	
	public void set_id(String _id) {
		this._id = convertInterfaceToType(_id);
	}
	

	/**
	 * Returns the interface this model is exposed through, IBasicModification, rather than the
	 * concrete class.
	 */
	@Override
	public Class tikNativeInterface() {
		return IBasicModification.class;
	}
	
	/**
	 * Private, and returns a fixed type name in the :: namespace form.
	 */
	private String tikCPPType() {
		return "Tik::Model::Modification::BasicModification";
	}
}
