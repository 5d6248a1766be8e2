/*
 * Declares the JavaScript-facing shape of a game-creation modification. @JsType exposes the
 * interface, and each @JsProperty pairs a getter and a setter under one snake_case property name.
 * Every member takes or returns interface types, so the concrete model classes stay behind this
 * boundary. CreateGameModification implements it with fields of the same names.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.upstream.IAbstractUpstream;

@JsType()
public interface ICreateGameModification extends IUserModification{
 
	/**
	 * The sportstype getter and setter sit apart, with the setter last, but both carry the same
	 * property name, so they still form one property.
	 */
	@JsProperty("sportstype")
	String getSportstype();
	@JsProperty("organization_id")
	String getOrganizationId();
	@JsProperty("organization_id")
	void setOrganizationId(String organizationId);
	@JsProperty("permissions")
	IPermission[] getPermissions();
	@JsProperty("permissions")
	void setPermissions(IPermission[] permissions);
	@JsProperty("options")
	IBasicGameOptions getOptions();
	@JsProperty("options")
	void setOptions(IBasicGameOptions options);
	@JsProperty("upstreams")
	IAbstractUpstream[] getUpstreams();
	@JsProperty("upstreams")
	void setUpstreams(IAbstractUpstream[] upstreams);
	@JsProperty("tags")
	ITag[] getTags();
	@JsProperty("tags")
	void setTags(ITag[] tags);
	@JsProperty("marketplace_info")
	IBasicMarketplaceInfo getMarketplaceInfo();
	@JsProperty("marketplace_info")
	void setMarketplaceInfo(IBasicMarketplaceInfo marketplaceInfo);
	@JsProperty("meta_info")
	IBasicGameMetaInfo getMetaInfo();
	@JsProperty("meta_info")
	void setMetaInfo(IBasicGameMetaInfo metaInfo);
	@JsProperty("sportstype")
	void setSportstype(String sportstype);
	
}
