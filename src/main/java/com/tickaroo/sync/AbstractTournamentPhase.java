/*
 * Data model for one phase, holding its transitions and participants as arrays plus a name, a leg
 * count, an id and the id of a preceding phase. Links to other phases are kept as plain id
 * strings, not as object references. Arrays are stored as concrete model arrays but handed out as
 * interface arrays: getters call convertTypeToInterfaceArray and setters call
 * convertInterfaceToTypeArray, each given the array class it must produce. Scalar fields go
 * through convertTypeToInterface and convertInterfaceToType like the other models.
 */
package com.tickaroo.sync;

public class AbstractTournamentPhase extends WriteModel implements IAbstractTournamentPhase {
    private AbstractTournamentPhaseTransition[] transitions ;
    private String previous_phase_id ;
    private int legs ;
    private AbstractTournamentParticipant[] participants ;
    private String name ;
    private String _id ;

    public IAbstractTournamentPhaseTransition[] getTransitions(){
        // The IAbstractTournamentPhaseTransition[].class argument tells the converter which array
        // type to build, so the caller receives an interface-typed array rather than the stored
        // concrete one.
        return  (IAbstractTournamentPhaseTransition[]) convertTypeToInterfaceArray(transitions, IAbstractTournamentPhaseTransition[].class);
    }
    public void setTransitions( IAbstractTournamentPhaseTransition[] transitions) {

        // Callers may pass any interface implementations; the converter is what turns them into an
        // AbstractTournamentPhaseTransition[] for storage.
        this.transitions = (AbstractTournamentPhaseTransition[])(AbstractTournamentPhaseTransition[])convertInterfaceToTypeArray(transitions, AbstractTournamentPhaseTransition[].class) ;
    }
    public String getPreviousPhaseId(){
        return (String)convertTypeToInterface(previous_phase_id);
    }
    public void setPreviousPhaseId(String previous_phase_id) {

        this.previous_phase_id = (String)convertInterfaceToType(previous_phase_id);
    }
    public int getLegs(){
        return (int)convertTypeToInterface(legs);
    }
    public void setLegs(int legs) {

        this.legs = (Integer)convertInterfaceToType(legs);
    }
    public IAbstractTournamentParticipant[] getParticipants(){
        return  (IAbstractTournamentParticipant[]) convertTypeToInterfaceArray(participants, IAbstractTournamentParticipant[].class);
    }
    public void setParticipants( IAbstractTournamentParticipant[] participants) {

        // Same pattern as the transitions setter, yielding AbstractTournamentParticipant[] for
        // storage.
        this.participants = (AbstractTournamentParticipant[])(AbstractTournamentParticipant[])convertInterfaceToTypeArray(participants, AbstractTournamentParticipant[].class) ;
    }
    public String getName(){
        return (String)convertTypeToInterface(name);
    }
    public void setName(String name) {

        this.name = (String)convertInterfaceToType(name);
    }
    public String get_id(){
        return (String)convertTypeToInterface(_id);
    }
    public void set_id(String _id) {

        this._id = (String)convertInterfaceToType(_id);
    }

    @Override
        public Class tikNativeInterface() {
            return IAbstractTournamentPhase.class;
        }
    
        private String tikCPPType(){
            return "Tik::Model::AbstractTournamentPhase";
        }
    }
