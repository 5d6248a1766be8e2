/*
 * Base tennis event record that places an event in a match by set, game and point index, plus a
 * player index, an opponent and a reason string. TennisMatchCodeViolation extends it, and its
 * tikNativeInterface override replaces the ITennisMatchEvent value returned here. All six fields
 * go through convertInterfaceToType on write and convertTypeToInterface on read.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class TennisMatchEvent extends WriteModel implements ITennisMatchEvent {

    private String opponent;
    private String reason;
    /**
     * The four indices are plain ints defaulting to 0, so an event never given a position holds 0
     * in each field rather than any marker for a missing value.
     */
    private int point_index;
    private int game_index;
    private int player_index;
    private int set_index;


    @Override
    public String getReason() {
        return convertTypeToInterface(reason);
    }

    @Override
    public void setReason(String reason) {
        this.reason = convertInterfaceToType(reason);
    }

    @Override
    public int getPointIndex() {
        return convertTypeToInterface(point_index);
    }

    @Override
    public void setPointIndex(int pointIndex) {
        this.point_index = convertInterfaceToType(pointIndex);
    }

    @Override
    public int getGameIndex() {
        return convertTypeToInterface(game_index);
    }

    @Override
    public void setGameIndex(int gameIndex) {
        this.game_index = convertInterfaceToType(gameIndex);
    }

    @Override
    public int getSetIndex() {
        return convertTypeToInterface(set_index);
    }

    @Override
    public void setSetIndex(int setIndex) {
        this.set_index = convertInterfaceToType(setIndex);
    }

    @Override
    public int getPlayerIndex() {
        return convertTypeToInterface(player_index);
    }

    @Override
    public void setPlayerIndex(int playerIndex) {
        this.player_index = convertInterfaceToType(playerIndex);
    }

    @Override
    public String getOpponent() {
        return convertTypeToInterface(opponent);
    }

    @Override
    public void setOpponent(String opponent) {
        this.opponent = convertInterfaceToType(opponent);
    }

    @Override
    public Class tikNativeInterface() {
        return ITennisMatchEvent.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::TennisMatchEvent";
    }
}
