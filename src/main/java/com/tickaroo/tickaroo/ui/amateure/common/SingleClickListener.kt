/*
 * Drops repeat taps and can delay the action. A click counts only if more than doubleTapTimeOut ms
 * have passed since the last accepted click; the stored function then runs after tapDelay ms via
 * the view, or at once when tapDelay is 0 or less.
 */
package com.tickaroo.tickaroo.ui.amateure.common

import android.view.View

class SingleClickListener @JvmOverloads constructor(private val tapDelay: Long = 500, private val doubleTapTimeOut: Int = 500) : View.OnClickListener {
    private val timeSinceLastClick: Long
        get() = System.currentTimeMillis() - lastClick

    private var lastClick: Long = 0
    private var click: ((View) -> Unit)? = null

    /**
     * With the defaults 500/500, a first click at t is accepted (lastClick is 0) and runs at
     * t+500. A click at t+300 is dropped, and one at t+600 is accepted. Only accepted clicks move
     * lastClick.
     */
    override fun onClick(v: View) {
        // Compute time diff between last two consecutive clicks
        if (timeSinceLastClick > doubleTapTimeOut) {
            lastClick = System.currentTimeMillis()

            if (tapDelay > 0) {
                v.postDelayed(object : Runnable {
                    override fun run() {
                        // click is read when the runnable fires, so a function set after the tap
                        // still runs.
                        if (click != null) {
                            click!!.invoke(v)
                        }
                    }
                }, tapDelay)
            } else {
                if (click != null)
                    click!!.invoke(v);
            }
        }
    }

    fun setClickFunction(click: (View) -> Unit) {
        this.click = click
    }
}
