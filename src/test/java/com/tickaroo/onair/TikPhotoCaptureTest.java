package com.tickaroo.onair;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.tickaroo.common.model.IMediaPickerDelegateWrapper;
import com.tickaroo.common.model.IMediaWrapper;
import com.tickaroo.common.model.TikMediaConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TikPhotoCaptureTest {

  @Test public void onAirCaptureHandsTheTakenPhotoToTheMediaCallback() {
    final List<IMediaWrapper> picked = new ArrayList<>();
    TikMediaConfig.setCallback(new IMediaPickerDelegateWrapper() {
      @Override public void mediaPicked(IMediaWrapper[] medias) {
        picked.addAll(Arrays.asList(medias));
      }
    });

    Activity stream = Robolectric.buildActivity(TikQuickStreamActivity.class).setup().get();
    Intent capture = shadowOf(stream).getNextStartedActivityForResult().intent;
    File photo = new File(((Uri) capture.getParcelableExtra("output")).getPath());

    Activity camera = takePhoto(capture);
    assertTrue(photo.exists());

    ShadowActivity cameraShadow = shadowOf(camera);
    assertEquals(Activity.RESULT_OK, cameraShadow.getResultCode());
    shadowOf(stream).receiveResult(capture, Activity.RESULT_OK, cameraShadow.getResultIntent());
    assertEquals(1, picked.size());
    assertEquals("i", picked.get(0).getSubtype());
    assertTrue(picked.get(0).getAsset().startsWith("content://media/"));
  }

  /** Takes a photo in the camera screen that the capture intent starts (the device has a camera, use granted) and sends it. */
  public static Activity takePhoto(Intent capture) {
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    Activity camera = Robolectric.buildActivity(TikPhotoCamActivity.class, capture).setup().get();
    camera.findViewById(R.id.record_button).performClick();
    // the device's camera reports its focus
    Camera device = ((TikCameraRecorder) ((ViewGroup) camera.findViewById(R.id.content_container))
        .getChildAt(0)).getCamera();
    shadowOf(device).invokeAutoFocusCallback(true, device);
    camera.findViewById(R.id.send).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return camera;
  }

  @Test public void captureWithoutOutputIsCancelled() {
    Activity camera = Robolectric.buildActivity(TikPhotoCamActivity.class, new Intent()).setup().get();
    assertTrue(camera.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
  }
}
