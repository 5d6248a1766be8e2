/*
 * Carries one user modification that updates a single point in a tennis match, together with its
 * TennisMatchPoint value. The point is addressed by set index, game index and point index within
 * the match with the given local id. Setters convert each argument with the inherited
 * convertInterfaceToType and cast to the field's type, and getters return fields through
 * convertTypeToInterface.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.scoreinfo.ITennisMatchPoint;
import com.tickaroo.sync.scoreinfo.TennisMatchPoint;

public class TennisMatchUpdatePointModification extends UserModification implements ITennisMatchUpdatePointModification  {

    /**
     * The point is located by the three indexes set_index, game_index and point_index, none of
     * which is range-checked here.
     */
    private int set_index;
    private int game_index;
    private TennisMatchPoint point;
    private int point_index;
    private String match_local_id;

    @Override
    public ITennisMatchPoint getPoint() {
        return convertTypeToInterface(point);
    }

    @Override
    public void setPoint(ITennisMatchPoint point) {
        // The result is cast to the concrete TennisMatchPoint the field holds, so the helper must
        // return that class.
        this.point = (TennisMatchPoint)convertInterfaceToType(point);
    }

    @Override
    public int getPointIndex() {
        return convertTypeToInterface(point_index);
    }

    @Override
    public void setPointIndex(int point_index) {
        this.point_index = (Integer)convertInterfaceToType(point_index);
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
        return ITennisMatchUpdatePointModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::TennisMatchUpdatePointModification";
    }
}
