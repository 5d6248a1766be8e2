// Stand-in for the native engine tik_client_java behind Api (the library can't be had): a Robolectric shadow. It syncs with the server's stand-in (its own protocol, in the engine's JSON): GET {server_url}/api/v5/sync/game.json?local_id=…, GET {server_url}/api/v5/sync/games.json, POST {server_url}/api/v5/sync/game.json?local_id=….
package com.tickaroo.sync;

import org.robolectric.annotation.internal.DoNotInstrument;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tickaroo.sync.modification.BasicModification;
import com.tickaroo.sync.modification.CreateGameModification;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.UserModification;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The engine's work: a game store persisted under the config's root_dir, modifications applied to it, notifications,
 * tasks and callbacks on the main looper, type-tagged JSON and the media pre-upload through MediaUploader. It syncs
 * through the app's ApiDelegate (Api.getData/postData) with the server's stand-in, in a protocol of the stand-ins'
 * own (the real one is not known): a game the store lacks is fetched, so are the user's games at setUser, and each
 * changed game is sent.
 */
@DoNotInstrument
@Implements(Api.class)
public class ShadowApi {
    static final String BUCKET = "tik-media";
    static final String COGNITO_POOL = "eu-west-1:00000000-0000-0000-0000-000000000000";
    private static final AtomicLong pointers = new AtomicLong(1);
    private static final Map<Long, Callback> pending = new ConcurrentHashMap<>();

    /** Work that the engine finishes later through a NativeCallbackHandler or cancels through a Task. */
    interface Callback {
        void run(Map<String, Object> userInfos);
    }

    private static final class Observer {
        final NotificationListener listener;
        final String name;
        final String hint;

        Observer(NotificationListener listener, String name, String hint) {
            this.listener = listener;
            this.name = name;
            this.hint = hint;
        }
    }

    /** What a media pre-upload belongs to: its game (or comment ref for a generic one) and the event that holds it. */
    private static final class Upload {
        String contextId;
        boolean generic;
        String url;
    }

    @RealObject
    private Api api;
    private Map<String, Object> config;
    private File store;
    private final Map<String, Game> games = new LinkedHashMap<>();
    private final List<Observer> observers = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private String user;
    private boolean userSet;
    private boolean paused;
    private final List<Runnable> heldSync = new ArrayList<>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    /** Drops the Api singleton and pending work (SyncShadowProvider calls it after every test). */
    public static void reset() {
        ReflectionHelpers.setStaticField(Api.class, "_instance", null);
        pending.clear();
    }

    // MARK: callbacks, tasks and the main looper

    static Looper mainLooper() {
        return NativeCallbackHandler._mainLooper != null ? NativeCallbackHandler._mainLooper : Looper.getMainLooper();
    }

    /** Runs the callback on the main looper through a NativeCallbackHandler, unless its task was cancelled first. */
    private ITask later(Callback callback) {
        long pointer = pointers.getAndIncrement();
        pending.put(pointer, callback);
        api.provideNativeHandler(pointer).finish(null, true);
        return api.provideTask(pointer);
    }

    static void finish(long pointer, Map<String, Object> userInfos) {
        Callback callback = pending.remove(pointer);
        if (callback != null) callback.run(userInfos);
    }

    static void cancel(long pointer) {
        pending.remove(pointer);
    }

    private Error error(int code, String message) {
        return api.provideError(TikConstants.TikErrorDomainDefault, code, message);
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    // MARK: setup and sync state

    @Implementation
    protected void initialize(Map<String, Object> config, Api api, JNIObjectFactory factory) {
        this.config = config;
        store = new File((String) config.get(TikConstants.TikConfigKeyRootDIR), "tik_client/games");
        store.mkdirs();
        File[] files = store.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                try {
                    Object game = ModelJson.deserialize(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                    if (game instanceof Game) games.put(((Game) game).getLocalId(), (Game) game);
                } catch (IOException e) {
                    Log.e("ShadowApi", "unreadable game file " + f, e);
                }
            }
        }
        api.setupMediaUploader(BUCKET, COGNITO_POOL);
        // the server stand-in answers the keys of uploaded photos in this bucket
        System.setProperty("tickaroo.media_url", ShadowTransferUtility.bucketUrl(BUCKET));
    }

    @Implementation
    protected void startUp() {
    }

