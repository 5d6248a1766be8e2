/*
 * Records a user-made replacement of a game's score info as one BasicScoreInfo, exposed as
 * IBasicScoreInfo through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.scoreinfo.BasicScoreInfo;
import com.tickaroo.sync.scoreinfo.IBasicScoreInfo;

public class UpdateGameScoreInfoModification
    extends UserModification
    implements IUpdateGameScoreInfoModification
{
    private BasicScoreInfo score_info;

    public UpdateGameScoreInfoModification()
    {
        super();
    }

    public IBasicScoreInfo getScoreInfo()
    {
        BasicScoreInfo m = score_info;
        return this.convertTypeToInterface(m);
    }

    public void setScoreInfo(IBasicScoreInfo value)
    {
        // Throws ClassCastException if the converted value is not a BasicScoreInfo, while null
        // passes through the cast.
        score_info = (BasicScoreInfo) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateGameScoreInfoModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameScoreInfoModification";
    }
}
