/*
 * Owner model with a name, an image string, an owner_type string and an _id; IPermission holds one
 * under its owner property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IOwner extends IWriteModel {
    @JsProperty("image")
    String getImage();

    @JsProperty("image")
    void setImage(String image);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("owner_type")
    String getOwnerType();

    @JsProperty("owner_type")
    void setOwnerType(String ownerType);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
