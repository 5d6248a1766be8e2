/*
 * Supplies a sport type with no sport-specific rules. It has just a running state that leads to
 * post-game, a title-only meta info and no ticker form. The class is a GWT JsType, and its
 * constructor carries JsExport so JavaScript code can create it.
 */
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

/**
 * Sportstype as a model
 */
@JsType
public class Generic extends AbstractSportstype {

    /**
     * JsExport makes this constructor reachable from the exported JavaScript API.
     */
    @JsExport
    public Generic() {
        super();
        PostGameState postGameState = new PostGameState();
        // There is no pre-game state here: the running state is numbered 0 and moves only to
        // postGameState.
        SimpleRunningState gameStatePeriod = new SimpleRunningState(0, postGameState);
        addGameStates(gameStatePeriod, postGameState);
    }

    @Override
    public String getId() {
        return "generic";
    }

    @Override
    public IGame newGame(IRubikEnvironment env) {
        IGame game = super.newGame(env);
        // Uses title meta info instead of team meta info. The title starts empty, and the metadata
        // defaults are then applied through setMetaInfoDefaults.
        ITitleGameMetaInfo metaInfo = env.getWriteFactory().createTitleGameMetaInfo();
        metaInfo.setTitle("");
        setMetaInfoDefaults(metaInfo);
        game.setMetaInfo(metaInfo);
        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().sportstypeGeneric();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_generic_icon.svg";
    }

    /**
     * Unlike the team sports, this sport type reports that it has no ticker form.
     */
    @Override
    public boolean hasTickerForm() {
        return false;
    }
}
