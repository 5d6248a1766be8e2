/*
 * Running state for repeated sudden victory rounds, built on FramedRunningState with recurrences
 * from 1 to 5. getNextPossibleStates uses the nine-pins scores to decide whether another round
 * follows. deriveState fixes the recurrence from the game state info. createModifications creates
 * new individual matches by copying the last player of each side from the latest matches in state
 * id 1. Equality uses id and recurrence, and titles come from the locale using the recurrence and
 * the matches count.
 */
package com.tickaroo.rubik.games;

import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.presenter.NinepinsScoreboardBuilder;
import com.tickaroo.rubik.score.NinepinsScores;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.lineupinfo.ILineupPlayer;
import com.tickaroo.sync.lineupinfo.ILineupPosition;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchLineupModification;
import com.tickaroo.sync.modification.IUpdateIndividualMatchStateModification;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IIndividualMatchesScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class SuddenVictoryRunningState extends FramedRunningState {

	private final String title;
	private final String shortTitle;
	/**
	 * This is the number of individual matches to create per round, and also how many of the most
	 * recent matches in state id 1 are copied.
	 */
	private final int matches;

	public SuddenVictoryRunningState(int id, int matches, IGameState nextGameState) {
		this(id, matches, null, null, nextGameState);
	}

	public SuddenVictoryRunningState(int id, int matches, String title, String shortTitle, IGameState nextGameState) {
		// mindestens 1, höchstens 5 Sudden-Victory-Durchgänge
		super(id, 1, 5, new IGameState[] { nextGameState });

		this.title = title;
		this.shortTitle = shortTitle;
		this.matches = matches;
	}

	/**
	 * Copy used for a given round: it keeps id, min, max, following states, titles and matches,
	 * and sets only the recurrence.
	 */
	protected SuddenVictoryRunningState(SuddenVictoryRunningState parent, int recurrence) {
		super(parent.getId(), parent.getMin(), parent.getMax(), parent.getFollowingGameStates());
		this.title = parent.title;
		this.shortTitle = parent.shortTitle;
		this.recurrence = recurrence;
		this.matches = parent.matches;
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://gamestate_ratio.svg";
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		// The stored title is not read here; the text is built from the locale using recurrence
		// and matches.
		return environment.locale().general().gameStateSuddenVictory(this.recurrence, this.matches);
	}

	@Override
	public String getShortTitle(IRubikEnvironment environment) {
		return environment.locale().general().gameStateSuddenVictoryShort(this.recurrence, this.matches);
	}

	@Override
	public ActiveState getActiveState() {
		return ActiveState.Running;
	}

	@Override
	public IGameState[] getNextPossibleStates(IRubikEnvironment environment, IGame game) {
		boolean nextSV = false;
		NinepinsScores scores = NinepinsScoreboardBuilder.calculateNinepinsScores(environment, game);
		// A tie counts only when both sv values are equal and above zero, so 0/0 does not extend
		// the sequence.
		if (scores.sv1 == scores.sv2 && scores.sv1 > 0 && scores.sv2 > 0) {
			nextSV = true;
		} 

		// A recurrence below min raises an exception. deriveState's copy for a matching state id
		// sets the recurrence to at least 1.
		if (this.recurrence < this.min) {
			throw new RuntimeException("Can not get next states on not derived arrays");
		}

		// For example, at recurrence 2 with sv 3/3 the successor is round 3. At recurrence 5, the
		// max, or without a tie, the successors are the following states.
		return nextSV && this.recurrence < this.max ? new IGameState[] { new SuddenVictoryRunningState(this,
				recurrence + 1) } : this.followingGameStates;
	}

	@Override
	public IGameState deriveState(IRubikEnvironment environment, IGame game, IBasicGameStateInfo gameStateInfo) {
		SuddenVictoryRunningState state;
		// If the game state info already names this state, the round is taken from it, with
		// recurrence 0 treated as round 1.
		if (gameStateInfo.getGamestate() == id) {

			state = new SuddenVictoryRunningState(this, gameStateInfo.getRecurrence() == 0 ? 1 : gameStateInfo
					.getRecurrence());
		} else {

			// Otherwise every following state is derived but only the first is kept, and the new
			// instance has null titles.
			IGameState[] derivedFollowingGameStates = new IGameState[followingGameStates.length];

			for (int i = 0; i < followingGameStates.length; i++) {
				derivedFollowingGameStates[i] = followingGameStates[i].deriveState(environment, game, gameStateInfo);
			}

			state = new SuddenVictoryRunningState(this.id, this.matches, derivedFollowingGameStates[0]);
		}

		return state;
	}

	@Override
	public List<IBasicModification> createModifications(IRubikEnvironment environment, IGame game,
			IRubikSportstype sportstype, IBasicGameStateInfo stateInfo) {

		int previousGamestate = game.getStateInfo().getGamestate();
		int previousGamestateRecurrence = game.getStateInfo().getRecurrence();

		// The superclass modifications come first, and the match modifications are appended to the
		// same list.
		List<IBasicModification> modifications = super.createModifications(environment, game, sportstype, stateInfo);

		boolean matchesFound = false;

		List<IIndividualMatch> previousMatches = new ArrayList<>();

		IIndividualMatchesScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(),
				IIndividualMatchesScoreInfo.class);

		if (scoreInfo != null && scoreInfo.getMatches() != null) {

			// A match already in this id and recurrence means the round's matches exist, so none
			// are added. Matches in state id 1 are kept in list order as candidates.
			for (IIndividualMatch match : scoreInfo.getMatches()) {

				// alle passenden Matches überpringen
				if (match.getStateInfo().getGamestate() == this.getId()
						&& match.getStateInfo().getRecurrence() == this.getRecurrence()) {
					matchesFound = true;
				} else if (match.getStateInfo().getGamestate() == 1) {
					previousMatches.add(match);
				}

			}

		}

		// With matches 2 and candidates A, B, C, D, only C and D are copied. Fewer candidates than
		// matches, or a matches value of zero or less, adds nothing. Each copied match needs at
		// least one home and one away lineup position.
		if (!matchesFound && previousMatches.size() >= this.matches && this.matches > 0) {

			List<IIndividualMatch> addMatches = previousMatches.subList(previousMatches.size() - this.matches,
					previousMatches.size());

			for (IIndividualMatch oldMatch : addMatches) {
				// add match
				addMatch(environment, game, modifications, stateInfo, oldMatch.getHomeLineup()[0].getPlayers(),
						oldMatch.getAwayLineup()[0].getPlayers());

			}

		}

		return modifications;
	}

	/**
	 * Adds three modifications that share one new match id: the home lineup, the away lineup, and
	 * the match state set to stateInfo. Each modification gets its own GUID and the game's current
	 * version as its base.
	 */
	private void addMatch(IRubikEnvironment environment, IGame game, List<IBasicModification> modifications,
			IBasicGameStateInfo stateInfo, ILineupPlayer[] homePlayers, ILineupPlayer[] awayPlayers) {
		String matchId = UniqueIdGenerator.generateGUID(environment);

		IReplaceGameScoreInfoIndividualMatchLineupModification lineupModification = environment.getWriteFactory()
				.createReplaceGameScoreInfoIndividualMatchLineupModification();
		lineupModification.set_id(UniqueIdGenerator.generateGUID(environment));
		lineupModification.setBase(game.getVersion());
		lineupModification.setMatchLocalId(matchId);
		lineupModification.setIsHome(true);

		ILineupPosition lineupPosition = environment.getWriteFactory().createLineupPosition();
		lineupPosition.setPositionId("s0");
		ArrayList<ILineupPlayer> homeLineupPlayers = new ArrayList<>();
		// Der letzte Spieler tritt immer an
		for (int i = Math.max(0, homePlayers.length - 1); i < homePlayers.length; i++) {
			// The loop starts at the last index, so at most one player is taken. An empty array or
			// a null player leaves the position without players.
			IPlayer player = homePlayers[i].getPlayer();
			if (player != null) {
				ILineupPlayer lineupPlayer = environment.getWriteFactory().createLineupPlayer();
				lineupPlayer.setPlayer(player);

				homeLineupPlayers.add(lineupPlayer);

			}
		}

		lineupPosition.setPlayers(homeLineupPlayers.toArray(new ILineupPlayer[homeLineupPlayers.size()]));
		ILineupPosition[] homeLineupPositions = new ILineupPosition[1];
		homeLineupPositions[0] = lineupPosition;
		lineupModification.setLineup(homeLineupPositions);
		modifications.add(lineupModification);

		lineupModification = environment.getWriteFactory()
				.createReplaceGameScoreInfoIndividualMatchLineupModification();
		lineupModification.set_id(UniqueIdGenerator.generateGUID(environment));
		lineupModification.setBase(game.getVersion());
		lineupModification.setMatchLocalId(matchId);
		lineupModification.setIsHome(false);

		lineupPosition = environment.getWriteFactory().createLineupPosition();
		lineupPosition.setPositionId("s0");
		ArrayList<ILineupPlayer> awayLineupPlayers = new ArrayList<>();

		// Der letzte Spieler tritt immer an
		for (int i = Math.max(0, awayPlayers.length - 1); i < awayPlayers.length; i++) {
			// Same rule as the home side: at most the last away player is taken.
			IPlayer player = awayPlayers[i].getPlayer();
			if (player != null) {
				ILineupPlayer lineupPlayer = environment.getWriteFactory().createLineupPlayer();
				lineupPlayer.setPlayer(player);

				awayLineupPlayers.add(lineupPlayer);

			}
		}

		lineupPosition.setPlayers(awayLineupPlayers.toArray(new ILineupPlayer[awayLineupPlayers.size()]));
		ILineupPosition[] awayLineupPositions = new ILineupPosition[1];
		awayLineupPositions[0] = lineupPosition;
		lineupModification.setLineup(awayLineupPositions);
		modifications.add(lineupModification);

		IUpdateIndividualMatchStateModification matchStateModification = environment.getWriteFactory()
				.createUpdateIndividualMatchStateModification();
		matchStateModification.set_id(UniqueIdGenerator.generateGUID(environment));
		matchStateModification.setStateInfo(stateInfo);
		matchStateModification.setIndividualMatchLocalId(matchId);
		matchStateModification.setBase(game.getVersion());

		modifications.add(matchStateModification);
	}

	@Override
	public boolean creatableEventsAllowed() {
		return true;
	}

	@Override
	public boolean equals(Object o) {
		// Two rounds with the same id are different states, so the recurrence is part of equality.
		return o instanceof SuddenVictoryRunningState ? id == ((SuddenVictoryRunningState) o).id
				&& ((SuddenVictoryRunningState) o).getRecurrence() == this.getRecurrence() : false;

	}

}
