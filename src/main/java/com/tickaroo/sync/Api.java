/*
 * Java side of a native client, loaded once as a singleton. initialize must run before instance
 * returns anything but null; the private constructor fills in directory paths and a default server
 * URL, then hands the config, itself and the object factory to the native layer. Most public
 * operations are native methods; the Java methods below are callbacks that forward HTTP requests,
 * errors, exceptions and timings to the ApiDelegate, or write to the Android log when no delegate
 * is set. Media uploads go through a MediaUploader that setupMediaUploader must create before any
 * other upload method is called.
 */
package com.tickaroo.sync;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.tickaroo.sync.modification.IBasicModification;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Api Layer for tik_client
 */

public class Api implements NativeLogger, MediaUploadDelegate, IApi, GenericMediaUploadListener {

    /**
     * Static initializer block to load native bindings
     */
    static {
        // Runs when the class is first loaded, so the library is bound before any native method
        // here can be called; if it cannot be found, class initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("tik_client_java");
    }


    /**
     * The classe's singleton instance
     */
    private static Api _instance;


    /**
     * Kept so setupMediaUploader can pass the context on to MediaUploader.
     */
    private Context appContext;
    /**
     * The main Delegate to be passed on construction
     */
    private ApiDelegate delegate;

    /**
     * Null until setGenericMediaUploadListener is called; the two upload callbacks check it before
     * forwarding.
     */
    private GenericMediaUploadListener genericMediaUploadListener;

    /**
     * Initialize the API with the given context, config and delegate.
     *
     * @param ctx      the current application Context
     * @param config   the Api configuration
     * @param delegate the api delegate
     */
    public static void initialize(Context ctx, Map<String, Object> config, ApiDelegate delegate) {
        // Passes a null looper to the four-argument overload.
        initialize(ctx, config, delegate, null);
    }

    /**
     * Initialize the API with optional main looper
     *
     * @param ctx
     * @param config
     * @param delegate
     * @param mainLooper
     */
    public static void initialize(Context ctx, Map<String, Object> config, ApiDelegate delegate, Looper mainLooper) {
        // Only the first call builds the instance; later calls only log, so the config, delegate
        // and looper they pass are discarded.
        if (_instance == null) {
            // Set before the constructor runs, so the looper is in place by the time native
            // initialize is called.
            NativeCallbackHandler.setMainLooper(mainLooper);
            _instance = new Api(ctx, config, delegate);
        } else {
            Log.d("Error", "Api already initialized. Repeated calls will be ignored.");
        }
    }

    /**
     * The instance or the apis singleton
     */
    public static Api instance() {
        // Returns null until initialize has been called.
        return _instance;
    }

    /**
     * Private construction to force the one instance only concept
     *
     * @param ctx      The current android applications context
     * @param config   The api config
     * @param delegate the delegate to use
     */
    private Api(Context ctx, Map<String, Object> config, ApiDelegate delegate) {
        this.appContext = ctx;
        this.delegate = delegate;
        // A missing delegate is only logged; construction continues, and each forwarding callback
        // later falls back to logging.
        if (delegate == null) {
            Log.e("Error", "Delegate missing");
        }
        // The caller's map is modified in place, so it must be mutable or put throws
        // UnsupportedOperationException. Both directory keys are set to the app's internal files
        // directory, overwriting any values the caller supplied.
        config.put("root_dir", ctx.getFilesDir().toString());
        config.put("asset_dir", ctx.getFilesDir().toString());
        // The default applies when the key is absent or mapped to null; any other value, even an
        // empty string, is kept.
        if (config.get("server_url") == null) {
            config.put("server_url", "http://localhost:3000");
        }
        // Builds a throwaway NativeException only so its toString can be logged.
        NativeException n = new NativeException("test", null);
        Log.d("Debug", "getting NativeException on startup: " + n.toString());
        Log.d("Debug", "will call native initialize");
        // Resolves to the private native overload by its signature, passing this Api as the object
        // native code calls back into.
        initialize(config, this, JNIObjectFactory.instance());
    }

    /**
     * Prevent default constructor
     */
    private Api() {
        // Leaves every field unset; being private, it cannot be used from outside this class.
        Log.e("Error", "Wrong Constructor");
    }

    public void setUser(String user, boolean clearload) {
        // Calls the native overload with no completion listener.
        setUser(user, clearload, null);
    }

    @Override
    public String serializeObject(IWriteModel model) {
        // Hands the model straight to the native serializeJSON.
        return serializeJSON(model);
    }

    @Override
    public <T extends IWriteModel> T deserializeObject(String json, Class<T> origClass) {
        // origClass is not used; the unchecked cast is erased at runtime, so a mismatched type
        // only shows up as ClassCastException where the caller assigns the result.
        return (T) deserializeJSON(json);
    }

