/*
 * Extends the basic game state with baseball fields: an int for bases, an int for outs, and a flag
 * for whether the home side is at bat.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IBaseballGameStateInfo extends IBasicGameStateInfo {
    @JsProperty("bases")
    int getBases();

    @JsProperty("bases")
    void setBases(int bases);

    @JsProperty("outs")
    int getOuts();

    @JsProperty("outs")
    void setOuts(int outs);

    @JsProperty("home_at_bat")
    boolean getHomeAtBat();

    @JsProperty("home_at_bat")
    void setHomeAtBat(boolean home_at_bat);
}
