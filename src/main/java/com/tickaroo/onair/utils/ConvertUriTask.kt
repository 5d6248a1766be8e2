package com.tickaroo.onair.utils

import android.content.Context
import android.net.Uri
import android.os.AsyncTask

class ConvertUriTask(val context: Context, val mediaType: Int, val localeUri: Boolean, val callback: IConvertUriCallback):
    AsyncTask<Uri, Void, Void>() {
    override fun doInBackground(vararg params: Uri): Void? {
        val uriToConvert = params[0]
        val convertedUri = TikCameraUtils.convertFileUriToContentUri(context, uriToConvert, mediaType, localeUri)
        // Called on the background thread, so the callback runs off the main thread. Only
        // params[0] is converted.
        callback.setConvertedUri(convertedUri)
        return null
    }

}
