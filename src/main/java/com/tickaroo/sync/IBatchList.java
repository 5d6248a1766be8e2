/*
 * Wrapper model holding an array of IBatch under the batches property.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IBatchList extends IWriteModel {
    @JsProperty("batches")
    IBatch[] getBatches();

    @JsProperty("batches")
    void setBatches(IBatch[] batches);
}
