/*
 * Records a user-made change to a match's state, keyed by match_local_id and carrying a
 * BasicGameStateInfo. Getters pass the stored values to convertTypeToInterface, and setters cast
 * the output of convertInterfaceToType to the field types.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateMatchStateModification
    extends UserModification
    implements IUpdateMatchStateModification
{
    /**
     * Both fields start as null, so an instance carries no match id or state until the setters
     * run.
     */
    private BasicGameStateInfo game_state_info;
    private String match_local_id;

    public UpdateMatchStateModification()
    {
        super();
    }

    public IBasicGameStateInfo getGameStateInfo()
    {
        BasicGameStateInfo m = game_state_info;
        return this.convertTypeToInterface(m);
    }

    public void setGameStateInfo(IBasicGameStateInfo value)
    {
        // The cast requires the converted value to be a BasicGameStateInfo or null, and otherwise
        // throws ClassCastException.
        game_state_info = (BasicGameStateInfo) convertInterfaceToType(value);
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

    public Class tikNativeInterface()
    {
        return IUpdateMatchStateModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateMatchStateModification";
    }
}
