/*
 * Declares the JavaScript-visible shape of a ranked starter: a participant, an array of single
 * scores and an _id string, each read and written under one key.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IRankedStarter extends IWriteModel {
    @JsProperty("participant")
    IAbstractTournamentParticipant getParticipant();
    @JsProperty("participant")
    void setParticipant(IAbstractTournamentParticipant participant);

    @JsProperty("scores")
    ISingleScore[] getScores();
    @JsProperty("scores")
    void setScores(ISingleScore[] scores);

    /**
     * Key and accessor names keep the leading underscore, matching the _id field in RankedStarter.
     */
    @JsProperty("_id")
    String get_id();
    @JsProperty("_id")
    void set_id(String _id);
}
