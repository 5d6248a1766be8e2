/*
 * Extends the abstract tournament phase with a rounds array, so a tournament's phases array can
 * carry elimination phases with their rounds.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournamentEliminationPhase extends IAbstractTournamentPhase {

    @JsProperty("rounds")
    ITournamentEliminationPhaseRound[] getRounds();

    @JsProperty("rounds")
    void setRounds(ITournamentEliminationPhaseRound[] rounds);


}
