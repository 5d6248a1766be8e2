/*
 * Camera autofocus callback that also receives horizontal swipe notifications.
 */
package com.tickaroo.onair.utils

import android.hardware.Camera

interface ITikCameraCallback: Camera.AutoFocusCallback {

    fun onHorizontalSwipe()
}
