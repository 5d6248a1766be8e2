/*
 * Records a user-made change to a game's start time as a single int, passed through the inherited
 * conversion helpers on both read and write.
 */
package com.tickaroo.sync.modification;

public class UpdateGameMetaInfoStartsAtModification
    extends UserModification
    implements IUpdateGameMetaInfoStartsAtModification
{
    /**
     * Defaults to 0 until setStartsAt is called, so getStartsAt on a fresh instance converts 0.
     */
    private int starts_at;

    public UpdateGameMetaInfoStartsAtModification()
    {
        super();
    }

    public int getStartsAt()
    {
        int m = starts_at;
        return this.convertTypeToInterface(m);
    }

    public void setStartsAt(int value)
    {
        starts_at = (int) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateGameMetaInfoStartsAtModification.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateGameMetaInfoStartsAtModification";
    }
}
