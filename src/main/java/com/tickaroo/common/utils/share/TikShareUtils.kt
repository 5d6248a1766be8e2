/*
 * Shares a share action through the system chooser. showShareDialog joins the action's title, text
 * and URL into one plain-text extra. With an image URL, it loads the bitmap asynchronously and has
 * getLocalBitmapUri save it into the cache as a JPEG. It opens the chooser only after that file's
 * content URI is attached. Without an image, the chooser opens only if some text was found.
 */
package com.tickaroo.common.utils.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.v4.content.FileProvider

import com.tickaroo.apimodel.IShareAction
import com.tickaroo.common.R
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.common.model.action.ITikScreenActionDelegate
import com.tickaroo.imageloader.common.ITikImageLoader
import com.tickaroo.tiklib.string.TikStringUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TikShareUtils {

    companion object {

        @JvmOverloads
        fun showShareDialog(shareAction: IShareAction,
                            screenActionDelegate: ITikScreenActionDelegate?,
                            context: Context? = screenActionDelegate?.activity) {
            if (context == null) {
                return
            }

            val shareData = shareAction.share ?: return

            val shareIntent = Intent(android.content.Intent.ACTION_SEND)
            shareIntent.type = "text/plain"

            var shareDialogNeeded = false
            // Parts are joined as title, then ": " and text, then " " and URL, skipping empty
            // ones. For example, title Match, text Goal and url u give "Match: Goal u", while text
            // and url alone give "Goal u".
            var text = ""
            if (TikStringUtils.isNotEmpty(shareData.title)) {
                text = shareData.title
                shareDialogNeeded = true
            }

            if (TikStringUtils.isNotEmpty(shareData.text)) {
                if (TikStringUtils.isNotEmpty(text)) {
                    text += ": "
                }
                text += shareData.text
                shareDialogNeeded = true
            }

            if (TikStringUtils.isNotEmpty(shareData.url)) {
                if (TikStringUtils.isNotEmpty(text)) {
                    text += " "
                }
                text += shareData.url
                shareDialogNeeded = true
            }

            if (TikStringUtils.isNotEmpty(text)) {
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text)
            }

            if (TikStringUtils.isNotEmpty(shareData.imageUrl)) {
                // An image switches the MIME type but keeps any text extra already set.
                shareIntent.type = "image/*"

                var url = shareData.imageUrl

                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    url = "http:$url"
                }

                Tickaroo.getHttpConfig().imageLoader
                        .loadImage(context, url, object : ITikImageLoader.ITarget {
                            override fun onBitmapLoaded(bitmap: Bitmap) {
                                // If the bitmap cannot be saved, or its load fails, no chooser is
                                // shown at all.
                                val bmpUri = getLocalBitmapUri(context, bitmap) ?: return
                                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, bmpUri)
                                // Lets the receiving app read the FileProvider URI.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                screenActionDelegate?.setForceCloseKeyboard()
                                context.startActivity(Intent.createChooser(shareIntent, context.resources.getString(R.string.share_action_title)))
                            }

                            override fun onBitmapFailed(drawable: Drawable) {

                            }

                            override fun onPrepareLoad(placeHolderDrawable: Drawable) {

                            }
                        })
            } else {
                if (shareDialogNeeded) {
                    screenActionDelegate?.setForceCloseKeyboard()
                    context.startActivity(Intent.createChooser(shareIntent, context.resources.getString(R.string.share_action_title)))
                }
            }
        }

        /**
         * Writes the bitmap as a JPEG at quality 85 to a millisecond-stamped file in the cache
         * directory. It returns the file's content URI from the FileProvider whose authority is
         * the package name plus ".FileProvider", or null on IOException.
         */
        fun getLocalBitmapUri(context: Context, bmp: Bitmap): Uri? {
            var bmpUri: Uri? = null
            var out: FileOutputStream? = null
            try {
                val file = File(context.cacheDir, "share_image_" + System.currentTimeMillis() + ".jpg")
                file.parentFile.mkdirs()
                out = FileOutputStream(file)
                bmp.compress(Bitmap.CompressFormat.JPEG, 85, out)
                bmpUri = FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // Closes the stream whether or not writing succeeded; a close error is only
                    // logged.
                    if (out != null) {
                        out.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return bmpUri
        }
    }
}
