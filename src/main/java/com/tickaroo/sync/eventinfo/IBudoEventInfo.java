/*
 * Exposes to JavaScript the names and scores of two fighters, adding them to the team selection
 * inherited from ITeamGameEventInfo. Each getter and setter pair shares one snake_case property
 * name, so both read and write the same property.
 */
package com.tickaroo.sync.eventinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IBudoEventInfo extends ITeamGameEventInfo {
    @JsProperty("fighter2_score")
    int getFighter2Score();

    @JsProperty("fighter2_score")
    void setFighter2Score(int fighter2_score);

    @JsProperty("fighter1_score")
    int getFighter1Score();

    @JsProperty("fighter1_score")
    void setFighter1Score(int fighter1_score);

    @JsProperty("fighter2_name")
    String getFighter2Name();

    @JsProperty("fighter2_name")
    void setFighter2Name(String fighter2_name);

    @JsProperty("fighter1_name")
    String getFighter1Name();

    @JsProperty("fighter1_name")
    void setFighter1Name(String fighter1_name);
}
