/*
 * JavaScript-visible user modification that attaches a reference to the event named by
 * event_local_id; the reference is typed only as IWriteModel, so any write model may be stored in
 * it.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IUpdateEventReferenceModification extends IUserModification {
    @JsProperty("reference")
    IWriteModel getReference();

    @JsProperty("reference")
    void setReference(IWriteModel reference);

    @JsProperty("event_local_id")
    String getEventLocalId();

    @JsProperty("event_local_id")
    void setEventLocalId(String event_local_id);
}
