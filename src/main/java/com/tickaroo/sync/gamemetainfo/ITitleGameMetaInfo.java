/*
 * Adds a single string title property to the basic game meta info and exposes it to JavaScript.
 */
package com.tickaroo.sync.gamemetainfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITitleGameMetaInfo extends IBasicGameMetaInfo {
    @JsProperty("title")
    String getTitle();

    @JsProperty("title")
    void setTitle(String title);
}
