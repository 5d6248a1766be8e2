/*
 * Records a user-made change to a game's status as an int code whose meaning this class does not
 * define.
 */
package com.tickaroo.sync.modification;

public class UpdateGameStatusModification
    extends UserModification
    implements IUpdateGameStatusModification
{
    /**
     * Defaults to 0, so a fresh instance reports status 0 until setLocalStatus runs.
     */
    private int local_status;

    public UpdateGameStatusModification()
    {
        super();
    }

    public int getLocalStatus()
    {
        int m = local_status;
        return this.convertTypeToInterface(m);
    }

    public void setLocalStatus(int value)
    {
        local_status = (int) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateGameStatusModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameStatusModification";
    }
}
