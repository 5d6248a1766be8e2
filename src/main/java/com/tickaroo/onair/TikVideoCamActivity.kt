/*
 * Records one video into the file behind the "output" URI extra, plays it back for review, and
 * returns it as a media result; the user may instead pick existing media from a picker. After the
 * permission grant, onCreate either goes straight to review (the file already exists) or calls
 * init, which builds the camera preview. The record button is wired only once the recorder reports
 * focus; stopping a recording leads to showVideo, and send hands the URI to ConvertUriTask, whose
 * callback setConvertedUri returns the result. Camera switch, retake, configuration change and
 * resume after pause all rebuild the screen with recreate(), carrying state in the activity's own
 * intent extras and the file on disk.
 */
package com.tickaroo.onair

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import com.github.siyamed.shapeimageview.RoundedImageView
import com.tbruyelle.rxpermissions.RxPermissions
import com.tickaroo.mediapicker.MediaItem
import com.tickaroo.mediapicker.MediaOptions
import com.tickaroo.mediapicker.activities.MediaPickerActivity
import com.tickaroo.onair.utils.ConvertUriTask
import com.tickaroo.onair.utils.IConvertUriCallback
import com.tickaroo.onair.utils.ITikCameraCallback
import com.tickaroo.onair.utils.TikOnAirUtils
import com.tickaroo.tiklib.display.TikDimensionConverter
import com.tickaroo.ui.model.media.SerializableMedia
import com.tickaroo.ui.model.media.SerializableMediaItem
import com.tickaroo.ui.model.media.TikContentBitmap
import com.tickaroo.ui.utils.TikMediaUtils

import java.io.File
import java.io.Serializable

class TikVideoCamActivity : Activity(), ITikCameraCallback, IConvertUriCallback {

    /**
     * Key for the camera index; switchCamera writes the toggled value back into this activity's
     * intent so that recreate() reopens with the other camera.
     */
    private val EXTRA_CAMERA_NUMBER = "extra_camera_number"
    private var intentCameraNumber: Int = 0

    private var allowedMediaTypes: Array<String>? = null
    private var allowsMultiSelect: Boolean = false

    private var cameraRecorder: TikCameraRecorder? = null
    /**
     * Set in onPause when a recorder existed, so onResume knows the camera was let go and the
     * screen must be rebuilt.
     */
    private var cameraReleased = false
    /**
     * Recording target built from the path of contentUri; it is deleted on close, retake, failure
     * and when picked media replaces it.
     */
    private var video: File? = null
    private var isRecording: Boolean = false
    /**
     * Uptime at the start of a recording; the timer runnable derives whole elapsed seconds from
     * it.
     */
    private var startTime: Long = 0
    /**
     * Assigned in onCreate only after the missing-URI early return; the send button is its only
     * user.
     */
    private lateinit var task: ConvertUriTask

    /**
     * Same key string as MediaStore.EXTRA_OUTPUT, so callers can pass the output URI the way they
     * would to a camera intent.
     */
    private val EXTRA_URI = "output"
    private val EXTRA_FLASH = "extra_flash"
    private var isFlashOn: Boolean = false


    /**
     * Elapsed whole seconds, written by the timer runnable and read by updateTimeText.
     */
    private var time: Long = 0
    private var contentUri: Uri? = null

