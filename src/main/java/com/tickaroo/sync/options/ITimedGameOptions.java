/*
 * JavaScript-visible options for timed games: a timing_type string, int lengths for the regular
 * and overtime phases, and the number of regular phases.
 */
package com.tickaroo.sync.options;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITimedGameOptions extends IBasicGameOptions {
    @JsProperty("timing_type")
    String getTimingType();

    @JsProperty("timing_type")
    void setTimingType(String timingType);

    /**
     * Phase lengths are plain ints, and the interface fixes no unit or range for them.
     */
    @JsProperty("overtime_phase_length")
    int getOvertimePhaseLength();

    @JsProperty("overtime_phase_length")
    void setOvertimePhaseLength(int overtimePhaseLength);

    @JsProperty("regular_phase_length")
    int getRegularPhaseLength();

    @JsProperty("regular_phase_length")
    void setRegularPhaseLength(int regularPhaseLength);

    @JsProperty("num_regular_phases")
    int getNumRegularPhases();

    @JsProperty("num_regular_phases")
    void setNumRegularPhases(int numRegularPhases);
}
