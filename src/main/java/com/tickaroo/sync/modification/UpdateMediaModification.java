/*
 * Records a user-made change to a media item's title, carrying a media id and an event id
 * alongside it. All three Strings go through the inherited conversion helpers on both get and set.
 */
package com.tickaroo.sync.modification;

public class UpdateMediaModification
    extends UserModification
    implements IUpdateMediaModification
{
    /**
     * All three fields start as null, so a record carries only the ids and title its setters
     * received.
     */
    private String event_local_id;
    private String media_local_id;
    private String title;

    public UpdateMediaModification()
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
        return IUpdateMediaModification.class;
    }

    /**
     * Gives the double-colon type path for this modification.
     */
    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateMediaModification";
    }
}
