/*
 * Callback set through IApi.setGenericMediaUploadListener and told when a media upload finishes,
 * with its result URL, or fails.
 */
package com.tickaroo.sync;

public interface GenericMediaUploadListener {
    void onMediaUploadFinished(String uploadContext, String mediaId, String resultURL);

    void onMediaUploadFailed(String uploadContext, String mediaId);
}
