/*
 * Game state for ranked play, holding a name, int values for score type and score calculation, and
 * an array of IRankedStarter entries. All of them are exposed to JavaScript by their snake_case
 * property names.
 */
package com.tickaroo.sync.gamestateinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.IRankedStarter;

@JsType
public interface IRankedGameStateInfo extends IBasicGameStateInfo {
    @JsProperty("starters")
    IRankedStarter[] getStarters();

    @JsProperty("starters")
    void setStarters(IRankedStarter[] starters);

    @JsProperty("score_calculation")
    int getScoreCalculation();

    @JsProperty("score_calculation")
    void setScoreCalculation(int score_calculation);

    @JsProperty("score_type")
    int getScoreType();

    @JsProperty("score_type")
    void setScoreType(int score_type);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);
}
