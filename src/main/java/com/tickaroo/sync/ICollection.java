/*
 * Collection model holding items of any IWriteModel type together with int offset and total values
 * and an _id. Its facets property holds further ICollection objects, so collections can nest to
 * any depth.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface ICollection extends IWriteModel {
    @JsProperty("facets")
    ICollection[] getFacets();

    @JsProperty("facets")
    void setFacets(ICollection[] facets);

    @JsProperty("items")
    IWriteModel[] getItems();

    @JsProperty("items")
    void setItems(IWriteModel[] items);

    @JsProperty("offset")
    int getOffset();

    @JsProperty("offset")
    void setOffset(int offset);

    @JsProperty("total")
    int getTotal();

    @JsProperty("total")
    void setTotal(int total);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
