/*
 * Extension properties that give activities and fragments access to the app's dependency-injection
 * components. They cast the application context to AmateureBaseApplication, which throws if the
 * app is another class. activityComponent builds a component on every read by calling plus with a
 * new ActivityModule.
 */
package com.tickaroo.common.amateure.common

import android.app.Activity
import android.support.v4.app.Fragment

import com.tickaroo.common.amateure.di.ActivityComponent
import com.tickaroo.common.amateure.di.ActivityModule
import com.tickaroo.common.amateure.di.AppComponent

val Activity.amateureApplication: AmateureBaseApplication get() = applicationContext as AmateureBaseApplication
val Activity.appComponent: AppComponent get() = amateureApplication.appComponent
val Activity.activityComponent: ActivityComponent get() = amateureApplication.appComponent.plus(ActivityModule(this))

/**
 * These go through activity, so the fragment must be attached.
 */
val Fragment.amateureApplication: AmateureBaseApplication get() = activity.amateureApplication
val Fragment.appComponent: AppComponent get() = amateureApplication.appComponent
val Fragment.activityComponent: ActivityComponent get() = amateureApplication.appComponent.plus(ActivityModule(activity))
