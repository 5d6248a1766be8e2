/*
 * Defines a news sportstype with no pre-game state: play starts in a simple running state whose
 * only successor is a post state. newGame gives each game title meta info with an empty title plus
 * the inherited defaults, and the overrides turn off the ticker form and spectators.
 */
package com.tickaroo.rubik.sportstypes;

import com.google.gwt.core.client.js.JsExport;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.games.PostGameState;
import com.tickaroo.rubik.games.SimpleRunningState;
import com.tickaroo.sync.IGame;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class News extends AbstractSportstype {

    @JsExport
    public News() {

        PostGameState post = new PostGameState();
        // The running state receives 0 and the post state, so the post state has to be built
        // first.
        SimpleRunningState running = new SimpleRunningState(0, post);

        addGameStates(running, post);

    }

    @Override
    public String getId() {
        return "news";
    }

    @Override
    public IGame newGame(IRubikEnvironment env) {
        IGame game = super.newGame(env);
        ITitleGameMetaInfo metaInfo = env.getWriteFactory().createTitleGameMetaInfo();
        metaInfo.setTitle("");
        setMetaInfoDefaults(metaInfo);

        game.setMetaInfo(metaInfo);

        return game;
    }

    @Override
    public String getTitle(IRubikEnvironment env) {
        return env.locale().general().sportstypeNews();
    }

    @Override
    public String getIcon() {
        return "tik-iconpack://icon_news_icon.svg";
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
