/*
 * One entry of IValidationError's errors array, which pairs an attribute string with an error
 * string.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IValidationErrorItem extends IWriteModel {
    @JsProperty("error")
    String getError();

    @JsProperty("error")
    void setError(String val);

    @JsProperty("attribute")
    String getAttribute();

    @JsProperty("attribute")
    void setAttribute(String val);
}