    /** The user's games that the store lacks are fetched from the server afterwards; they come in another BatchListDidSync. */
    @Implementation
    protected void setUser(String user, boolean clearload, final CompletionListener listener) {
        this.user = user;
        this.userSet = true;
        later(new Callback() {
            @Override
            public void run(Map<String, Object> userInfos) {
                if (listener != null) listener.onComplete();
                batchListDidSync();
            }
        });
        if (user == null) return;
        request("/api/v5/sync/games.json", null, new Callback() {
            @Override
            public void run(Map<String, Object> response) {
                Object fetched = answer(response);
                int size = games.size();
                for (IWriteModel game : fetched instanceof com.tickaroo.sync.Collection ? ((com.tickaroo.sync.Collection) fetched).getItems() : new IWriteModel[0]) {
                    if (game instanceof Game && !games.containsKey(((Game) game).getLocalId())) store((Game) game);
                }
                if (games.size() > size) batchListDidSync();
            }
        });
    }

    private void batchListDidSync() {
        BatchList list = new BatchList();
        list.setBatches(batches().toArray(new IBatch[0]));
        postNotification(TikConstants.TikNotificationBatchListDidSync, null, list);
    }

    @Implementation
    protected String currentUser() {
        return user;
    }

    @Implementation
    protected String currentDBFile() {
        return store.getPath();
    }

    /** While sync is paused, the engine's sync notifications (GameDidSyncNot, GameFailedSyncNot, BatchListDidSync, BatchDidSync) and the sending of changed games wait for resumeSync. */
    @Implementation
    protected void pauseSync() {
        paused = true;
    }

    @Implementation
    protected void resumeSync() {
        paused = false;
        List<Runnable> held = new ArrayList<>(heldSync);
        heldSync.clear();
        for (Runnable r : held) r.run();
    }

    /** "initial" until a user is set, "local" while a game holds changes made here, else "default". */
    @Implementation
    protected String currentSyncState() {
        if (!userSet) return TikConstants.TikApiSyncStateInitial;
        for (Game g : games.values()) {
            if (g.getSyncState() == TikConstants.TikModelGameSyncStateLocalChanges) return TikConstants.TikApiSyncStateLocalChanges;
        }
        return TikConstants.TikApiSyncStateDefault;
    }

    @Implementation
    protected void forceSync(String state) {
    }

    // MARK: the game store

    /** A game that the store lacks is fetched from the server and stored. */
    @Implementation
    protected ITask getGame(final String id, final GameListener listener) {
        Callback answer = new Callback() {
            @Override
            public void run(Map<String, Object> response) {
                Object fetched = answer(response);
                if (!games.containsKey(id) && fetched instanceof Game) store((Game) fetched);
                Game game = games.get(id);
                if (game == null) listener.onError(error(404, "Game not found: " + id));
                else listener.onGameLoad(ModelJson.copy(game));
            }
        };
        return games.containsKey(id) ? later(answer) : request("/api/v5/sync/game.json?local_id=" + encode(id), null, answer);
    }

    /** Query keys: sportstype (a list of ids), relevant (games not deleted), start_date/end_date (seconds, on starts_at). */
    @Implementation
    protected ITask getGames(final Map<String, Object> query, final GamesListener listener) {
        return later(new Callback() {
            @Override
            public void run(Map<String, Object> userInfos) {
                listener.onGamesLoad(query(query), false);
            }
        });
    }

    private List<IGame> query(Map<String, Object> query) {
        Object sportstypes = query.get(TikConstants.TikApiOptionClientSportstype);
        Collection<?> types = sportstypes instanceof Object[] ? Arrays.asList((Object[]) sportstypes) : (Collection<?>) sportstypes;
        Number start = (Number) query.get(TikConstants.TikApiOptionClientStartDate);
        Number end = (Number) query.get(TikConstants.TikApiOptionClientEndDate);
        boolean relevant = Boolean.TRUE.equals(query.get(TikConstants.TikApiOptionClientRelevant));
        List<IGame> result = new ArrayList<>();
        for (Game g : games.values()) {
            int startsAt = g.getMetaInfo() != null ? g.getMetaInfo().getStartsAt() : 0;
            if (types != null && !types.contains(g.getSportstype())) continue;
            if (relevant && g.getLocalStatus() == ModificationApplier.STATUS_DELETED) continue;
            if (start != null && startsAt < start.intValue()) continue;
            if (end != null && startsAt > end.intValue()) continue;
            result.add(ModelJson.copy(g));
        }
        return result;
    }

