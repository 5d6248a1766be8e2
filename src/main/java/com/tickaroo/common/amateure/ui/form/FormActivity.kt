/*
 * Hosts a FormFragment built from the activity's abstractRef, and its companion reports this class
 * as baseClass.
 */
package com.tickaroo.common.amateure.ui.form

import com.tickaroo.common.amateure.common.BaseActivity

class FormActivity : BaseActivity() {
    companion object : BaseActivity.IBaseCompanion {
        override val baseClass: Class<*> = FormActivity::class.java
    }

    override fun createFragmentToDisplay(): FormFragment {
        return FormFragmentBuilder(abstractRef).build()
    }
}