    /**
     * One drawable shared between onAutoFocus, which makes it a red oval, and buttonMorph, which
     * turns it into a rounded rectangle.
     */
    private val recordButtonDrawable = GradientDrawable()
    private val handler = Handler()
    /**
     * Runs on every main-loop pass until removed. While recording it refreshes the timer text;
     * otherwise it blinks the replay label, visible on even seconds and hidden on odd ones, e.g.
     * time 4 shows it and time 5 hides it.
     */
    private val updateTimerThread = object : Runnable {
        override fun run() {
            time = (SystemClock.uptimeMillis() - startTime) / 1000
            if (!isRecording) {
                if (time % 2 == 0.toLong()) {
                    findViewById<TextView>(R.id.replay).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.replay).visibility = View.INVISIBLE
                }
            } else {
                updateTimeText()
            }
            // A zero delay keeps the loop going; only removeCallbacks in fail or onDestroy stops
            // it.
            handler.postDelayed(this, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_camera)

        intentCameraNumber = intent?.extras?.getInt(EXTRA_CAMERA_NUMBER) ?: 0
        allowedMediaTypes = intent?.extras?.getStringArray("extra_allowd_media_types")
        allowsMultiSelect = intent?.extras?.getBoolean("extra_allow_multi_select") ?: false
        isFlashOn = intent?.extras?.getBoolean(EXTRA_FLASH) ?: false
        // Without an output URI there is nowhere to record, so the screen cancels at once.
        contentUri = intent?.extras?.get(EXTRA_URI) as Uri?
        if (contentUri == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        video = File(contentUri?.path)
        Log.d(javaClass.canonicalName, "contentUri: " + contentUri?.toString())
        // Low space only warns; recording is still offered.
        if (TikOnAirUtils.isLowSpace(video)) {
            Toast.makeText(this, R.string.video_low_memory, Toast.LENGTH_LONG).show()
        }

        findViewById<ImageButton>(R.id.close).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            video?.delete()
            finish()
        }
        // The task reports back through setConvertedUri, since this activity is passed as the
        // callback.
        task = ConvertUriTask(this, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, true, this)

        findViewById<ImageButton>(R.id.send).setOnClickListener {
            // Hiding send and showing the spinner keeps the upload from being started twice while
            // the task runs.
            findViewById<ImageButton>(R.id.send).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.spinner).visibility = View.VISIBLE
            findViewById<VideoView>(R.id.taken_video).stopPlayback()
            task.execute(contentUri)
        }
        // Deleting the file before recreating makes the permission callback find no file and call
        // init, so a fresh preview appears.
        findViewById<ImageButton>(R.id.retake_button).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            video?.delete()
            recreate()
        }
        RxPermissions.getInstance(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe { accpeted: Boolean ->
                    if (accpeted) {
                        // An existing file means a recording was already made, e.g. after a
                        // rotation-triggered recreate, so review is shown instead of the camera.
                        if (video?.exists() ?: false) {
                            showVideo()
                        } else {
                            init()
                        }
                    } else {
                        Toast.makeText(this, R.string.camera_permission, Toast.LENGTH_LONG).show()
                    }
                }
    }

    /**
     * Null from the conversion counts as failure. Otherwise a single item with subtype "v" is
     * wrapped as "extra_media" in this activity's own intent and returned with RESULT_OK.
     */
    override fun setConvertedUri(uri: Uri?) {
        if (uri == null) {
            fail()
            return
        }
        val resultMedia = ArrayList<SerializableMediaItem>()

        val mediaItem = SerializableMediaItem()
        mediaItem.asset = uri.toString()
        mediaItem.subtype = "v"

        resultMedia.add(mediaItem)
        intent.putExtra("extra_media", (SerializableMedia(*resultMedia.toTypedArray()) as Serializable))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Orientation is locked while recording, so only idle or review states are rebuilt for the
        // new configuration.
        if (!isRecording) {
            recreate()
        }
    }

    private fun init() {
        // The recorder is added as a view into the content container; its focus callback later
        // enables the record button.
        cameraRecorder = TikCameraRecorder(this, intentCameraNumber)
        findViewById<FrameLayout>(R.id.content_container).addView(cameraRecorder)
        cameraRecorder!!.setCallback(this)
        // The switch button is shown only when more than one camera is reported, with its icon
        // chosen by the current index.
        if (TikOnAirUtils.checkForCamera(this) > 1) {
            findViewById<ImageButton>(R.id.camera_switch).setOnClickListener({ switchCamera() })
            if (intentCameraNumber == 0) {
                findViewById<ImageButton>(R.id.camera_switch).setImageResource(R.drawable.action_rear_camera)
            } else {
                findViewById<ImageButton>(R.id.camera_switch).setImageResource(R.drawable.action_front_camera)
            }
            findViewById<ImageButton>(R.id.camera_switch).visibility = View.VISIBLE
        }
        if (TikOnAirUtils.supportsTorch(cameraRecorder!!.params)) {
            // The torch starts in the state taken from the intent; each toggle is written back
            // into the intent so it survives recreate().
            cameraRecorder!!.params = TikOnAirUtils.setTorch(cameraRecorder!!.params, isFlashOn)
            findViewById<ImageButton>(R.id.flash_toggle).setOnClickListener {
                //toggle flash
                cameraRecorder?.params = TikOnAirUtils.setTorch(cameraRecorder!!.params, !isFlashOn)
                isFlashOn = !isFlashOn
                findViewById<ImageButton>(R.id.flash_toggle).setImageResource(if (isFlashOn) R.drawable.action_camera_flash_on else R.drawable.action_camera_flash_off)
                intent?.putExtra(EXTRA_FLASH, isFlashOn)
            }
        } else {
            // Without torch support the button stays visible but dimmed and has no click listener.
            findViewById<ImageButton>(R.id.flash_toggle).alpha = 0.5f
        }

        findViewById<ImageButton>(R.id.flash_toggle).visibility = View.VISIBLE

        // Resets the counter that getLastUsedMedia walks through, so the search below starts at
        // the most recent item.
        TikMediaUtils.resetCurrentLast()

        findViewById<RoundedImageView>(R.id.media).setOnClickListener({
            // A null type list or one holding neither "i" nor "v" leaves the builder at its
            // defaults. Request code 9000 is matched in onActivityResult.
            val hasPhoto = allowedMediaTypes?.contains("i") ?: false
            val hasVideo = allowedMediaTypes?.contains("v") ?: false
            val options = MediaOptions.Builder()
            if (hasPhoto && !hasVideo) {
                 options.selectPhoto()
                        .canSelectMultiPhoto(allowsMultiSelect)
            } else if (!hasPhoto && hasVideo) {
                 options.selectVideo()
                        .canSelectMultiVideo(allowsMultiSelect)
            } else if (hasPhoto && hasVideo) {
                 options.canSelectBothPhotoVideo()
                        .canSelectMultiVideo(allowsMultiSelect)
                        .canSelectMultiPhoto(allowsMultiSelect)
            }

            MediaPickerActivity.open(this, 9000, options.build())
        })

        // skip recent media until the newest video is found
        var currentMedia: TikContentBitmap?
        do {
            currentMedia = TikMediaUtils.getLastUsedMedia(this)
            TikMediaUtils.increaseCurrentLastByOne()
        } while (currentMedia != null && !currentMedia.isVideo)
        // The loop ends at the first video or at null when recent media runs out; the thumbnail is
        // shown only when a video with a bitmap was found.
        findViewById<RoundedImageView>(R.id.media).setImageBitmap(currentMedia?.bitmap)

        if (currentMedia != null && currentMedia.bitmap != null) {
            findViewById<RoundedImageView>(R.id.media).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.media_bg).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other outcome, including a cancelled picker, finishes the screen. An OK result with
        // an empty selection does nothing and stays here.
        when {
            resultCode == Activity.RESULT_OK && requestCode == 9000 -> {
                val mediaItems = MediaPickerActivity.getMediaItemSelected(data)

                if (mediaItems != null && mediaItems.size > 0) {
                    val resultMedia = ArrayList<SerializableMediaItem>()
                    for (item in mediaItems) {
                        val mediaItem = SerializableMediaItem()
                        mediaItem.asset = item.uriOrigin.toString()
                        // Items of any other type keep their subtype unset.
                        when (item.type) {
                            MediaItem.PHOTO -> {
                                mediaItem.subtype = "i"
                            }
                            MediaItem.VIDEO -> {
                                mediaItem.subtype = "v"
                            }
                        }
                        resultMedia.add(mediaItem)
                    }
                    intent.putExtra("extra_media", (SerializableMedia(*resultMedia.toTypedArray()) as Serializable))
                    setResult(Activity.RESULT_OK, intent)
                    // The picked media replaces the recording, so the recorded file is removed.
                    video?.delete()

                    finish()
                }
            }
            else -> {
                this.finish()
            }
        }
    }

    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        // Each focus callback sets the listener again. Starting needs prepareMediaRecorder to
        // succeed on the target file; then orientation is locked, switching is disabled, the timer
        // starts and the button morphs.
        findViewById<ImageButton>(R.id.record_button).setOnClickListener {
            if (!isRecording) {
                if (cameraRecorder != null && cameraRecorder!!.prepareMediaRecorder(video)) {
                    TikOnAirUtils.lockOrientation(this)
                    findViewById<ImageButton>(R.id.camera_switch).alpha = 0.5f
                    findViewById<ImageButton>(R.id.camera_switch).isEnabled = false
                    cameraRecorder?.startRecording()
                    startTime = SystemClock.uptimeMillis()
                    handler.post(updateTimerThread)
                    findViewById<TextView>(R.id.timer).visibility = View.VISIBLE
                    findViewById<RoundedImageView>(R.id.media).visibility = View.GONE
                    findViewById<ImageView>(R.id.media_bg).visibility = View.GONE
                    isRecording = true
                    buttonMorph()
                } else {
                    fail()
                }
            } else {
                // stop recording
                cameraRecorder?.params = TikOnAirUtils.setTorch(cameraRecorder!!.params, false)
                findViewById<TextView>(R.id.timer).visibility = View.INVISIBLE
                if (cameraRecorder?.stopRecording() == false) {
                    fail()
                    return@setOnClickListener
                }
                isRecording = false
                TikOnAirUtils.unlockOrientation(this)
                showVideo()
            }
        }
        // Opaque red fill with a 5dp stroke; -0x1 is the color int 0xFFFFFFFF, opaque white.
        recordButtonDrawable.setColor(0xFFFF0000.toInt())
        recordButtonDrawable.setStroke(TikDimensionConverter.dpToPx(this, 5), -0x1)
        recordButtonDrawable.setShape(GradientDrawable.OVAL)
        findViewById<ImageButton>(R.id.record_button).setImageDrawable(recordButtonDrawable)
        findViewById<ImageButton>(R.id.record_button).visibility = View.VISIBLE
    }

    override fun onHorizontalSwipe() {

    }

    /**
     * Drops the live preview, loops playback of the recorded URI and swaps the capture controls
     * for send and retake. isFlashOn is cleared locally, while the intent extra keeps its last
     * value.
     */
    fun showVideo() {
        isFlashOn = false
        cameraRecorder?.visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.content_container).removeView(cameraRecorder)
        findViewById<VideoView>(R.id.taken_video).setVideoURI(contentUri)
        findViewById<VideoView>(R.id.taken_video).setOnPreparedListener { mp -> mp.isLooping = true }
        findViewById<VideoView>(R.id.taken_video).visibility = View.VISIBLE
        findViewById<VideoView>(R.id.taken_video).start()
        findViewById<ImageButton>(R.id.send).visibility = View.VISIBLE
        findViewById<RoundedImageView>(R.id.media).visibility = View.GONE
        findViewById<ImageView>(R.id.media_bg).visibility = View.GONE
        findViewById<ImageButton>(R.id.record_button).visibility = View.GONE
        findViewById<ImageButton>(R.id.flash_toggle).visibility = View.GONE
        findViewById<ImageButton>(R.id.camera_switch).visibility = View.GONE
        findViewById<ImageButton>(R.id.retake_button).visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // The recorder is released on every pause; onResume uses this flag to rebuild the screen.
        cameraReleased = cameraRecorder != null
        cameraRecorder?.release()
    }

    override fun onResume() {
        super.onResume()
        // A camera released on pause is opened again by starting the screen anew, as a camera
        // switch does.
        if (cameraReleased && !isFinishing) {
            recreate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer loop and releases the camera, so nothing keeps posting to or holding the
        // camera after the screen is gone.
        findViewById<FrameLayout>(R.id.content_container).removeAllViews()
        handler.removeCallbacks(updateTimerThread)
        cameraRecorder?.release()
        video = null
    }

    private fun buttonMorph() {

        // The corner radius falls from this value plus 100 px at fraction 0 to this value alone at
        // fraction 1; at fraction 0.5 it is radius + 50. Only the animated fraction is used, not
        // the 0–100 values.
        val radius = TikDimensionConverter.dpToPx(this, 15)
        recordButtonDrawable.setShape(GradientDrawable.RECTANGLE)
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        valueAnimator.addUpdateListener { animation ->
            recordButtonDrawable.setCornerRadius(radius + (100 * (1 - animation.animatedFraction)))
            findViewById<ImageButton>(R.id.record_button).setImageDrawable(recordButtonDrawable)
        }
        valueAnimator.start()

    }


    private fun switchCamera() {
        // The index only toggles between 0 and 1: (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0.
        intent?.putExtra(EXTRA_CAMERA_NUMBER, (intentCameraNumber + 1) % 2)
        recreate()
    }

    @SuppressLint("DefaultLocale")
    private fun updateTimeText() {
        val timerText = findViewById<TextView>(R.id.timer)
        if (timerText != null) {
            // Minutes are not padded and seconds are padded to two digits, e.g. 65 becomes "1:05"
            // and 600 becomes "10:00".
            val timeText = String.format("%d:%02d", time / 60, time % 60)
            timerText.text = timeText
        }
    }

    fun getStartIntent(context: Context): Intent {
        return Intent(context, TikVideoCamActivity::class.java)
    }

    fun getStartIntent(context: Context, cameraNumber: Int): Intent {
        // Same intent as above plus the camera index, which onCreate reads to choose the camera.
        val startIntent = Intent(context, TikVideoCamActivity::class.java)
        startIntent.putExtra(EXTRA_CAMERA_NUMBER, cameraNumber)
        return startIntent
    }

    /**
     * Shared error exit: shows a toast, cancels the result, stops the timer loop, deletes the
     * partial file and closes the screen.
     */
    private fun fail() {
        Toast.makeText(this, R.string.error_text_default, Toast.LENGTH_LONG).show()
        setResult(Activity.RESULT_CANCELED)
        handler.removeCallbacks(updateTimerThread)
        video?.delete()
        finish()

    }

}
