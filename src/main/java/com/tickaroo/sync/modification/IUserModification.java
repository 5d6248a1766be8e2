/*
 * Base for user modifications: it adds the user_id string property to IBasicModification, so every
 * interface extending it carries user_id.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IUserModification extends IBasicModification {
    @JsProperty("user_id")
    String getUserId();

    @JsProperty("user_id")
    void setUserId(String value);
}
