package com.tickaroo.common.amateure.ui.defaults

import android.support.v4.widget.DrawerLayout
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.common.amateure.common.IDrawerActivity

/**
 * Shows the screen of a ref in a [DefaultFragment]; its end drawer holds popover forms.
 */
open class DefaultActivity : BaseActivity(), IDrawerActivity {

    companion object : BaseActivity.IBaseCompanion {
        override val baseClass: Class<*> = DefaultActivity::class.java
    }

    override fun getLayoutRes(): Int = R.layout.activity_default

    override val drawerLayout: DrawerLayout?
        get() = findViewById(R.id.drawer_layout)

    override fun createFragmentToDisplay(): DefaultFragment = DefaultFragmentBuilder(abstractRef).build()
}
