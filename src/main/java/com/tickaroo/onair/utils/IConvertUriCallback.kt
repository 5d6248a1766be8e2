/*
 * Callback that receives a converted Uri; the value passed may be null.
 */
package com.tickaroo.onair.utils

import android.net.Uri

interface IConvertUriCallback {

    fun setConvertedUri(uri: Uri?)
}
