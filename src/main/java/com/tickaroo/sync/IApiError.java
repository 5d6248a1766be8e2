/*
 * Error model that carries only a message string, mapped to the message property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IApiError extends IWriteModel {
    @JsProperty("message")
    String getMessage();

    @JsProperty("message")
    void setMessage(String message);
}
