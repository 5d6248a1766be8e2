/*
 * Pricing model with a name, a price kept as a string, an owner_id, an inactive flag, int
 * created_at and updated_at stamps and an _id.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IPricing extends IWriteModel {
    @JsProperty("updated_at")
    int getUpdatedAt();

    @JsProperty("updated_at")
    void setUpdatedAt(int updatedAt);

    @JsProperty("created_at")
    int getCreatedAt();

    @JsProperty("created_at")
    void setCreatedAt(int createdAt);

    @JsProperty("owner_id")
    String getOwnerId();

    @JsProperty("owner_id")
    void setOwnerId(String ownerId);

    @JsProperty("inactive")
    boolean getInactive();

    @JsProperty("inactive")
    void setInactive(boolean inactive);

    /**
     * price is a String, so this interface does no arithmetic or rounding on it.
     */
    @JsProperty("price")
    String getPrice();

    @JsProperty("price")
    void setPrice(String price);

    @JsProperty("name")
    String getName();

    @JsProperty("name")
    void setName(String name);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
