/*
 * Extends the basic game meta info with a home team, an away team and a tournament. Each is an
 * object-typed property that JavaScript reads and writes by its snake_case name.
 */
package com.tickaroo.sync.gamemetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.ITournament;

@JsType
public interface ITeamGameMetaInfo extends IBasicGameMetaInfo {
    @JsProperty("away_team")
    ITeam getAwayTeam();

    @JsProperty("away_team")
    void setAwayTeam(ITeam away_team);

    @JsProperty("home_team")
    ITeam getHomeTeam();

    @JsProperty("home_team")
    void setHomeTeam(ITeam home_team);

    @JsProperty("tournament")
    ITournament getTournament();

    @JsProperty("tournament")
    void setTournament(ITournament tournament);
}
