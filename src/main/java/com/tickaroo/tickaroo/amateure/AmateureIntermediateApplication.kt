/*
 * Initialises Bugsnag at application start-up and leaves one breadcrumb holding the app name and
 * client id from resources; subclasses get this by calling super.onCreate() first.
 */
package com.tickaroo.tickaroo.amateure

import com.bugsnag.android.Bugsnag
import com.tickaroo.common.amateure.common.AmateureBaseApplication

abstract class AmateureIntermediateApplication : AmateureBaseApplication() {

    override fun onCreate() {
        super.onCreate()

        val appName = resources.getString(R.string.app_name)
        val clientId = resources.getString(R.string.client_id)
        Bugsnag.init(this)
        Bugsnag.leaveBreadcrumb("$appName, $clientId")
    }
}
