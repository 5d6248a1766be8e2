/*
 * Tennis additions to the basic game state: a flag for whether the home side serves and an int
 * index of the serving player. It also holds a winner string, a reason string for the end of the
 * game and an int timer start, all readable and writable from JavaScript.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITennisGameStateInfo extends IBasicGameStateInfo {
    @JsProperty("timer_starts_at")
    int getTimerStartsAt();

    @JsProperty("timer_starts_at")
    void setTimerStartsAt(int timer_starts_at);

    @JsProperty("winner")
    String getWinner();

    @JsProperty("winner")
    void setWinner(String winner);

    @JsProperty("game_over_reason")
    String getGameOverReason();

    @JsProperty("game_over_reason")
    void setGameOverReason(String game_over_reason);

    @JsProperty("serve_player_index")
    int getServePlayerIndex();

    @JsProperty("serve_player_index")
    void setServePlayerIndex(int serve_player_index);

    @JsProperty("home_serve")
    boolean getHomeServe();

    @JsProperty("home_serve")
    void setHomeServe(boolean home_serve);
}
