/*
 * Request model holding an embed string and an embedType string; embedType is mapped in camel
 * case, unlike the snake-case names elsewhere.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IWebEmbedRequest extends IWriteModel {
    @JsProperty("embed")
    String getEmbed();

    @JsProperty("embed")
    void setEmbed(String val);

    @JsProperty("embedType")
    String getEmbedType();

    @JsProperty("embedType")
    void setEmbedType(String val);
}
