/*
 * Shows a create or edit form on a white background and gets its presenter from the injected
 * AmateurFactory. onCreate injects the dependencies, createPresenter hands the factory to
 * FormPresenter, and only the first setData scrolls the content back to the top. A result that
 * carries a back reference with one or more steps closes the hosting activity, unless that
 * activity is MainActivity.
 */
package com.tickaroo.common.amateure.ui.form

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.tickaroo.apimodel.IBackRef
import com.tickaroo.common.amateure.R
import com.tickaroo.common.amateure.common.activityComponent
import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.config.TikTickerConfig
import com.tickaroo.rubik.mvp.form.TikFormModel
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.ticker.create.form.TikCreateFormFragment

import javax.inject.Inject

import org.jetbrains.anko.backgroundResource

@FragmentWithArgs
class FormFragment : TikCreateFormFragment() {

    @Inject lateinit var amateurFactory: AmateurFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before createPresenter reads amateurFactory, because reading the lateinit
        // field before injection throws.
        activityComponent.injectTo(this)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView.backgroundResource = R.color.white
    }

    var isFirstLoad = true

    override fun setData(data: TikFormModel?) {
        super.setData(data)

        if (isFirstLoad) {
            // This runs only once, 500 ms after the first data arrives, so later updates keep the
            // user's current scroll position.
            contentView.postDelayed({ contentView.scrollTo(0, 0) }, 500)
            isFirstLoad = false
        }
    }

    override fun createPresenter(): FormPresenter {
        return FormPresenter(amateurFactory, context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data?.extras?.getSerializable(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF) is IBackRef) {
            val backRef = data?.extras?.getSerializable(TikTickerConfig.INTENT_EXTRA_ABSTRACT_REF) as IBackRef
            if (backRef.steps > 0 && activity !is MainActivity) {
                activity.finish()
            }
        }
    }
}
