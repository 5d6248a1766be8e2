package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

/**
 * Base of all score infos of a game or match.
 */
public class BasicScoreInfo extends WriteModel implements IBasicScoreInfo {

	@Override
	public Class tikNativeInterface() {
		return IBasicScoreInfo.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::ScoreInfo::BasicScoreInfo";
	}
}
