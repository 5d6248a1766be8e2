/*
 * Defines a martial-arts sportstype whose own states form a simple pre, running and post chain,
 * and which hands individual matches to a BudoMatch built with this object as parent. It reports
 * players as opponents, allows matches and uses score-info matches.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class Budo extends AbstractSportstype {

	private final BudoMatch matchSportstype;

	public Budo() {

		PostGameState postGameState = new PostGameState();
		// legacyPostGame is registered, but it is no state's follow-up; runningState leads to
		// postGameState instead.
		PostGameState legacyPostGame = new PostGameState(2); //For legacy state list
		SimpleRunningState runningState = new SimpleRunningState(1, postGameState);
		PreGameState preState = new PreGameState(runningState);

		addGameStates(preState, runningState, legacyPostGame, postGameState);
		// Built after the states are registered; BudoMatch takes its id, icon and title from this
		// parent, and getMatchSportstype returns this same instance on every call.
		matchSportstype = new BudoMatch(this);
	}

	@Override
	public String getId() {
		return "budo";
	}

	@Override
	public IGame newGame(IRubikEnvironment environment) {
		IGame game = super.newGame(environment);

		ITitleGameMetaInfo metaInfo = environment.getWriteFactory().createTitleGameMetaInfo();
		metaInfo.setTitle("");
		setMetaInfoDefaults(metaInfo);

		game.setMetaInfo(metaInfo);

		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().sportstypeBudo();
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_martial_arts.svg";
	}

	@Override
	public IRubikSportstype.MatchType getMatchType() {
		return IRubikSportstype.MatchType.ScoreInfo;
	}

	@Override
	public boolean canHaveMatches() {
		return true;
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.Players;
	}

	@Override
	public IRubikIndividualMatchSportstype getMatchSportstype() {
		return matchSportstype;
	}
}
