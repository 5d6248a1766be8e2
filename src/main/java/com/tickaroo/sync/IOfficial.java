/*
 * Official model whose only property is a name; Official implements it.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOfficial extends IWriteModel {
    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);
}
