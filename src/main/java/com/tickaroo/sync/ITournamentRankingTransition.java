/*
 * Phase transition that adds one int, advancing, to the base next_phase_id and _id.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentRankingTransition extends IAbstractTournamentPhaseTransition {
    @JsProperty("advancing")
    int getAdvancing();

    @JsProperty("advancing")
    void setAdvancing(int val);
}
