/*
 * Tournament phase model exported with JsType, in which each getter and setter pair shares one
 * JsProperty name and so reads and writes the same property, such as legs or previous_phase_id. A
 * phase holds its participants and its outgoing transitions.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IAbstractTournamentPhase extends IWriteModel {
    /**
     * Each transition object names a following phase through its next_phase_id.
     */
    @JsProperty("transitions")
    IAbstractTournamentPhaseTransition[] getTransitions();

    @JsProperty("transitions")
    void setTransitions(IAbstractTournamentPhaseTransition[] transitions);

    @JsProperty("previous_phase_id")
    String getPreviousPhaseId();

    @JsProperty("previous_phase_id")
    void setPreviousPhaseId(String previous_phase_id);

    @JsProperty("legs")
    int getLegs();

    @JsProperty("legs")
    void setLegs(int legs);

    @JsProperty("participants")
    IAbstractTournamentParticipant[] getParticipants();

    @JsProperty("participants")
    void setParticipants(IAbstractTournamentParticipant[] participants);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
