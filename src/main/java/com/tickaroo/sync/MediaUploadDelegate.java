package com.tickaroo.sync;

/*
 * Callbacks reporting the progress and outcome of media uploads.
 */
interface MediaUploadDelegate
{
    void mediaUploaderDidFailFatal(String context_id, String event_id);

    void mediaUploaderStateDidChange(String context_id, MediaUploadState state);

    void mediaUploaderDidFinish(String context_id, String event_id);

    /**
     * Spelled "Uplaoder". Implementations must use this exact spelling to override it.
     */
    void mediaUplaoderDidFinishSetup();

    void mediaUploaderDidFail(String contextId, String eventId);
}
