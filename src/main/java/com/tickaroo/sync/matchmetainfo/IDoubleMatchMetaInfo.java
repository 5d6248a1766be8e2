/*
 * Match meta info with two players per side, held in four IPlayer properties: home_player1,
 * home_player2, away_player1 and away_player2. All are exposed to JavaScript, whereas
 * ISingleMatchMetaInfo carries one player per side.
 */
package com.tickaroo.sync.matchmetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;

@JsType
public interface IDoubleMatchMetaInfo extends IBasicMatchMetaInfo {
    @JsProperty("away_player2")
    IPlayer getAwayPlayer2();

    @JsProperty("away_player2")
    void setAwayPlayer2(IPlayer awayPlayer2);

    @JsProperty("home_player2")
    IPlayer getHomePlayer2();

    @JsProperty("home_player2")
    void setHomePlayer2(IPlayer homePlayer2);

    @JsProperty("away_player1")
    IPlayer getAwayPlayer1();

    @JsProperty("away_player1")
    void setAwayPlayer1(IPlayer awayPlayer1);

    @JsProperty("home_player1")
    IPlayer getHomePlayer1();

    @JsProperty("home_player1")
    void setHomePlayer1(IPlayer homePlayer1);
}
