package com.tickaroo.common.amateure.di

import android.content.res.Resources

import com.tickaroo.common.amateure.common.AmateureBaseApplication
import com.tickaroo.common.amateure.common.navi.INaviProvider
import com.tickaroo.common.amateure.common.navi.NaviProvider
import com.tickaroo.pusharoo2.Pusharoo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module which defines dependencies through objects creations that are shared along the activities and fragments
 * and hence can be used globally. Moreover, these dependencies can be injected to all Activity's within the application .
 *
 * @property application the application instance
 */
@Module
class AppModule constructor(private val application: AmateureBaseApplication) {

    /**
     * Constructs application
     */
    @Provides
    @Singleton
    fun provideAplication(): AmateureBaseApplication {
        return application;
    }

    /**
     * Constructs Resource
     */
    @Provides
    @Singleton
    fun provideResources(): Resources {
        // These are the application's resources, so activity-level configuration such as theme
        // overrides is not applied.
        return application.resources;
    }

    /**
     * constructur NaviProvider
     */
    @Provides
    @Singleton
    fun provideNaviProvider(): INaviProvider {
        // Because of @Singleton, one NaviProvider instance is shared by every activity and
        // fragment.
        return NaviProvider()
    }

    /**
     * Constructs pusharoo
     */
    @Provides
    @Singleton
    fun providePusharoo(): Pusharoo {
        // Built from the application context once, so the same push client serves every injection
        // site.
        return Pusharoo.with(application)
    }
}
