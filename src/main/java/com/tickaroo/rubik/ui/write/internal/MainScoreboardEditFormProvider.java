/*
 * Hosts a single main score edit field in a popover form and saves its value through the ticker
 * form provider. initializeFieldController creates the field controller for the sportstype of the
 * provider's game. submit reads the edited score info from that controller, hands it to
 * updateScores, and maps the listener's outcome onto the submit callback.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.internal.ErrorHandler;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;
import com.tickaroo.rubik.ui.write.client.IScoreboardFormProvider;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

@JsType
public class MainScoreboardEditFormProvider extends SingleFieldFormProvider<MainScoreEditFormFieldController> implements
		IScoreboardFormProvider {

	private final DefaultTickerFormProvider tickerFormProvider;

	@JsExport
	public MainScoreboardEditFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, DefaultTickerFormProvider tickerFormProvider) {
		// The base form shares the ticker provider's write master screen.
		super(sportstypeManager, environment, tickerFormProvider.getTickerWriteMasterScreen());

		this.tickerFormProvider = tickerFormProvider;
	}

	@Override
	protected MainScoreEditFormFieldController initializeFieldController(IPopoverFormPresenter formPresenter, IFormFieldGroup group) {
		return new MainScoreEditFormFieldController(environment, formPresenter, group, sportstypeManager.findSportstype(tickerFormProvider.getGame().getSportstype()), tickerFormProvider);
	}

	@Override
	public void submit(final ISubmitCallback callback) {
		// getValue converts the rows against the game's score type as it stands at submit time.
		IBasicScoreInfo scores = fieldController.getValue();

		tickerFormProvider.updateScores(scores, new GameListener() {

			@Override
			public void onGameLoad(IGame game) {
				// A loaded game counts as success, and no result values are passed to the
				// callback.
				callback.submitSucceeded(null, null);
			}

			@Override
			public void onError(com.tickaroo.sync.Error msg) {
				// Sync errors are turned into text for the callback.
				callback.submitFailedWithError(ErrorHandler.toString(msg));
			}
		});
	}
}
