package com.tickaroo.common.amateure.ui

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView
import com.tickaroo.apimodel.IMenu
import com.tickaroo.apimodel.IScreen
import com.tickaroo.common.amateure.common.IDrawerActivity
import com.tickaroo.common.amateure.common.ref.IRefHandler

/**
 * The main screen: tabs from the app navigation, drawer menu from the screen's menu.
 */
interface MainView : MvpLceView<IScreen>, IDrawerActivity {

    val refHandler: IRefHandler

    fun resetMenu(menu: IMenu?)
}
