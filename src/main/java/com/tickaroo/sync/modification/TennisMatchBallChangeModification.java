/*
 * Carries one user modification about the balls in a tennis match: two flags, balls_changed and
 * balls_warned, tied to a game index and a set index within the match identified by its local id.
 * Each setter runs its value through the inherited convertInterfaceToType and casts back to the
 * field's type. Each getter returns the field through convertTypeToInterface.
 */
package com.tickaroo.sync.modification;

public class TennisMatchBallChangeModification extends UserModification implements ITennisMatchBallChangeModification  {

    private boolean balls_changed;
    private boolean balls_warned;
    /**
     * No range check is made on game_index or set_index here; any int, including a negative one,
     * is kept.
     */
    private int game_index;
    private int set_index;
    private String match_local_id;

    @Override
    public boolean getBallsChanged() {
        return convertTypeToInterface(balls_changed);
    }

    @Override
    public void setBallsChanged(boolean balls_changed) {
        // Boxed to Boolean for the helper and unboxed on assignment, so the helper must return a
        // non-null Boolean.
        this.balls_changed = (Boolean)convertInterfaceToType(balls_changed);
    }

    @Override
    public boolean getBallsWarned() {
        return convertTypeToInterface(balls_warned);
    }

    @Override
    public void setBallsWarned(boolean balls_warned) {
        this.balls_warned = (Boolean)convertInterfaceToType(balls_warned);
    }

    @Override
    public int getGameIndex() {
        return convertTypeToInterface(game_index);
    }

    @Override
    public void setGameIndex(int game_index) {
        this.game_index = (Integer)convertInterfaceToType(game_index);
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
    public String getMatchLocalId() {
        return convertTypeToInterface(match_local_id);
    }

    @Override
    public void setMatchLocalId(String match_local_id) {
        this.match_local_id = (String)convertInterfaceToType(match_local_id);
    }

    @Override
    public Class tikNativeInterface() {
        return ITennisMatchBallChangeModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::TennisMatchBallChangeModification";
    }
}
