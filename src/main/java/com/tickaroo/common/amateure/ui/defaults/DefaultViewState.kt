package com.tickaroo.common.amateure.ui.defaults

import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState
import com.tickaroo.ui.model.screen.TikScreenModel

/**
 * Keeps a default screen's model, and whether its floating menu was open, across configuration changes.
 */
class DefaultViewState : RetainingLceViewState<TikScreenModel, DefaultView>() {

    var fabMenuOpen: Boolean = false
}
