/*
 * A SurfaceView that opens one camera on construction, fits a live preview to its surface, and can
 * record video to a file or take a photo. Preview setup happens in surfaceChanged, which also
 * fills previewSize and the cached params; prepareMediaRecorder, focus and the zoom methods depend
 * on that having run. Touches feed three gesture detectors whose results come back through onZoom
 * and onHorizontalSwipe. Recording goes prepareMediaRecorder, startRecording, stopRecording, and
 * stopping releases the camera, so each instance serves one recording.
 */
package com.tickaroo.onair;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.support.v4.view.GestureDetectorCompat;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.tickaroo.onair.utils.ITikCameraCallback;
import com.tickaroo.onair.utils.ITikZoomCallback;
import com.tickaroo.onair.utils.TikDoubleTapZoomListener;
import com.tickaroo.onair.utils.TikHorizontalSwipeListener;
import com.tickaroo.onair.utils.TikOnAirUtils;
import com.tickaroo.onair.utils.TikZoomListener;

import java.io.File;

public class TikCameraRecorder extends SurfaceView
        implements SurfaceHolder.Callback, ITikZoomCallback, TikHorizontalSwipeListener.ITikSwipeCallback {

    private ScaleGestureDetector pinchZoomDetector;
    private GestureDetectorCompat zoomDetector;
    private GestureDetectorCompat swipeDetector;
    private SurfaceHolder surfaceHolder;
    private ITikCameraCallback callback;
    private Camera camera;
    private Camera.Size previewSize;
    private MediaRecorder recorder;
    private Camera.Parameters params;
    private Activity activity;
    /**
     * Index of the camera to open, 0 by default. It is also used for display orientation and
     * recorder setup.
     */
    private int cameraNumber;
    private int rotation;
    /**
     * Set after a preview start so that the next surfaceChanged is skipped once. It is cleared
     * when that call consumes it or when the surface is destroyed.
     */
    private boolean dontChangeSurface = false;
    private boolean photoOnly = false;

    public TikCameraRecorder(Activity activity) {
        super(activity);

        // Every constructor refuses to build when checkForCamera returns less than 1.
        if (TikOnAirUtils.checkForCamera(activity) < 1) {
            throw new UnsupportedOperationException("No Camera present!");
        }

        this.cameraNumber = 0;
        this.activity = activity;

        init();
    }

    public TikCameraRecorder(Activity activity, int cameraNumber) {
        super(activity);

        if (TikOnAirUtils.checkForCamera(activity) < 1) {
            throw new UnsupportedOperationException("No Camera present!");
        }

        this.cameraNumber = cameraNumber;
        this.activity = activity;

        init();
    }

    public TikCameraRecorder(Activity activity, int cameraNumber, boolean photoOnly) {
        super(activity);

        if (TikOnAirUtils.checkForCamera(activity) < 1) {
            throw new UnsupportedOperationException("No Camera present!");
        }

        this.cameraNumber = cameraNumber;
        this.activity = activity;
        this.photoOnly = photoOnly;

        init();
    }

    public void setCallback(ITikCameraCallback callback) {
        this.callback = callback;
    }

    private void init() {
        // The camera is opened here, before any surface exists; the preview starts later in
        // surfaceChanged.
        camera = TikOnAirUtils.getCamera(cameraNumber);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        zoomDetector = new GestureDetectorCompat(activity, new TikDoubleTapZoomListener(this));
        pinchZoomDetector = new ScaleGestureDetector(activity, new TikZoomListener(this));
        swipeDetector = new GestureDetectorCompat(activity, new TikHorizontalSwipeListener(this));
    }

    public void release() {
        // The recorder is released before the camera is relocked, since a recording holds the
        // unlocked camera.
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }

        // Any failure in this block is swallowed so that the fields below are still cleared.
        try {
            camera.lock();
            camera.stopPreview();
            camera.release();
            surfaceHolder.setKeepScreenOn(false);
            surfaceHolder.removeCallback(this);
        } catch (Exception ignored) {
        }

        zoomDetector = null;
        pinchZoomDetector = null;
        surfaceHolder = null;
        callback = null;
        camera = null;
        activity = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next surface's first surfaceChanged must start the preview, even when the last
        // layout change resized nothing.
        dontChangeSurface = false;
        if (camera != null)
            //
            // the preview stops with its surface and surfaceChanged starts it again; release() frees the camera.
            //
            camera.stopPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

        // Consumes the flag set at the end of a previous preview start and leaves that preview
        // running.
        if (dontChangeSurface) {
            dontChangeSurface = false;
        } else if (holder.getSurface() != null && camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception ignored) {
            }

            try {
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                e.printStackTrace();
                // Without a display surface the camera is freed, and this view stays without a
                // camera.
                camera.release();
                camera = null;
                return;
            }

            rotation = TikOnAirUtils.setCameraDisplayOrientation(activity, cameraNumber, camera);
            // getParams also refreshes the params field that the following lines modify.
            previewSize = TikOnAirUtils.getOptimalPreviewSize(getParams(), w, h);

            if (previewSize == null) {
                release();
                return;
            }

            final FrameLayout.LayoutParams layouter = new FrameLayout.LayoutParams(w, h);

            params.setPreviewSize(previewSize.width, previewSize.height);
            params.setFocusMode(photoOnly ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE :
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

            // The long side is derived from the short side. For a 1280x720 preview (ratio about
            // 1.78) on a 720x1280 surface the height becomes 1280; on a 1280x720 surface the width
            // becomes 1280.
            float ratio = (float) previewSize.width / previewSize.height;
            if (w < h) {
                layouter.height = (int) (w * ratio);
            } else {
                layouter.width = (int) (h * ratio);
            }

            try {
                camera.setParameters(params);
            } catch (RuntimeException ignores) {
                // When the camera rejects the parameters, only the cached params get the swapped
                // size. The frame is recomputed from the same ratio, with the other side pinned to
                // the surface.
                params.setPreviewSize(previewSize.height, previewSize.width);
                if (w > h) {
                    layouter.width = (int) (h * ratio);
                    layouter.height = h;
                } else {
                    layouter.height = (int) (w * ratio);
                    layouter.width = w;
                }
            }

            setLayoutParams(layouter);

            // The resize requested by setLayoutParams may trigger another surfaceChanged; this
            // flag makes that call skip rather than restart the preview.
            dontChangeSurface = true;

            camera.startPreview();

            // In video mode the callback is told that focus succeeded as soon as the preview
            // starts.
            if (callback != null && !photoOnly)
                callback.onAutoFocus(true, camera);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event goes to all three detectors. Returning true keeps the rest of every gesture
        // coming to this view.
        pinchZoomDetector.onTouchEvent(event);
        zoomDetector.onTouchEvent(event);
        swipeDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onZoom(float change) {
        // A non-negative change is a scale factor: 1.2 zooms in one step and 0.8 zooms out one
        // step. Any negative value toggles through autoZoom.
        if (change >= 0)
            zoom(change > 1);
        else
            autoZoom();
    }

    @Override
    public void onHorizontalSwipe() {

        if (callback != null) {
            callback.onHorizontalSwipe();
        }

    }

    public boolean prepareMediaRecorder(File mediaFile) {
        return prepareMediaRecorder(mediaFile, false);
    }

    public boolean prepareMediaRecorder(File mediaFile, boolean hd) {
        boolean isReady = false;

        if (mediaFile != null) {
            // Needs previewSize and surfaceHolder from a completed surfaceChanged. A null file
            // returns false and leaves any earlier recorder in place.
            recorder = TikOnAirUtils.prepareMediaRecorder(camera,
                    previewSize.width,
                    previewSize.height,
                    rotation,
                    cameraNumber,
                    surfaceHolder.getSurface(),
                    mediaFile, hd);

            isReady = recorder != null;
        }

        return isReady;
    }

    public void startRecording() {
        if (recorder != null) {
            recorder.start();
        }
    }

    /**
     * Stopping also releases the recorder and the camera, even if stop throws, so the instance is
     * unusable afterwards. Returns false when stop threw (as when recording stops right after it
     * started): the file then holds no usable video.
     */
    public boolean stopRecording() {
        boolean stopped = false;
        try {
            // A recorder that was never prepared is null here; the exception is caught and false
            // is returned.
            recorder.stop();
            stopped = true;
            camera.lock();
        } catch (Exception e) {
            e.printStackTrace();
        }
        release();
        return stopped;
    }

    public void focus() {
        // Works on the params cached by the last getParams call, so the preview must be set up
        // first.
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        try {
            camera.setParameters(params);
        } catch (Exception ignored) {
            // Each failure path reports a successful focus to the callback, so a caller waiting on
            // onAutoFocus still gets an answer; the callback must be set.
            callback.onAutoFocus(true, camera);
            return;
        }

        if (camera.getParameters()
                  .getSupportedFocusModes()
                  .contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            try {
                camera.autoFocus(callback);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onAutoFocus(true, camera);
            }
        } else {
            callback.onAutoFocus(true, camera);
        }
    }

    public int getCameraNumber() {
        return cameraNumber;
    }

    public Camera getCamera() {
        return camera;
    }

    public Camera.Parameters getParams() {
        try {
            // On failure the previously cached params are returned, which is null if no earlier
            // read succeeded.
            params = camera.getParameters();
        } catch (RuntimeException ignored) {
        }
        return params;
    }

    public void takePicture(Camera.PictureCallback callback) {
        try {
            camera.takePicture(null, null, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setParams(Camera.Parameters params) {
        this.params = params;
        //
        // getting lock on preview while recording aint allowed
        //
        if (recorder != null) {
            camera.lock();
        }

        camera.setParameters(params);

        if (recorder != null) {
            try {
                // Hands the camera back to the recorder; an unlock failure is ignored.
                camera.unlock();
            } catch (RuntimeException ignores) {
            }
        }
    }

    private int canZoom() {
        // Returns the highest zoom index, or -1 when zoom is unsupported; a maximum of 0 still
        // counts as zoomable.
        return params.isZoomSupported() ? params.getMaxZoom() : -1;
    }

    public void zoom(boolean increase) {
        getParams();
        int max = canZoom();

        if (max >= 0) {
            if (increase) {
                // Steps one zoom index, clamped to 0..max: at 30 with a maximum of 30, an increase
                // stays at 30.
                params.setZoom(Math.min(params.getZoom() + 1, max));
            } else {
                params.setZoom(Math.max(params.getZoom() - 1, 0));
            }

            setParams(params);
        }
    }

    public void autoZoom() {
        getParams();
        int max = canZoom();

        if (max >= 0) {
            // Toggles between no zoom and full zoom: below the maximum it goes to max, at the
            // maximum it goes back to 0, smoothly where the camera supports it.
            if (params.isSmoothZoomSupported()) {
                if (params.getZoom() < params.getMaxZoom()) {
                    camera.startSmoothZoom(max);
                } else {
                    camera.startSmoothZoom(0);
                }
            } else {
                if (params.getZoom() < params.getMaxZoom()) {
                    params.setZoom(max);
                } else {
                    params.setZoom(0);
                }

                setParams(params);
            }
        }
    }
}
