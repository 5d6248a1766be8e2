/*
 * Base activity that passes an IAbstractRef and a title through intent extras. Companions
 * implementing IBaseCompanion build the start intent, and readExtras restores both values. It also
 * passes activity results on to each of its fragments.
 */
package com.tickaroo.common.amateure.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvilix.appkit.core.activity.CBActivityFragment
import com.tickaroo.apimodel.IAbstractRef

abstract class BaseActivity : CBActivityFragment() {

    protected lateinit var abstractRef : IAbstractRef

    companion object {
        @JvmStatic
        val KEY_ABSTRACT_REF = "abstract_ref"
        @JvmStatic
        val KEY_TITLE = "title"
    }

    interface IBaseCompanion {

        val baseClass : Class<*>

        /**
         * With the default null title the extra is stored as null, so readExtras later sets title
         * to null.
         */
        fun getStartIntent(context: Context, abstractRef: IAbstractRef, title : String? = null): Intent {
            val intent = Intent(context, baseClass)
            intent.putExtra(KEY_ABSTRACT_REF, abstractRef)
            intent.putExtra(KEY_TITLE, title)
            return intent
        }
    }

    override fun readExtras(bundle: Bundle) {
        super.readExtras(bundle)
        bundle.let {
            // Without this key abstractRef stays uninitialized, and reading it throws
            // UninitializedPropertyAccessException.
            if (it.containsKey(KEY_ABSTRACT_REF)) {
                abstractRef = it.getSerializable(KEY_ABSTRACT_REF) as IAbstractRef
            }
            title = it.getString(KEY_TITLE)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every fragment in supportFragmentManager receives the result before the superclass
        // handles it.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
