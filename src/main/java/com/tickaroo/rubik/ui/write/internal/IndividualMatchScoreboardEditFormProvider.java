/*
 * Popover form for editing the scores of one individual match inside a game, built on a
 * single-field form whose field is a MatchScoreEditFormFieldController. submit reads the score
 * pair from that controller and sends one modification that replaces the match's scores and
 * tiebreak score, based on the game's current version. After the game manager accepts it, the
 * callback gets the match's local id and the parent ticker form provider may switch to its running
 * state.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.client.IScoreboardFormProvider;
import com.tickaroo.rubik.util.Pair;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IGamestateScore;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IReplaceGameScoreInfoIndividualMatchScoresModification;
import com.tickaroo.sync.scoreinfo.IIndividualMatch;
import com.tickaroo.sync.scoreinfo.IScore;

import java.util.ArrayList;
import java.util.List;

public class IndividualMatchScoreboardEditFormProvider extends
		SingleFieldFormProvider<MatchScoreEditFormFieldController> implements
		IScoreboardFormProvider {

	private final IRubikEnvironment environment;
	private final AbstractTickerFormProvider tickerFormProvider;
	
	private final IIndividualMatch match;
	private final IRubikSportstype sportstype;
	
	@JsExport
	public IndividualMatchScoreboardEditFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment,
													 ITickerWriteMasterScreen masterScreen,
													 AbstractTickerFormProvider tickerFormProvider,
													 IIndividualMatch match) {
		super(sportstypeManager, environment, masterScreen);
		this.environment = environment;
		this.tickerFormProvider = tickerFormProvider;
		this.match = match;
		// The game's sport type is resolved once here; its match sport type configures the field
		// controller.
		this.sportstype = sportstypeManager.findSportstype(masterScreen.getGame().getSportstype());
	}

	@Override
	protected MatchScoreEditFormFieldController initializeFieldController(
			IPopoverFormPresenter formPresenter,
			IFormFieldGroup group) {
		// The presenter fills two constructor parameters, and the controller is built for the
		// match sport type rather than the game's.
		return new MatchScoreEditFormFieldController(environment,
				formPresenter, formPresenter, group, sportstype.getMatchSportstype(),
				masterScreen.getGame(), match);
	}

	@Override
	public void submit(final ISubmitCallback callback) {
		// fieldController is inherited from the superclass; value0 holds the gamestate scores
		// array and value1 the tiebreak score.
		Pair<IGamestateScore[], IScore> pair = fieldController.getValue();
		
		IReplaceGameScoreInfoIndividualMatchScoresModification scoresModification = environment.getWriteFactory().createReplaceGameScoreInfoIndividualMatchScoresModification();
        scoresModification.set_id(UniqueIdGenerator.generateGUID(environment));
        scoresModification.setBase(masterScreen.getGame().getVersion());
        // The modification targets the match by its local id, while the insert below targets the
        // game by its local id.
        scoresModification.setMatchLocalId(match.getLocalId());
        scoresModification.setScores(pair.getValue0());
        scoresModification.setTiebreakScore(pair.getValue1());
        
        List<IBasicModification> modifications = new ArrayList<IBasicModification>();
        modifications.add(scoresModification);
		
		environment.getGameManager().insertModifications(masterScreen.getGame().getLocalId(), modifications,
				new GameListener() {
					@Override
					public void onGameLoad(IGame game) {
						// Success is reported with the match's local id first, then the ticker
						// form provider is asked to move to the running state if it can.
						callback.submitSucceeded(match.getLocalId(), null);
						tickerFormProvider.switchToRunningStateIfPossible();
					}

					@Override
					public void onError(com.tickaroo.sync.Error msg) {
						callback.submitFailedWithError(ErrorHandler.toString(msg));
					}
				});
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// Rubik actions are forwarded unchanged to the field controller.
		fieldController.triggerRubikAction(action);
	}

}
