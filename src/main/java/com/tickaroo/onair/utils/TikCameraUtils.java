package com.tickaroo.onair.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.tickaroo.mediapicker.MediaOptions;
import com.tickaroo.mediapicker.activities.MediaPickerActivity;
import com.tickaroo.onair.TikPhotoCamActivity;
import com.tickaroo.onair.TikVideoCamActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.functions.Action1;

/**
 * Starts the capture screens and the media picker, and puts captured files into the media store.
 * The captured media come back to the caller's onActivityResult under "extra_media".
 */
public final class TikCameraUtils {

  public interface CamaraUtilsCallback {
    void accessToMediaFilesGranted();
  }

  private TikCameraUtils() {
  }

  public static void startImageCaptureIntent(Activity activity, int requestCode,
      String[] allowedMediaTypes, boolean allowsMultiSelect) {
    startCapture(activity, TikPhotoCamActivity.class, Environment.DIRECTORY_PICTURES, ".jpg",
        requestCode, allowedMediaTypes, allowsMultiSelect);
  }

  public static void startVideoCaptureIntent(Activity activity, int requestCode,
      String[] allowedMediaTypes, boolean allowsMultiSelect) {
    startCapture(activity, TikVideoCamActivity.class, Environment.DIRECTORY_MOVIES, ".mp4",
        requestCode, allowedMediaTypes, allowsMultiSelect);
  }

  /**
   * The capture screens write to the file that "output" names; a new file each time, since an
   * existing one is shown as already taken.
   */
  private static void startCapture(Activity activity, Class<? extends Activity> camActivity,
      String folderType, String suffix, int requestCode, String[] allowedMediaTypes,
      boolean allowsMultiSelect) {
    File folder = activity.getExternalFilesDir(folderType);
    if (folder == null) {
      folder = activity.getCacheDir();
    }
    folder.mkdirs();
    File file = new File(folder, "tik_" + System.currentTimeMillis() + suffix);
    Intent intent = new Intent(activity, camActivity);
    intent.putExtra("output", Uri.fromFile(file));
    intent.putExtra("extra_allowd_media_types", allowedMediaTypes);
    intent.putExtra("extra_allow_multi_select", allowsMultiSelect);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Opens the gallery picker for photos and videos once access to the media files is granted.
   */
  public static void startImageVideoPickerIntent(final Activity activity, final int requestCode,
      final CamaraUtilsCallback callback) {
    RxPermissions.getInstance(activity)
        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .subscribe(new Action1<Boolean>() {
          @Override public void call(Boolean granted) {
            if (granted) {
              if (callback != null) {
                callback.accessToMediaFilesGranted();
              }
              MediaOptions.Builder options = new MediaOptions.Builder();
              options.canSelectBothPhotoVideo();
              options.canSelectMultiPhoto(true);
              options.canSelectMultiVideo(true);
              MediaPickerActivity.open(activity, requestCode, options.build());
            }
          }
        });
  }

  public static boolean hasCamera(Context context) {
    return TikOnAirUtils.checkForCamera(context) > 0;
  }

  /**
   * Adds a copy of a local file (file:// uri) to the media store as an image (mediaType 1) or a
   * video (mediaType 3) and returns its content uri; null when the store refuses it. Other uris are
   * returned as they are.
   */
  public static Uri convertFileUriToContentUri(Context context, Uri uri, int mediaType,
      boolean localeUri) {
    if (uri == null || !localeUri || !"file".equals(uri.getScheme())) {
      return uri;
    }
    File file = new File(uri.getPath());
    boolean video = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
    values.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "image/jpeg");
    ContentResolver resolver = context.getContentResolver();
    Uri contentUri = null;
    try {
      contentUri = resolver.insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
          : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      if (contentUri == null) {
        return null;
      }
      InputStream in = new FileInputStream(file);
      OutputStream out = null;
      try {
        out = resolver.openOutputStream(contentUri);
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
          out.write(buffer, 0, n);
        }
      } finally {
        in.close();
        if (out != null) {
          out.close();
        }
      }
      return contentUri;
    } catch (IOException | RuntimeException e) {
      if (contentUri != null) {
        resolver.delete(contentUri, null, null);
      }
      return null;
    }
  }
}
