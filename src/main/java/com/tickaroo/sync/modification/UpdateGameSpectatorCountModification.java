/*
 * Records a user-made change to a game's spectator count, kept as an int field that is routed
 * through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class UpdateGameSpectatorCountModification
    extends UserModification
    implements IUpdateGameSpectatorCountModification
{
    /**
     * Starts at 0, and the setter here applies no bound of its own, so negative ints are accepted
     * as well.
     */
    private int spectator_count;

    public UpdateGameSpectatorCountModification()
    {
        super();
    }

    public int getSpectatorCount()
    {
        int m = spectator_count;
        return this.convertTypeToInterface(m);
    }

    public void setSpectatorCount(int value)
    {
        spectator_count = (int) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateGameSpectatorCountModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameSpectatorCountModification";
    }
}
