/*
 * Bundles the fields of a user modification that names a player, a player index, a position id, a
 * home-or-away flag and an individual match id, together with a game state. Every accessor routes
 * its value through the inherited conversion helpers. Setters cast the converted result back to
 * the field's concrete type, so the object fields hold either null or that concrete class. The
 * class checks nothing and does no work between fields; each pair of accessors stands alone.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.IPlayer;
import com.tickaroo.sync.Player;
import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateGameScoreInfoIndividualMatchPlayerModification
    extends UserModification
    implements IUpdateGameScoreInfoIndividualMatchPlayerModification
{
    /**
     * is_home defaults to false and player_index to 0, so they read as false and 0 until their
     * setters run.
     */
    private boolean is_home;
    private String match_local_id;
    private Player player;
    private int player_index;
    private String position_id;
    /**
     * Null until setSinceState runs, and getSinceState then passes null to the conversion.
     */
    private BasicGameStateInfo since_state;

    public UpdateGameScoreInfoIndividualMatchPlayerModification()
    {
        super();
    }

    public IBasicGameStateInfo getSinceState()
    {
        BasicGameStateInfo m = since_state;
        return this.convertTypeToInterface(m);
    }

    public void setSinceState(IBasicGameStateInfo value)
    {
        // The cast throws ClassCastException if the conversion returns something other than a
        // BasicGameStateInfo or null.
        since_state = (BasicGameStateInfo) convertInterfaceToType(value);
    }

    public IPlayer getPlayer()
    {
        Player m = player;
        return this.convertTypeToInterface(m);
    }

    public void setPlayer(IPlayer value)
    {
        // The same rule applies here: the converted value must be a Player or null.
        player = (Player) convertInterfaceToType(value);
    }

    public int getPlayerIndex()
    {
        int m = player_index;
        return this.convertTypeToInterface(m);
    }

    public void setPlayerIndex(int value)
    {
        player_index = (int) convertInterfaceToType(value);
    }

    public String getPositionId()
    {
        String m = position_id;
        return this.convertTypeToInterface(m);
    }

    public void setPositionId(String value)
    {
        position_id = (String) convertInterfaceToType(value);
    }

    public boolean getIsHome()
    {
        boolean m = is_home;
        return this.convertTypeToInterface(m);
    }

    public void setIsHome(boolean value)
    {
        is_home = (boolean) convertInterfaceToType(value);
    }

    public String getMatchLocalId()
    {
        String m = match_local_id;
        return this.convertTypeToInterface(m);
    }

    public void setMatchLocalId(String value)
    {
        match_local_id = (String) convertInterfaceToType(value);
    }

    /**
     * Overrides the UserModification value with the interface this class implements.
     */
    public Class tikNativeInterface()
    {
        return IUpdateGameScoreInfoIndividualMatchPlayerModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameScoreInfoIndividualMatchPlayerModification";
    }
}