    /**
     * <p/>
     * Native Declarations
     */

    private native void initialize(Map<String, Object> config, Api api, JNIObjectFactory factory);

    /**
     * Everything from here on is implemented in the native library loaded by the static block;
     * Java declares only the signatures.
     */
    public native void startUp();

    public native void setUser(String user, boolean clearload, CompletionListener listener);

    public native String currentUser();

    public native String currentDBFile();

    public native void pauseSync();

    public native void resumeSync();

    @Override
    public native String currentSyncState();

    public native void forceSync(String state);

    @Override
    public native ITask getGame(String id, GameListener listener);

    public native void getGameJSON(String id, JsonListener listener);

    @Override
    public native ITask getGames(Map<String, Object> query, GamesListener listener);

    public native void getGamesJSON(Map<String, Object> query, JsonListener listener);

    @Override
    public native ITask insertModifications(String gameId, List<IBasicModification> modifications, GameListener listener);

    public native void insertModificationsJSON(String gameId, JsonListener listener);

    @Override
    public native ITask getBatches(BatchesListener listener);

    @Override
    public native ITask getReporterMetaInfos(ReporterMetaInfoListener reporterMetaInfoListener);

    public native void getReporterMetaInfoJSON(JsonListener listener);

    /**
     * Used by deserializeObject above.
     */
    public native INativeObject deserializeJSON(String json);

    /**
     * Used by serializeObject above.
     */
    public native String serializeJSON(INativeObject object);

    public native void nativeCrash();

    public native void setLogScopes(List<String> scopes);

    public native NativeObject nativeTest(NativeObject obj);

    @Override
    public native IMediaUploadState getMediaUploadState(String id);

    @Override
    public native void preuploadMedia(String contextId, String mediaId, String uploadURL, String request);

    @Override
    public native void cancelPreuploadMedia(String contextId);

    @Override
    public native void preuploadGenericMedia(String mediaType, String mediaId, String uploadURL, String request);

    @Override
    public native void addObserver(NotificationListener observer, String thread, String event);

    @Override
    public native void postNotification(String thread, String eventName, INativeObject arguments);

    @Override
    public native void removeObserver(NotificationListener observer, String thread, String event);

    @Override
    public native void removeAllObservers();

    @Override
    public native void mediaUplaoderDidFinishSetup();

    @Override
    public native void mediaUploaderDidFail(String mediaId, String reason);

    @Override
    public native void mediaUploaderDidFailFatal(String mediaId, String reason);

    @Override
    public native void mediaUploaderDidFinish(String mediaId, String asset);

    @Override
    public native void mediaUploaderStateDidChange(String mediaId, MediaUploadState state);


    @Override
    public void setGenericMediaUploadListener(GenericMediaUploadListener listener) {
        // Replaces any earlier listener; passing null turns forwarding off.
        this.genericMediaUploadListener = listener;
    }

    protected void setupMediaUploader(String awsS3BucketName, String awsCognitoPoolID) {
        // Each call creates a fresh uploader and replaces the previous one, registering this Api
        // as its delegate. Until it has run, mediaUploader is null and the four upload methods
        // below throw NullPointerException.
        this.mediaUploader = new MediaUploader(this.appContext, awsS3BucketName, awsCognitoPoolID, this);
    }

    protected void uploadMedia(String uploadIdentifierKey, String filePath) {
        this.mediaUploader.uploadMedia(uploadIdentifierKey, filePath);
    }

    protected void removeTmpFile(String tmpFilePath) {
        this.mediaUploader.removeTmpFile(tmpFilePath);
    }

    protected MediaUploadState requestMediaUploadState(String uploadIdentifierKey) {
        // Hands back the uploader's state object for the given key without converting it.
        return this.mediaUploader.getMediaUploadState(uploadIdentifierKey);
    }

    protected void cancelUpload(String uploadIdentifierKey) {
        this.mediaUploader.cancelUpload(uploadIdentifierKey);
    }

    public MediaUploader getMediaUploader() {
        // Returns null before setupMediaUploader has run.
        return this.mediaUploader;
    }


    /**
     * Owned by this Api and written only by setupMediaUploader.
     */
    private MediaUploader mediaUploader;

    /*
    *
    *   Generic Media Upload Listener
    *
     */

    public void onMediaUploadFinished(String uploadContext, String mediaId, String resultURL) {
        // With no listener registered the event is dropped silently.
        if (this.genericMediaUploadListener != null) {
            this.genericMediaUploadListener.onMediaUploadFinished(uploadContext, mediaId, resultURL);
        }
    }

