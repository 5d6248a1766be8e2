/*
 * Callback that receives the list of batches loaded through IApi.getBatches.
 */
package com.tickaroo.sync;

import java.util.List;

public interface BatchesListener {
    void onBatchesLoad(List<IBatch> batches);
}
