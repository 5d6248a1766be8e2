package com.tickaroo.common.amateure.ui.defaults

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.PopupMenu
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IFloatingActionButton
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.ui.amateure.recyclerview.ext.toPx

/**
 * The floating action buttons of a default screen: one that triggers a rubik action, or one that opens a menu of actions.
 */
object DefaultCommons {

    fun setupFabMenu(fab: View?, fragment: DefaultFragment, action: IMenuFloatingActionButtonAction, parent: ViewGroup,
                     viewState: DefaultViewState, presenter: DefaultPresenter): View? {
        val button = newFab(fab, fragment.context, action, parent)
        val items = action.menu?.items ?: emptyArray()
        val showMenu = {
            val popup = PopupMenu(fragment.context, button)
            items.forEachIndexed { index, item -> popup.menu.add(0, index, index, item.title) }
            popup.setOnMenuItemClickListener { menuItem ->
                viewState.fabMenuOpen = false
                val item = items[menuItem.itemId]
                if (item is IRubikAction) {
                    presenter.triggerAction(item as IAbstractAction)
                } else if (item is IAbstractAction) {
                    fragment.triggerAction(item)
                }
                true
            }
            popup.setOnDismissListener { viewState.fabMenuOpen = false }
            viewState.fabMenuOpen = true
            popup.show()
        }
        button.setOnClickListener { showMenu() }
        if (viewState.fabMenuOpen) {
            button.post { showMenu() }
        }
        return button
    }

    fun setupFab(fab: View?, context: Context, action: IRubikFloatingActionButtonAction, parent: ViewGroup, presenter: DefaultPresenter): View? {
        val button = newFab(fab, context, action, parent)
        button.setOnClickListener { presenter.triggerAction(action) }
        return button
    }

    /** Replaces the previous button in the parent with a new one showing the action's icon. */
    private fun newFab(fab: View?, context: Context, action: IFloatingActionButton, parent: ViewGroup): FloatingActionButton {
        (fab?.parent as? ViewGroup)?.removeView(fab)
        val button = FloatingActionButton(context)
        button.setImageDrawable(TikIconPackLoader.getInstance().getDrawable(action.icon, context))
        button.contentDescription = action.title
        val gravity = Gravity.BOTTOM or (if (action.gravity == com.tickaroo.apimodel.Gravity.Left) Gravity.START else Gravity.END)
        val params: ViewGroup.MarginLayoutParams = if (parent is CoordinatorLayout) {
            CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { it.gravity = gravity }
        } else {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
        }
        val margin = 16.toPx(context)
        params.setMargins(margin, margin, margin, margin)
        parent.addView(button, params)
        return button
    }
}
