package com.tickaroo.onair.utils

import android.content.Context
import android.net.Uri
import android.os.AsyncTask

class ConvertUriTask(val context: Context, val mediaType: Int, val localeUri: Boolean, val callback: IConvertUriCallback):
    AsyncTask<Uri, Void, Uri?>() {
    override fun doInBackground(vararg params: Uri): Uri? {
        val uriToConvert = params[0]
        // Only params[0] is converted; the callback gets the result on the main thread.
        return TikCameraUtils.convertFileUriToContentUri(context, uriToConvert, mediaType, localeUri)
    }

    override fun onPostExecute(result: Uri?) {
        callback.setConvertedUri(result)
    }
}
