/*
 * Implements IRankedStarter: one tournament participant with its list of single scores and an _id
 * string. Setters convert interface values to the concrete SingleScore array and
 * AbstractTournamentParticipant before storing, and getters convert them back. The three
 * JsProperty keys of the interface are thus served from these three fields.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.AbstractTournamentParticipant;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.WriteModel;

public class RankedStarter extends WriteModel implements IRankedStarter {

    private SingleScore[] scores;
    private AbstractTournamentParticipant participant;
    private String _id;

    @Override
    public ISingleScore[] getScores() {
        return convertTypeToInterfaceArray(scores, ISingleScore[].class);
    }

    @Override
    public void setScores(ISingleScore[] scores) {
        this.scores = convertInterfaceToTypeArray(scores, SingleScore[].class);
    }

    @Override
    public IAbstractTournamentParticipant getParticipant() {
        return convertTypeToInterface(participant);
    }

    @Override
    public void setParticipant(IAbstractTournamentParticipant participant) {
        this.participant = convertInterfaceToType(participant);
    }

    @Override
    public String get_id() {
        return convertTypeToInterface(_id);
    }

    /**
     * Parameter and field share the name _id, so the this. prefix is what targets the field.
     */
    @Override
    public void set_id(String _id) {
        this._id = convertInterfaceToType(_id);
    }

    @Override
    public Class tikNativeInterface() {
        return IRankedStarter.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::RankedStarter";
    }
}
