/*
 * Builds a popover form for editing the ranked team standings of one recurrence of a ranked game,
 * then saves the edited standings as a score-info update. The constructor resolves the ranked
 * sportstype and finds the game state for the requested recurrence. It also looks up the owning
 * organization when the game is owned by one. startUpdatingForm builds the table group, handled by
 * RankedTeamsTableFieldController, and a save button whose click comes back through
 * onFormButtonClicked into submit. submit reads the edited state from that controller, which
 * exists only between startUpdatingForm and stopUpdatingForm.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.UniqueIdGenerator;
import com.tickaroo.rubik.sportstypes.ranked.AbstractRankedSportstype;
import com.tickaroo.rubik.ui.create.internal.RankedTeamsTableFieldController;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormButtonDescriptor;
import com.tickaroo.rubik.ui.forms.FormButtonType;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IFormButtonDelegate;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.util.GamePermissionHelper;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.IOrganization;
import com.tickaroo.sync.IReporterMetaInfos;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.scoreinfo.IRankedScoreInfo;

import java.util.ArrayList;
import java.util.List;

@JsType
public class EditRankedTeamsFormProvider
		extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>
		implements IPopoverFormProvider, IFormButtonDelegate {

	private RankedTeamsTableFieldController rankedTableFieldController;

	private final AbstractRankedSportstype matchSportstype;

	private IRankedGameStateInfo gameStateInfo;

	private int recurrence;

	private final IOrganization organization;

	private final IGame game;

	@JsExport
	public EditRankedTeamsFormProvider(IRubikSportstypeManager sportstypeManager,
			IRubikEnvironment environment, IGame game, IReporterMetaInfos reporterMetaInfos, int recurrence) {
		super(sportstypeManager, environment);
		// The cast requires the sportstype found for the game's sportstype id to be a ranked one,
		// otherwise it throws ClassCastException.
		matchSportstype = (AbstractRankedSportstype) sportstypeManager.findSportstype(game.getSportstype());

		IRankedScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(),
				IRankedScoreInfo.class);

		// Stays null when the game has no ranked score info or no state has this recurrence, and
		// that null is what the table controller receives.
		gameStateInfo = null;
		if (scoreInfo != null) {
			for (IRankedGameStateInfo gGameStateInfo : scoreInfo.getGameStates()) {
				if (gGameStateInfo.getRecurrence() == recurrence) {
					gameStateInfo = gGameStateInfo;
					// The first state with a matching recurrence wins; later duplicates are
					// ignored.
					break;
				}
			}
		}

		this.recurrence = recurrence;
		// Only an owner whose type string equals "Organization" triggers the lookup; a missing
		// owner or any other owner type leaves organization null.
		if (game.getOwner() != null && game.getOwner().getOwnerType().equals("Organization")) {
			organization = GamePermissionHelper.findOrganization(reporterMetaInfos, game.getOwner().get_id());
		} else {
			organization = null;
		}
		this.game = game;
	}

	@Override
	public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
		super.startUpdatingForm(formPresenter, screenPresenter);
		formPresenter.willCreateForm();
		FormFieldGroupDescriptor homeGroupDesc = new FormFieldGroupDescriptor("",
				FormGroupArea.SecondaryArea, true);
		IFormFieldGroup homeGroup = formPresenter.createFormGroup(homeGroupDesc);
		rankedTableFieldController = new RankedTeamsTableFieldController(environment, formPresenter,
				screenPresenter, homeGroup, gameStateInfo, matchSportstype, organization, game,
				sportstypeManager);

		// The auxiliary group holds the save button, and passing this as the button delegate
		// routes its click to onFormButtonClicked.
		IFormFieldGroup auxGroup = formPresenter.createFormGroup(
				new FormFieldGroupDescriptor(null, FormGroupArea.AuxiliaryArea, true));
		FormButtonDescriptor formButtonDescriptor = new FormButtonDescriptor(
				environment.locale().general().save(), FormButtonType.Primary);
		formPresenter.createFormButton(auxGroup, formButtonDescriptor, this);
		formPresenter.createCancelButton(environment.locale().general().cancel());
		formPresenter.didCreateForm();
	}

	@Override
	public void stopUpdatingForm() {
		super.stopUpdatingForm();
		rankedTableFieldController = null;
	}

	@Override
	public void submit(ISubmitCallback callback) {
		boolean validated = rankedTableFieldController.validate();
		// A failed validation is reported to the callback and no modification is sent.
		if (!validated) {
			callback.submitFailedWithValidationError();
		} else {
			List<IBasicModification> modifications = new ArrayList<IBasicModification>();
			// Score info is read from the game again at submit time rather than reusing the
			// constructor's lookup, so states for other recurrences come from the game as it is
			// now.
			IRankedScoreInfo scoreInfo = Helpers.nativeCast(environment, game.getScoreInfo(),
					IRankedScoreInfo.class);
			if (scoreInfo != null) {
				List<IRankedGameStateInfo> gameStateInfos = new ArrayList<IRankedGameStateInfo>();
				// Rebuilds the state array in its original order, swapping in the controller's
				// edited state wherever the recurrence matches; e.g. recurrences [1,2,3] while
				// editing 2 gives [s1, edited, s3]. If no state matches, the edited state is not
				// added.
				for (IRankedGameStateInfo gameStateInfo : scoreInfo.getGameStates()) {
					if (gameStateInfo.getRecurrence() == recurrence) {
						gameStateInfo = rankedTableFieldController.getScoreInfo();
					}
					gameStateInfos.add(gameStateInfo);
				}

				scoreInfo.setGameStates(
						gameStateInfos.toArray(new IRankedGameStateInfo[gameStateInfos.size()]));
			}

			// Without score info the list stays empty, yet insertModifications is still called
			// with it.
			if (scoreInfo != null) {
				// The modification's base is the game version when positive and 0 otherwise; e.g.
				// version 5 gives base 5, version 0 or -1 gives base 0.
				int version = 0;
				if (game.getVersion() > 0) {
					version = game.getVersion();
				}

				IUpdateGameScoreInfoModification updateGameScoreInfoModification = environment
						.getWriteFactory().createUpdateGameScoreInfoModification();

				updateGameScoreInfoModification
						.set_id(UniqueIdGenerator.generateGUID(environment));
				updateGameScoreInfoModification.setBase(version);
				updateGameScoreInfoModification.setScoreInfo(scoreInfo);
				modifications.add(updateGameScoreInfoModification);
			}

			// On success the callback receives the local id of the game passed to onGameLoad; on
			// failure the sync error is turned into a message string.
			environment.getGameManager().insertModifications(game.getLocalId(), modifications,
					new GameListener() {
						@Override
						public void onGameLoad(IGame game) {
							callback.submitSucceeded(game.getLocalId(), null);
						}

						@Override
						public void onError(com.tickaroo.sync.Error msg) {
							callback.submitFailedWithError(ErrorHandler.toString(msg));
						}
					});
		}
	}

	@Override
	public void onFormButtonClicked() {
		submit(new DefaultPopoverSubmitCallback(this));
	}

}
