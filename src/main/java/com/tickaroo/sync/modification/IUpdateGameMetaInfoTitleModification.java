/*
 * JavaScript-visible user modification that sets the title string in a game's meta info.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUpdateGameMetaInfoTitleModification extends IUserModification {
    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String value);
}
