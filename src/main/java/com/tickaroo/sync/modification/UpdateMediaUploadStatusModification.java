/*
 * Records a user-made change to a media item's upload status. It holds an asset string, a URL
 * string, a needs-upload-from-device value, and media and event ids. Every field is a String
 * passed through the inherited conversion helpers on both get and set.
 */
package com.tickaroo.sync.modification;

public class UpdateMediaUploadStatusModification
    extends UserModification
    implements IUpdateMediaUploadStatusModification
{
    /**
     * All five fields start as null until their setters run, so a record holds only the values
     * that were explicitly set.
     */
    private String asset;
    private String event_local_id;
    private String media_local_id;
    /**
     * Although it is named like a flag, this is a String, so callers set and read text rather than
     * a boolean.
     */
    private String needs_upload_from_device;
    private String url;

    public UpdateMediaUploadStatusModification()
    {
        super();
    }

    public String getAsset()
    {
        String m = asset;
        return this.convertTypeToInterface(m);
    }

    public void setAsset(String value)
    {
        asset = (String) convertInterfaceToType(value);
    }

    public String getNeedsUploadFromDevice()
    {
        String m = needs_upload_from_device;
        return this.convertTypeToInterface(m);
    }

    public void setNeedsUploadFromDevice(String value)
    {
        needs_upload_from_device = (String) convertInterfaceToType(value);
    }

    public String getUrl()
    {
        String m = url;
        return this.convertTypeToInterface(m);
    }

    public void setUrl(String value)
    {
        url = (String) convertInterfaceToType(value);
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
        return IUpdateMediaUploadStatusModification.class;
    }

    /**
     * Gives the double-colon type path for this modification.
     */
    private String tikCPPType()
    {
        return "Tik::Model::Modification::UpdateMediaUploadStatusModification";
    }
}
