/*
 * Holds two arrays, ranked game states and tournament participants. They are stored as concrete
 * RankedGameStateInfo and AbstractTournamentParticipant arrays and exposed as their interfaces.
 * Each accessor hands its array and the target array class to convertTypeToInterfaceArray or
 * convertInterfaceToTypeArray. Both fields are null until their setter runs.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.AbstractTournamentParticipant;
import com.tickaroo.sync.IAbstractTournamentParticipant;
import com.tickaroo.sync.gamestateinfo.IRankedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.RankedGameStateInfo;

public class RankedScoreInfo extends BasicScoreInfo implements IRankedScoreInfo {

    private RankedGameStateInfo[] gameStates;
    private AbstractTournamentParticipant[] participants;

    @Override
    public IRankedGameStateInfo[] getGameStates() {
        return convertTypeToInterfaceArray(gameStates, IRankedGameStateInfo[].class);
    }

    @Override
    public void setGameStates(IRankedGameStateInfo[] gameStates) {
        this.gameStates = convertInterfaceToTypeArray(gameStates, RankedGameStateInfo[].class);
    }

    @Override
    public IAbstractTournamentParticipant[] getParticipants() {
        return convertTypeToInterfaceArray(participants, IAbstractTournamentParticipant[].class);
    }

    /**
     * The parameter shadows the field; this. is needed for the store to reach the field.
     */
    @Override
    public void setParticipants(IAbstractTournamentParticipant[] participants) {
        this.participants = convertInterfaceToTypeArray(participants, AbstractTournamentParticipant[].class);
    }

    @Override
    public Class tikNativeInterface() {
        return IRankedScoreInfo.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::RankedScoreInfo";
    }
}
