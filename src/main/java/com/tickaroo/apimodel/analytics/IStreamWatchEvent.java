/*
 * Describes a stream watch analytics event as a JS-visible type whose event kind and stream id are
 * exposed as the properties "event" and "stream_id".
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IStreamWatchEvent extends IEvent, IModel
{
    @JsProperty("event")
    StreamWatchEventType getEvent ();
    @JsProperty("event")
    void setEvent (StreamWatchEventType event);

    @JsProperty("stream_id")
    String getStreamId ();
    @JsProperty("stream_id")
    void setStreamId (String streamId);

}
