/*
 * Root singleton graph of AppModule and WebServicesModule; plus(ActivityModule) creates each
 * activity's child component.
 */
package com.tickaroo.common.amateure.di

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class,
        WebServicesModule::class))
interface AppComponent {

    fun plus(activityModule: ActivityModule) : ActivityComponent

}
