/*
 * Defines the tournament form of the ninepins 120 sprint sportstype. Game meta info, opponent
 * type, tournament and lineup flags and the per-instance NinepinsSprintMatch match those of
 * Ninepins120Sprint. Its running state, however, is a FramedNamedRunningState over six named
 * rounds that leads only to the post state. The round names are fixed German strings passed
 * directly rather than taken from the locale.
 */
package com.tickaroo.rubik.sportstypes;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikIndividualMatchSportstype;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedNamedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.PreGameState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class Ninepins120SprintTournament extends BaseNinepins {

	private final NinepinsSprintMatch matchSportstype;

	public Ninepins120SprintTournament() {

		PostGameState postMatch = new PostGameState();
		// Six round names, listed from the first round to the final; the running state receives
		// them together with 1 and postMatch as its only successor.
		String[] roundNames = new String[] { "1. Runde", "2. Runde", "Achtelfinale", "Viertelfinale", "Halbfinale", "Finale"};
		FramedNamedRunningState running = new FramedNamedRunningState(1, roundNames, new IGameState[]{postMatch});
		PreGameState preMatch = new PreGameState(running);

		addGameStates(preMatch, running, postMatch);

		// The match keeps this as its parent, so it reports this tournament's id, icon and title.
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
		return "ninepins120_sprint_tournament";
	}

	@Override
	public String getTitle(IRubikEnvironment env) {
		return env.locale().general().sportstypeNinepinsSprint120Tournament();
	}

	@Override
	public String getIcon() {
		// Shares its icon with Ninepins120Sprint, although id and title differ.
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
