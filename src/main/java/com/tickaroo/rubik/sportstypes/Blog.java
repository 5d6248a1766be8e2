/*
 * Defines a blog format with no pre-game state: the only states are a running state numbered 0
 * whose follow-up is the post state. newGame attaches title meta info whose title is set to an
 * empty string before the defaults are applied. Ticker form and spectators are switched off.
 */
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class Blog extends AbstractSportstype {

	@JsExport
	public Blog() {
		PostGameState postState = new PostGameState();
		SimpleRunningState runningState = new SimpleRunningState(0, postState);

		addGameStates(runningState, postState);
	}

	@Override
	public String getId() {
		return "blog";
	}

	@Override
	public IGame newGame(IRubikEnvironment environment) {
		IGame game = super.newGame(environment);

		ITitleGameMetaInfo metaInfo = environment.getWriteFactory().createTitleGameMetaInfo();
		metaInfo.setTitle("");
		setMetaInfoDefaults(metaInfo);

		game.setMetaInfo(metaInfo);

		return game;
	}

	@Override
	public String getTitle(IRubikEnvironment environment) {
		// The title is a fixed literal here, not looked up through the environment's locale as in
		// most sportstypes.
		return "Blog";
	}

	@Override
	public String getIcon() {
		return "tik-iconpack://icon_blog.svg";
	}

	@Override
	public boolean hasTickerForm() {
		return false;
	}

	@Override
	public boolean canHaveSpectators() {
		return false;
	}

}
