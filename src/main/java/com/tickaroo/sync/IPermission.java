/*
 * Permission model giving a permission string on an object named by refid and reftype, and holding
 * both an owner and an editor; ISharedPermission extends it without adding properties.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPermission extends IWriteModel {
    @JsProperty("owner")
    IOwner getOwner();

    @JsProperty("owner")
    void setOwner(IOwner owner);

    @JsProperty("permission")
    String getPermission();

    @JsProperty("permission")
    void setPermission(String permission);

    @JsProperty("reftype")
    String getReftype();

    @JsProperty("reftype")
    void setReftype(String reftype);

    @JsProperty("editor")
    IEditor getEditor();

    @JsProperty("editor")
    void setEditor(IEditor editor);

    @JsProperty("refid")
    String getRefid();

    @JsProperty("refid")
    void setRefid(String refid);
}
