/*
 * Carries a user-made change to a game's meta info and sports type as one modification record.
 * Each getter hands its stored field to the inherited convertTypeToInterface. Each setter passes
 * its argument through convertInterfaceToType and casts the result to the concrete field type, so
 * each field holds either null or that concrete class.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;

public class UpdateGameMetaInfoModification
    extends UserModification
    implements IUpdateGameMetaInfoModification
{
    private BasicGameMetaInfo meta_info;
    private String sportstype;

    public UpdateGameMetaInfoModification()
    {
        super();
    }

    public IBasicGameMetaInfo getMetaInfo()
    {
        BasicGameMetaInfo m = meta_info;
        return this.convertTypeToInterface(m);
    }

    public void setMetaInfo(IBasicGameMetaInfo value)
    {
        // The cast throws ClassCastException if the conversion yields anything other than a
        // BasicGameMetaInfo or null.
        meta_info = (BasicGameMetaInfo) convertInterfaceToType(value);
    }

    public String getSportstype()
    {
        String m = sportstype;
        return this.convertTypeToInterface(m);
    }

    public void setSportstype(String value)
    {
        sportstype = (String) convertInterfaceToType(value);
    }

    /**
     * Returns the interface this class implements, replacing the value UserModification reports.
     */
    public Class tikNativeInterface()
    {
        return IUpdateGameMetaInfoModification.class;
    }

    /**
     * Names this type with a double-colon path that ends in the class's own name.
     */
    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameMetaInfoModification";
    }
}
