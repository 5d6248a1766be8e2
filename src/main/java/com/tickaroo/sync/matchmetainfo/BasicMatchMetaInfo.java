package com.tickaroo.sync.matchmetainfo;

import com.tickaroo.sync.WriteModel;

/**
 * Base of the meta infos of a match.
 */
public class BasicMatchMetaInfo extends WriteModel implements IBasicMatchMetaInfo {

	@Override
	public Class tikNativeInterface() {
		return IBasicMatchMetaInfo.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::MatchMetaInfo::BasicMatchMetaInfo";
	}
}
