/*
 * Exercises the capture screens through the intents their callers build. The cases are: a photo
 * from the quick-stream screen reaching the media callback, a recorded video returned as the
 * activity result, the preview surviving a lost surface and a pause, a gallery pick, and a capture
 * without output being cancelled. Robolectric's camera produces no picture or video data, so the
 * tests write the output file's bytes themselves at the point where a device would. They also hand
 * the preview a usable surface through a proxied SurfaceHolder. AsyncTask work is forced onto the
 * calling thread, so each click's work has finished before the next assertion.
 */
package com.tickaroo.onair;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.GridView;

import com.tickaroo.common.model.IMediaPickerDelegateWrapper;
import com.tickaroo.common.model.IMediaWrapper;
import com.tickaroo.common.model.TikMediaConfig;
import com.tickaroo.mediapicker.MediaItem;
import com.tickaroo.mediapicker.activities.MediaPickerActivity;
import com.tickaroo.onair.utils.TikCameraUtils;
import com.tickaroo.ui.model.media.SerializableMedia;
import com.tickaroo.ui.model.media.SerializableMediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TikPhotoCaptureTest {

  @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // the taken picture's preview decodes it
  public void onAirCaptureHandsTheTakenPhotoToTheMediaCallback() throws Exception {
    // Collects every media the callback receives, so the assertions can count and inspect them.
    final List<IMediaWrapper> picked = new ArrayList<>();
    TikMediaConfig.setCallback(new IMediaPickerDelegateWrapper() {
      @Override public void mediaPicked(IMediaWrapper[] medias) {
        picked.addAll(Arrays.asList(medias));
      }
    });

    Activity stream = Robolectric.buildActivity(TikQuickStreamActivity.class).setup().get();
    // The stream screen starts the capture for result on its own; the intent's "output" extra is
    // the file URI the camera screen writes to.
    Intent capture = shadowOf(stream).getNextStartedActivityForResult().intent;
    File photo = new File(((Uri) capture.getParcelableExtra("output")).getPath());

    // An empty byte array: the output file is created but holds no bytes.
    Activity camera = takePhoto(capture, new byte[0]);
    assertTrue(photo.exists());

    ShadowActivity cameraShadow = shadowOf(camera);
    assertEquals(Activity.RESULT_OK, cameraShadow.getResultCode());
    // Delivers the camera's result to the stream screen with the same request intent, as the
    // system would; this is what reaches the media callback.
    shadowOf(stream).receiveResult(capture, Activity.RESULT_OK, cameraShadow.getResultIntent());
    assertEquals(1, picked.size());
    // "i" is the subtype the photo path reports.
    assertEquals("i", picked.get(0).getSubtype());
    assertTrue(picked.get(0).getAsset().startsWith("content://media/"));
  }

  /** Takes a photo in the camera screen that the capture intent starts (the device has a camera, use granted) and sends it. */
  public static Activity takePhoto(Intent capture, byte[] picture) throws IOException {
    // Registers camera 0, so the screen finds a device to open.
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Runs AsyncTask work inline on the calling thread, so the save started by a click completes
    // before the click returns.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    Activity camera = Robolectric.buildActivity(TikPhotoCamActivity.class, capture).setup().get();
    // The click leads to an autofocus request, which the callback below answers.
    camera.findViewById(R.id.record_button).performClick();
    // the device's camera reports its focus
    Camera device = ((TikCameraRecorder) ((ViewGroup) camera.findViewById(R.id.content_container))
        .getChildAt(0)).getCamera();
    shadowOf(device).invokeAutoFocusCallback(true, device);
    // the device's picture, where Robolectric's camera gives an empty one
    Files.write(new File(((Uri) capture.getParcelableExtra("output")).getPath()).toPath(), picture);
    // The send button is only expected to show once a picture has been taken.
    assertTrue(camera.findViewById(R.id.send).isShown());
    camera.findViewById(R.id.send).performClick();
    // Drains posted work so the activity's result is set before the caller reads it.
    shadowOf(Looper.getMainLooper()).idle();
    return camera;
  }

  @Test public void recordedVideoComesBackToTheCaller() throws Exception {
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    // The caller only records the started intent; the camera screen is built from that intent
    // below.
    TikCameraUtils.startVideoCaptureIntent(caller, 3000, new String[] { "v" }, true);
    Intent capture = shadowOf(caller).getNextStartedActivityForResult().intent;
    File video = new File(((Uri) capture.getParcelableExtra("output")).getPath());

    // Registers a low-quality profile for camera 0 so the recorder has settings to configure
    // itself with; in Robolectric's argument order, the video size is 320x240 at 15 frames per
    // second.
    ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
        ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW, 2, 2, 192000, 15, 320, 240, 3, 64000, 8000, 1));
    Activity camera = Robolectric.buildActivity(TikVideoCamActivity.class, capture).setup().get();
    // the window gives the preview its surface
    final TikCameraRecorder preview = (TikCameraRecorder) ((ViewGroup) camera.findViewById(R.id.content_container)).getChildAt(0);
    // A SurfaceTexture on texture name 0 exists only so a Surface object can be made.
    final Surface surface = new Surface(new SurfaceTexture(0));
    // The proxy answers getSurface with the test's surface and forwards every other call to the
    // preview's own holder.
    SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
        new Class<?>[] { SurfaceHolder.class },
        (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(preview.getHolder(), args));
    // Reports a 240x320 surface to the preview, as a window does after layout; this is what lets
    // the preview start.
    preview.surfaceChanged(holder, PixelFormat.RGBA_8888, 240, 320);
    camera.findViewById(R.id.record_button).performClick();
    // the device's recorder fills the file until recording stops
    Files.write(video.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
    // The second click on the same button stops the recording.
    camera.findViewById(R.id.record_button).performClick();
    camera.findViewById(R.id.send).performClick();
    // the replay label blinks on a timer that reposts itself at once, so the looper never idles
    for (int i = 0; i < 100 && !camera.isFinishing(); i++) {
      shadowOf(Looper.getMainLooper()).runOneTask();
    }

    assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    // The result carries the recorded media as SerializableMedia under "extra_media".
    SerializableMediaItem[] media = ((SerializableMedia) shadowOf(camera).getResultIntent()
        .getSerializableExtra("extra_media")).getMediaItems();
    assertEquals(1, media.length);
    assertEquals("v", media[0].getSubtype());
    assertTrue(media[0].getAsset().startsWith("content://media/"));
  }

  @Test public void previewRunsAgainWhenItsSurfaceComesBack() {
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    TikCameraUtils.startImageCaptureIntent(caller, 2000, new String[] { "i" }, false);
    ActivityController<TikPhotoCamActivity> screen = Robolectric.buildActivity(TikPhotoCamActivity.class,
        shadowOf(caller).getNextStartedActivityForResult().intent).setup();
    Activity camera = screen.get();
    final TikCameraRecorder preview = (TikCameraRecorder) ((ViewGroup) camera.findViewById(R.id.content_container)).getChildAt(0);
    final Surface surface = new Surface(new SurfaceTexture(0));
    SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
        new Class<?>[] { SurfaceHolder.class },
        (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(preview.getHolder(), args));
    // the camera's 4:3 preview fits the 240x320 surface, so the preview's layout does not resize it
    preview.surfaceChanged(holder, PixelFormat.RGBA_8888, 240, 320);

    // the window takes the surface away and gives it back
    preview.surfaceDestroyed(holder);
    // The surface is handed back, and the preview must run again on the same camera object.
    preview.surfaceChanged(holder, PixelFormat.RGBA_8888, 240, 320);

    Camera device = preview.getCamera();
    // Losing the surface neither released the camera nor left it stopped.
    assertFalse(shadowOf(device).isReleased());
    assertTrue(shadowOf(device).isPreviewing());

    // the user leaves the screen, which releases the camera, and comes back
    screen.pause().stop().restart().start().resume();
    shadowOf(Looper.getMainLooper()).idle();
    Camera reopened = ((TikCameraRecorder) ((ViewGroup) screen.get().findViewById(R.id.content_container))
        .getChildAt(0)).getCamera();
    // The old camera was released on leaving, and a different, open camera was fetched on return.
    assertTrue(shadowOf(device).isReleased());
    assertFalse(shadowOf(reopened).isReleased());
  }

  @Test public void pickedGalleryItemComesBackToTheCaller() {
    Application app = RuntimeEnvironment.getApplication();
    // Read permission lets the picker query the gallery.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // the device's gallery holds one photo
    ContentValues photo = new ContentValues();
    photo.put(MediaStore.MediaColumns.DISPLAY_NAME, "match.jpg");
    photo.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
    // The insert goes to Robolectric's MediaStore and returns the row's URI, which the picked item
    // must point back to.
    Uri stored = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    TikCameraUtils.startImageVideoPickerIntent(caller, 1000, null);
    Intent pick = shadowOf(caller).getNextStartedActivityForResult().intent;

    Activity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick).setup().get();
    // The picker's views are found by position: its root under the content view holds the grid at
    // index 0 and the done button at index 1.
    ViewGroup screen = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
    GridView grid = (GridView) screen.getChildAt(0);
    View done = screen.getChildAt(1);
    // Clicking the grid's first cell selects the one photo in the gallery.
    grid.performItemClick(grid.getChildAt(0), 0, 0);
    done.performClick();

    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    List<MediaItem> picked = MediaPickerActivity.getMediaItemSelected(shadowOf(picker).getResultIntent());
    assertEquals(1, picked.size());
    assertEquals(MediaItem.PHOTO, picked.get(0).getType());
    // The picked item's origin is the URI of the inserted row.
    assertEquals(stored, picked.get(0).getUriOrigin());
  }

  @Test public void captureWithoutOutputIsCancelled() {
    // An empty intent has no "output" extra, so the screen finishes during setup with
    // RESULT_CANCELED.
    Activity camera = Robolectric.buildActivity(TikPhotoCamActivity.class, new Intent()).setup().get();
    assertTrue(camera.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
  }
}
