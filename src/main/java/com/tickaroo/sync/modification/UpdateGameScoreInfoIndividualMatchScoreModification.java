/*
 * Describes a user modification that sets one side's score in an individual match of a game. It is
 * keyed by a match id and a home flag, and it carries the game state info. Reads convert the
 * stored concrete values to their interface forms, and writes convert back and cast to the field
 * types.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamestateinfo.BasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;

public class UpdateGameScoreInfoIndividualMatchScoreModification
    extends UserModification
    implements IUpdateGameScoreInfoIndividualMatchScoreModification
{
    /**
     * is_home defaults to false and score to 0, so both read as those values until set.
     */
    private boolean is_home;
    private String match_local_id;
    private int score;
    /**
     * Holds null or a BasicGameStateInfo, because the setter's cast rejects any other converted
     * result with ClassCastException.
     */
    private BasicGameStateInfo state_info;

    public UpdateGameScoreInfoIndividualMatchScoreModification()
    {
        super();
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

    public int getScore()
    {
        int m = score;
        return this.convertTypeToInterface(m);
    }

    public void setScore(int value)
    {
        score = (int) convertInterfaceToType(value);
    }

    public IBasicGameStateInfo getStateInfo()
    {
        BasicGameStateInfo m = state_info;
        return this.convertTypeToInterface(m);
    }

    public void setStateInfo(IBasicGameStateInfo value)
    {
        state_info = (BasicGameStateInfo) convertInterfaceToType(value);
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
     * Reports this class's own interface in place of the one UserModification returns.
     */
    public Class tikNativeInterface()
    {
        return IUpdateGameScoreInfoIndividualMatchScoreModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameScoreInfoIndividualMatchScoreModification";
    }
}
