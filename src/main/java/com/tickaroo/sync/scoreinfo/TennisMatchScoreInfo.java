/*
 * Holds the score details of one tennis match as a model object: an umpire-reversed flag, the
 * match's timeouts, time and code violations kept separately for the home and away sides, its sets
 * and its coin toss. Each getter passes its private field through the inherited
 * convertTypeToInterface and casts the result to the type that ITennisMatchScoreInfo declares.
 * Each setter passes its argument through convertInterfaceToType and casts the result back to the
 * field's own type. As a result, the object-valued fields hold concrete model classes while
 * callers only ever handle the interfaces.
 */
package com.tickaroo.sync.scoreinfo;

public class TennisMatchScoreInfo extends com.tickaroo.sync.scoreinfo.BasicScoreInfo implements com.tickaroo.sync.scoreinfo.ITennisMatchScoreInfo {

    private boolean umpire_reversed;

    private com.tickaroo.sync.scoreinfo.TennisMatchTimeout[] timeouts;

    private com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation[] away_time_violations;

    private com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation[] home_time_violations;

    private com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation[] away_code_violations;

    private com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation[] home_code_violations;

    private com.tickaroo.sync.scoreinfo.TennisMatchSet[] sets;

    private com.tickaroo.sync.scoreinfo.CoinToss coin_toss;


    /**
     * Whether or not the umpire
     * has been reversed
     */
    @Override
    public boolean getUmpireReversed() {
        // The conversion result is cast to Boolean and then unboxed to the primitive return type,
        // so convertTypeToInterface must give back a non-null Boolean here.
        return (Boolean) convertTypeToInterface(this.umpire_reversed );
    }

    @Override
    public void setUmpireReversed(boolean in_umpirereversed ) {
       // The primitive argument is boxed for the conversion and the result is unboxed into the
       // field, so a null result would throw NullPointerException on assignment.
       this.umpire_reversed = (Boolean) convertInterfaceToType(in_umpirereversed );
    }

    /**
     * A list of timeouts for this match
     */
    @Override
    public com.tickaroo.sync.scoreinfo.ITennisMatchTimeout[] getTimeouts() {
        // The array class token tells the conversion which array type to build; the cast to
        // ITennisMatchTimeout[] holds only if the returned array's runtime type is compatible with
        // it, and every array getter below follows the same pattern.
        return (com.tickaroo.sync.scoreinfo.ITennisMatchTimeout[]) convertTypeToInterfaceArray(this.timeouts, com.tickaroo.sync.scoreinfo.ITennisMatchTimeout[].class);
    }

    @Override
    public void setTimeouts(com.tickaroo.sync.scoreinfo.ITennisMatchTimeout[] in_timeouts ) {
       // The setter passes the concrete array class instead, so the stored field has runtime type
       // TennisMatchTimeout[]; an array of any other component type would fail the cast with
       // ClassCastException.
       this.timeouts = (com.tickaroo.sync.scoreinfo.TennisMatchTimeout[])  (com.tickaroo.sync.scoreinfo.TennisMatchTimeout[]) convertInterfaceToTypeArray(in_timeouts, com.tickaroo.sync.scoreinfo.TennisMatchTimeout[].class);
    }

    /**
     * A list of time violations by the
     * Away team
     */
    @Override
    public com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation[] getAwayTimeViolations() {
        // Away and home violations live in separate fields with matching accessor pairs, so a
        // change to one side's handling has to be mirrored on the other.
        return (com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation[]) convertTypeToInterfaceArray(this.away_time_violations, com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation[].class);
    }

    @Override
    public void setAwayTimeViolations(com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation[] in_awaytimeviolations ) {
       this.away_time_violations = (com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation[])  (com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation[]) convertInterfaceToTypeArray(in_awaytimeviolations, com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation[].class);
    }

    /**
     * A list of time violations by the
     * Home team
     */
    @Override
    public com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation[] getHomeTimeViolations() {
        return (com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation[]) convertTypeToInterfaceArray(this.home_time_violations, com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation[].class);
    }

    @Override
    public void setHomeTimeViolations(com.tickaroo.sync.scoreinfo.ITennisMatchTimeViolation[] in_hometimeviolations ) {
       this.home_time_violations = (com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation[])  (com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation[]) convertInterfaceToTypeArray(in_hometimeviolations, com.tickaroo.sync.scoreinfo.TennisMatchTimeViolation[].class);
    }

    /**
     * A list of code violations by the
     * Away team
     */
    @Override
    public com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation[] getAwayCodeViolations() {
        return (com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation[]) convertTypeToInterfaceArray(this.away_code_violations, com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation[].class);
    }

    @Override
    public void setAwayCodeViolations(com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation[] in_awaycodeviolations ) {
       this.away_code_violations = (com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation[])  (com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation[]) convertInterfaceToTypeArray(in_awaycodeviolations, com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation[].class);
    }

    /**
     * A list of code violations by the
     * Home team
     */
    @Override
    public com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation[] getHomeCodeViolations() {
        return (com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation[]) convertTypeToInterfaceArray(this.home_code_violations, com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation[].class);
    }

    @Override
    public void setHomeCodeViolations(com.tickaroo.sync.scoreinfo.ITennisMatchCodeViolation[] in_homecodeviolations ) {
       this.home_code_violations = (com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation[])  (com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation[]) convertInterfaceToTypeArray(in_homecodeviolations, com.tickaroo.sync.scoreinfo.TennisMatchCodeViolation[].class);
    }

    /**
     * A list of sets
     */
    @Override
    public com.tickaroo.sync.scoreinfo.ITennisMatchSet[] getSets() {
        return (com.tickaroo.sync.scoreinfo.ITennisMatchSet[]) convertTypeToInterfaceArray(this.sets, com.tickaroo.sync.scoreinfo.ITennisMatchSet[].class);
    }

    @Override
    public void setSets(com.tickaroo.sync.scoreinfo.ITennisMatchSet[] in_sets ) {
       this.sets = (com.tickaroo.sync.scoreinfo.TennisMatchSet[])  (com.tickaroo.sync.scoreinfo.TennisMatchSet[]) convertInterfaceToTypeArray(in_sets, com.tickaroo.sync.scoreinfo.TennisMatchSet[].class);
    }

    /**
     * A coin toss for
     * this match
     */
    @Override
    public com.tickaroo.sync.scoreinfo.ICoinToss getCoinToss() {
        // A null coin_toss goes to the conversion as it is, and a null result passes the cast
        // unchanged.
        return (com.tickaroo.sync.scoreinfo.ICoinToss) convertTypeToInterface(this.coin_toss );
    }

    @Override
    public void setCoinToss(com.tickaroo.sync.scoreinfo.ICoinToss in_cointoss ) {
       // The cast requires the conversion to yield a CoinToss or null; any other ICoinToss
       // implementation would fail with ClassCastException.
       this.coin_toss = (com.tickaroo.sync.scoreinfo.CoinToss) convertInterfaceToType(in_cointoss );
    }

    /**
     * Returns the same interface that this class names in its implements clause, pairing the model
     * with the type its getters expose.
     */
    public Class tikNativeInterface() {
        return ITennisMatchScoreInfo.class;
    }

    /**
     * Returns the model's type name in ::-separated namespace form; it reads no state, so the
     * string is the same for every instance.
     */
    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::TennisMatchScoreInfo";
    }
}
