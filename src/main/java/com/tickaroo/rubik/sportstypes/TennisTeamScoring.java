/*
 * Defines a tennis sport type that is scored between teams and played as matches, has no ticker
 * form and registers no game events. It registers only two states: a simple running state and the
 * post-game state that state refers to. New games get team meta info filled with defaults.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;

public class TennisTeamScoring extends AbstractSportstype {

	public TennisTeamScoring() {
		super();

		// endGame is created first because the running state takes it as a constructor argument.
		// No pre-game state is registered, so the running state is listed first.
		PostGameState endGame = new PostGameState();
		SimpleRunningState gameStateRunning = new SimpleRunningState(0, endGame);

		addGameStates(gameStateRunning, endGame);
	}

	@Override
	public String getId() {
		return "tennis_team_scoring";
	}

	@Override
	public IGame newGame(IRubikEnvironment environment) {
		IGame game = super.newGame(environment);

		ITeamGameMetaInfo teamGameMetaInfo = environment.getWriteFactory().createTeamGameMetaInfo();
		setTeamGameMetaInfoDefaults(teamGameMetaInfo);
		game.setMetaInfo(teamGameMetaInfo);
		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		return environment.locale().general().sportstypeTennisTeamScoring();
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_tennis_team_scoring_ball.svg";
	}

	@Override
	public boolean hasTickerForm() {
		return false;
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.Teams;
	}

	@Override
	public IRubikSportstype.MatchType getMatchType() {
		return IRubikSportstype.MatchType.Matches;
	}

	@Override
	public boolean canHaveTournament() {
		return true;
	}

}
