/*
 * Exposes a tag to JavaScript as a writable model whose only property is name, read and written
 * through one bound pair.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ITag extends IWriteModel {
    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);
}
