/*
 * Acts as a ticker form provider that does almost nothing: submissions, actions, event edits,
 * scoreboard clicks, game-state changes and screen updates are all ignored. Starting a form update
 * only takes the presenter through an empty create cycle. The game and its current state info are
 * read from the master screen given at construction, together with the environment and sportstype
 * stored alongside it.
 */
package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstype;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.presenter.StateInfoBuilder;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.ui.write.internal.ITickerFormProvider;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class NullTickerFormProvider implements ITickerFormProvider {

	final private IRubikEnvironment environment;
	final private IRubikSportstype sportstype;
	final private ITickerWriteMasterScreen masterScreen;

	@JsExport
	public NullTickerFormProvider(IRubikEnvironment environment,
			IRubikSportstype sportstype, ITickerWriteMasterScreen masterScreen) {
		super();
		this.environment = environment;
		this.sportstype = sportstype;
		this.masterScreen = masterScreen;
	}

	@Override
	public void submit(ISubmitCallback onSubmitCallback) {
		// ignore
	}

	@Override
	public void startUpdatingForm(ITickerFormPresenter formPresenter,
			IScreenPresenter screenPresenter) {
		// willCreateForm and didCreateForm are called back to back with no form content produced
		// between them.
		formPresenter.willCreateForm();
		formPresenter.didCreateForm();
	}

	@Override
	public void stopUpdatingForm() {
		// ignore
	}

	@Override
	public boolean needsLoggedInUser() {
		// Returning false lets this provider be used without a logged-in user.
		return false;
	}

	@Override
	public void startUpdatingScreen(IScreenPresenter presenter) {
		// ignore

	}

	@Override
	public void stopUpdatingScreen() {
		// ignore
	}

	@Override
	public void triggerRubikAction(IRubikAction action) {
		// ignore
	}

	@Override
	public void editEvent(IEvent event) {
		// ignore
	}

	@Override
	public void onScoreboardClicked(IAbstractScoreboard scb) {
		// ignore
	}

	@Override
	public IBasicGameStateInfo getCurrentStateInfo() {
		// State info is rebuilt on every call from whatever game the master screen returns at that
		// moment.
		return StateInfoBuilder
				.makeCurrentGameStateInfoFromGame(environment, sportstype,
						getGame());
	}

	@Override
	public void changeGameState(IBasicGameStateInfo stateInfo,
			IGameState gameState) {

	}

	@Override
	public IGame getGame() {
		// Delegates to the master screen each time rather than keeping its own copy of the game.
		return masterScreen.getGame();
	}

	@Override
	public boolean isWriteMode() {
		// Reports write mode even though submit and changeGameState do nothing here.
		return true;
	}

	/**
	 * The argument is ignored, so the master screen stays the one passed to the constructor and
	 * held in a final field.
	 */
	@Override
	public void setTickerWriteMasterScreen(
			ITickerWriteMasterScreen tickerWriteMasterScreen) {
	}

}
