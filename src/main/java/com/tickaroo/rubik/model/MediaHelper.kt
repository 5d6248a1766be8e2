/*
 * Builds new Media objects from media wrappers by copying each wrapper's asset and subtype, either
 * one at a time or for a whole array.
 */
package com.tickaroo.rubik.model

import com.tickaroo.common.model.IMediaWrapper
import com.tickaroo.sync.IMedia
import com.tickaroo.sync.Media

class MediaHelper {

    companion object {
        @JvmStatic
        fun resolve(wrapper: IMediaWrapper): IMedia {
            return Media().apply {
                asset = wrapper.asset
                subtype = wrapper.subtype
            }
        }
        /**
         * Keeps the input order, and an empty array gives an empty array.
         */
        @JvmStatic
        fun resolve(medias: Array<out IMediaWrapper>): Array<IMedia> = medias.map(MediaHelper.Companion::resolve).toTypedArray()
    }

}
