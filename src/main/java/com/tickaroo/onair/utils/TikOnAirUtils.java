package com.tickaroo.onair.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.Surface;

import java.io.File;
import java.util.List;

/**
 * Camera, recorder and orientation helpers of the capture screens.
 */
public final class TikOnAirUtils {

  /**
   * Below this much free space at the target folder, the capture screens warn.
   */
  private static final long LOW_SPACE_BYTES = 50L * 1024 * 1024;
  private static final double ASPECT_TOLERANCE = 0.1;

  private TikOnAirUtils() {
  }

  /**
   * Returns the number of cameras of the device.
   */
  public static int checkForCamera(Context context) {
    return Camera.getNumberOfCameras();
  }

  /**
   * Opens the camera with the given id, or returns null when it can't be opened.
   */
  public static Camera getCamera(int cameraNumber) {
    try {
      return Camera.open(cameraNumber);
    } catch (RuntimeException e) {
      return null;
    }
  }

  /**
   * Turns the preview upright for the current display rotation and returns the rotation a
   * recording of this camera needs.
   */
  public static int setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, info);
    int degrees = 90 * activity.getWindowManager().getDefaultDisplay().getRotation();
    int displayOrientation;
    int recordOrientation;
    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      recordOrientation = (info.orientation + degrees) % 360;
      // the front preview is mirrored
      displayOrientation = (360 - recordOrientation) % 360;
    } else {
      recordOrientation = (info.orientation - degrees + 360) % 360;
      displayOrientation = recordOrientation;
    }
    camera.setDisplayOrientation(displayOrientation);
    return recordOrientation;
  }

  /**
   * Picks the supported preview size closest in height to the view whose aspect ratio matches the
   * view's (in either orientation); without a match, the size closest in height.
   */
  public static Camera.Size getOptimalPreviewSize(Camera.Parameters params, int w, int h) {
    List<Camera.Size> sizes = params == null ? null : params.getSupportedPreviewSizes();
    if (sizes == null || sizes.isEmpty()) {
      return null;
    }
    double targetRatio = (double) Math.max(w, h) / Math.min(w, h);
    int targetHeight = Math.min(w, h);
    Camera.Size optimal = null;
    double minDiff = Double.MAX_VALUE;
    for (Camera.Size size : sizes) {
      double ratio = (double) Math.max(size.width, size.height) / Math.min(size.width, size.height);
      if (Math.abs(ratio - targetRatio) <= ASPECT_TOLERANCE
          && Math.abs(Math.min(size.width, size.height) - targetHeight) < minDiff) {
        optimal = size;
        minDiff = Math.abs(Math.min(size.width, size.height) - targetHeight);
      }
    }
    if (optimal == null) {
      for (Camera.Size size : sizes) {
        if (Math.abs(Math.min(size.width, size.height) - targetHeight) < minDiff) {
          optimal = size;
          minDiff = Math.abs(Math.min(size.width, size.height) - targetHeight);
        }
      }
    }
    return optimal;
  }

  /**
   * Hands the camera to a new recorder that writes the file; returns null, with the camera locked
   * again, when the recorder can't be prepared.
   */
  public static MediaRecorder prepareMediaRecorder(Camera camera, int width, int height,
      int rotation, int cameraNumber, Surface surface, File file, boolean hd) {
    MediaRecorder recorder = new MediaRecorder();
    try {
      camera.unlock();
      recorder.setCamera(camera);
      recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
      recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
      recorder.setProfile(CamcorderProfile.get(cameraNumber,
          hd ? CamcorderProfile.QUALITY_HIGH : CamcorderProfile.QUALITY_LOW));
      if (!hd) {
        recorder.setVideoSize(width, height);
      }
      recorder.setOutputFile(file.getPath());
      recorder.setPreviewDisplay(surface);
      recorder.setOrientationHint(rotation);
      recorder.prepare();
      return recorder;
    } catch (Exception e) {
      recorder.reset();
      recorder.release();
      try {
        camera.lock();
      } catch (RuntimeException ignored) {
      }
      return null;
    }
  }

  public static boolean isLowSpace(File file) {
    File folder = file == null ? null : file.getAbsoluteFile().getParentFile();
    return folder != null && folder.exists() && folder.getUsableSpace() < LOW_SPACE_BYTES;
  }

  public static boolean supportsFlash(Camera.Parameters params) {
    List<String> modes = params == null ? null : params.getSupportedFlashModes();
    return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_ON);
  }

  /**
   * Sets flash mode 0 (off), 1 (auto) or 2 (on) where the camera supports it.
   */
  public static Camera.Parameters setFlash(Camera.Parameters params, int flashMode) {
    if (params == null) {
      return null;
    }
    String mode = flashMode == 1 ? Camera.Parameters.FLASH_MODE_AUTO
        : flashMode == 2 ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
    List<String> modes = params.getSupportedFlashModes();
    if (modes != null && modes.contains(mode)) {
      params.setFlashMode(mode);
    }
    return params;
  }

  public static boolean supportsTorch(Camera.Parameters params) {
    List<String> modes = params == null ? null : params.getSupportedFlashModes();
    return modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH);
  }

  public static Camera.Parameters setTorch(Camera.Parameters params, boolean on) {
    if (supportsTorch(params)) {
      params.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
    }
    return params;
  }

  /**
   * Keeps the activity in its current orientation until unlockOrientation.
   */
  public static void lockOrientation(Activity activity) {
    int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
    boolean portrait = activity.getResources().getConfiguration().orientation
        == Configuration.ORIENTATION_PORTRAIT;
    int orientation;
    switch (rotation) {
      case Surface.ROTATION_90:
        orientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        break;
      case Surface.ROTATION_180:
        orientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        break;
      case Surface.ROTATION_270:
        orientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        break;
      default:
        orientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        break;
    }
    activity.setRequestedOrientation(orientation);
  }

  public static void unlockOrientation(Activity activity) {
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }
}
