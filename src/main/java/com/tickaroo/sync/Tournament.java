/*
 * Holds a tournament record: archive, parent and owner ids, synonyms, sportstype, name and its
 * phases, each behind a getter and setter. Every getter passes the stored value through
 * WriteModel's convertTypeToInterface helpers, and every setter passes its argument through
 * convertInterfaceToType and casts the result back to the field type, so all reads and writes go
 * through those conversions. tikNativeInterface reports ITournament as the interface this model
 * stands for.
 */
package com.tickaroo.sync;

public class Tournament extends WriteModel implements ITournament {
    public String getArchiveId() {
        return convertTypeToInterface(archive_id);
    }

    public void setArchiveId(String val) {
        this.archive_id = (String) convertInterfaceToType(val);
    }

    public String getParentId() {
        return convertTypeToInterface(parent_id);
    }

    public void setParentId(String val) {
        this.parent_id = (String) convertInterfaceToType(val);
    }

    public String getOwnerId() {
        return convertTypeToInterface(owner_id);
    }

    public void setOwnerId(String val) {
        this.owner_id = (String) convertInterfaceToType(val);
    }

    /**
     * Array accessors pass the array class they expect back, which the cast on the returned value
     * relies on; a mismatch fails with ClassCastException.
     */
    public String[] getSynonyms() {
        return (String[]) convertTypeToInterfaceArray(synonyms, String[].class);
    }

    public void setSynonyms(String[] val) {
        this.synonyms = (String[]) convertInterfaceToTypeArray(val, String[].class);
    }

    public String getSportstype() {
        return convertTypeToInterface(sportstype);
    }

    public void setSportstype(String val) {
        this.sportstype = (String) convertInterfaceToType(val);
    }

    public String getName() {
        return convertTypeToInterface(name);
    }

    public void setName(String val) {
        this.name = (String) convertInterfaceToType(val);
    }

    public IAbstractTournamentPhase[] getPhases() {
        return (IAbstractTournamentPhase[]) convertTypeToInterfaceArray(phases, IAbstractTournamentPhase[].class);
    }

    /**
     * Phases arrive as interface objects and are stored as the concrete AbstractTournamentPhase
     * array.
     */
    public void setPhases(IAbstractTournamentPhase[] val) {
        this.phases = (AbstractTournamentPhase[]) convertInterfaceToTypeArray(val, AbstractTournamentPhase[].class);
    }

    public String get_id() {
        return convertTypeToInterface(_id);
    }

    public void set_id(String _id) {
        this._id = (String) convertInterfaceToType(_id);
    }

    public Class tikNativeInterface() {
        return ITournament.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Tournament";
    }

    private String archive_id;
    private String parent_id;
    private String owner_id;
    private String[] synonyms;
    private String sportstype;
    private String name;
    private AbstractTournamentPhase[] phases;
    private String _id;
}
