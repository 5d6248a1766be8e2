/*
 * JavaScript-visible user modification that sets both teams of a game's meta info at once;
 * home_team and away_team are separate ITeam properties in one modification.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITeam;

@JsType
public interface IUpdateGameMetaInfoTeamsModification extends IUserModification {
    @JsProperty("away_team")
    ITeam getAwayTeam();

    @JsProperty("away_team")
    void setAwayTeam(ITeam value);

    @JsProperty("home_team")
    ITeam getHomeTeam();

    @JsProperty("home_team")
    void setHomeTeam(ITeam value);
}
