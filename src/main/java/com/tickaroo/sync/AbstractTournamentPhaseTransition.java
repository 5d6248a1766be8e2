/*
 * Data model for a transition, holding only its own id and the id of the phase it leads to, both
 * plain strings routed through WriteModel's convertTypeToInterface and convertInterfaceToType.
 */
package com.tickaroo.sync;

public class AbstractTournamentPhaseTransition extends WriteModel implements IAbstractTournamentPhaseTransition {
    private String next_phase_id ;
    private String _id ;

    public String getNextPhaseId(){
        return (String)convertTypeToInterface(next_phase_id);
    }
    public void setNextPhaseId(String next_phase_id) {

        this.next_phase_id = (String)convertInterfaceToType(next_phase_id);
    }
    public String get_id(){
        return (String)convertTypeToInterface(_id);
    }
    public void set_id(String _id) {

        this._id = (String)convertInterfaceToType(_id);
    }

    @Override
        public Class tikNativeInterface() {
            // The interface returned here is the one this class implements, matching the type its
            // getters expose.
            return IAbstractTournamentPhaseTransition.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::AbstractTournamentPhaseTransition";
        }
    }
