/*
 * Concrete write model tracking one media upload. It holds the ids of its context, media item and
 * event, temporary and thumbnail file paths, the file size, a progress value and a state string.
 * Getters and setters route every field through the inherited convertTypeToInterface and
 * convertInterfaceToType helpers, including the primitive int and double ones. Instances are what
 * MediaUploadStateHandler wraps under the "state" key when it reports to the native callback
 * handler.
 */
package com.tickaroo.sync;

public class MediaUploadState extends WriteModel implements IMediaUploadState
{
    /**
     * file_size is an int, so it can hold at most Integer.MAX_VALUE (2147483647). It starts at 0
     * until it is set.
     */
    private int file_size;
    /**
     * progress is a double that starts at 0.0, and nothing here limits it to a range.
     */
    private double progress;
    private String thumb_file_path;
    private String tmp_file_path;
    /**
     * state is free text, and this class enforces no set of allowed values.
     */
    private String state;
    private String context_id;
    private String media_id;
    private String event_id;

    @Override
    public String getThumbFilePath()
    {
        return convertTypeToInterface(thumb_file_path);
    }

    @Override
    public void setThumbFilePath(String thumbFilePath)
    {
        this.thumb_file_path = convertInterfaceToType(thumbFilePath);
    }

    @Override
    public String getTmpFilePath()
    {
        return convertTypeToInterface(tmp_file_path);
    }

    @Override
    public void setTmpFilePath(String tmpFilePath)
    {
        this.tmp_file_path = convertInterfaceToType(tmpFilePath);
    }

    @Override
    public int getFileSize()
    {
        return convertTypeToInterface(file_size);
    }

    @Override
    public void setFileSize(int fileSize)
    {
        this.file_size = convertInterfaceToType(fileSize);
    }

    @Override
    public double getProgress()
    {
        return convertTypeToInterface(progress);
    }

    @Override
    public void setProgress(double progress)
    {
        this.progress = convertInterfaceToType(progress);
    }

    @Override
    public String getState()
    {
        return convertTypeToInterface(state);
    }

    @Override
    public void setState(String state)
    {
        this.state = convertInterfaceToType(state);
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
    public Class tikNativeInterface()
    {
        return IMediaUploadState.class;
    }

    private String tikCPPType()
    {
        return "Tik::Model::MediaUploadState";
    }
}
