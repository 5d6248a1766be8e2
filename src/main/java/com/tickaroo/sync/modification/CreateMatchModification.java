/*
 * Describes the creation of a match as a UserModification holding match options, match meta info,
 * a sports type and a local match id. The options and meta info are stored as the concrete
 * BasicMatchOptions and BasicMatchMetaInfo classes but exposed as their interfaces. The inherited
 * conversion helpers run on every get and set.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.matchmetainfo.BasicMatchMetaInfo;
import com.tickaroo.sync.matchmetainfo.IBasicMatchMetaInfo;
import com.tickaroo.sync.matchoptions.BasicMatchOptions;
import com.tickaroo.sync.matchoptions.IBasicMatchOptions;

public class CreateMatchModification extends UserModification implements ICreateMatchModification {
 
	private BasicMatchOptions match_options; 
	private String sportstype; 
	private BasicMatchMetaInfo match_meta_info; 
	/**
	 * A string local id; several other modifications in this package carry a match under the same
	 * field name.
	 */
	private String match_local_id; 


	public CreateMatchModification() {
	}
	
	public IBasicMatchOptions getMatchOptions() {
		return convertTypeToInterface(match_options);
	}
	
	public void setMatchOptions(IBasicMatchOptions matchOptions) {
		this.match_options = convertInterfaceToType(matchOptions);
	}
	
	public IBasicMatchMetaInfo getMatchMetaInfo() {
		return convertTypeToInterface(match_meta_info);
	}
	
	public void setMatchMetaInfo(IBasicMatchMetaInfo matchMetaInfo) {
		this.match_meta_info = convertInterfaceToType(matchMetaInfo);
	}
	
	public String getMatchLocalId() {
		return convertTypeToInterface(match_local_id);
	}
	
	public void setMatchLocalId(String matchLocalId) {
		this.match_local_id = convertInterfaceToType(matchLocalId);
	}
	
	public String getSportstype() {
		return convertTypeToInterface(sportstype);
	}
	
	public void setSportstype(String sportstype) {
		this.sportstype = convertInterfaceToType(sportstype);
	}
	

	@Override
	public Class tikNativeInterface() {
		return ICreateMatchModification.class;
	}
	
	private String tikCPPType() {
		return "Tik::Model::Modification::CreateMatchModification";
	}
}
