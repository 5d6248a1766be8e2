/*
 * Carries one user modification that sets serve in a tennis match: a player index, an opponent
 * string, a set index, an index for the opponent's receiving player and the match's local id.
 * Setters and getters only move these values through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class TennisMatchSetServeModification extends UserModification implements ITennisMatchSetServeModification  {

    private int player_index;
    /**
     * Kept as a String, not an index, unlike the player fields beside it.
     */
    private String opponent;
    private int set_index;
    private int opponent_receiver_player_index;
    private String match_local_id;

    @Override
    public int getOpponentReceiverPlayerIndex() {
        return convertTypeToInterface(opponent_receiver_player_index);
    }

    @Override
    public void setOpponentReceiverPlayerIndex(int opponent_receiver_player_index) {
        // Boxed to Integer for the helper, then cast and unboxed into the int field, so a null or
        // non-Integer result would throw.
        this.opponent_receiver_player_index = (Integer)convertInterfaceToType(opponent_receiver_player_index);
    }

    @Override
    public int getPlayerIndex() {
        return convertTypeToInterface(player_index);
    }

    @Override
    public void setPlayerIndex(int player_index) {
        this.player_index = (Integer)convertInterfaceToType(player_index);
    }

    @Override
    public int getSetIndex() {
        return convertTypeToInterface(set_index);
    }

    @Override
    public void setSetIndex(int set_index) {
        this.set_index = (Integer)convertInterfaceToType(set_index);
    }

    @Override
    public String getOpponent() {
        return convertTypeToInterface(opponent);
    }

    @Override
    public void setOpponent(String opponent) {
        this.opponent = (String)convertInterfaceToType(opponent);
    }

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface(match_local_id);
    }

    @Override
    public void setMatchLocalId(String match_local_id) {
        this.match_local_id = (String)convertInterfaceToType(match_local_id);
    }

    @Override
    public Class tikNativeInterface() {
        return ITennisMatchSetServeModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::TennisMatchSetServeModification";
    }
}
