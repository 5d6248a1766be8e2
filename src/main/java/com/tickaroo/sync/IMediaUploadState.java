/*
 * Upload state model of the kind IApi.getMediaUploadState returns, holding the media, context and
 * event ids, a state string, a double progress, an int file_size and local tmp and thumb file
 * paths.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IMediaUploadState extends IWriteModel {
    @JsProperty("thumb_file_path")
    String getThumbFilePath();

    @JsProperty("thumb_file_path")
    void setThumbFilePath(String thumbFilePath);

    @JsProperty("tmp_file_path")
    String getTmpFilePath();

    @JsProperty("tmp_file_path")
    void setTmpFilePath(String tmpFilePath);

    @JsProperty("file_size")
    int getFileSize();

    @JsProperty("file_size")
    void setFileSize(int fileSize);

    /**
     * progress is a double, unlike the int file_size; no scale for it is fixed here.
     */
    @JsProperty("progress")
    double getProgress();

    @JsProperty("progress")
    void setProgress(double progress);

    @JsProperty("state")
    String getState();

    @JsProperty("state")
    void setState(String state);

    @JsProperty("context_id")
    String getContextId();

    @JsProperty("context_id")
    void setContextId(String contextId);

    @JsProperty("media_id")
    String getMediaId();

    @JsProperty("media_id")
    void setMediaId(String mediaId);

    @JsProperty("event_id")
    String getEventId();

    @JsProperty("event_id")
    void setEventId(String eventId);
}
