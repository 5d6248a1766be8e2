/*
 * Callback for IApi.getReporterMetaInfos, receiving the loaded infos or an Error.
 */
package com.tickaroo.sync;

public interface ReporterMetaInfoListener {
    void onReporterMetaInfoLoad(IReporterMetaInfos reporterMetaInfos);

    void onError(Error error);
}
