/*
 * Concrete media model on BasicModel that keeps six string fields behind the IMedia interface:
 * credit, asset, url, title, subtype and an upload flag. Each getter returns its field through
 * convertTypeToInterface, and each setter stores through convertInterfaceToType, so every field
 * crosses the same conversion step.
 */
package com.tickaroo.sync;

public class Media extends BasicModel implements IMedia
{
    private String credit;
    private String asset;
    /**
     * needs_upload_from_device is stored and exposed as a String, not a boolean, so callers read
     * and write a text value here.
     */
    private String needs_upload_from_device;
    private String url;
    private String title;
    private String subtype;

    @Override
    public String getCredit()
    {
        return convertTypeToInterface(credit);
    }

    @Override
    public void setCredit(String credit)
    {
        this.credit = convertInterfaceToType(credit);
    }

    @Override
    public String getAsset()
    {
        return convertTypeToInterface(asset);
    }

    @Override
    public void setAsset(String asset)
    {
        this.asset = convertInterfaceToType(asset);
    }

    @Override
    public String getNeedsUploadFromDevice()
    {
        return convertTypeToInterface(needs_upload_from_device);
    }

    @Override
    public void setNeedsUploadFromDevice(String needsUploadFromDevice)
    {
        this.needs_upload_from_device = convertInterfaceToType(needsUploadFromDevice);
    }

    @Override
    public String getUrl()
    {
        return convertTypeToInterface(url);
    }

    @Override
    public void setUrl(String url)
    {
        this.url = convertInterfaceToType(url);
    }

    @Override
    public String getTitle()
    {
        return convertTypeToInterface(title);
    }

    @Override
    public void setTitle(String title)
    {
        this.title = convertInterfaceToType(title);
    }

    @Override
    public String getSubtype()
    {
        return convertTypeToInterface(subtype);
    }

    @Override
    public void setSubtype(String subtype)
    {
        this.subtype = convertInterfaceToType(subtype);
    }

    @Override
    public Class tikNativeInterface()
    {
        return IMedia.class;
    }

    /**
     * Names the native model type matching this class, following the same Tik::Model:: pattern as
     * the other models.
     */
    private String tikCPPType()
    {
        return "Tik::Model::Media";
    }
}
