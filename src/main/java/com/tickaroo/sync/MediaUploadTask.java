/*
 * Concrete write model describing one media upload job. It holds ids for its context, event, media
 * item and game, an asset and a separate aws_asset reference, a subtype string, and the int
 * counters base, retry_count and retry_count_background. Every accessor pair passes its field
 * through the inherited convertTypeToInterface and convertInterfaceToType helpers.
 * tikNativeInterface reports IMediaUploadTask as the matching interface. The task carries the same
 * context_id, event_id and media_id fields as MediaUploadState.
 */
package com.tickaroo.sync;

public class MediaUploadTask extends WriteModel implements IMediaUploadTask
{
    private String subtype;
    private String asset;
    private String aws_asset;
    /**
     * The three int counters default to 0, so a new task reports zero retries until setRetryCount
     * or setRetryCountBackground is called. Nothing in this class increments them.
     */
    private int base;
    private int retry_count;
    /**
     * Foreground and background retries are counted in separate fields, and setting one leaves the
     * other unchanged.
     */
    private int retry_count_background;
    private String context_id;
    private String event_id;
    private String media_id;
    private String game_id;

    @Override
    public int getRetryCountBackground()
    {
        return convertTypeToInterface(retry_count_background);
    }

    @Override
    public void setRetryCountBackground(int retryCountBackground)
    {
        this.retry_count_background = convertInterfaceToType(retryCountBackground);
    }

    @Override
    public int getRetryCount()
    {
        return convertTypeToInterface(retry_count);
    }

    @Override
    public void setRetryCount(int retryCount)
    {
        this.retry_count = convertInterfaceToType(retryCount);
    }

    @Override
    public int getBase()
    {
        return convertTypeToInterface(base);
    }

    @Override
    public void setBase(int base)
    {
        this.base = convertInterfaceToType(base);
    }

    @Override
    public String getAwsAsset()
    {
        return convertTypeToInterface(aws_asset);
    }

    @Override
    public void setAwsAsset(String awsAsset)
    {
        this.aws_asset = convertInterfaceToType(awsAsset);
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
    public String getContextId()
    {
        return convertTypeToInterface(context_id);
    }

    @Override
    public void setContextId(String contextId)
    {
        this.context_id = convertInterfaceToType(contextId);
    }

    @Override
    public String getEventId()
    {
        return convertTypeToInterface(event_id);
    }

    @Override
    public void setEventId(String eventId)
    {
        this.event_id = convertInterfaceToType(eventId);
    }

    @Override
    public String getMediaId()
    {
        return convertTypeToInterface(media_id);
    }

    @Override
    public void setMediaId(String mediaId)
    {
        this.media_id = convertInterfaceToType(mediaId);
    }

    @Override
    public String getGameId()
    {
        return convertTypeToInterface(game_id);
    }

    @Override
    public void setGameId(String gameId)
    {
        this.game_id = convertInterfaceToType(gameId);
    }

    @Override
    public Class tikNativeInterface()
    {
        return IMediaUploadTask.class;
    }

    /**
     * Returns the fixed native type name for this model.
     */
    private String tikCPPType()
    {
        return "Tik::Model::MediaUploadTask";
    }
}
