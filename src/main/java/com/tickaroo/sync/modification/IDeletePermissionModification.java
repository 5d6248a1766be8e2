/*
 * User modification carrying a single refid string that names the permission to delete.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IDeletePermissionModification extends IUserModification {
    @JsProperty("refid")
    String getRefid();

    @JsProperty("refid")
    void setRefid(String refid);
}
