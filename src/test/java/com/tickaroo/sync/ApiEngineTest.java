/*
 * Calls the sync Api as the app and the UI providers do: it starts the engine from a config map,
 * writes batches of modifications into games, reads games back and checks what observers hear.
 * Every write goes through insert, which checks that the answer arrives only after the main looper
 * is idled. stamp gives each modification a fresh id and a base version, and a new version appears
 * once per successful batch. A restart through ShadowApi.reset and startApi shows that games are
 * persisted. The media tests register a content provider whose file preuploadMedia copies into the
 * app's file store.
 */
package com.tickaroo.sync;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.tickaroo.sync.eventinfo.ITeamGameEventInfo;
import com.tickaroo.sync.gamemetainfo.ITeamGameMetaInfo;
import com.tickaroo.sync.gamestateinfo.IBasicGameStateInfo;
import com.tickaroo.sync.gamestateinfo.ITimeBasedGameStateInfo;
import com.tickaroo.sync.gamestateinfo.TimeBasedGameStateInfo;
import com.tickaroo.sync.modification.IBasicModification;
import com.tickaroo.sync.modification.ICreateMediaModification;
import com.tickaroo.sync.modification.ICreateGameModification;
import com.tickaroo.sync.modification.IUpdateGameScoreInfoModification;
import com.tickaroo.sync.modification.IUpdateGameStateModification;
import com.tickaroo.sync.modification.IUpsertEventInfoModification;
import com.tickaroo.sync.scoreinfo.ITeamGameScoreInfo;
import com.tickaroo.sync.scoreinfo.TeamGameScoreInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sync Api as TikRubik and the rubik providers call it, served by the engine's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiEngineTest {
    /**
     * All models are made by this factory, so the classes read back can be compared with the
     * classes it creates.
     */
    private final IObjectFactory factory = JNIObjectFactory.instance();
    private IApi api;

    /** What a GameListener heard. */
    private static final class Result implements GameListener {
        IGame game;
        Error error;

        @Override
        public void onGameLoad(IGame game) {
            this.game = game;
        }

        @Override
        public void onError(Error error) {
            this.error = error;
        }
    }

    /** The device's media store as MediaUploader reads it: a content uri gives the file path in _data. */
    public static class MediaStoreProvider extends ContentProvider {
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void start() {
        // A fresh Api before each test; startApi is also used mid-test to start the engine again.
        api = startApi();
    }

    private static IApi startApi() {
        Map<String, Object> config = new HashMap<>();
        // The engine gets a server_url and a list of enabled sportstypes, with soccer as the only
        // entry.
        config.put("server_url", "http://127.0.0.1:1");
        config.put("sportstype", Arrays.asList("soccer"));
        Api.initialize(RuntimeEnvironment.getApplication(), config, null);
        // Sets the current user, later read back as the game's editor.
        Api.instance().setUser("user-1", false);
        return Api.instance();
    }

    private Result insert(String gameId, IBasicModification... modifications) {
        Result result = new Result();
        // A task must come back at once, but its result must not: the game arrives only when the
        // main looper is idled.
        ITask task = api.insertModifications(gameId, new ArrayList<>(Arrays.asList(modifications)), result);
        assertNotNull(task);
        assertNull("answered asynchronously", result.game);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * Math.random makes each id distinct; base is the game version the modification builds on (0
     * for a new game, the current version after that).
     */
    private <T extends IBasicModification> T stamp(T modification, int base) {
        modification.set_id("mod-" + Math.random());
        modification.setBase(base);
        return modification;
    }

    private IBasicGameStateInfo state(int gamestate) {
        IBasicGameStateInfo state = factory.createBasicGameStateInfo();
        state.setGamestate(gamestate);
        return state;
    }

    @Test
    public void createsGameUpsertsEventUpdatesScoreAndNotifiesObservers() {
        final List<Object> heard = new ArrayList<>();
        NotificationListener observer = new NotificationListener() {
            @Override
            public void onNotification(Object object, String name, String hint) {
                heard.add(hint);
                heard.add(object);
            }
        };
        // Both games are observed, but only game-1 changes, so every notification heard is for
        // game-1.
        api.addObserver(observer, TikConstants.TikNotificationGameDidChangeLocal, "game-1");
        api.addObserver(observer, TikConstants.TikNotificationGameDidChangeLocal, "game-2");

        ICreateGameModification create = stamp(factory.createCreateGameModification(), 0);
        create.setSportstype("soccer");
        ITeamGameMetaInfo meta = factory.createTeamGameMetaInfo();
        meta.setStartsAt(1500000000);
        create.setMetaInfo(meta);
        Result created = insert("game-1", create);
        // The create batch makes version 1 and leaves local changes waiting to sync.
        assertEquals(1, created.game.getVersion());
        assertEquals(TikConstants.TikApiSyncStateLocalChanges, api.currentSyncState());

        IUpsertEventInfoModification upsert = stamp(factory.createUpsertEventInfoModification(), created.game.getVersion());
        upsert.setEventLocalId("event-1");
        ITeamGameEventInfo info = factory.createTeamGameEventInfo();
        info.setTeamSel("home");
        upsert.setEventInfo(info);
        ITimeBasedGameStateInfo minute = factory.createTimeBasedGameStateInfo();
        minute.setGamestate(1);
        minute.setMinute(23);
        upsert.setStateInfo(minute);
        IUpdateGameScoreInfoModification score = stamp(factory.createUpdateGameScoreInfoModification(), created.game.getVersion());
        ITeamGameScoreInfo scoreInfo = factory.createTeamGameScoreInfo();
        scoreInfo.setHomeScore(1);
        score.setScoreInfo(scoreInfo);
        IUpdateGameStateModification kickOff = stamp(factory.createUpdateGameStateModification(), created.game.getVersion());
        kickOff.setStateInfo(state(1));
        IUpdateGameStateModification halfTime = stamp(factory.createUpdateGameStateModification(), created.game.getVersion());
        halfTime.setStateInfo(state(2));
        // Four modifications in one batch, all built on version 1, raise the version only once: to
        // 2.
        assertEquals(2, insert("game-1", upsert, score, kickOff, halfTime).game.getVersion());

        // read back from a restarted engine: the store is persisted under root_dir
        ShadowApi.reset();
        api = startApi();
        Result read = new Result();
        api.getGame("game-1", read);
        shadowOf(Looper.getMainLooper()).idle();
        IGame game = read.game;
        assertEquals("soccer", game.getSportstype());
        assertEquals(1500000000, game.getMetaInfo().getStartsAt());
        assertEquals("event-1", game.getEvents()[0].getLocalId());
        // The sort key ends with createdAt as eight hex digits, after a prefix set by the event's
        // state info.
        assertEquals("gamestate 1, minute 23", String.format("00080017%08x", game.getEvents()[0].getCreatedAt()), game.getEvents()[0].getSort());
        assertEquals("user-1", game.getEditors()[0].get_id());
        assertEquals("home", ((ITeamGameEventInfo) game.getEvents()[0].getEventInfo()).getTeamSel());
        assertSame(TeamGameScoreInfo.class, game.getScoreInfo().getClass());
        assertEquals(1, ((ITeamGameScoreInfo) game.getScoreInfo()).getHomeScore());
        // State changes apply in batch order, so half-time (2) wins over kick-off (1); the history
        // keeps kick-off before the current state.
        assertEquals(2, game.getStateInfo().getGamestate());
        assertEquals("kick-off and the pre-game state", 2, game.getStateHistory().length);
        assertEquals(1, game.getStateHistory()[0].getGamestate());

        // Two batches notify twice, each adding the hint then the game: heard[0] is "game-1" and
        // heard[3] is the game at version 2.
        assertEquals(4, heard.size());
        assertEquals("game-1", heard.get(0));
        assertEquals(2, ((IGame) heard.get(3)).getVersion());
    }

    @Test
    public void unknownGameAndUnknownEventAreErrors() {
        Result read = new Result();
        // This read is only checked after insert idles the looper below, which also delivers its
        // answer.
        api.getGame("missing", read);
        IUpdateGameStateModification update = stamp(factory.createUpdateGameStateModification(), 0);
        update.setStateInfo(state(1));
        Result write = insert("missing", update);
        assertNull(read.game);
        // Both a read and a write on an unknown game fail, with the game id in the error message.
        assertTrue(read.error.message().contains("missing"));
        assertNull(write.game);
        assertNotNull(write.error);

        ICreateGameModification create = stamp(factory.createCreateGameModification(), 0);
        create.setSportstype("soccer");
        insert("game-3", create);
        com.tickaroo.sync.modification.IDeleteEventModification delete = stamp(factory.createDeleteEventModification(), 1);
        delete.setEventLocalId("no-such-event");
        // The state update is valid but the delete names an unknown event, so the whole batch
        // fails.
        Result failed = insert("game-3", update, delete);
        assertTrue(failed.error.message().contains("no-such-event"));
        Result after = new Result();
        api.getGame("game-3", after);
        shadowOf(Looper.getMainLooper()).idle();
        // The game stays at version 1 with its pre-game TimeBasedGameStateInfo of gamestate 0: the
        // update in the failed batch is not kept.
        assertEquals("a failed batch changes nothing", 1, after.game.getVersion());
        assertSame("the pre-game state", TimeBasedGameStateInfo.class, after.game.getStateInfo().getClass());
        assertEquals(0, after.game.getStateInfo().getGamestate());
    }

    @Test
    public void serializedModelsComeBackAsTheSameClasses() {
        ICollection collection = factory.createCollection();
        IComment comment = factory.createComment();
        comment.setText("Tor!");
        IMedia media = factory.createMedia();
        media.setUrl("file:///photo.jpg");
        comment.setMedia(new IMedia[]{media});
        collection.setItems(new IWriteModel[]{comment, media});
        collection.setTotal(2);

        // The round trip must give back the concrete classes, nested media included, not only the
        // interfaces.
        ICollection back = api.deserializeObject(api.serializeObject(collection), ICollection.class);

        assertEquals(2, back.getTotal());
        IWriteModel[] items = back.getItems();
        assertSame(Comment.class, items[0].getClass());
        assertSame(Media.class, items[1].getClass());
        assertEquals("Tor!", ((IComment) items[0]).getText());
        assertArrayEquals(new String[]{"file:///photo.jpg"}, new String[]{((IComment) items[0]).getMedia()[0].getUrl()});
    }

    @Test
    public void preuploadedMediaIsStoredAndItsUrlGoesToTheMedia() throws Exception {
        MediaStoreProvider.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(MediaStoreProvider.file.toPath(), new byte[]{1, 2, 3});
        // Registering under the authority test.media makes the content uri below resolve to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "test.media");
        final List<String> states = new ArrayList<>();
        api.addObserver(new NotificationListener() {
            @Override
            public void onNotification(Object object, String name, String hint) {
                states.add(((IMediaUploadState) object).getState());
            }
        }, TikConstants.TikNotificationMediaUploadStatusDidChange, "media-1");

        ICreateGameModification create = stamp(factory.createCreateGameModification(), 0);
        create.setSportstype("soccer");
        IUpsertEventInfoModification upsert = stamp(factory.createUpsertEventInfoModification(), 0);
        upsert.setEventLocalId("event-1");
        insert("game-4", create, upsert);
        // Preuploading copies the file for media-1 and leaves it ready for upload before any media
        // modification exists.
        api.preuploadMedia("game-4", "media-1", "content://test.media/images/7", "image");
        assertEquals(TikConstants.TikModelMediaUploadStateReadyForUpload, api.getMediaUploadState("media-1").getState());
        ICreateMediaModification media = stamp(factory.createCreateMediaModification(), 1);
        media.setEventLocalId("event-1");
        media.setMediaLocalId("media-1");
        // The media modification names the same content uri as the preupload, tying it to the
        // copied file.
        media.setNeedsUploadFromDevice("content://test.media/images/7");
        IGame game = insert("game-4", media).game;

        // The observer hears two "u" states and then "f" for media-1.
        assertEquals(Arrays.asList("u", "u", "f"), states);
        // The copy is named by media type and media local id, not by the source file name.
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "s3/tik-media/image.media-1.jpg");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(stored.toPath()));
        Result read = new Result();
        api.getGame("game-4", read);
        shadowOf(Looper.getMainLooper()).idle();
        IMedia uploaded = read.game.getEvents()[0].getMedia()[0];
        // Once the upload finishes the media URL is the stored file's URI, the device uri is
        // cleared, and the game is one version past the insert's answer.
        assertEquals(stored.toURI().toString(), uploaded.getUrl());
        assertNull(uploaded.getNeedsUploadFromDevice());
        assertEquals(game.getVersion() + 1, read.game.getVersion());
    }

    @Test
    public void aCancelledPreuploadOfAPhotoNamedWithASpaceStartsAgain() throws Exception {
        // A source name with a space and an upper-case extension still yields the stored name
        // image.media-1.jpg.
        MediaStoreProvider.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Photo 2.JPG");
        Files.write(MediaStoreProvider.file.toPath(), new byte[]{1, 2, 3});
        Robolectric.setupContentProvider(MediaStoreProvider.class, "test.media");
        api.preuploadMedia("game-4", "media-1", "content://test.media/images/7", "image");
        // Cancelling and preuploading again with the same media id must still leave the stored
        // file in place.
        api.cancelPreuploadMedia("media-1");
        api.preuploadMedia("game-4", "media-1", "content://test.media/images/7", "image");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "s3/tik-media/image.media-1.jpg").exists());
    }
}