    /**
     * Applies the modifications in order to a copy of the game (a CreateGameModification makes it), so that a
     * failing one leaves the stored game as it was; then bumps the version, marks local changes, persists, posts
     * GameDidChangeLocal and answers the listener.
     */
    @Implementation
    protected ITask insertModifications(final String gameId, List<IBasicModification> modifications, final GameListener listener) {
        Game stored = games.get(gameId);
        Game game = ModelJson.copy(stored);
        Error failure = null;
        int now = now();
        try {
            for (IBasicModification m : modifications) {
                BasicModification mod = ModelJson.copy((BasicModification) m);
                if (mod instanceof UserModification && ((UserModification) mod).getUserId() == null) ((UserModification) mod).setUserId(user);
                if (game == null && mod instanceof CreateGameModification) {
                    game = ModificationApplier.create(gameId, (CreateGameModification) mod, now);
                } else if (game == null) {
                    throw new ModificationApplier.NotFound("Game not found: " + gameId);
                } else {
                    ModificationApplier.apply(game, mod, now);
                }
            }
            if (game == null) throw new ModificationApplier.NotFound("Game not found: " + gameId);
        } catch (ModificationApplier.NotFound e) {
            failure = error(404, e.getMessage());
        }
        if (failure == null) {
            game.setVersion(game.getVersion() + 1);
            game.setUpdatedAt(now);
            game.setSyncState(TikConstants.TikModelGameSyncStateLocalChanges);
            ModificationApplier.sortEvents(game);
            fillUploadedMedia(game);
            stampChangedEvents(stored, game);
            save(game);
            postNotification(TikConstants.TikNotificationGameDidChangeLocal, gameId, ModelJson.copy(game));
            send(gameId);
        }
        final Game result = failure == null ? ModelJson.copy(game) : null;
        final Error error = failure;
        return later(new Callback() {
            @Override
            public void run(Map<String, Object> userInfos) {
                if (listener == null) return;
                if (error != null) listener.onError(error);
                else listener.onGameLoad(result);
            }
        });
    }

