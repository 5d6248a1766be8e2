/*
 * Converts between the sync layer's per-state scores and the API's editable score rows for a match
 * whose only game state is the sport's main one. The constructor resolves that main state once
 * from the sports type and the game. Both conversion methods stamp its id into every state info
 * they build. Each row's id and title carry the state's recurrence as text, which is how
 * makeGamestateScore finds the recurrence again on the way back.
 */
package com.tickaroo.rubik.rules;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IScore;

public class SimpleMatchScoreConverter implements IScoreConverter {

	private final IRubikEnvironment environment;
	private final IRubikSportstype sportstype;
	private final IGameState mainGameState;

	public SimpleMatchScoreConverter(IRubikEnvironment environment,
			IRubikSportstype matchSportstype, IGame game) {
		this.environment = environment;
		this.sportstype = matchSportstype;
		// The cast requires the sports type to return a FramedRunningState; any other state makes
		// this constructor throw ClassCastException.
		this.mainGameState = (FramedRunningState) this.sportstype
				.getMainGameState(this.environment, game);
	}

	@Override
	public IEditableScore[] makeEditableScores(IGamestateScore[] scores,
			IScore tiebreakScore) {
		// create at least one score
		if (scores == null || scores.length == 0) {
			// A null or empty input becomes a single 0:0 row for recurrence 1 of the main state,
			// so the result always holds at least one row.
			IBasicGameStateInfo basicGameStateInfo = this.environment
					.getWriteFactory().createBasicGameStateInfo();
			basicGameStateInfo.setGamestate(mainGameState.getId());
			basicGameStateInfo.setRecurrence(1);
			IGamestateScore firstScore = this.environment.getWriteFactory()
					.createGamestateScore();
			firstScore.setStateInfo(basicGameStateInfo);
			firstScore.setHomeScore(0);
			firstScore.setAwayScore(0);
			scores = new IGamestateScore[] { firstScore };
		}
		IEditableScore[] editableScores = new IEditableScore[scores.length];
		for (int i = 0; i < scores.length; i++) {
			IGamestateScore gamestateScore = scores[i];
			IEditableScore score = environment.getApiFactory()
					.createEditableScore();
			// Id and title are both the recurrence. For example, recurrence 3 with a 2:1 score
			// gives id "3", title "3", score1 "2" and score2 "1".
			score.set_id(Integer
					.toString(gamestateScore.getStateInfo().getRecurrence()));
			score.setTitle(Integer.toString(gamestateScore.getStateInfo()
					.getRecurrence()));
			score.setScore1(Integer.toString(gamestateScore.getHomeScore()));
			score.setScore2(Integer.toString(gamestateScore.getAwayScore()));

			editableScores[i] = score;
		}

		return editableScores;
	}

	@Override
	public Pair<IGamestateScore[], IScore> makeGamestateScore(
			IEditableScore[] scores) {
		IGamestateScore[] gamestateScores = new IGamestateScore[scores.length];
		for (int i = 0; i < scores.length; i++) {
			IEditableScore score = scores[i];
			IBasicGameStateInfo basicGameStateInfo = this.environment
					.getWriteFactory().createBasicGameStateInfo();
			// A row does not carry the gamestate id it came from, so every rebuilt score is
			// assigned to the main state.
			basicGameStateInfo.setGamestate(mainGameState.getId());
			// The recurrence is read back from the row id that makeEditableScores wrote.
			basicGameStateInfo.setRecurrence(Helpers.safeParseInt(score
					.get_id()));
			IGamestateScore gamestateScore = this.environment.getWriteFactory()
					.createGamestateScore();
			gamestateScore.setStateInfo(basicGameStateInfo);
			gamestateScore.setHomeScore(Helpers.safeParseInt(score.getScore1()));
			gamestateScore.setAwayScore(Helpers.safeParseInt(score.getScore2()));

			gamestateScores[i] = gamestateScore;
		}
		
		// The second element, the tiebreak score, is always null here.
		return new Pair<IGamestateScore[], IScore>(gamestateScores, null);
	}

}
