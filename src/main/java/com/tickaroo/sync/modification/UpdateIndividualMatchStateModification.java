/*
 * Records a user-made change to the state of one individual match, pairing a match id string with
 * a BasicGameStateInfo. Both fields pass through the inherited conversion helpers on read and
 * write, and the state setter casts the result back to the concrete class.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateIndividualMatchStateModification
    extends UserModification
    implements IUpdateIndividualMatchStateModification
{
    /**
     * Null until setIndividualMatchLocalId runs, and the same holds for state_info until
     * setStateInfo runs.
     */
    private String individual_match_local_id;
    private BasicGameStateInfo state_info;

    public UpdateIndividualMatchStateModification()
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
        // Throws ClassCastException when the conversion returns anything other than a
        // BasicGameStateInfo or null.
        state_info = (BasicGameStateInfo) convertInterfaceToType(value);
    }

    public String getIndividualMatchLocalId()
    {
        String m = individual_match_local_id;
        return this.convertTypeToInterface(m);
    }

    public void setIndividualMatchLocalId(String value)
    {
        individual_match_local_id = (String) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateIndividualMatchStateModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateIndividualMatchStateModification";
    }
}
