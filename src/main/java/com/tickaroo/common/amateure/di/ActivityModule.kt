package com.tickaroo.common.amateure.di

import android.app.Activity
import com.tickaroo.common.amateure.common.ref.IRefHandler
import com.tickaroo.common.amateure.common.ref.RefHandler
import dagger.Module
import dagger.Provides

/**
 * Dagger module of the bindings that need the current activity.
 */
@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    @ActivityScope
    fun provideRefHandler(): IRefHandler = RefHandler(activity)
}
