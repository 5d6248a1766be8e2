/*
 * Loading calls take a listener for their result and return an ITask handle, while the preupload
 * and notification calls return nothing. Observers are registered by thread and event name, and
 * removeObserver takes the same three values.
 */
package com.tickaroo.sync;

import com.tickaroo.sync.modification.IBasicModification;

import java.util.List;
import java.util.Map;

/**
 * The game manager: local game store, modifications, notifications, media pre-upload, JSON and timers.
 */
public interface IApi {
    /**
     * Pairs with deserializeObject, whose origClass chooses the IWriteModel subtype that the JSON
     * is read into.
     */
    String serializeObject(IWriteModel model);

    <T extends IWriteModel> T deserializeObject(String json, Class<T> origClass);

    String currentSyncState();

    ITask getGame(String id, GameListener listener);

    ITask getGames(Map<String, Object> query, GamesListener listener);

    /**
     * Takes a GameListener, so the outcome arrives as an IGame or an Error.
     */
    ITask insertModifications(String gameId, List<IBasicModification> modifications, GameListener listener);

    ITask getBatches(BatchesListener listener);

    ITask getReporterMetaInfos(ReporterMetaInfoListener reporterMetaInfoListener);

    IMediaUploadState getMediaUploadState(String id);

    void preuploadMedia(String contextId, String mediaId, String uploadURL, String request);

    void cancelPreuploadMedia(String contextId);

    void preuploadGenericMedia(String mediaType, String mediaId, String uploadURL, String request);

    void addObserver(NotificationListener observer, String thread, String event);

    void postNotification(String thread, String eventName, INativeObject arguments);

    void removeObserver(NotificationListener observer, String thread, String event);

    void removeAllObservers();

    void setGenericMediaUploadListener(GenericMediaUploadListener listener);

    ITimer createTimer(double delay, CompletionListener completion);
}
