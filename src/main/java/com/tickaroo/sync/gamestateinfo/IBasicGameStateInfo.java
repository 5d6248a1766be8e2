/*
 * Base of the game state infos in this document, with two int properties, gamestate and
 * recurrence. The tennis, time-based, ranked and baseball states inherit both.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicGameStateInfo extends IWriteModel {
    @JsProperty("recurrence")
    int getRecurrence();

    @JsProperty("recurrence")
    void setRecurrence(int recurrence);

    @JsProperty("gamestate")
    int getGamestate();

    @JsProperty("gamestate")
    void setGamestate(int gamestate);
}
