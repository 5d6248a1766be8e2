/*
 * User modification that locates a game of a tennis match by set_index and game_index. It also
 * carries two flags, balls_changed and balls_warned, and the local id of the match.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisMatchBallChangeModification extends IUserModification {
    @JsProperty("balls_changed")
    boolean getBallsChanged();

    @JsProperty("balls_changed")
    void setBallsChanged(boolean balls_changed);

    @JsProperty("balls_warned")
    boolean getBallsWarned();

    @JsProperty("balls_warned")
    void setBallsWarned(boolean balls_warned);

    @JsProperty("game_index")
    int getGameIndex();

    @JsProperty("game_index")
    void setGameIndex(int game_index);

    @JsProperty("set_index")
    int getSetIndex();

    @JsProperty("set_index")
    void setSetIndex(int set_index);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String match_local_id);
}
