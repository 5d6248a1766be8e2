/*
 * Records a user-made change to a game's state as a single BasicGameStateInfo, read back through
 * the IBasicGameStateInfo interface.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateGameStateModification
    extends UserModification
    implements IUpdateGameStateModification
{
    /**
     * Null until setStateInfo runs.
     */
    private BasicGameStateInfo state_info;

    public UpdateGameStateModification()
    {
        super();
    }

    public IBasicGameStateInfo getStateInfo()
    {
        BasicGameStateInfo m = state_info;
        return this.convertTypeToInterface(m);
    }

    public void setStateInfo(IBasicGameStateInfo value)
    {
        // The converted value must be null or a BasicGameStateInfo, or else the cast throws
        // ClassCastException.
        state_info = (BasicGameStateInfo) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateGameStateModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameStateModification";
    }
}
