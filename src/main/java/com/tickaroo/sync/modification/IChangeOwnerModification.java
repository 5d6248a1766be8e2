/*
 * User modification carrying a single IPermission as the new owner, exposed to JavaScript as the
 * owner property.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IPermission;

@JsType
public interface IChangeOwnerModification extends IUserModification {
    @JsProperty("owner")
    IPermission getOwner();

    @JsProperty("owner")
    void setOwner(IPermission owner);
}
