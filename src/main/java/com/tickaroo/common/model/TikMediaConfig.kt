/*
 * Holds a global, settable media picker callback that stays null until assigned.
 */
package com.tickaroo.common.model

object TikMediaConfig {
    @JvmStatic
    var callback: IMediaPickerDelegateWrapper? = null
}
