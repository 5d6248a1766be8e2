/*
 * One game in a tennis match: its points as a TennisMatchPoint array, two ball-change flags and
 * the integer starts_at and ends_at values. The points array is stored as the concrete type and
 * exposed as ITennisMatchPoint through the array helpers. The flags and ints use the single-value
 * helpers.
 */
package com.tickaroo.sync.scoreinfo;

import com.tickaroo.sync.WriteModel;

public class TennisMatchGame extends WriteModel implements ITennisMatchGame {

    private TennisMatchPoint[] points;
    /**
     * Both flags hold false until their setters run, and starts_at and ends_at hold 0.
     */
    private boolean ball_change_done;
    private boolean ball_change_warning_done;
    private int ends_at;
    private int starts_at;

    @Override
    public ITennisMatchPoint[] getPoints() {
        return convertTypeToInterfaceArray(points, ITennisMatchPoint[].class);
    }

    /**
     * The parameter shadows the points field; the this. prefix makes the assignment target the
     * field.
     */
    @Override
    public void setPoints(ITennisMatchPoint[] points) {
        this.points = convertInterfaceToTypeArray(points, TennisMatchPoint[].class);
    }

    @Override
    public boolean getBallChangeDone() {
        return convertTypeToInterface(ball_change_done);
    }

    @Override
    public void setBallChangeDone(boolean ballChangeDone) {
        this.ball_change_done = convertInterfaceToType(ballChangeDone);
    }

    @Override
    public boolean getBallChangeWarningDone() {
        return convertTypeToInterface(ball_change_warning_done);
    }

    @Override
    public void setBallChangeWarningDone(boolean ballChangeWarningDone) {
        this.ball_change_warning_done = convertInterfaceToType(ballChangeWarningDone);
    }

    @Override
    public int getEndsAt() {
        return convertTypeToInterface(ends_at);
    }

    @Override
    public void setEndsAt(int endsAt) {
        this.ends_at = convertInterfaceToType(endsAt);
    }

    @Override
    public int getStartsAt() {
        return convertTypeToInterface(starts_at);
    }

    @Override
    public void setStartsAt(int startsAt) {
        this.starts_at = convertInterfaceToType(startsAt);
    }

    @Override
    public Class tikNativeInterface() {
        return ITennisMatchGame.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::TennisMatchGame";
    }
}
