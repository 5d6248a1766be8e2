/*
 * Records a user-made change to a game's title, storing one String that goes through the inherited
 * conversion helpers when read and written.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoTitleModification
    extends UserModification
    implements IUpdateGameMetaInfoTitleModification
{
    /**
     * Null until setTitle is called.
     */
    private String title;

    public UpdateGameMetaInfoTitleModification()
    {
        super();
    }

    public String getTitle()
    {
        String m = title;
        return this.convertTypeToInterface(m);
    }

    public void setTitle(String value)
    {
        title = (String) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateGameMetaInfoTitleModification.class;
    }

    /**
     * Supplies the double-colon type path for this class.
     */
    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameMetaInfoTitleModification";
    }
}
