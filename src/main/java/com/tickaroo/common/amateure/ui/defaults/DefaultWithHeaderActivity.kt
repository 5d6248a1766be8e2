/*
 * Activity for the header variant of the default screen: it builds a DefaultWithHeaderFragment
 * from abstractRef and reports its class through the companion.
 */
package com.tickaroo.common.amateure.ui.defaults

import com.tickaroo.common.amateure.common.BaseActivity

class DefaultWithHeaderActivity : DefaultActivity() {

    companion object : BaseActivity.IBaseCompanion {
        override val baseClass: Class<*> = DefaultWithHeaderActivity::class.java
    }

    override fun createFragmentToDisplay() : DefaultWithHeaderFragment {
        return DefaultWithHeaderFragmentBuilder(abstractRef).build()
    }

}
