/*
 * Carries one user modification about a tennis match event: the event itself, an index, a remove
 * flag and the local id of the match. The class itself only stores these values. Setters pass them
 * through the inherited convertInterfaceToType and cast to the field's type, and getters return
 * them through convertTypeToInterface.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.scoreinfo.ITennisMatchEvent;
import com.tickaroo.sync.scoreinfo.TennisMatchEvent;

public class TennisMatchAddMatchEventModification extends UserModification implements ITennisMatchAddMatchEventModification  {

    private boolean remove;
    private TennisMatchEvent event;
    private int index;
    private String match_local_id;

    @Override
    public boolean getRemove() {
        return convertTypeToInterface(remove);
    }

    @Override
    public void setRemove(boolean remove) {
        // The boolean is boxed for the helper, and the result is cast to Boolean and unboxed into
        // the field, so a null or non-Boolean result would throw.
        this.remove = (Boolean)convertInterfaceToType(remove);
    }

    @Override
    public ITennisMatchEvent getEvent() {
        return convertTypeToInterface(event);
    }

    @Override
    public void setEvent(ITennisMatchEvent event) {
        this.event = (TennisMatchEvent)convertInterfaceToType(event);
    }

    @Override
    public int getIndex() {
        return convertTypeToInterface(index);
    }

    @Override
    public void setIndex(int index) {
        // Same boxing round trip as setRemove, with Integer; the index is stored as given, with no
        // range check here.
        this.index = (Integer)convertInterfaceToType(index);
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
        return ITennisMatchAddMatchEventModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::TennisMatchAddMatchEventModification";
    }
}
