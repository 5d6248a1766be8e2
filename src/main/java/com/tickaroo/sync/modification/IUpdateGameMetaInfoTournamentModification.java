/*
 * JavaScript-visible user modification that sets the tournament in a game's meta info, passed as
 * an ITournament under the JS property tournament.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITournament;

@JsType
public interface IUpdateGameMetaInfoTournamentModification extends IUserModification {
    @JsProperty("tournament")
    ITournament getTournament();

    @JsProperty("tournament")
    void setTournament(ITournament tournament);
}
