/*
 * Declares a tournament as a JavaScript-visible write model, each field exposed through a getter
 * and setter bound to one property. It holds its id, a name with a synonym list, owner, parent and
 * archive ids, a sports type string and an array of phases.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITournament extends IWriteModel {

    @JsProperty("_id")
    String get_id();

    /**
     * Phases are typed by the abstract phase interface, so the array can hold any subtype such as
     * ITournamentEliminationPhase.
     */
    @JsProperty("phases")
    IAbstractTournamentPhase[] getPhases();

    @JsProperty("name")
    String getName();

    @JsProperty("synonyms")
    String[] getSynonyms();

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("parent_id")
    String getParentId();

    @JsProperty("sportstype")
    String getSportstype();

    @JsProperty("archive_id")
    String getArchiveId();

    @JsProperty("_id")
    void set_id(String _id);

    @JsProperty("phases")
    void setPhases(IAbstractTournamentPhase[] phases);

    @JsProperty("name")
    void setName(String name);

    @JsProperty("synonyms")
    void setSynonyms(String[] synonyms);

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("parent_id")
    void setParentId(String parentId);

    @JsProperty("sportstype")
    void setSportstype(String sportstype);

    @JsProperty("archive_id")
    void setArchiveId(String archiveId);
}
