package com.tickaroo.ui.model.media

import java.io.Serializable

/**
 * The media a capture or the picker hands back in an intent extra.
 */
class SerializableMedia(vararg mediaItems: SerializableMediaItem) : Serializable {

    val mediaItems: Array<SerializableMediaItem> = arrayOf(*mediaItems)
}
