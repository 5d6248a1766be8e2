/*
 * Uploads media picked from the device's media store to an S3 bucket and reports each upload's
 * progress and outcome to a delegate, keyed by media ID. The constructor builds Cognito
 * credentials and an S3 client for the EU_WEST_1 region, prunes old thumbnails and then tells the
 * delegate that setup is done. uploadMedia resolves a content URI to a file path, derives a MIME
 * type and object key, starts the transfer, writes a PNG thumbnail and registers this object as
 * the transfer's listener. Each running upload is an UploadTask in one map, and every read or
 * write of that map goes through the synchronized accessUploadTask. Transfer callbacks find the
 * task by observer ID, turn the transfer state into a short code, and drop the task on completion
 * or error, as cancelUpload does too.
 */
package com.tickaroo.sync;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MediaUploader implements TransferListener {

    /**
     * Thumbnails live in the app's files directory under this folder, one file per media ID, named
     * mediaId plus this extension.
     */
    private static final String THUMBFILE_FOLDER_PATH = "/thumbs";
    private static final String THUMBFILE_EXTENSION = ".png";
    private String awsS3BucketName; // the aws bucket name
    private String awsCognitoPoolID; // aws cognito PoolID
    private MediaUploadDelegate delegate;
    private TransferUtility transferManager;
    private Context appContext;
    /**
     * Running uploads keyed by media ID; an entry exists from a successful start until completion,
     * error or cancel.
     */
    private HashMap<String, UploadTask> uploadTasks = new HashMap<>();

    /**
     * Credentials and client both use EU_WEST_1. The delegate is called at the end of the
     * constructor, so it must already be non-null here.
     */
    MediaUploader(Context ctx, String awsBucketName, String awsCogntioID, MediaUploadDelegate delegate) {
        awsS3BucketName = awsBucketName;
        this.awsCognitoPoolID = awsCogntioID;
        appContext = ctx;
        this.delegate = delegate;
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                ctx,
                awsCogntioID,
                Regions.EU_WEST_1);
        AmazonS3Client s3 = new AmazonS3Client(credentialsProvider);
        s3.setRegion(Region.getRegion(Regions.EU_WEST_1));
        transferManager = new TransferUtility(s3, ctx);
        // Runs before the delegate hears of setup, so thumbnails older than two days are gone
        // before any state query can find them.
        clearThumbFiles();

        delegate.mediaUplaoderDidFinishSetup();
    }

    /**
     * The returned observer's ID is what later links transfer callbacks back to an UploadTask.
     */
    public TransferObserver uploadFile(File file, String aswBucketKey) {
        return transferManager.upload(
                awsS3BucketName,
                aswBucketKey,
                file);
    }

    /**
     * Synchronized on this, the same lock accessUploadTask takes, so two calls for one media ID
     * cannot both pass the duplicate check below and start two transfers.
     */
    synchronized void uploadMedia(String mediaId, String tmpFilePath) {

        UploadTask task = getUploadTask(mediaId);
        // A second request for a media ID that is still uploading is dropped silently; the
        // delegate is not called.
        if (task != null) {
            // Upload already in progress
            return;
        }

        // tmpFilePath is treated as a content URI and turned into a real path through the
        // MediaStore DATA column; a URI with no matching row ends as a fatal failure.
        File file = getFileFromUri(tmpFilePath);
        if (file != null) {
            String mimetype = getMimeType(file.getPath());
            String fileExtension = getFileExtension(file.getPath());
            // Example: mediaId "42" with path ".../Clip.MP4" gives extension "mp4", MIME type
            // "video/mp4" and key "video.42.mp4". A type that is neither image nor video gives a
            // null key and the fatal "Invalid Asset" branch.
            String uploadKey = getUploadKey(mediaId,
                    fileExtension,
                    mimetype);
            if (uploadKey != null) {
                TransferObserver observer = uploadFile(file, uploadKey);
                if (observer != null) {
                    UploadTask uploadTask = new UploadTask();
                    uploadTask.mediaID = mediaId;
                    uploadTask.contentType = mimetype;
                    uploadTask.uploadKey = uploadKey;
                    uploadTask.fileExtension = fileExtension;
                    uploadTask.filePath = file.getPath();
                    // The thumbnail is made synchronously, before the task is stored, and
                    // thumbPath stays null if no bitmap could be made.
                    uploadTask.thumbPath = getThumbnailFromContentUri(
                            tmpFilePath,
                            uploadTask.contentType,
                            uploadTask.mediaID);
                    uploadTask.observerID = observer.getId();
                    // The task is stored before the listener is attached, so a callback arriving
                    // right away can already find it by observer ID.
                    addUploadTask(mediaId, uploadTask);
                    observer.setTransferListener(this);

                } else {
                    // A missing observer is reported through the non-fatal failure callback,
                    // unlike the two asset errors below.
                    delegate.mediaUploaderDidFail(
                            mediaId,
                            "Could not get TransferObserver: " + tmpFilePath);
                }
            } else {
                delegate.mediaUploaderDidFailFatal(
                        mediaId,
                        "Invalid Asset: " + tmpFilePath);
            }
        } else {
            delegate.mediaUploaderDidFailFatal(
                    mediaId,
                    "Could not get asset: " + tmpFilePath);
        }
    }

    void removeTmpFile(String filepath) {
        // TODO implement
    }

    /**
     * The handler is called synchronously on the caller's thread and may receive null when the
     * media ID is unknown.
     */
    void requestMediaUploadState(String mediaId, MediaUploadStateHandler handler) {
        MediaUploadState state = getMediaUploadState(mediaId);
        handler.finish(state);
    }

    /**
     * Cancelling removes the task, as do a COMPLETED state and onError.
     */
    void cancelUpload(String mediaId) {
        // Unknown media IDs are ignored; otherwise the transfer is cancelled by observer ID before
        // its task is dropped.
        UploadTask task = getUploadTask(mediaId);
        if (task != null) {
            transferManager.cancel(task.observerID);
            removeUploadTask(mediaId);
        }
    }

    // MARK: Helper

    MediaUploadState getMediaUploadState(String mediaId) {
        // An active task yields live transfer state. Without one, a leftover thumbnail stands for
        // a past upload and yields a state with an empty code; with neither, null.
        UploadTask uploadTask = getUploadTask(mediaId);
        if (uploadTask != null) {
            return getMediaUploadState(uploadTask.observerID);
        } else {
            // This lookup also creates the thumbs directory if it is missing.
            String filepath = getThumbnailPathFromMediaID(mediaId);
            File file = new File(filepath);
            if (file.exists()) {
                MediaUploadState state = new MediaUploadState();
                state.setMediaId(mediaId);
                state.setThumbFilePath(filepath);
                state.setState("");
                return state;
            } else {
                return null;
            }
        }
    }

    /**
     * Builds the state from the transfer manager's record. Progress is set only when the total is
     * positive, so an unknown size never divides by zero; for example 2,500 of 10,000 bytes gives
     * 0.25.
     */
    private MediaUploadState getMediaUploadState(int observerID) {
        TransferObserver observer = transferManager.getTransferById(observerID);
        if (observer != null) {
            MediaUploadState state = new MediaUploadState();
            state.setTmpFilePath(observer.getAbsoluteFilePath());
            state.setFileSize((int) observer.getBytesTotal());
            if (observer.getBytesTotal() > 0) {
                state.setProgress(
                        (double) observer.getBytesTransferred() /
                        (double) observer.getBytesTotal());
            }

            // Code map: paused or waiting states give "r", running "u", completed "f", failed or
            // cancelled "err", unknown an empty string. States not listed leave the code unset.
            switch (observer.getState()) {
                case UNKNOWN:
                    state.setState("");
                    break;

                case PENDING_PAUSE:
                case PAUSED:
                case RESUMED_WAITING:
                case WAITING:
                case WAITING_FOR_NETWORK:
                case PENDING_NETWORK_DISCONNECT:
                    state.setState("r");
                    break;

                case IN_PROGRESS:
                case PART_COMPLETED:
                    state.setState("u");
                    break;

                case COMPLETED:
                    state.setState("f");
                    break;

                case FAILED:
                case PENDING_CANCEL:
                case CANCELED:
                    state.setState("err");
                    break;
            }
            // Reverse lookup by observer ID, a linear scan of the map, adds the media ID and
            // thumbnail path when a task still exists.
            UploadTask uploadTask = getUploadTask(observerID);
            if (uploadTask != null) {
                state.setMediaId(uploadTask.mediaID);
                state.setThumbFilePath(uploadTask.thumbPath);
            }
            return state;
        }

        return null;
    }

    /**
     * Single synchronized gate for the map. A null mediaID means search by observerID; otherwise
     * observerID is ignored. With shouldRemove the entry for mediaID is removed. Otherwise a given
     * task is stored only when none exists, and an existing one is returned and kept:
     * addUploadTask("42", t) while "42" is present returns the old task and leaves t unstored.
     */
    private synchronized UploadTask accessUploadTask(String mediaID,
                                                     int observerID,
                                                     boolean shouldRemove,
                                                     UploadTask task) {
        UploadTask result = null;
        if (mediaID == null) {
            // No MediaID Given: Search for upload task by observer ID
            for (UploadTask aTask: uploadTasks.values()) {
                if (aTask.observerID == observerID) {
                    result = aTask;
                    break;
                }
            }
        } else {
            result = uploadTasks.get(mediaID);
        }

        if (shouldRemove) {
            uploadTasks.remove(mediaID);
        } else if (task != null && result == null && mediaID != null) {
            // No UploadTask found for given mediaID
            result = task;
            uploadTasks.put(mediaID, result);
        }
        return result;
    }

    private UploadTask getUploadTask(String mediaID) {
        return accessUploadTask(mediaID, 0, false, null);
    }

    private UploadTask getUploadTask(int observerID) {
        return accessUploadTask(null, observerID, false, null);
    }

    private UploadTask removeUploadTask(String mediaID) {
        // Do nothing if the uploadtask is not found
        return accessUploadTask(mediaID, 0, true, null);
    }

    private UploadTask addUploadTask(String mediaID, UploadTask task) {
        return accessUploadTask(mediaID, 0, false, task);
    }

    // MARK: - TransferListener overrides

    @Override
    public void onStateChanged(int id, TransferState newState) {
        // State is read before any removal so it still carries the media ID and thumbnail path. On
        // COMPLETED the upload key must be fetched before the task is dropped. The finish callback
        // comes before the final state-change report.
        MediaUploadState state = getMediaUploadState(id);
        if (state != null) {
            if (newState == TransferState.COMPLETED) {
                UploadTask task = getUploadTask(id);
                delegate.mediaUploaderDidFinish(state.getMediaId(), task.uploadKey);
                removeUploadTask(state.getMediaId());
            }
            delegate.mediaUploaderStateDidChange(state.getMediaId(), state);
        }
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        // The byte counts passed in are ignored; the state is read again from the transfer
        // manager.
        MediaUploadState state = getMediaUploadState(id);
        if (state != null) {
            delegate.mediaUploaderStateDidChange(state.getMediaId(), state);
        }
    }

    @Override
    public void onError(int id, Exception ex) {
        // The failure is reported first, then the task is removed, so a later uploadMedia for the
        // same media ID is no longer blocked by the duplicate check.
        MediaUploadState state = getMediaUploadState(id);
        if (state != null) {
            delegate.mediaUploaderDidFail(state.getMediaId(),
                    "Transfer failed: " + ex.getMessage());
            removeUploadTask(state.getMediaId());
        }
    }

    // MARK: - Helpful stuff
    private static boolean isVideo(String contentType) {
        // Substring tests, so "image/png" counts as an image. Callers test video first, so a type
        // containing both words counts as video.
        return (contentType != null && contentType.contains("video"));
    }

    private static boolean isImage(String contentType) {
        return (contentType != null && contentType.contains("image"));
    }

    /**
     * The defaults "mp4" and "jpg" apply only to a null extension. The key is
     * mediaType.mediaId.extension, and is null if the media ID or media type is missing.
     */
    private static String getUploadKey(String mediaId,
                                       String fileExtension,
                                       String contentType) {
        String mediaType = null;
        if (isVideo(contentType)) {
            if (fileExtension == null) fileExtension = "mp4";
            mediaType = "video";
        } else if (isImage(contentType)) {
            if (fileExtension == null) fileExtension = "jpg";

            mediaType = "image";
        }
        if (mediaId != null && mediaType != null && fileExtension != null) {
            return mediaType + "." + mediaId + "." + fileExtension;
        }
        return null;
    }

    private static String getFileExtension(File file) {
        return getFileExtension(file.getPath());
    }

    /**
     * A dot counts only after the last slash, so "/a.b/file" gives "" while "/a/Photo.JPG" gives
     * "jpg". The result is lowercased with a fixed locale and is never null.
     */
    private static String getFileExtension(String url) {
        int dot = url.lastIndexOf('.');
        if (dot > url.lastIndexOf('/')) {
            return url.substring(dot + 1).toLowerCase(Locale.US);
        }
        return "";
    }

    /**
     * The extension is never null here, so the lookup always runs; an unknown extension leaves the
     * type null.
     */
    private static String getMimeType(String url) {
        String type = null;
        String extension = getFileExtension(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Returns null only when the thumbs directory is missing and cannot be created.
     */
    private String getThumbnailPathFromMediaID(String mediaId) {
        // Do we have a thumbfile for this mediaId?
        String dirPath = appContext.getFilesDir() + THUMBFILE_FOLDER_PATH;
        File dir = new File(dirPath);
        boolean dirCreated = true; // Did the directory exist?
        if (!dir.exists()) {
            // Create it
            dirCreated = dir.mkdir();
        }
        if (dirCreated) {
            return (dirPath + "/" + mediaId + THUMBFILE_EXTENSION);
        }
        return null;
    }

    /**
     * Write and close errors are printed and swallowed, so the caller still returns the path even
     * if nothing was written.
     */
    private static void saveThumb(String filepath, Bitmap bmp) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filepath);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Videos are resolved to a file path and thumbnailed with ThumbnailUtils. Images use the
     * numeric ID at the end of the content URI and a MediaStore mini thumbnail. parseId gives -1
     * when the URI has no last segment, which the check below rejects.
     */
    private String getThumbnailFromContentUri(String contentUri, String contentType, String mediaID) {
        String filename = getThumbnailPathFromMediaID(mediaID);
        if (filename != null) {
            Bitmap bmp = null;
            if (isVideo(contentType)) {
                // use ThumbnailUtils
                String videoPath = getFilePathFromUri(contentUri);
                bmp = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
            } else if (isImage(contentType)) {
                // Use ContentResolver
                long imageId = ContentUris.parseId(Uri.parse(contentUri));
                if (imageId >= 0) {
                    bmp = MediaStore.Images.Thumbnails.getThumbnail(appContext.getContentResolver(),
                            imageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
                }
            }
            if (bmp != null) {
                // Write file and return filename
                saveThumb(filename, bmp);
                return filename;
            }
        }
        return null;
    }

    // Absolute File Path of Uri
    private String getFilePathFromUri(String contentUri) {
        // Reads the DATA column of the first matching row; no cursor or an empty result gives
        // null. The cursor is closed whenever one was returned.
        Uri uri = Uri.parse(contentUri);
        String result = null;
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = appContext.getContentResolver().query(uri,  proj, null, null, null);
        if(cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }

        return result;

    }

    /**
     * Wraps the resolved path without checking that the file exists.
     */
    private File getFileFromUri(String contentUri) {
        String filepath = getFilePathFromUri(contentUri);
        if (filepath != null) {
            return new File(filepath);
        }
        return null;
    }

    /**
     * The cutoff is now minus two days, so a file last modified 49 hours ago is deleted and one
     * from 47 hours ago is kept. Subfolders are handled like files.
     */
    private void clearThumbFiles() {
        // Delete all files in "thumbpath"
        String dirPath = appContext.getFilesDir() + THUMBFILE_FOLDER_PATH;
        if (dirPath != null) {
            File dir = new File(dirPath);
            if (dir != null && dir.isDirectory()) {
                // Delete all files older than two days
                Calendar now = Calendar.getInstance();
                now.add(Calendar.DAY_OF_YEAR, -2);
                File[] children = dir.listFiles();
                for (File child : children) {
                    Date lastModified = new Date(child.lastModified());
                    if (lastModified.before(now.getTime())) {
                        child.delete();
                    }
                }
            }
        }
    }

    /**
     * Record for one running upload. observerID ties transfer callbacks to it, and mediaID is its
     * map key.
     */
    private static final class UploadTask {
        public String mediaID;
        public String contentType;
        public String uploadKey;
        public String fileExtension;
        public String filePath;
        public String thumbPath;
        public int observerID;
    }
}
