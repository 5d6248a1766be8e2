/*
 * Defines the ninepins 120 sprint sportstype as a pre-game, running and post state chain. Games
 * are created with empty-title meta info, the opponent type is players, and tournaments and
 * lineups are turned off. Each instance owns one NinepinsSprintMatch built with this as parent,
 * which getMatchSportstype hands out, so the match's id, title and icon follow this class.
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

public class Ninepins120Sprint extends BaseNinepins {

	/**
	 * Created once at the end of the constructor, and the same instance is returned on every
	 * getMatchSportstype call.
	 */
	private final NinepinsSprintMatch matchSportstype;

	public Ninepins120Sprint() {

		PostGameState postMatch = new PostGameState();
		SimpleRunningState running = new SimpleRunningState(1, postMatch);
		PreGameState preMatch = new PreGameState(running);

		addGameStates(preMatch, running, postMatch);

		// The match keeps this as its parent and delegates its id, icon and title to it.
		matchSportstype = new NinepinsSprintMatch(this);
	}

	@Override
	public IGame newGame(IRubikEnvironment env) {
		IGame game = super.newGame(env);
		ITitleGameMetaInfo metaInfo = env.getWriteFactory().createTitleGameMetaInfo();
		// The title is set to empty before the inherited defaults are applied to the meta info.
		metaInfo.setTitle("");
		setMetaInfoDefaults(metaInfo);
		
		game.setMetaInfo(metaInfo);
				
		return game;
	}

	@Override
	public String getId() {
		return "ninepins120_sprint";
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
		return env.locale().general().sportstypeNinepinsSprint120();
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_ninepins120_sprint.svg";
	}

	@Override
	public IRubikSportstype.OpponentType getOpponentType() {
		return IRubikSportstype.OpponentType.Players;
	}
	
	@Override
	public boolean canHaveTournament() {
		return false;
	}
	
	@Override
	public boolean canHaveLineup() {
		return false;
	}
	
	@Override
	public IRubikIndividualMatchSportstype getMatchSportstype() {
		return matchSportstype;
	}
}
