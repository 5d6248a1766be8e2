/*
 * Runs a full-screen still-photo screen that writes the camera's JPEG to the file behind the
 * caller's Uri and returns it, or returns media picked from a gallery, as a SerializableMedia
 * extra. onCreate reads its options from the intent extras and asks for permissions. It then
 * builds the live preview with init, or, if the target file already exists, goes straight to
 * review with showPicture. A tap on the record button starts focusing; onAutoFocus takes the
 * picture, onPictureTaken writes the bytes and shows them, and send hands the Uri to
 * ConvertUriTask, whose setConvertedUri callback finishes with the result. Camera switching, the
 * flash mode and resuming after a pause all go through recreate, with the state kept in the
 * launching intent's extras.
 */
package com.tickaroo.onair

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import com.github.siyamed.shapeimageview.RoundedImageView
import com.tbruyelle.rxpermissions.RxPermissions
import com.tickaroo.mediapicker.MediaItem
import com.tickaroo.mediapicker.MediaOptions
import com.tickaroo.mediapicker.activities.MediaPickerActivity
import com.tickaroo.onair.utils.ConvertUriTask
import com.tickaroo.onair.utils.IConvertUriCallback
import com.tickaroo.onair.utils.ITikCameraCallback
import com.tickaroo.onair.utils.TikOnAirUtils
import com.tickaroo.ui.model.media.SerializableMedia
import com.tickaroo.ui.model.media.SerializableMediaItem
import com.tickaroo.ui.model.media.TikContentBitmap
import com.tickaroo.ui.utils.TikMediaUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable

import rx.functions.Action1

class TikPhotoCamActivity : Activity(), Camera.PictureCallback, ITikCameraCallback, IConvertUriCallback {

    /**
     * Extra key for the camera index; switchCamera rewrites it on the intent before recreate, so
     * the new instance opens the other camera.
     */
    private val EXTRA_CAMERA_NUMBER = "extra_camera_number"

    /**
     * Extra key of the target Uri; its path is also the file the photo bytes are written to.
     */
    private val EXTRA_URI = "output"

    /**
     * File at contentUri's path. Whether it exists at permission time decides between preview and
     * review. Close, retake, fail and a picker result delete it.
     */
    private var mediaFile: File? = null

    /**
     * Camera index from the intent, 0 when the extra is absent; init compares it with
     * CAMERA_FACING_BACK to pick the switch icon.
     */
    private var intentCameraNumber: Int = 0

    private var cameraRecorder: TikCameraRecorder? = null

    /**
     * Set in onPause only when a recorder existed, telling onResume to rebuild the screen.
     */
    private var cameraReleased = false

    private var contentUri: Uri? = null

    /**
     * Type codes checked by the gallery picker setup: "i" for photos, "v" for videos; null enables
     * neither.
     */
    private var allowedMediaTypes: Array<String>? = null

    private var allowsMultiSelect = false

    /**
     * Kept on the intent so that recreate, after a camera switch or resume, starts with the same
     * flash mode.
     */
    private val EXTRA_FLASH = "extra_flash"

    /**
     * Built in onCreate after the Uri check and run by the send button.
     */
    private lateinit var task: ConvertUriTask

