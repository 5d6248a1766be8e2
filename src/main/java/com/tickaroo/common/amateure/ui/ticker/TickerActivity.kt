/*
 * Activity for a ticker screen: it builds a TickerFragment from its abstractRef and reports its
 * own class as baseClass through the companion.
 */
package com.tickaroo.common.amateure.ui.ticker

import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.common.amateure.ui.defaults.DefaultActivity

class TickerActivity : DefaultActivity() {

    companion object : BaseActivity.IBaseCompanion {
        override val baseClass: Class<*> = TickerActivity::class.java
    }

    override fun createFragmentToDisplay(): TickerFragment {
        return TickerFragmentBuilder(abstractRef).build()
    }
}
