package com.tickaroo.common.amateure.ui

import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.apimodel.IMenu
import com.tickaroo.apimodel.IScreen

/**
 * Keeps the main screen, the chosen tab and the drawer menu across configuration changes.
 */
class MainViewState : RetainingLceViewState<IScreen, MainView>() {

    var selectedTab: Int = 0

    var drawerMenu: IMenu? = null

    override fun apply(view: MainView, retained: Boolean) {
        super.apply(view, retained)
        if (drawerMenu != null) {
            view.resetMenu(drawerMenu)
        }
    }
}
