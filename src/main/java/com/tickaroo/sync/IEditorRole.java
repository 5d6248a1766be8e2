/*
 * Model that pairs a role string with an editor given by editor_id, storing the id rather than a
 * full editor model.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IEditorRole extends IWriteModel {
    @JsProperty("role")
    String getRole();

    @JsProperty("role")
    void setRole(String role);

    @JsProperty("editor_id")
    String getEditorId();

    @JsProperty("editor_id")
    void setEditorId(String editor_id);
}