    private void save(Game game) {
        games.put(game.getLocalId(), game);
        try {
            File file = new File(store, URLEncoder.encode(game.getLocalId(), "UTF-8") + ".json");
            Files.write(file.toPath(), ModelJson.serialize(game).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // MARK: sync with the server

    /**
     * An HTTP request through the app's ApiDelegate (Api.getData, or Api.postData with a body) to the config's
     * server_url; the response (data, header, response_code) comes on the main looper. Without a delegate nothing
     * can be asked: the callback gets no response.
     */
    private ITask request(String path, byte[] body, final Callback callback) {
        if (ReflectionHelpers.getField(api, "delegate") == null) return later(callback);
        long pointer = pointers.getAndIncrement();
        pending.put(pointer, new Callback() {
            @Override
            public void run(final Map<String, Object> response) {
                new Handler(mainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.run(response);
                    }
                });
            }
        });
        String url = config.get(TikConstants.TikConfigKeyServerURL) + path;
        if (body == null) api.getData(url, null, api.provideNativeHandler(pointer));
        else api.postData(url, null, body, api.provideNativeHandler(pointer));
        return api.provideTask(pointer);
    }

    /** The model that a response with status 200 holds, else null. */
    private static Object answer(Map<String, Object> response) {
        if (response == null || !Integer.valueOf(200).equals(response.get("response_code"))) return null;
        return ModelJson.deserialize(new String((byte[]) response.get("data"), StandardCharsets.UTF_8));
    }

    private static String encode(String id) {
        try {
            return URLEncoder.encode(id, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A game from the server, in sync. */
    private void store(Game game) {
        game.setSyncState(TikConstants.TikModelGameSyncStateOK);
        ModificationApplier.sortEvents(game);
        save(game);
    }

    /**
     * Sends the game as stored (POST, in the engine's JSON); while sync is paused, once it resumes. When the server has
     * taken it and the game did not change since, it is in sync; GameDidSyncNot (else GameFailedSyncNot) tells it.
     */
    private void send(final String gameId) {
        if (paused) {
            heldSync.add(new Runnable() {
                @Override
                public void run() {
                    send(gameId);
                }
            });
            return;
        }
        final Game sent = games.get(gameId);
        request("/api/v5/sync/game.json?local_id=" + encode(gameId), ModelJson.serialize(sent).getBytes(StandardCharsets.UTF_8), new Callback() {
            @Override
            public void run(Map<String, Object> response) {
                boolean taken = answer(response) != null;
                Game game = games.get(gameId);
                if (taken && game.getVersion() == sent.getVersion()) {
                    game = ModelJson.copy(game);
                    game.setSyncState(TikConstants.TikModelGameSyncStateOK);
                    save(game);
                }
                postNotification(taken ? TikConstants.TikNotificationGameDidSync : TikConstants.TikNotificationGameFailedSync, gameId, ModelJson.copy(game));
            }
        });
    }

    /** One batch per month of the stored games' start times, with the games and their time range. */
    private List<IBatch> batches() {
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.US);
        month.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Batch> batches = new LinkedHashMap<>();
        for (Game g : games.values()) {
            if (g.getLocalStatus() == ModificationApplier.STATUS_DELETED) continue;
            int startsAt = g.getMetaInfo() != null ? g.getMetaInfo().getStartsAt() : 0;
            String id = month.format(new Date(startsAt * 1000L));
            Batch b = batches.get(id);
            if (b == null) {
                b = new Batch();
                b.set_id(id);
                b.setMin(startsAt);
                b.setMax(startsAt);
                batches.put(id, b);
            }
            List<IGame> list = ModificationApplier.list(b.getGames());
            list.add(ModelJson.copy(g));
            b.setGames(list.toArray(new IGame[0]));
            b.setMin(Math.min(b.getMin(), startsAt));
            b.setMax(Math.max(b.getMax(), startsAt));
            b.setUpdatedAt(Math.max(b.getUpdatedAt(), g.getUpdatedAt()));
        }
        return new ArrayList<IBatch>(batches.values());
    }

    @Implementation
    protected ITask getBatches(final BatchesListener listener) {
        return later(new Callback() {
            @Override
            public void run(Map<String, Object> userInfos) {
                listener.onBatchesLoad(batches());
            }
        });
    }

    /** The current user as editor and the config's sportstypes; organizations come only from a server. */
    @Implementation
    protected ITask getReporterMetaInfos(final ReporterMetaInfoListener listener) {
        return later(new Callback() {
            @Override
            public void run(Map<String, Object> userInfos) {
                ReporterMetaInfos infos = new ReporterMetaInfos();
                if (user != null) {
                    Editor editor = new Editor();
                    editor.set_id(user);
                    infos.setEditor(editor);
                }
                Object types = config.get(TikConstants.TikConfigKeySportstype);
                if (types instanceof Collection) infos.setSportstypes(((Collection<?>) types).toArray(new String[0]));
                infos.setOrganizations(new IOrganization[0]);
                listener.onReporterMetaInfoLoad(infos);
            }
        });
    }

    // MARK: JSON

    @Implementation
    protected INativeObject deserializeJSON(String json) {
        return (INativeObject) ModelJson.deserialize(json);
    }

    @Implementation
    protected String serializeJSON(INativeObject object) {
        return ModelJson.serialize(object);
    }

    // MARK: notifications

    @Implementation
    protected void addObserver(NotificationListener observer, String name, String hint) {
        observers.add(new Observer(observer, name, hint));
    }

    @Implementation
    protected void removeObserver(NotificationListener observer, String name, String hint) {
        for (Iterator<Observer> it = observers.iterator(); it.hasNext(); ) {
            Observer o = it.next();
            if (o.listener == observer && Objects.equals(o.name, name) && (hint == null || hint.equals(o.hint))) it.remove();
        }
    }

    @Implementation
    protected void removeAllObservers() {
        observers.clear();
    }

    /** Every observer of the name whose hint is null or equal to the posted hint hears it on the main looper. */
    @Implementation
    protected void postNotification(final String name, final String hint, final INativeObject object) {
        if (paused && name.contains("Sync")) {
            heldSync.add(new Runnable() {
                @Override
                public void run() {
                    postNotification(name, hint, object);
                }
            });
            return;
        }
        for (final Observer o : new ArrayList<>(observers)) {
            if (!Objects.equals(o.name, name) || (o.hint != null && !o.hint.equals(hint))) continue;
            new Handler(mainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (observers.contains(o)) o.listener.onNotification(object, name, hint);
                }
            });
        }
    }

    // MARK: media

    @Implementation
    protected IMediaUploadState getMediaUploadState(String mediaId) {
        MediaUploadState state = api.requestMediaUploadState(mediaId);
        if (state != null) describe(mediaId, state);
        return state;
    }

    private void describe(String mediaId, MediaUploadState state) {
        Upload upload = uploads.get(mediaId);
        state.setMediaId(mediaId);
        if (upload == null) return;
        state.setContextId(upload.contextId);
        Game game = upload.generic ? null : games.get(upload.contextId);
        if (game != null) {
            for (IEvent e : ModificationApplier.list(game.getEvents())) {
                if (ModificationApplier.findMedia(game, e.getLocalId(), mediaId) != null) state.setEventId(e.getLocalId());
            }
        }
    }

    @Implementation
    protected void preuploadMedia(String gameLocalId, String mediaId, String asset, String subtype) {
        upload(gameLocalId, mediaId, asset, false);
    }

    @Implementation
    protected void preuploadGenericMedia(String refId, String mediaId, String asset, String subtype) {
        upload(refId, mediaId, asset, true);
    }

    private void upload(String contextId, String mediaId, String asset, boolean generic) {
        Upload upload = new Upload();
        upload.contextId = contextId;
        upload.generic = generic;
        uploads.put(mediaId, upload);
        api.uploadMedia(mediaId, asset);
    }

    @Implementation
    protected void cancelPreuploadMedia(String mediaId) {
        api.cancelUpload(mediaId);
    }

    @Implementation
    protected void mediaUplaoderDidFinishSetup() {
    }

    @Implementation
    protected void mediaUploaderStateDidChange(String mediaId, MediaUploadState state) {
        describe(mediaId, state);
        postNotification(TikConstants.TikNotificationMediaUploadStatusDidChange, mediaId, state);
    }

    /** The uploaded file's url goes to the media (now or when it is created) or, for a generic upload, to the listener. */
    @Implementation
    protected void mediaUploaderDidFinish(String mediaId, String uploadKey) {
        Upload upload = uploads.get(mediaId);
        if (upload == null) return;
        upload.url = ShadowTransferUtility.objectUrl(BUCKET, uploadKey);
        if (upload.generic) {
            api.onMediaUploadFinished(upload.contextId, mediaId, upload.url);
            return;
        }
        Game game = games.get(upload.contextId);
        if (game != null && ModificationApplier.findMedia(game, null, mediaId) != null) {
            Game before = game;
            game = ModelJson.copy(game);
            fillUploadedMedia(game);
            game.setVersion(game.getVersion() + 1);
            stampChangedEvents(before, game);
            game.setUpdatedAt(now());
            save(game);
            postNotification(TikConstants.TikNotificationGameDidChangeLocal, game.getLocalId(), ModelJson.copy(game));
        }
    }

    /** An event that changed from before to game carries the game's new version, as the engine's events do. */
    private static void stampChangedEvents(Game before, Game game) {
        for (IEvent e : ModificationApplier.list(game.getEvents())) {
            Event old = before == null ? null : ModificationApplier.findEvent(before, e.getLocalId());
            if (old == null || !ModelJson.serialize(old).equals(ModelJson.serialize(e))) ((Event) e).setVersion(game.getVersion());
        }
    }

    private void fillUploadedMedia(Game game) {
        for (Map.Entry<String, Upload> e : uploads.entrySet()) {
            Media media = e.getValue().url == null ? null : ModificationApplier.findMedia(game, null, e.getKey());
            if (media != null && media.getUrl() == null) {
                media.setUrl(e.getValue().url);
                media.setNeedsUploadFromDevice(null);
            }
        }
    }

    @Implementation
    protected void mediaUploaderDidFail(String mediaId, String reason) {
        failed(mediaId, TikConstants.TikModelMediaUploadStateFailed, reason);
    }

    @Implementation
    protected void mediaUploaderDidFailFatal(String mediaId, String reason) {
        failed(mediaId, TikConstants.TikModelMediaUploadStateFatal, reason);
    }

    private void failed(String mediaId, String code, String reason) {
        Log.w("ShadowApi", "media upload " + mediaId + " failed: " + reason);
        Upload upload = uploads.get(mediaId);
        if (upload != null && upload.generic) api.onMediaUploadFailed(upload.contextId, mediaId);
        MediaUploadState state = new MediaUploadState();
        state.setState(code);
        describe(mediaId, state);
        postNotification(TikConstants.TikNotificationMediaUploadStatusDidChange, mediaId, state);
    }
}