    public void onMediaUploadFailed(String uploadContext, String mediaId) {
        // Same null check as onMediaUploadFinished.
        if (this.genericMediaUploadListener != null) {
            this.genericMediaUploadListener.onMediaUploadFailed(uploadContext, mediaId);
        }
    }


    /**
     * Helper Function: Provide Callback Handler for a native pointer
     * @param native_pointer
     */
    protected NativeCallbackHandler provideNativeHandler(long native_pointer) {
        // Wraps a raw native pointer value so Java code can hold it as an object.
        return new NativeCallbackHandler(native_pointer);
    }

    /**
     * Helper Function: Provide Task for a native pointer
     * @param native_pointer
     */
    protected Task provideTask(long native_pointer) {
        // Same wrapping as provideNativeHandler, producing a Task instead.
        return new Task(native_pointer);
    }

    /**
     * Helper Function: Provide Error Object
     */
    protected Error provideError(String domain, int tickCode, String message) {
        // Builds the Error object that onError and the delegate receive.
        return new Error(domain, tickCode, message);
    }

    /**
     * Create a timer firing the completion after the given delay
     *
     * @param delay
     */
    @Override
    public ITimer createTimer(double delay, CompletionListener completion) {
        // A new Timer is created on every call; nothing is cached.
        return new Timer(delay, completion);
    }

    /**
     * HTTP requests, forwarded to the delegate
     *
     * @param handle
     */
    public void getData(String url, Map<String, String> httpHeader, NativeCallbackHandler handle) {
        // The native handle is wrapped in an HTTPResponsHandler so the delegate answers through
        // it. Without a delegate only an error is logged and nothing is sent back through the
        // handle here.
        if (delegate != null) {
            delegate.getData(url, httpHeader, new HTTPResponsHandler(handle));
        } else {
            Log.e("Error", "ApiDelegate missing");
        }
    }

    public void postData(String url, Map<String, String> httpHeader, byte[] postData, NativeCallbackHandler handle) {
        // Same forwarding as getData, with the request body passed along unchanged.
        if (delegate != null) {
            delegate.postData(url, httpHeader, postData, new HTTPResponsHandler(handle));
        } else {
            Log.e("Error", "ApiDelegate missing");
        }
    }

    public void onError(Error result) {
        if (delegate != null) {
            delegate.onError(result);
        } else {
            // Logs the error text before the missing-delegate note; a null result would throw
            // NullPointerException at message().
            Log.e("ERROR", result.message());
            Log.e("Error", "ApiDelegate missing");
        }
    }

    /**
     * Track exceptions thrown natively
     *
     * @param nativeException The exception
     */
    public void trackException(NativeException nativeException) {
        // Without a delegate both the message and the native backtrace go to the log;
        // String.valueOf turns a null message into the text "null", and Arrays.toString prints
        // "null" for a null array.
        if (delegate != null)
            delegate.trackException(nativeException);
        else {
            Log.e("NativeException", String.valueOf(nativeException.getMessage()));
            Log.e("NativeException.Backtrace", Arrays.toString(nativeException.getCxxStackTrace()));
        }
    }

    public void trackJavaException(Throwable exception) {
        if (delegate != null) {
            // Wraps the Java throwable in a NativeException, with null as the second argument and
            // the throwable as the third, so the delegate has a single exception type to handle.
            delegate.trackException(new NativeException(exception.getMessage(), null, exception));
        } else {
            // Only the message is logged here; the Java stack trace is not.
            Log.e("NativeException", String.valueOf(exception.getMessage()));
        }
    }

    /**
     * Track a certain timing
     *
     * @param category    the category of the timing
     * @param identifier  the tracking identifier
     * @param description the timing description
     * @param time        the measured time
     */
    public void trackTiming(String category, String identifier, String description, double time) {
        if (delegate != null) {
            delegate.trackTiming(category, identifier, description, time);
        } else {
            // Example: category "db", identifier "load", description "games", time 1.5 logs
            // "category: db name:load label:games time:1.5".
            Log.i("trackTiming", "category: " + category + " name:" + identifier + " label:" + description + " time:" + time);
        }
    }

    /**
     * Native Logging. Forward everything to android
     */
    @Override
    public void log(int level, String scope, String file, String message) {

        // Native levels map as 4 debug, 3 info, 2 warn, 1 error; any other value, such as 0 or 5,
        // is dropped. For example, level 2 with scope "sync", file "a.cpp" and message "x" becomes
        // Log.w("sync", "a.cpp x").
        switch (level) {
            case 4:
                Log.d(scope, file + " " + message);
                break;
            case 3:
                Log.i(scope, file + " " + message);
                break;
            case 2:
                Log.w(scope, file + " " + message);
                break;
            case 1:
                Log.e(scope, file + " " + message);
                break;
            default:
                break;
        }

    }

}
