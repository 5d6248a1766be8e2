/*
 * User modification acting on the events of a tennis match. It carries an ITennisMatchEvent, an
 * int index, a remove flag and the local id of the match.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.scoreinfo.ITennisMatchEvent;

@JsType
public interface ITennisMatchAddMatchEventModification extends IUserModification {
    @JsProperty("remove")
    boolean getRemove();

    @JsProperty("remove")
    void setRemove(boolean remove);

    @JsProperty("event")
    ITennisMatchEvent getEvent();

    @JsProperty("event")
    void setEvent(ITennisMatchEvent event);

    @JsProperty("index")
    int getIndex();

    @JsProperty("index")
    void setIndex(int index);

    @JsProperty("match_local_id")
    String getMatchLocalId();

    @JsProperty("match_local_id")
    void setMatchLocalId(String match_local_id);
}
