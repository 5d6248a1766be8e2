/*
 * Loads edit forms through a form provider from AmateurFactory and falls back to the inherited
 * loading when the factory returns no provider. It also keeps an inner rubik form presenter in
 * step with this presenter's view: the inner presenter is attached with the view's activity
 * context after the base attach, and detached after the base detach.
 */
package com.tickaroo.common.amateure.ui.form

import android.content.Context

import com.tickaroo.apimodel.IAbstractEditRef
import com.tickaroo.apimodel.IAbstractRef
import com.tickaroo.rubik.ui.amateur.AmateurFactory
import com.tickaroo.ticker.create.form.TikCreateFormPresenter
import com.tickaroo.ticker.create.form.TikCreateFormView

class FormPresenter(private val amateurFactory: AmateurFactory, context: Context?) : TikCreateFormPresenter(context) {

    private val formPresenter = com.tickaroo.rubik.mvp.presenter.TikCreateFormPresenter(this)


    override fun loadData(ref: IAbstractRef?, pullToRefresh: Boolean) {
        this.pullToRefresh = pullToRefresh
        // Refs that are not IAbstractEditRef only store pullToRefresh and load nothing.
        if (ref is IAbstractEditRef) {
            val formProvider = amateurFactory.defaultFormProvider(ref)
            if (formProvider != null) {
                formProvider.startUpdatingForm(this.formPresenter, this.screenPresenter)
            } else {
                super.loadData(ref, pullToRefresh)
            }
        }
    }

    override fun attachView(view: TikCreateFormView?) {
        super.attachView(view)

        formPresenter.attachView(view?.getActivityContext(), this)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        formPresenter.detachView()
    }
}
