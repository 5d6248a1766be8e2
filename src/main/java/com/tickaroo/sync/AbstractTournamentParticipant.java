/*
 * Plain data model holding a seed number, a status and an id. Each getter returns its field after
 * passing it through the inherited convertTypeToInterface, and each setter stores the cast result
 * of convertInterfaceToType, so every read and write goes through that WriteModel pair.
 */
package com.tickaroo.sync;

public class AbstractTournamentParticipant extends WriteModel implements IAbstractTournamentParticipant {
    private int seed_number ;
    private String status ;
    private String _id ;

    public int getSeedNumber(){
        // The cast to int unboxes whatever object comes back, so a null result would throw
        // NullPointerException here.
        return (int)convertTypeToInterface(seed_number);
    }
    public void setSeedNumber(int seed_number) {

        this.seed_number = (Integer)convertInterfaceToType(seed_number);
    }
    public String getStatus(){
        return (String)convertTypeToInterface(status);
    }
    public void setStatus(String status) {

        this.status = (String)convertInterfaceToType(status);
    }
    public String get_id(){
        return (String)convertTypeToInterface(_id);
    }
    public void set_id(String _id) {

        this._id = (String)convertInterfaceToType(_id);
    }

    @Override
        public Class tikNativeInterface() {
            return IAbstractTournamentParticipant.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::AbstractTournamentParticipant";
        }
    }
