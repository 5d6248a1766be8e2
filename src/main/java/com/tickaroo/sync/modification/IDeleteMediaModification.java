/*
 * Form of the media deletion visible to JavaScript: an event local id and a media local id, which
 * DeleteMediaModification stores in fields of the same names.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeleteMediaModification extends IUserModification {
    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String eventLocalId);

    @JsProperty("media_local_id")
    String getMediaLocalId();

    @JsProperty("media_local_id")
    void setMediaLocalId(String mediaLocalId);
}
