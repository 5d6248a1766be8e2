/*
 * JavaScript-visible record of a coin toss: the winner, and what the winner and the loser each
 * selected, all held as strings whose values the interface leaves open.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ICoinToss extends IWriteModel {
    @JsProperty("loser_selects")
    String getLoserSelects();

    @JsProperty("loser_selects")
    void setLoserSelects(String loserSelects);

    @JsProperty("winner_selects")
    String getWinnerSelects();

    @JsProperty("winner_selects")
    void setWinnerSelects(String winnerSelects);

    @JsProperty("winner")
    String getWinner();

    @JsProperty("winner")
    void setWinner(String winner);
}
