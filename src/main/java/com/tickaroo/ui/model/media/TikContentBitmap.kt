package com.tickaroo.ui.model.media

import android.graphics.Bitmap

/**
 * A gallery item's thumbnail, its content path and whether it is a video.
 */
class TikContentBitmap(val bitmap: Bitmap?, val contentUri: String, val isVideo: Boolean)