    /**
     * Values 0, 1 and 2 show the off, auto and on icons; the toggle cycles them modulo 3.
     */
    private var flashMode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_camera)
        // A missing extras bundle or key both give camera 0.
        intentCameraNumber = intent?.extras?.getInt(EXTRA_CAMERA_NUMBER) ?: 0
        allowedMediaTypes = intent?.extras?.getStringArray("extra_allowd_media_types")
        this.allowsMultiSelect = intent?.extras?.getBoolean("extra_allow_multi_select") ?: false
        flashMode = intent?.extras?.getInt(EXTRA_FLASH) ?: 0
        // Callers pass a Uri under "output"; without it the capture is cancelled.
        this.contentUri = intent?.extras?.get(EXTRA_URI) as Uri?
        if (contentUri == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // The Uri's path is used directly as a file path, so the photo is written where the
        // caller's Uri points.
        mediaFile = File(contentUri!!.path)
        Log.d(TikPhotoCamActivity::class.java.canonicalName, "contentUri: " + contentUri?.toString())

        // Low space only triggers a warning; capture still goes ahead.
        if (TikOnAirUtils.isLowSpace(mediaFile)) {
            Toast.makeText(this, R.string.video_low_memory, Toast.LENGTH_LONG).show()
        }

        findViewById<ImageButton>(R.id.close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                setResult(Activity.RESULT_CANCELED)
                mediaFile?.delete()
                finish()
            }
        })

        // The activity is both the context and the callback, so the converted Uri comes back
        // through setConvertedUri.
        task = ConvertUriTask(this, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, true, this)

        findViewById<ImageButton>(R.id.send).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Hiding send while the spinner shows stops further taps on it while the
                // conversion runs.
                findViewById<ImageButton>(R.id.send).visibility = View.INVISIBLE
                findViewById<ProgressBar>(R.id.spinner).visibility = View.VISIBLE
                task.execute(contentUri)
            }
        })

        findViewById<ImageButton>(R.id.retake_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Deleting the file before recreate makes the new instance find no file and open
                // the preview instead of review.
                setResult(Activity.RESULT_CANCELED)
                mediaFile?.delete()
                recreate()
            }
        })

        // RxPermissions emits one combined result for both permissions. On denial only a toast is
        // shown, no recorder is created, and the screen stays open without a preview.
        RxPermissions.getInstance(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(object : Action1<Boolean> {
            override fun call(granted: Boolean) {
                if (granted) {
                    // An existing file means a photo was already taken before recreate, for
                    // example after a pause, so review is shown instead of the camera.
                    if (mediaFile?.exists() ?: false) {
                        showPicture()
                    } else {
                        init()
                    }
                } else {
                    Toast.makeText(this@TikPhotoCamActivity, R.string.camera_permission, Toast.LENGTH_LONG).show()

                }
            }
        })
    }

    override fun setConvertedUri(uri: Uri?) {
        if (uri == null) {
            fail()
            return
        }

        // The result is a single item holding the converted Uri with subtype "i".
        val resultMedia = ArrayList<SerializableMediaItem>()
        with(resultMedia) {
            SerializableMediaItem().apply {
                asset = uri.toString()
                subtype = "i"
                add(this)
            }
        }
        // The extra goes onto the activity's own launching intent, which is returned as result
        // data, so the caller also gets back the extras it sent plus the flash and camera keys
        // written here.
        with(intent) {
            putExtra("extra_media",
                    SerializableMedia(*resultMedia.toTypedArray()) as Serializable)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        // The camera is released on every pause, so other apps can use it while this activity is
        // in the background. onResume opens it again.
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
        // The preview view is detached from the layout before the camera is released.
        findViewById<FrameLayout>(R.id.content_container).removeAllViews()
        cameraRecorder?.release()
        mediaFile = null
    }

    fun init() {
        cameraRecorder = TikCameraRecorder(this, intentCameraNumber, true)
        cameraRecorder?.setCallback(this)
        findViewById<FrameLayout>(R.id.content_container).addView(cameraRecorder)
        // The record button only starts focusing; the shot itself is taken in onAutoFocus.
        findViewById<ImageButton>(R.id.record_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                cameraRecorder?.focus()
            }
        })
        findViewById<ImageButton>(R.id.record_button).visibility = View.VISIBLE

        // The switch button appears only when more than one camera is counted.
        if (TikOnAirUtils.checkForCamera(this) > 1) {
            findViewById<ImageButton>(R.id.camera_switch).setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
                    switchCamera()
                }
            })

            if (intentCameraNumber == Camera.CameraInfo.CAMERA_FACING_BACK) {
                findViewById<ImageButton>(R.id.camera_switch).setImageResource(R.drawable.action_rear_camera)
            } else {
                findViewById<ImageButton>(R.id.camera_switch).setImageResource(R.drawable.action_front_camera)
            }
            findViewById<ImageButton>(R.id.camera_switch).visibility = View.VISIBLE
        }

        // When flash is unsupported, the toggle gets no listener and is shown dimmed to half
        // alpha, but stays visible.
        if (TikOnAirUtils.supportsFlash(cameraRecorder?.params)) {
            cameraRecorder?.params = TikOnAirUtils.setFlash(cameraRecorder?.params, flashMode)

            when (flashMode) {
                0 -> findViewById<ImageButton>(R.id.flash_toggle).setImageResource(R.drawable.action_camera_flash_off)
                1 -> findViewById<ImageButton>(R.id.flash_toggle).setImageResource(R.drawable.action_camera_flash_auto)
                2 -> findViewById<ImageButton>(R.id.flash_toggle).setImageResource(R.drawable.action_camera_flash_on)
            }
            findViewById<ImageButton>(R.id.flash_toggle).setOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
                    // The mode cycles, for example 2 becomes 3, then 3 % 3 gives 0 (off).
                    flashMode++
                    flashMode = flashMode % 3
                    // Written back to the intent so a later recreate keeps the chosen mode.
                    intent?.putExtra(EXTRA_FLASH, flashMode)
                    cameraRecorder?.params = TikOnAirUtils.setFlash(cameraRecorder?.params, flashMode)
                    when (flashMode) {
                        0 -> findViewById<ImageButton>(R.id.flash_toggle).setImageResource(R.drawable.action_camera_flash_off)
                        1 -> findViewById<ImageButton>(R.id.flash_toggle).setImageResource(R.drawable.action_camera_flash_auto)
                        2 -> findViewById<ImageButton>(R.id.flash_toggle).setImageResource(R.drawable.action_camera_flash_on)
                    }
                }
            })
        } else {
            findViewById<ImageButton>(R.id.flash_toggle).alpha = 0.5F
        }
        findViewById<ImageButton>(R.id.flash_toggle).visibility = View.VISIBLE

        findViewById<RoundedImageView>(R.id.media).setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                // A null type list makes both flags false; if neither type is allowed, the builder
                // is used without a type choice.
                val canPhoto: Boolean = allowedMediaTypes?.contains("i") ?: false
                val canVideo: Boolean = allowedMediaTypes?.contains("v") ?: false
                val options = MediaOptions.Builder()

                if (canPhoto && !canVideo) {
                    options.selectPhoto()
                    options.canSelectMultiPhoto(allowsMultiSelect)
                } else if (!canPhoto && canVideo) {
                    options.selectVideo()
                    options.canSelectMultiVideo(allowsMultiSelect)
                } else if (canPhoto && canVideo) {
                    options.canSelectBothPhotoVideo()
                    options.canSelectMultiVideo(allowsMultiSelect)
                    options.canSelectMultiPhoto(allowsMultiSelect)
                }
                // Request code 9000 is the one onActivityResult checks for.
                MediaPickerActivity.open(this@TikPhotoCamActivity, 9000, options.build())
            }
        })

        // Show the most recent non-video media as the gallery thumbnail
        TikMediaUtils.resetCurrentLast()
        // Each round reads the media at the current index and then advances it. Videos are
        // skipped, and the loop stops at the first non-video or at a null result, since a null
        // isVideo counts as false.
        var lastMedia: TikContentBitmap? = null
        do {
            lastMedia = TikMediaUtils.getLastUsedMedia(this)
            TikMediaUtils.increaseCurrentLastByOne()
        } while (lastMedia?.isVideo ?: false)
        findViewById<RoundedImageView>(R.id.media).setImageBitmap(lastMedia?.bitmap)

        // The thumbnail and its background appear only when a bitmap was found.
        if (lastMedia?.bitmap != null) {
            findViewById<RoundedImageView>(R.id.media).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.media_bg).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other outcome, including a cancelled picker, also finishes the screen, without
        // setting a result or deleting mediaFile here.
        if (resultCode == Activity.RESULT_OK && requestCode == 9000) {
            val mediaItems = MediaPickerActivity.getMediaItemSelected(data)
            // A null or empty selection returns early and keeps the camera screen open.
            if ((mediaItems?.size ?: 0) <= 0) return

            val resultMedia = ArrayList<SerializableMediaItem>()
            if (mediaItems != null) {
                for (item in mediaItems) {
                    val serializableMediaItem = SerializableMediaItem()
                    serializableMediaItem.asset = item.getUriOrigin().toString()
                    // Types other than PHOTO and VIDEO leave the subtype unset.
                    when (item.getType()) {
                        MediaItem.PHOTO -> {
                            serializableMediaItem.subtype = "i"
                        }
                        MediaItem.VIDEO -> {
                            serializableMediaItem.subtype = "v"
                        }
                    }
                    resultMedia.add(serializableMediaItem)
                }
            }
            with(intent) {
                putExtra("extra_media", SerializableMedia(*resultMedia.toTypedArray()) as Serializable)
            }
            setResult(Activity.RESULT_OK, intent)
            // Picked media take the place of the capture, so the captured file is removed.
            mediaFile?.delete()

            finish()
        } else {
            finish()
        }
    }

    /**
     * The shot is taken whether or not focusing succeeded.
     */
    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        cameraRecorder?.takePicture(this)
    }

    override fun onHorizontalSwipe() {
        // do nothing
    }

    /**
     * The whole JPEG byte array is written to mediaFile; any open or write error goes through
     * fail, which cancels and deletes the file.
     */
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        try {
            FileOutputStream(mediaFile).use { fos ->
                fos.write(data)
            }
        } catch (e: FileNotFoundException) {
            Log.d(localClassName, "File not found: " + e.message)
            fail()
            return
        } catch (e: IOException) {
            Log.d(localClassName, "Error accessing file: " + e.message)
            fail()
            return
        }
        showPicture()
    }

    fun showPicture() {
        // Flash is reset to off and stored on the intent, so a retake starts with flash off.
        flashMode = 0
        intent?.putExtra(EXTRA_FLASH, flashMode)
        cameraRecorder?.params = TikOnAirUtils.setFlash(cameraRecorder?.params, flashMode)
        findViewById<ImageView>(R.id.taken_image).setImageURI(contentUri)
        // The EXIF orientation of the written file sets the view rotation, for example
        // ORIENTATION_ROTATE_90 gives 90 degrees; any other tag value, such as a flip, leaves 0.
        var rotationDegrees = 0F
        val exif: ExifInterface = ExifInterface(mediaFile.toString())
        when(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_NORMAL -> rotationDegrees = 0F
            ExifInterface.ORIENTATION_ROTATE_90 -> rotationDegrees = 90F
            ExifInterface.ORIENTATION_ROTATE_180 -> rotationDegrees = 180F
            ExifInterface.ORIENTATION_ROTATE_270 -> rotationDegrees = 270F
        }
        findViewById<ImageView>(R.id.taken_image).rotation = rotationDegrees
        findViewById<ImageView>(R.id.taken_image).requestLayout()
        findViewById<ImageView>(R.id.taken_image).visibility = View.VISIBLE
        // The live preview and capture controls are hidden, and only send and retake remain.
        cameraRecorder?.visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.send).visibility = View.VISIBLE
        findViewById<RoundedImageView>(R.id.media).visibility = View.GONE
        findViewById<ImageView>(R.id.media_bg).visibility = View.GONE
        findViewById<ImageButton>(R.id.record_button).visibility = View.GONE
        findViewById<ImageButton>(R.id.flash_toggle).visibility = View.GONE
        findViewById<ImageButton>(R.id.camera_switch).visibility = View.GONE
        findViewById<ImageButton>(R.id.retake_button).visibility = View.VISIBLE
    }

    /**
     * Switches between the front and rear camera by restarting the activity.
     */
    private fun switchCamera() {
        // The index toggles between 0 and 1: (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0.
        intent?.putExtra(EXTRA_CAMERA_NUMBER, (this.intentCameraNumber + 1) % 2)
        recreate()
    }

    /**
     * Gets start intent for the default camera.
     *
     * @param context context
     * @return Returns target intent
     */
    fun getStartIntent(context: Context): Intent {
        return Intent(context, TikPhotoCamActivity::class.java)
    }

    /**
     * Gets start intent for a specific camera.
     *
     * @param context      context
     * @param cameraNumber cameraNumber
     * @return activity start intent
     */
    fun getStartIntent(context: Context, cameraNumber: Int): Intent {
        val intent = Intent(context, TikPhotoCamActivity::class.java)
        intent.putExtra(EXTRA_CAMERA_NUMBER, cameraNumber)
        return intent
    }

    /**
     * Shared error exit used for a null converted Uri and for write errors: shows a toast,
     * cancels, deletes the file and finishes.
     */
    private fun fail() {
        Toast.makeText(this, R.string.error_text_default, Toast.LENGTH_LONG).show()
        setResult(Activity.RESULT_CANCELED)
        mediaFile?.delete()
        finish()
    }
}
