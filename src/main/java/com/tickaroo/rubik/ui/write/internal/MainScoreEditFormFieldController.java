/*
 * Bridges a game's main score and a score edit form field. It turns the score into editable rows
 * for display, and it turns the edited rows back into a new score info when read. Three score
 * shapes are handled, chosen by trying native casts in a fixed order: team game scores become one
 * row, set-based scores become one row per set, and baseball scores become one row per inning plus
 * a hits row and an errors row. The constructor builds the rows from the game's current score and
 * creates the field. getValue later uses the game's current score info only to choose the reverse
 * converter, so the rows must keep the layout they were built with. The row count is fixed here:
 * setValue is not supported, and adding or removing scores does nothing.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.ActiveState;
import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.presenter.ScoreboardBuilder;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormFieldPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IBaseballScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;
import com.tickaroo.sync.scoreinfo.ISetBasedScoreInfo;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;

@JsType
public class MainScoreEditFormFieldController extends AbstractFieldController<IBasicScoreInfo, IScoreEditFormField> implements
		IScoreEditFormFieldDelegate {

	/**
	 * Supplies the game both when building the rows and when getValue picks the score type to
	 * convert back to.
	 */
	private final ITickerFormProvider formProvider;

	/**
	 * Parses a row score and returns 0 instead of failing when the text is not an integer, so "",
	 * "abc", "12a" or null all become 0.
	 */
	private static int safeParseInt(String value) {
		int x = 0;
		try {
			x = Integer.parseInt(value);
		}
		catch (NumberFormatException ex) {
		}
		return x;
	}

	/**
	 * Team game scores map to a single row with id "main" and an empty title, with home in score1
	 * and away in score2. The row is marked active only while the main game state is running.
	 */
	private static IEditableScore[] scoreInfoToEditable(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, ITeamGameScoreInfo scoreInfo, IGameState state) {
		IEditableScore editableScore = environment.getApiFactory().createEditableScore();
		editableScore.set_id("main");
		editableScore.setTitle("");
		editableScore.setScore1(Integer.toString(scoreInfo.getHomeScore()));
		editableScore.setScore2(Integer.toString(scoreInfo.getAwayScore()));
		editableScore.setActive(state.getActiveState() == ActiveState.Running);

		return Helpers.array(editableScore);
	}

	/**
	 * Builds one row per set, up to the maximum set count that the scoreboard builder reports,
	 * even when fewer sets have been played. The builder supplies the score for each index. Row
	 * ids encode game state and recurrence so that editableToScoreInfo can rebuild the state info,
	 * and each title shows the recurrence number.
	 */
	private static IEditableScore[] scoreInfoToEditable(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, ISetBasedScoreInfo scoreInfo, IGameState state) {

		IGamestateScore[] setScores = scoreInfo.getSetScores();

		// A missing set list becomes empty so that the per-index lookup gets an array rather than
		// null.
		if (setScores == null) {
			setScores = new IGamestateScore[0];
		}

		int sets = ScoreboardBuilder.getMaxNumberOfSets(environment, sportstype, game, scoreInfo.getSetScores());
		IEditableScore[] editableScores = new IEditableScore[sets];

		for (int i = 0; i < sets; i++) {

			IGamestateScore gamestateScore = ScoreboardBuilder.getGamestateScoreForSetIndex(environment, sportstype, game, setScores, i);

			IEditableScore editableScore = environment.getApiFactory().createEditableScore();
			editableScore.set_id(idFromStateInfo(gamestateScore.getStateInfo()));
			editableScore.setTitle(Integer.toString(gamestateScore.getStateInfo().getRecurrence()));
			editableScore.setScore1(Integer.toString(gamestateScore.getHomeScore()));
			editableScore.setScore2(Integer.toString(gamestateScore.getAwayScore()));
			// Recurrences count from 1, so a state recurrence of 3 marks the row at index 2 as
			// active. The constructor starts editing on that row.
			editableScore.setActive((i + 1) == state.getRecurrence());

			editableScores[i] = editableScore;
		}

		return editableScores;
	}

	/**
	 * Uses the same per-inning rows as the set-based case, but puts away in score1 and home in
	 * score2 so the guest team sits on top. Two extra rows for hits and errors follow the innings.
	 */
	private static IEditableScore[] scoreInfoToEditable(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBaseballScoreInfo scoreInfo, IGameState state) {
		IGamestateScore[] setScores = scoreInfo.getSetScores();

		if (setScores == null) {
			setScores = new IGamestateScore[0];
		}

		int sets = ScoreboardBuilder.getMaxNumberOfSets(environment, sportstype, game, scoreInfo.getSetScores());
		// The two slots past the innings hold hits and errors. With 9 innings the array has 11
		// rows, with hits at index 9 and errors at index 10.
		IEditableScore[] editableScores = new IEditableScore[sets + 2];

		for (int i = 0; i < sets; i++) {

			IGamestateScore gamestateScore = ScoreboardBuilder.getGamestateScoreForSetIndex(environment, sportstype, game, setScores, i);

			IEditableScore editableScore = environment.getApiFactory().createEditableScore();
			editableScore.set_id(idFromStateInfo(gamestateScore.getStateInfo()));
			editableScore.setTitle(Integer.toString(gamestateScore.getStateInfo().getRecurrence()));
			editableScore.setScore1(Integer.toString(gamestateScore.getAwayScore()));
			editableScore.setScore2(Integer.toString(gamestateScore.getHomeScore()));
			editableScore.setActive((i + 1) == state.getRecurrence());

			editableScores[i] = editableScore;
		}

		IEditableScore hitScore = environment.getApiFactory().createEditableScore();
		hitScore.set_id("H");
		hitScore.setTitle("H");
		hitScore.setScore1(Integer.toString(scoreInfo.getAwayHits()));
		hitScore.setScore2(Integer.toString(scoreInfo.getHomeHits()));
		// The hits and errors rows are never marked active, so the constructor never picks them as
		// the active row.
		hitScore.setActive(false);

		editableScores[sets] = hitScore;

		IEditableScore errorScore = environment.getApiFactory().createEditableScore();
		errorScore.set_id("E");
		errorScore.setTitle("E");
		errorScore.setScore1(Integer.toString(scoreInfo.getAwayErrors()));
		errorScore.setScore2(Integer.toString(scoreInfo.getHomeErrors()));
		errorScore.setActive(false);

		editableScores[sets + 1] = errorScore;

		return editableScores;
	}

	/**
	 * Dispatches on the runtime score type, trying team game first, then set-based, then baseball,
	 * and the first cast that succeeds wins. A score info that matches none of them raises
	 * IllegalArgumentException.
	 */
	private static IEditableScore[] scoreInfoToEditable(IRubikEnvironment environment, IRubikSportstype sportstype, IGame game, IBasicScoreInfo scoreInfo, IGameState state) {
		IEditableScore[] scores;

		ITeamGameScoreInfo teamGameScoreInfo = Helpers.nativeCast(environment, scoreInfo, ITeamGameScoreInfo.class);

		if (teamGameScoreInfo != null) {
			scores = scoreInfoToEditable(environment, sportstype, game, teamGameScoreInfo, state);
		}
		else {

			ISetBasedScoreInfo setBasedScoreInfo = Helpers.nativeCast(environment, scoreInfo, ISetBasedScoreInfo.class);

			if (setBasedScoreInfo != null) {
				scores = scoreInfoToEditable(environment, sportstype, game, setBasedScoreInfo, state);
			}
			else {

				IBaseballScoreInfo baseballScoreInfo = Helpers.nativeCast(environment, scoreInfo, IBaseballScoreInfo.class);

				if (baseballScoreInfo != null) {
					scores = scoreInfoToEditable(environment, sportstype, game, baseballScoreInfo, state);
				}
				else {
					throw new IllegalArgumentException("Unknown ScoreInfo Type");
				}
			}
		}

		return scores;
	}

	/**
	 * Reads only the first row, taking home from score1 and away from score2, which mirrors the
	 * single row built for team games.
	 */
	private static ITeamGameScoreInfo editableToScoreInfo(IRubikEnvironment environment, IEditableScore[] score, ITeamGameScoreInfo oldScoreInfo) {
		ITeamGameScoreInfo newScoreInfo = environment.getWriteFactory().createTeamGameScoreInfo();

		newScoreInfo.setHomeScore(safeParseInt(score[0].getScore1()));
		newScoreInfo.setAwayScore(safeParseInt(score[0].getScore2()));

		return newScoreInfo;
	}

	/**
	 * Turns each row into one set score and rebuilds its state info from the row id. Every row
	 * must therefore carry an id in gamestate-recurrence form.
	 */
	private static ISetBasedScoreInfo editableToScoreInfo(IRubikEnvironment environment, IEditableScore[] scores, ISetBasedScoreInfo oldScoreInfo) {
		ISetBasedScoreInfo setBasedScoreInfo = environment.getWriteFactory().createSetBasedScoreInfo();

		IGamestateScore[] gamestateScores = new IGamestateScore[scores.length];

		for (int i = 0; i < scores.length; i++) {
			IEditableScore score = scores[i];

			IGamestateScore gamestateScore = environment.getWriteFactory().createGamestateScore();
			gamestateScore.setStateInfo(gameStateInfoFromId(environment, score.get_id()));
			gamestateScore.setHomeScore(safeParseInt(score.getScore1()));
			gamestateScore.setAwayScore(safeParseInt(score.getScore2()));

			gamestateScores[i] = gamestateScore;
		}

		setBasedScoreInfo.setSetScores(gamestateScores);

		return setBasedScoreInfo;
	}

	private static IBaseballScoreInfo editableToScoreInfo(IRubikEnvironment environment, IEditableScore[] scores, IBaseballScoreInfo oldScoreInfo) {
		IBaseballScoreInfo baseballScoreInfo = environment.getWriteFactory().createBaseballScoreInfo();

		// The last two rows are hits and errors, so only the first length minus 2 rows are
		// innings. This expects at least two rows.
		IGamestateScore[] gamestateScores = new IGamestateScore[scores.length - 2];

		for (int i = 0; i < scores.length - 2; i++) {
			IEditableScore score = scores[i];

			IGamestateScore gamestateScore = environment.getWriteFactory().createGamestateScore();
			gamestateScore.setStateInfo(gameStateInfoFromId(environment, score.get_id()));
			// Swapped back to match the baseball layout: score2 holds home and score1 holds away.
			gamestateScore.setHomeScore(safeParseInt(score.getScore2()));
			gamestateScore.setAwayScore(safeParseInt(score.getScore1()));

			gamestateScores[i] = gamestateScore;
		}

		baseballScoreInfo.setSetScores(gamestateScores);

		IEditableScore hitsScore = scores[scores.length - 2];
		baseballScoreInfo.setHomeHits(safeParseInt(hitsScore.getScore2()));
		baseballScoreInfo.setAwayHits(safeParseInt(hitsScore.getScore1()));

		IEditableScore errorsScore = scores[scores.length - 1];
		baseballScoreInfo.setHomeErrors(safeParseInt(errorsScore.getScore2()));
		baseballScoreInfo.setAwayErrors(safeParseInt(errorsScore.getScore1()));

		return baseballScoreInfo;
	}

	/**
	 * The reverse dispatch casts the old score info rather than the rows. The conversion therefore
	 * follows the game's current score type, tried in the same order as scoreInfoToEditable.
	 */
	private static IBasicScoreInfo editableToScoreInfo(IRubikEnvironment environment, IEditableScore[] score, IBasicScoreInfo oldScoreInfo) {
		IBasicScoreInfo info;

		ITeamGameScoreInfo teamGameScoreInfo = Helpers.nativeCast(environment, oldScoreInfo, ITeamGameScoreInfo.class);

		if (teamGameScoreInfo != null) {
			info = editableToScoreInfo(environment, score, teamGameScoreInfo);
		}
		else {

			ISetBasedScoreInfo setBasedScoreInfo = Helpers.nativeCast(environment, oldScoreInfo, ISetBasedScoreInfo.class);

			if (setBasedScoreInfo != null) {
				info = editableToScoreInfo(environment, score, setBasedScoreInfo);
			}
			else {

				IBaseballScoreInfo baseballScoreInfo = Helpers.nativeCast(environment, oldScoreInfo, IBaseballScoreInfo.class);

				if (baseballScoreInfo != null) {
					info = editableToScoreInfo(environment, score, baseballScoreInfo);
				}
				else {
					throw new IllegalArgumentException("Unknown ScoreInfo Type");
				}
			}
		}

		return info;
	}

	@JsExport
	public MainScoreEditFormFieldController(IRubikEnvironment environment, IScoreEditFormFieldPresenter presenter, IFormFieldGroup group, IRubikSportstype sportstype,
			ITickerFormProvider formProvider) {
		super(environment, sportstype.getId());

		this.formProvider = formProvider;

		// Only a framed running state supplies a recurrence range. Otherwise the field allows
		// exactly one recurrence, with min and max both 1.
		int minRecur = 1;
		int maxRecur = 1;
		IGameState state = sportstype.getMainGameState(environment, formProvider.getGame());
		if (state instanceof FramedRunningState) {
			minRecur = ((FramedRunningState) state).getMin();
			maxRecur = ((FramedRunningState) state).getMax();
		}
		// The scoreboard is built in reporter mode to read the opponent titles. The cast assumes
		// the builder returns a multi scoreboard for this sportstype.
		IMultiScoreboard multiScoreboard = (IMultiScoreboard) ScoreboardBuilder.buildScoreboard(environment, sportstype, new RenderingOptionsBuilder().reporterMode().build(), formProvider.getGame());
		IGame game = formProvider.getGame();
		IEditableScore[] scores = scoreInfoToEditable(environment, sportstype, game, game.getScoreInfo(), state);

		// Starts on the first active row, or on row 0 when no row is active, for example a team
		// game that is not running.
		int currentIndex = 0;
		for (int i = 0; i < scores.length; i++) {
			IEditableScore score = scores[i];
			if (score.getActive()) {
				currentIndex = i;
				break;
			}
		}

		// Rows put home in score1 except for baseball, so the top title has to follow the same
		// side.
		boolean homeOnTop = true;
		// Baseball score info puts the guest team on top
		IBaseballScoreInfo baseballScoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(), IBaseballScoreInfo.class);
		if (baseballScoreInfo != null) {
			homeOnTop = false;
		}

		// The titles are ordered to match score1 and score2. The two false flags sit where the
		// match controller passes its add and remove conditions, which fits the no-op addScore and
		// removeScore here.
		ScoreEditFormFieldDescriptor descriptor = new ScoreEditFormFieldDescriptor(homeOnTop ? multiScoreboard.getOpponent1().getTitle() : multiScoreboard.getOpponent2().getTitle(),
				homeOnTop ? multiScoreboard.getOpponent2().getTitle() : multiScoreboard.getOpponent1().getTitle(), currentIndex, scores, minRecur, maxRecur, false, false);
		formField = presenter.createScoreEditFormField(group, descriptor, this);
	}

	@Override
	public void setValue(IBasicScoreInfo value) {
		// Values cannot be pushed into this field after construction, and any call throws.
		throw new RuntimeException("Not implemented");
	}

	@Override
	public IBasicScoreInfo getValue() {

		// Converts the current rows back, using the game's present score info to choose the target
		// type.
		return editableToScoreInfo(environment, formField.getValue(), formProvider.getGame().getScoreInfo());
	}

	@Override
	public boolean validate() {
		// Every edit passes, because a score that does not parse already falls back to 0 on read.
		return true;
	}

	@Override
	public void addScore() {
		// not allowed
	}

	@Override
	public void removeScore() {
		// not allowed
	}

	/**
	 * Builds a row id of the form gamestate-recurrence, so game state 2 with recurrence 3 gives
	 * "2-3". gameStateInfoFromId reverses it.
	 */
	private static String idFromStateInfo(IBasicGameStateInfo basicGameStateInfo) {
		return basicGameStateInfo.getGamestate() + "-" + basicGameStateInfo.getRecurrence();
	}

	private static IBasicGameStateInfo gameStateInfoFromId(IRubikEnvironment environment, String id) {
		// Ids must come from idFromStateInfo. An id without a dash throws
		// ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException
		// instead of falling back to 0.
		String[] parts = id.split("-");
		int gamestate = Integer.valueOf(parts[0]);
		int recurrence = Integer.valueOf(parts[1]);

		IBasicGameStateInfo basicGameStateInfo = environment.getWriteFactory().createBasicGameStateInfo();
		basicGameStateInfo.setGamestate(gamestate);
		basicGameStateInfo.setRecurrence(recurrence);

		return basicGameStateInfo;
	}

}
