package com.tickaroo.sync.scoreinfo;

/**
 * A time violation of a player in a tennis match.
 */
public class TennisMatchTimeViolation extends TennisMatchEvent implements ITennisMatchTimeViolation {

	@Override
	public Class tikNativeInterface() {
		return ITennisMatchTimeViolation.class;
	}

	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::ScoreInfo::TennisMatchTimeViolation";
	}
}
