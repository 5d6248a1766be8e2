/*
 * Records a user-made change to a media item's status as an int, along with media and event id
 * strings. Every accessor routes its value through the inherited conversion helpers.
 */
package com.tickaroo.sync.modification;

public class UpdateMediaStatusModification
    extends UserModification
    implements IUpdateMediaStatusModification
{
    private String event_local_id;
    /**
     * Defaults to 0, and this class checks the int against no set of allowed status values.
     */
    private int local_status;
    /**
     * Both id strings stay null until their setters run.
     */
    private String media_local_id;

    public UpdateMediaStatusModification()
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

    public String getMediaLocalId()
    {
        String m = media_local_id;
        return this.convertTypeToInterface(m);
    }

    public void setMediaLocalId(String value)
    {
        media_local_id = (String) convertInterfaceToType(value);
    }

    public String getEventLocalId()
    {
        String m = event_local_id;
        return this.convertTypeToInterface(m);
    }

    public void setEventLocalId(String value)
    {
        event_local_id = (String) convertInterfaceToType(value);
    }

    public Class tikNativeInterface()
    {
        return IUpdateMediaStatusModification.class;
    }

    /**
     * Gives the double-colon type path for this modification.
     */
    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateMediaStatusModification";
    }
}
