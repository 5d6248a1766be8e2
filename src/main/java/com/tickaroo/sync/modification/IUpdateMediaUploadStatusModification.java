/*
 * JavaScript-visible user modification that updates the upload data of one media item, named by
 * media_local_id together with the event in event_local_id. It carries the asset, the
 * needs_upload_from_device value and the url, all as strings.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateMediaUploadStatusModification extends IUserModification {
    @JsProperty("asset")
    String getAsset();

    @JsProperty("asset")
    void setAsset(String value);

    /**
     * Typed as a String rather than a boolean, so the JS side reads and writes this value as a
     * string.
     */
    @JsProperty("needs_upload_from_device")
    String getNeedsUploadFromDevice();

    @JsProperty("needs_upload_from_device")
    void setNeedsUploadFromDevice(String value);

    @JsProperty("url")
    String getUrl();

    @JsProperty("url")
    void setUrl(String value);

    @JsProperty("media_local_id")
    String getMediaLocalId();

    @JsProperty("media_local_id")
    void setMediaLocalId(String value);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String value);
}
