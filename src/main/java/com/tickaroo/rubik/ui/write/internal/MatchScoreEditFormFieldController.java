/*
 * Edits one individual match's frame scores and tiebreak score as rows of a score edit field,
 * using the sportstype's score converter to translate between the two forms. The number of frames
 * can grow or shrink within the main game state's min and max. addScore and removeScore rebuild
 * the frame list and push it through setValue, which re-renders the rows and calls
 * updateScoreButtons to refresh both the field's add and remove flags and the presenter's actions.
 * The same actions can also reach the controller through triggerRubikAction, and every edit in the
 * field is round-tripped through the converter.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IEditableScore;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.FramedRunningState;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.NinepinsScoreboardBuilder;
import com.tickaroo.rubik.rules.IScoreConverter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.ui.screen.internal.RubikActionDispatcher;
import com.tickaroo.rubik.ui.write.IScoreEditFormFieldDelegate;
import com.tickaroo.rubik.ui.write.client.IFormActionPresenter;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormField;
import com.tickaroo.rubik.ui.write.client.IScoreEditFormFieldPresenter;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IScore;

import java.util.ArrayList;
import java.util.Arrays;

class MatchScoreEditFormFieldController extends AbstractFieldController<Pair<IGamestateScore[], IScore>, IScoreEditFormField> implements IScoreEditFormFieldDelegate {

	private final IFormActionPresenter formActionPresenter;
	private final IIndividualMatch match;
	private final IScoreConverter scoreConverter;
	/**
	 * Gives the allowed frame range and the game state id used for new frames. The constructor's
	 * cast requires the sportstype's main state to be framed.
	 */
	private final FramedRunningState mainGameState;

	MatchScoreEditFormFieldController(IRubikEnvironment environment, IScoreEditFormFieldPresenter presenter, IFormActionPresenter formActionPresenter, IFormFieldGroup group,
			IRubikSportstype sportstype, IGame game, IIndividualMatch match) {
		super(environment, sportstype.getId());

		this.formActionPresenter = formActionPresenter;
		this.match = match;

		scoreConverter = sportstype.createScoreConverter(environment, game);
		mainGameState = (FramedRunningState) sportstype.getMainGameState(environment, null);

		IGamestateScore[] scores = match.getScores();
		IEditableScore[] editableScores = scoreConverter.makeEditableScores(scores, match.getTiebreakScore());

		// Frame count used for the initial add and remove flags. A match without scores counts as
		// one frame.
		int scoresLength;
		if (scores == null) {
			scoresLength = 1;
		}
		else {
			scoresLength = scores.length;
		}

		int startIndex = 0;
		// The loop has no break, so it picks the last editable row. With readonly flags false,
		// false, true the start index is 1, and if every row is readonly it stays 0.
		for (int i = 0; i < editableScores.length; i++) {
			IEditableScore score = editableScores[i];
			if (!score.getReadonly()) {
				startIndex = i;
			}
		}

		ScoreEditFormFieldDescriptor descriptor = new ScoreEditFormFieldDescriptor(
				NinepinsScoreboardBuilder.getPlayerNames(match.getHomeLineup()),
				NinepinsScoreboardBuilder.getPlayerNames(match.getAwayLineup()),
				startIndex,
				editableScores,
				mainGameState.getMin(),
				mainGameState.getMax(),
				mainGameState.getMax() > scoresLength,
				mainGameState.getMin() < scoresLength);
		formField = presenter.createScoreEditFormField(group, descriptor, this);

		// Called only after the field exists, because updateScoreButtons writes to it. The scores
		// passed here may be null.
		updateScoreButtons(scores);
	}

	@Override
	public void setValue(Pair<IGamestateScore[], IScore> value) {
		// Ignores values until the form field has been created.
		if (formField != null) {
			IEditableScore[] editableScores = scoreConverter.makeEditableScores(value.getValue0(), value.getValue1());
			formField.setValue(editableScores);

			updateScoreButtons(value.getValue0());
		}
	}

	@Override
	public Pair<IGamestateScore[], IScore> getValue() {
		IEditableScore[] scores = formField.getValue();
		return scoreConverter.makeGamestateScore(scores);
	}

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public void addScore() {
		Pair<IGamestateScore[], IScore> pair = getValue();
		IGamestateScore[] currentScores = pair.getValue0();
		IScore tiebreakScore = pair.getValue1();

		// A new frame starts at 0:0 with a recurrence one past the current count, so 3 frames with
		// a max of 4 adds recurrence 4. At the max, nothing happens.
		if (currentScores.length < mainGameState.getMax()) {
			IBasicGameStateInfo basicGameStateInfo = environment.getWriteFactory().createBasicGameStateInfo();
			basicGameStateInfo.setGamestate(mainGameState.getId());
			basicGameStateInfo.setRecurrence(currentScores.length + 1);

			IGamestateScore gamestateScore = environment.getWriteFactory().createGamestateScore();
			gamestateScore.setStateInfo(basicGameStateInfo);
			gamestateScore.setHomeScore(0);
			gamestateScore.setAwayScore(0);

			IGamestateScore[] currentScores1 = Helpers.concat(currentScores, gamestateScore);
			setValue(new Pair<IGamestateScore[], IScore>(currentScores1, tiebreakScore));
		}
	}

	@Override
	public void removeScore() {
		IEditableScore[] scores = formField.getValue();
		Pair<IGamestateScore[], IScore> pair = scoreConverter.makeGamestateScore(scores);
		IGamestateScore[] currentScores = pair.getValue0();
		IScore tiebreakScore = pair.getValue1();

		// Drops the last frame only while the count is above the minimum, and keeps the tiebreak
		// score.
		if (currentScores.length > mainGameState.getMin()) {
			IGamestateScore[] newScores = Arrays.copyOf(currentScores, currentScores.length - 1);
			setValue(new Pair<IGamestateScore[], IScore>(newScores, tiebreakScore));
		}
	}

	private void updateScoreButtons(IGamestateScore[] scores) {
		ArrayList<IRubikAction> actions = new ArrayList<IRubikAction>();

		// A null list counts as zero frames, which disables remove and enables add. Remove needs
		// more than min frames and add needs fewer than max, so min 2 and max 4 with 4 frames
		// turns remove on and add off.
		if (scores != null && scores.length > mainGameState.getMin()) {
			formField.setCanRemoveScore(true);
			actions.add(ActionBuilder.makeRemoveScoreAction(environment, true));
		}
		else {
			formField.setCanRemoveScore(false);
			actions.add(ActionBuilder.makeRemoveScoreAction(environment, false));
		}

		if (scores != null && scores.length >= mainGameState.getMax()) {
			formField.setCanAddScore(false);
			actions.add(ActionBuilder.makeAddScoreAction(environment, false));
		}
		else {
			formField.setCanAddScore(true);
			actions.add(ActionBuilder.makeAddScoreAction(environment, true));
		}

		// The presenter receives one remove action and one add action, each carrying its enabled
		// state.
		formActionPresenter.updateActions(actions.toArray(new IRubikAction[actions.size()]));
	}

	@Override
	public void formFieldValueChanged() {
		super.formFieldValueChanged();
		if (formField != null) {
			// Round-trips the edited rows through the converter and back, so the field shows the
			// converted values and the buttons follow the new frame count.
			Pair<IGamestateScore[], IScore> pair = getValue();
			setValue(pair);
		}
	}

	public void triggerRubikAction(IRubikAction action) {
		// Only the remove and add score actions are overridden here. Each one goes to the matching
		// method, which applies its own bounds checks.
		RubikActionDispatcher.dispatch(action, new RubikActionDispatcher() {

			@Override
			protected void actionRemoveScore() {
				MatchScoreEditFormFieldController.this.removeScore();
			}

			@Override
			protected void actionAddScore() {
				MatchScoreEditFormFieldController.this.addScore();
			}
		});
	}

}
