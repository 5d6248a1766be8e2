/*
 * Lets callers reach an activity's DrawerLayout, which may be null.
 */
package com.tickaroo.common.amateure.common

import android.support.v4.widget.DrawerLayout

interface IDrawerActivity {
    val drawerLayout:DrawerLayout?
}
