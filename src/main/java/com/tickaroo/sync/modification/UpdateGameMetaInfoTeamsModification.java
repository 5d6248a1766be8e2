/*
 * Records a user-made change of a game's home and away teams. Each getter converts its stored Team
 * to the ITeam view, and each setter converts an ITeam back and casts it to Team.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.ITeam;
import com.tickaroo.sync.Team;

public class UpdateGameMetaInfoTeamsModification
    extends UserModification
    implements IUpdateGameMetaInfoTeamsModification
{
    /**
     * Both team fields start as null, so a record that sets only one team still carries null for
     * the other.
     */
    private Team away_team;
    private Team home_team;

    public UpdateGameMetaInfoTeamsModification()
    {
        super();
    }

    public ITeam getAwayTeam()
    {
        Team m = away_team;
        return this.convertTypeToInterface(m);
    }

    public void setAwayTeam(ITeam value)
    {
        // Throws ClassCastException when the converted value is neither a Team nor null.
        away_team = (Team) convertInterfaceToType(value);
    }

    public ITeam getHomeTeam()
    {
        Team m = home_team;
        return this.convertTypeToInterface(m);
    }

    public void setHomeTeam(ITeam value)
    {
        home_team = (Team) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateGameMetaInfoTeamsModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameMetaInfoTeamsModification";
    }
}
