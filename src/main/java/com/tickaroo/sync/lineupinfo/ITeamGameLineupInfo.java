/*
 * Team-game lineup that adds separate IPositionInfo arrays for the home and away teams beside the
 * inherited officials. These use teamgame.IPositionInfo, not ILineupPosition.
 */
package com.tickaroo.sync.lineupinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.lineupinfo.teamgame.IPositionInfo;

@JsType
public interface ITeamGameLineupInfo extends IBasicLineupInfo {
    @JsProperty("away_team_positions")
    IPositionInfo[] getAwayTeamPositions();

    @JsProperty("away_team_positions")
    void setAwayTeamPositions(IPositionInfo[] awayTeamPositions);

    @JsProperty("home_team_positions")
    IPositionInfo[] getHomeTeamPositions();

    @JsProperty("home_team_positions")
    void setHomeTeamPositions(IPositionInfo[] homeTeamPositions);
}
