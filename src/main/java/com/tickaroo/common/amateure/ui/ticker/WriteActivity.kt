/*
 * Hosts the write fragment built from the activity's edit reference and handles the home button
 * and back key. Back closes the right drawer if it is shown, else the write container, and only
 * then leaves the screen; the companion accepts only edit references when building the start
 * intent.
 */
package com.tickaroo.common.amateure.ui.ticker

import android.content.Context
import android.content.Intent
import android.view.MenuItem

import com.tickaroo.apimodel.IAbstractEditRef
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.common.TikDeveloperOutOfLeberkasException
import com.tickaroo.common.amateure.common.BaseActivity
import com.tickaroo.ticker.write.TikWriteFragment

class WriteActivity : BaseActivity() {

    override fun createFragmentToDisplay(): WriteFragment {
        // This cast relies on getStartIntent below having rejected any reference that is not an
        // edit reference.
        return WriteFragmentBuilder(abstractRef as IAbstractEditRef).build()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Requires the first attached fragment to be the write fragment; otherwise this line
        // throws.
        val fragment = supportFragmentManager.fragments[0] as TikWriteFragment

        if (fragment.isDrawerRightVisible) {
            fragment.didFinishPopoverForm(null)
        } else if (fragment.isWriteContainerVisible) {
            fragment.layoutWriteDialog(false, true)
        } else {
            super.onBackPressed()
        }
    }

    companion object : BaseActivity.IBaseCompanion {
        override val baseClass: Class<*>
            get() = WriteActivity::class.java

        override fun getStartIntent(context: Context, abstractRef: IAbstractRef, title: String?): Intent {

            if (abstractRef !is IAbstractEditRef) {
                throw TikDeveloperOutOfLeberkasException("Wrong ref! Please provide IAbstractEditRef.")
            }

            return super.getStartIntent(context, abstractRef, title)
        }
    }
}
