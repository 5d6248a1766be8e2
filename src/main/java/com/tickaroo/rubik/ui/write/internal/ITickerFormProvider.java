/*
 * Contract for the ticker writing form provider. It exposes its game and current game state info
 * and is wired to the master screen. It also takes requests to change the game state from old info
 * to a new state, react to a scoreboard click, or edit an event.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.rubik.games.IGameState;
import com.tickaroo.rubik.ui.forms.IFormProvider;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public interface ITickerFormProvider extends
		IFormProvider<ITickerFormPresenter, IScreenPresenter> {
	
	IGame getGame();
	
	void setTickerWriteMasterScreen(ITickerWriteMasterScreen masterScreen);
	
	void changeGameState(IBasicGameStateInfo oldStateInfo, IGameState newGameState);

	IBasicGameStateInfo getCurrentStateInfo();
	
	void onScoreboardClicked(IAbstractScoreboard scoreboard);
	
	void editEvent(IEvent event);
}
