/*
 * User modification that updates one point of a tennis match. The point is located by set_index,
 * game_index and point_index, and its new value is an ITennisMatchPoint.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;

@JsType
public interface ITennisMatchUpdatePointModification extends IUserModification {
    @JsProperty("point")
    ITennisMatchPoint getPoint();

    @JsProperty("point")
    void setPoint(ITennisMatchPoint point);

    @JsProperty("point_index")
    int getPointIndex();

    @JsProperty("point_index")
    void setPointIndex(int point_index);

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
