/*
 * Declares two callbacks, made visible to JavaScript by GWT's JsType annotation, that both receive
 * the sportstype manager, the environment and the master screen.
 */
package com.tickaroo.rubik.ui.write.internal.datasource;

import com.google.gwt.core.client.js.JsType;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.screen.internal.ITickerWriteMasterScreen;
import com.tickaroo.rubik.ui.write.IWriteMessageFormProvider;
import com.tickaroo.rubik.ui.write.client.IWriteMessageScreenPresenter;
import com.tickaroo.rubik.util.RenderingOptionsBuilder;
import com.tickaroo.sync.IEvent;
import com.tickaroo.sync.IGame;

@JsType
public interface ITickerWriteScreenDelegate {

    /**
     * Returns a write-message form provider for the given event.
     */
    IWriteMessageFormProvider<? extends IWriteMessageScreenPresenter> newWriteMessageForm(IRubikSportstypeManager xtikSportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen screen, IEvent xtikEvent);

    /**
     * Also receives the game and a rendering options builder.
     */
    void tickerDidInitialLoad(IRubikSportstypeManager xtikSportstypeManager, IRubikEnvironment environment, ITickerWriteMasterScreen screen, IGame xtikGame, RenderingOptionsBuilder renderingOptionsBuilder);
}
