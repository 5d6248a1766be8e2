package com.tickaroo.common.amateure.di

import javax.inject.Scope

/**
 * Bindings that live as long as one [ActivityComponent].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
