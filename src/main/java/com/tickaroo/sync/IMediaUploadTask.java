/*
 * Media upload task model naming the game, event, context and media it refers to, with asset and
 * aws_asset strings, a subtype, an int base, and the retry_count and retry_count_background
 * counters.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IMediaUploadTask extends IWriteModel {
    /**
     * The two retry counters are independent ints, and nothing here links one to the other.
     */
    @JsProperty("retry_count_background")
    int getRetryCountBackground();

    @JsProperty("retry_count_background")
    void setRetryCountBackground(int retryCountBackground);

    @JsProperty("retry_count")
    int getRetryCount();

    @JsProperty("retry_count")
    void setRetryCount(int retryCount);

    @JsProperty("base")
    int getBase();

    @JsProperty("base")
    void setBase(int base);

    /**
     * asset and aws_asset are separate strings, so a task can hold both at once.
     */
    @JsProperty("aws_asset")
    String getAwsAsset();

    @JsProperty("aws_asset")
    void setAwsAsset(String awsAsset);

    @JsProperty("asset")
    String getAsset();

    @JsProperty("asset")
    void setAsset(String asset);

    @JsProperty("subtype")
    String getSubtype();

    @JsProperty("subtype")
    void setSubtype(String subtype);

    @JsProperty("context_id")
    String getContextId();

    @JsProperty("context_id")
    void setContextId(String contextId);

    @JsProperty("event_id")
    String getEventId();

    @JsProperty("event_id")
    void setEventId(String eventId);

    @JsProperty("media_id")
    String getMediaId();

    @JsProperty("media_id")
    void setMediaId(String mediaId);

    @JsProperty("game_id")
    String getGameId();

    @JsProperty("game_id")
    void setGameId(String gameId);
}
