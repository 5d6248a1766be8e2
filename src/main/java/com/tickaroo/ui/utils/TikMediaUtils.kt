/*
 * Finds the newest image or video in the device's external media store, or an older one chosen by
 * a shared counter, and returns its thumbnail, a content URI string and a video flag.
 * getLastUsedMedia checks the storage read permission and then hands off to
 * getLastUsedMediaIntern, which queries newest first and reads the row at currentLast. Callers can
 * step further back with increaseCurrentLastByOne between calls, and resetCurrentLast returns to
 * the newest item. The counter lives in the companion object, so every caller shares it.
 */
package com.tickaroo.ui.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.tbruyelle.rxpermissions.RxPermissions
import com.tickaroo.ui.model.media.TikContentBitmap

class TikMediaUtils {
    companion object {
        /**
         * Row offset into the newest-first query result; 0 is the most recent item and 2 is the
         * third newest.
         */
        var currentLast: Int = 0

        /**
         * Returns the last taken media (image or video)
         */
        @JvmStatic
        fun getLastUsedMedia(context: Context): TikContentBitmap? {
            // On JELLY_BEAN and later the storage read permission must already be granted, or null
            // is returned without querying; older versions query directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                val rxPermissions = RxPermissions.getInstance(context)

                if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    return getLastUsedMediaIntern(context)
                }

                return null
            } else {
                return getLastUsedMediaIntern(context)
            }
        }

        @JvmStatic
        fun increaseCurrentLastByOne() {
            currentLast++
        }

        @JvmStatic
        fun resetCurrentLast() {
            currentLast = 0
        }

        /**
         * Returns the last taken media (image or/and video)
         */
        private fun getLastUsedMediaIntern(context: Context): TikContentBitmap? {
            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Video.Media.TITLE
            )
            // Limits the Files table to image and video rows, so other file types are never
            // returned.
            val contentType = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

            val queryUri = MediaStore.Files.getContentUri("external")

            // Sorting by DATE_ADDED descending is what makes currentLast count back from the
            // latest item.
            val cursor = context.contentResolver.query(queryUri, projection, contentType, null, MediaStore.Images.Media.DATE_ADDED + " DESC")

            var result: TikContentBitmap? = null

            if (cursor != null) {
                // If currentLast runs past the end, for example 5 with only 3 rows, the counter
                // goes back to 0 and the newest row is used; an empty result makes moveToFirst
                // fail and gives null.
                if (!cursor.moveToPosition(currentLast)) {
                    // position is past the end, start again with the newest entry
                    TikMediaUtils.resetCurrentLast()
                    if (!cursor.moveToFirst()) { // Seek failed
                        cursor.close()
                        return null
                    }
                }

                val imageId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))

                var filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))

                // MEDIA_TYPE decides which thumbnail source and which content URI base are used
                // below.
                val isVideo = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

                var bitmap: Bitmap? = null

                if (isVideo) {
                    bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND)
                    // A plain file path in DATA is replaced by the video content URI with the row
                    // id appended, for example id 42 gives that URI plus "/42".
                    if (!filePath.startsWith("content://")) {
                        filePath = Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString() + "/" + imageId).toString()
                    }
                } else {
                    bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.contentResolver, imageId, MediaStore.Images.Thumbnails.MINI_KIND, null)
                    if (!filePath.startsWith("content://")) {
                        filePath = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/" + imageId).toString()
                    }
                }

                cursor.close()

                result = TikContentBitmap(bitmap, filePath, isVideo)
            }

            // Null when the resolver returns no cursor or no matching row exists.
            return result
        }
    }
}
