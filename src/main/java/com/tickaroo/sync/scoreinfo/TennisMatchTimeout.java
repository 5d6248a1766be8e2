/*
 * Stores one tennis-match timeout on top of the event data inherited from TennisMatchEvent: a
 * start value, an end value and a timeout type string. Each accessor routes its value through the
 * inherited conversion helpers and casts the result, and tikNativeInterface reports
 * ITennisMatchTimeout as the matching interface.
 */
package com.tickaroo.sync.scoreinfo;

public class TennisMatchTimeout extends com.tickaroo.sync.scoreinfo.TennisMatchEvent implements com.tickaroo.sync.scoreinfo.ITennisMatchTimeout {

    private int ends_at;

    private int starts_at;

    private String timeout_type;


    /**
     * When this
     * ended
     */
    @Override
    public int getEndsAt() {
        // The Integer result is unboxed, so the conversion must not return null for ends_at.
        return (Integer) convertTypeToInterface(this.ends_at );
    }

    @Override
    public void setEndsAt(int in_endsat ) {
       this.ends_at = (Integer) convertInterfaceToType(in_endsat );
    }

    /**
     * When this
     * started
     */
    @Override
    public int getStartsAt() {
        return (Integer) convertTypeToInterface(this.starts_at );
    }

    @Override
    public void setStartsAt(int in_startsat ) {
       this.starts_at = (Integer) convertInterfaceToType(in_startsat );
    }

    /**
     * the timeout type
     */
    @Override
    public String getTimeoutType() {
        return (String) convertTypeToInterface(this.timeout_type );
    }

    @Override
    public void setTimeoutType(String in_timeouttype ) {
       this.timeout_type = (String) convertInterfaceToType(in_timeouttype );
    }

    public Class tikNativeInterface() {
        return ITennisMatchTimeout.class;
    }

    private String tikCPPType() {
        return "Tik::Model::ScoreInfo::TennisMatchTimeout";
    }
}
