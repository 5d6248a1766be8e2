package com.tickaroo.rubik.ui.screen.internal;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.screen.client.ITickerWriteScreenPresenter;
import com.tickaroo.sync.GameListener;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

/**
 * Internal interface for the ticker write master screen, which shares
 * common state with the screens it hosts, such as the show screen.
 */
@JsType
public interface ITickerWriteMasterScreen {

	/**
	 * Shared builder state, so show screen builders created outside the master screen render like
	 * the show screen itself.
	 */
	public TickerShowScreenBuilder.TickerShowScreenBuilderState getShowScreenBuilderState();

	public void triggerRubikAction(IRubikAction action);
		
	public IBasicGameStateInfo getCurrentStateInfo();
	
	public IGame getGame();
	
	public GameListener newScreenUpdateGameListener(ITickerShowScreenUpdateBuilder builder);
	
	/**
	 * Presenter access goes through a callable instead of a getter, so the master screen decides
	 * when the callable runs.
	 */
	public void withPresenter(CallableWithPresenter<ITickerWriteScreenPresenter> callable); 
}
