/*
 * Holds a media subtype and asset as Serializable strings and copies them into a new IMediaWrapper
 * on demand.
 */
package com.tickaroo.ui.model.media

import com.tickaroo.common.model.IMediaWrapper
import java.io.Serializable

class SerializableMediaItem : Serializable {

    var subtype = ""
    var asset = ""

    fun writeIMedia(): IMediaWrapper {
        val result = IMediaWrapper()
        result.subtype = subtype
        result.asset = asset
        return result
    }
}
