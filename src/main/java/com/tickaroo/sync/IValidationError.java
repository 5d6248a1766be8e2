/*
 * Validation failure model holding an array of IValidationErrorItem under errors.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IValidationError extends IWriteModel {
    @JsProperty("errors")
    IValidationErrorItem[] getErrors();

    @JsProperty("errors")
    void setErrors(IValidationErrorItem[] val);
}
