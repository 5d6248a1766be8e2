/*
 * JavaScript-visible user modification that inserts or replaces one permission, passed as an
 * IPermission under the JS property permission.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPermission;

@JsType
public interface IUpsertPermissionModification extends IUserModification {
    @JsProperty("permission")
    IPermission getPermission();

    @JsProperty("permission")
    void setPermission(IPermission permission);
}
