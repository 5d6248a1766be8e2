/*
 * Defines a conference format with no pre-game state: a running state numbered 0 leads to a post
 * state, and matches aggregate games. Ticker form and spectators are switched off.
 */
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class Conference extends AbstractSportstype {

	@JsExport
	public Conference() {

		PostGameState postState = new PostGameState();
		SimpleRunningState runningState = new SimpleRunningState(0, postState);

		addGameStates(runningState, postState);

	}

	@Override
	public String getId() {
		return "conference";
	}

	@Override
	public IGame newGame(IRubikEnvironment environment) {
		IGame game = super.newGame(environment);

		// The conference meta info from the factory is used through ITitleGameMetaInfo, so only
		// its title is set here, to an empty string, before the shared defaults.
		ITitleGameMetaInfo metaInfo = environment.getWriteFactory().createConferenceGameMetaInfo();
		metaInfo.setTitle("");
		setMetaInfoDefaults(metaInfo);

		game.setMetaInfo(metaInfo);

		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().sportstypeConference();
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_conference.svg";
	}

	@Override
	public boolean hasTickerForm() {
		return false;
	}

	@Override
	public boolean canHaveSpectators() {
		return false;
	}

	/**
	 * GameAggregation sets this apart from Budo, which reports ScoreInfo.
	 */
	@Override
	public IRubikSportstype.MatchType getMatchType() {
		return IRubikSportstype.MatchType.GameAggregation;
	}

}
