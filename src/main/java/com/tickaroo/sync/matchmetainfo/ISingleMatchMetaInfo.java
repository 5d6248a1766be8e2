/*
 * Match meta info naming one IPlayer for the home side and one for the away side. It can be sent
 * as the match_meta_info of ICreateMatchModification.
 */
package com.tickaroo.sync.matchmetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPlayer;

@JsType
public interface ISingleMatchMetaInfo extends IBasicMatchMetaInfo {
    @JsProperty("away_player")
    IPlayer getAwayPlayer();

    @JsProperty("away_player")
    void setAwayPlayer(IPlayer awayPlayer);

    @JsProperty("home_player")
    IPlayer getHomePlayer();

    @JsProperty("home_player")
    void setHomePlayer(IPlayer homePlayer);
}
