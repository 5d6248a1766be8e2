/*
 * Base model of a link from one tournament phase to another, holding the target phase under
 * next_phase_id and its own _id.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IAbstractTournamentPhaseTransition extends IWriteModel {
    @JsProperty("next_phase_id")
    String getNextPhaseId();

    @JsProperty("next_phase_id")
    void setNextPhaseId(String next_phase_id);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
