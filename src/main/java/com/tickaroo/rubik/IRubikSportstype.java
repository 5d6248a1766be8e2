/*
 * Describes one sport type, and through the JsType annotation exposes it to JavaScript. It covers
 * capability flags, the kinds of match and opponent it uses, its lineup blocks and officials, and
 * lookups for games, events, scores, states and score converters. Most lookups take the
 * IRubikEnvironment as context, often with the game they apply to.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.games.IGameLineupBlock;
import com.tickaroo.rubik.games.IGameScore;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.events.ICreatableEvent;
import com.tickaroo.rubik.games.events.IGameEvent;
import com.tickaroo.rubik.games.officials.IGameOfficial;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IMatch;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.options.IBasicGameOptions;

@JsType
public interface IRubikSportstype extends IIdentifiable {

	/**
	 * Kind of match structure a sport type reports through getMatchType.
	 */
	public enum MatchType {
		None, ScoreInfo, Matches, GameAggregation, Ranked
	}

	/**
	 * Kind of opponents a sport type reports through getOpponentType.
	 */
	public enum OpponentType {
		None, Teams, Players, PlayersTeams, TeamsArePlayersHack
	}

	public boolean canHaveOfficials();

	public boolean canHaveSpectators();

	public boolean isTimeLimited();

	public boolean isFastPaced();

	public boolean showEventsOfPlayers();

	public IGameLineupBlock[] getGameLineupBlocks();

	/**
	 * Looks up one lineup block by its ident string, with the environment passed as context;
	 * getGameLineupBlocks lists them all.
	 */
	public IGameLineupBlock getGameLineupBlock(IRubikEnvironment context, String ident);

	public IGameOfficial[] getGameOfficials();

	public IGameOfficial getGameOfficial(IRubikEnvironment context, String ident);

	public IGame newGame(IRubikEnvironment context);

	/**
	 * Creatable events can be looked up either by numeric event id or from an existing IEvent.
	 */
	public ICreatableEvent getCreatableEventById(IRubikEnvironment context, int eventId);

	public ICreatableEvent getCreatableEvent(IRubikEnvironment context, IEvent event);

	public IGameEvent getGameEventById(IRubikEnvironment context, int eventId);

	public IGameEvent getGameEvent(IRubikEnvironment context, IEvent event);

	public ICreatableEvent[] getCreatableEvents(IRubikEnvironment context, IGame game);

	public IGameScore[] getGameScores(IRubikEnvironment context, IGame game);

	/**
	 * A game has several state views here: the overall state, the state within one match, the main
	 * and display states, and the state at a given event.
	 */
	public IGameState getGameState(IRubikEnvironment context, IGame game);

	public IGameState getGameEventStateOfMatch(IRubikEnvironment context, IGame game, IMatch match);

	public IGameState getMainGameState(IRubikEnvironment context, IGame game);

	public IGameState getDisplayGameState(IRubikEnvironment context, IGame game);

	public IGameState getGameEventState(IRubikEnvironment context, IGame game, IEvent event);

	public IScoreConverter createScoreConverter(IRubikEnvironment context, IGame game);

	public MatchType getMatchType();

	public OpponentType getOpponentType();

	public boolean canHaveLineup();

	public boolean canHaveTournament();

	public boolean canHaveMatches();

	public boolean hasTickerForm();

	public IRubikIndividualMatchSportstype getMatchSportstype();

	public IBasicGameOptions legacyGameOptions(IRubikEnvironment context);

	public IGameState[] getStateHistory(IRubikEnvironment context, IGame game);

	public IGameState getGameStateByInfo(IRubikEnvironment context, IGame game, IBasicGameStateInfo info);

}
