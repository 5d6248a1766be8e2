/*
 * Activity-scoped Dagger subcomponent built from ActivityModule; AppComponent.plus creates it, so
 * it also reaches the singleton bindings. It fills @Inject fields of MainActivity and four
 * fragments.
 */
package com.tickaroo.common.amateure.di

import com.tickaroo.common.amateure.ui.MainActivity
import com.tickaroo.common.amateure.ui.MainPresenter
import com.tickaroo.common.amateure.ui.defaults.DefaultFragment
import com.tickaroo.common.amateure.ui.defaults.DefaultPresenter
import com.tickaroo.common.amateure.ui.defaults.DefaultWithHeaderFragment
import com.tickaroo.common.amateure.ui.form.FormFragment
import com.tickaroo.common.amateure.ui.ticker.WriteFragment

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = arrayOf(ActivityModule::class))
interface ActivityComponent {

    /**
     * Injects dependencies into [MainActivity].
     */
    fun injectTo(activity: MainActivity)

    /**
     * Presenter accessors let callers fetch DefaultPresenter and MainPresenter from the graph
     * directly, rather than through field injection.
     */
    fun defaultPresenter(): DefaultPresenter

    fun mainPresenter(): MainPresenter

    fun injectTo(fragment: DefaultFragment)

    fun injectTo(fragment: DefaultWithHeaderFragment)

    fun injectTo(fragment: FormFragment)

    fun injectTo(fragment: WriteFragment)

}
