/*
 * Describes how one sports type is set up through ten string entries whose field names begin with
 * class_, covering event, game meta, game state, lineup, score, options and the three match
 * variants. It also carries a has_matches flag and a BasicGameOptions value from the options
 * package, which is exposed as IBasicGameOptions. Every accessor goes through the WriteModel
 * conversion helpers, and each getter and setter pair maps an underscore field name to a
 * camel-case method.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;

public class SportstypeDescriptor extends WriteModel implements ISportstypeDescriptor {

	/**
	 * The class_ fields are plain Strings with no checks here, so any text, including null, can be
	 * stored.
	 */
	private String class_event_info;
	private String class_game_meta_info;
	private String class_game_state_info;
	private String class_lineup_info;
	private String class_options;
	private String class_score_info;
	private String _id;
	private String class_match_state_info;
	private String class_match_score_info;
	private String class_match_options;
	/**
	 * Primitive boolean, so a descriptor that was never given a value reports false.
	 */
	private boolean has_matches;
	/**
	 * Stored as the concrete BasicGameOptions from the options package, while callers only see
	 * IBasicGameOptions.
	 */
	private BasicGameOptions legacy_options;

	@Override
	public IBasicGameOptions getLegacyOptions() {
		return convertTypeToInterface(legacy_options);
	}

	@Override
	public void setLegacyOptions(IBasicGameOptions legacyOptions) {
		// The converted value is cast to BasicGameOptions, so any other IBasicGameOptions
		// implementation coming back from the conversion would throw ClassCastException.
		this.legacy_options = (BasicGameOptions) convertInterfaceToType(legacyOptions);
	}

	@Override
	public boolean getHasMatches() {
		return convertTypeToInterface(has_matches);
	}

	@Override
	public void setHasMatches(boolean hasMatches) {
		// If the conversion returns a boxed Boolean, the cast unboxes it, and a null there would
		// throw NullPointerException.
		this.has_matches = (boolean) convertInterfaceToType(hasMatches);
	}

	@Override
	public String getClassMatchStateInfo() {
		return convertTypeToInterface(class_match_state_info);
	}

	@Override
	public void setClassMatchStateInfo(String classMatchStateInfo) {
		this.class_match_state_info = (String) convertInterfaceToType(classMatchStateInfo);
	}

	@Override
	public String getClassMatchScoreInfo() {
		return convertTypeToInterface(class_match_score_info);
	}

	@Override
	public void setClassMatchScoreInfo(String classMatchScoreInfo) {
		this.class_match_score_info = (String) convertInterfaceToType(classMatchScoreInfo);
	}

	@Override
	public String getClassMatchOptions() {
		return convertTypeToInterface(class_match_options);
	}

	@Override
	public void setClassMatchOptions(String classMatchOptions) {
		this.class_match_options = (String) convertInterfaceToType(classMatchOptions);
	}

	@Override
	public String getClassOptions() {
		return convertTypeToInterface(class_options);
	}

	@Override
	public void setClassOptions(String classOptions) {
		this.class_options = (String) convertInterfaceToType(classOptions);
	}

	@Override
	public String getClassLineupInfo() {
		return convertTypeToInterface(class_lineup_info);
	}

	@Override
	public void setClassLineupInfo(String classLineupInfo) {
		this.class_lineup_info = (String) convertInterfaceToType(classLineupInfo);
	}

	@Override
	public String getClassScoreInfo() {
		return convertTypeToInterface(class_score_info);
	}

	@Override
	public void setClassScoreInfo(String classScoreInfo) {
		this.class_score_info = (String) convertInterfaceToType(classScoreInfo);
	}

	@Override
	public String getClassEventInfo() {
		return convertTypeToInterface(class_event_info);
	}

	@Override
	public void setClassEventInfo(String classEventInfo) {
		this.class_event_info = (String) convertInterfaceToType(classEventInfo);
	}

	@Override
	public String getClassGameStateInfo() {
		return convertTypeToInterface(class_game_state_info);
	}

	@Override
	public void setClassGameStateInfo(String classGameStateInfo) {
		this.class_game_state_info = (String) convertInterfaceToType(classGameStateInfo);
	}

	@Override
	public String getClassGameMetaInfo() {
		return convertTypeToInterface(class_game_meta_info);
	}

	@Override
	public void setClassGameMetaInfo(String classGameMetaInfo) {
		this.class_game_meta_info = (String) convertInterfaceToType(classGameMetaInfo);
	}

	@Override
	public String get_id() {
		return convertTypeToInterface(_id);
	}

	@Override
	public void set_id(String _id) {
		this._id = (String) convertInterfaceToType(_id);
	}

	@Override
	public Class tikNativeInterface() {
		return ISportstypeDescriptor.class;
	}
	
	@SuppressWarnings("unused")
	private String tikCPPType() {
		return "Tik::Model::SportstypeDescriptor";
	}

}
