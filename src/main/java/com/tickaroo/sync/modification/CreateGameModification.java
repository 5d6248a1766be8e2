/*
 * Describes the creation of a game as a UserModification that bundles game options, a sports type,
 * an organization id, permission, upstream and tag lists, and marketplace and meta info. Objects
 * and arrays are stored as concrete model classes, but every accessor exposes interface types.
 * Single values cross over through convertTypeToInterface and convertInterfaceToType, and arrays
 * use the Array variants, which also receive the target array class.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.IPermission;
import com.tickaroo.sync.ITag;
import com.tickaroo.sync.Permission;
import com.tickaroo.sync.Tag;
import com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;
import com.tickaroo.sync.marketplaceinfo.BasicMarketplaceInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;
import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;
import com.tickaroo.sync.upstream.AbstractUpstream;
import com.tickaroo.sync.upstream.IAbstractUpstream;

public class CreateGameModification extends UserModification implements ICreateGameModification {
 
	private BasicGameOptions options; 
	private String sportstype; 
	private String organization_id; 
	/**
	 * The three arrays hold concrete element types (Permission, AbstractUpstream, Tag), even
	 * though callers pass and receive interface arrays.
	 */
	private Permission[] permissions; 
	private AbstractUpstream[] upstreams; 
	private Tag[] tags; 
	private BasicMarketplaceInfo marketplace_info; 
	private BasicGameMetaInfo meta_info; 


	public CreateGameModification() {
	}
	
	public String getOrganizationId() {
		return convertTypeToInterface(organization_id);
	}
	
	public void setOrganizationId(String organizationId) {
		this.organization_id = convertInterfaceToType(organizationId);
	}
	
	/**
	 * IPermission[].class names the array type the conversion must return, because the stored
	 * array's element type is Permission.
	 */
	public IPermission[] getPermissions() {
		return convertTypeToInterfaceArray(permissions, IPermission[].class);
	}
	
	/**
	 * Passes Permission[].class so the result is an array of the stored element type; upstreams
	 * and tags repeat this pattern with their own classes.
	 */
	public void setPermissions(IPermission[] permissions) {
		this.permissions = convertInterfaceToTypeArray(permissions, Permission[].class);
	}
	
	public IBasicGameOptions getOptions() {
		return convertTypeToInterface(options);
	}
	
	public void setOptions(IBasicGameOptions options) {
		this.options = convertInterfaceToType(options);
	}
	
	public IAbstractUpstream[] getUpstreams() {
		return convertTypeToInterfaceArray(upstreams, IAbstractUpstream[].class);
	}
	
	public void setUpstreams(IAbstractUpstream[] upstreams) {
		this.upstreams = convertInterfaceToTypeArray(upstreams, AbstractUpstream[].class);
	}
	
	public ITag[] getTags() {
		return convertTypeToInterfaceArray(tags, ITag[].class);
	}
	
	public void setTags(ITag[] tags) {
		this.tags = convertInterfaceToTypeArray(tags, Tag[].class);
	}
	
	public IBasicMarketplaceInfo getMarketplaceInfo() {
		return convertTypeToInterface(marketplace_info);
	}
	
	public void setMarketplaceInfo(IBasicMarketplaceInfo marketplaceInfo) {
		this.marketplace_info = convertInterfaceToType(marketplaceInfo);
	}
	
	public IBasicGameMetaInfo getMetaInfo() {
		return convertTypeToInterface(meta_info);
	}
	
	public void setMetaInfo(IBasicGameMetaInfo metaInfo) {
		this.meta_info = convertInterfaceToType(metaInfo);
	}
	
	public String getSportstype() {
		return convertTypeToInterface(sportstype);
	}
	
	public void setSportstype(String sportstype) {
		this.sportstype = convertInterfaceToType(sportstype);
	}
	

	/**
	 * Returns ICreateGameModification.class, whose JsProperty names match these field names.
	 */
	@Override
	public Class tikNativeInterface() {
		return ICreateGameModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::CreateGameModification";
	}
}
