/*
 * Shows or hides an inline grouped menu by opening or closing the end-side drawer of a
 * DrawerLayout that is handed in through setViews. Until setViews gets a layout, and again after
 * onDestroyView, setVisible does nothing.
 */
package com.tickaroo.rubik.mvp.form

import android.support.v4.widget.DrawerLayout
import android.view.Gravity

import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.forms.client.IInlineGroupedMenuFormElement

class TikInlineGroupedMenuFormElement(
        val group: IFormFieldGroup,
        val delegate: IInlineMenuFormElementDelegate,
        val descriptor: InlineGroupedMenuFormElementDescriptor
) : ITikFormItem, IInlineGroupedMenuFormElement {

    private var drawerLayout: DrawerLayout? = null

    fun setViews(drawerLayout: DrawerLayout?) {
        this.drawerLayout = drawerLayout
    }

    override fun setVisible(visible: Boolean) {
        if (visible) {
            // With no layout the safe call gives null, which is not false, so the drawer is opened
            // only when a layout exists and its end drawer is closed.
            if (drawerLayout?.isDrawerOpen(Gravity.END) == false) {
                drawerLayout?.openDrawer(Gravity.END)
            }
        } else {
            // A null layout makes the check null, and ?: false turns that into no close.
            if (drawerLayout?.isDrawerOpen(Gravity.END) ?: false) {
                drawerLayout?.closeDrawer(Gravity.END)
            }
        }
    }

    override fun onDestroyView() {
        // Drops the drawer's child views and then the reference, so later setVisible calls do
        // nothing until setViews runs again.
        drawerLayout?.removeAllViews()
        drawerLayout = null
    }
}
