/*
 * Sportstype model whose only property is _id, while other models store sportstype as a plain
 * string.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ISportstype extends IWriteModel {
    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
