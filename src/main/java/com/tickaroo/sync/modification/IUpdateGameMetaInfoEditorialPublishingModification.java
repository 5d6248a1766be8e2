/*
 * JavaScript-visible user modification that sets the editorial_publishing flag of a game's meta
 * info, a boolean read and written under one JS property name.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateGameMetaInfoEditorialPublishingModification extends IUserModification {
    @JsProperty("editorial_publishing")
    boolean getEditorialPublishing();

    @JsProperty("editorial_publishing")
    void setEditorialPublishing(boolean editorial_publishing);
}
