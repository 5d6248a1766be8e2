/*
 * Builds the floating buttons and comment field of a default screen in code and adds them to a
 * given parent. Both button helpers pass the old button to newFab, which removes it before adding
 * a fresh one, so calling setup again replaces the button instead of stacking another. The menu
 * variant keeps whether its popup is open in DefaultViewState and reopens it on the next setup.
 * Its clicks reach either the presenter or the fragment. The comment field is created once per
 * parent and afterwards only updated.
 */
package com.tickaroo.common.amateure.ui.defaults

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.PopupMenu
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.tickaroo.apimodel.IAbstractAction
import com.tickaroo.apimodel.IFloatingActionButton
import com.tickaroo.apimodel.IKeyboardInput
import com.tickaroo.apimodel.IMenuFloatingActionButtonAction
import com.tickaroo.apimodel.IRubikAction
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction
import com.tickaroo.common.amateure.R
import com.tickaroo.common.proxy.ITikCommentsProxy
import com.tickaroo.imageloader.common.TikIconPackLoader
import com.tickaroo.ui.amateure.recyclerview.ext.toPx

/**
 * The floating action buttons of a default screen: one that triggers a rubik action, or one that opens a menu of actions;
 * and the comment field of a comments screen.
 */
object DefaultCommons {

    fun setupFabMenu(fab: View?, fragment: DefaultFragment, action: IMenuFloatingActionButtonAction, parent: ViewGroup,
                     viewState: DefaultViewState, presenter: DefaultPresenter): View? {
        val button = newFab(fab, fragment.context, action, parent)
        // A missing menu gives an empty array, so the popup opens with no entries.
        val items = action.menu?.items ?: emptyArray()
        val showMenu = {
            val popup = PopupMenu(fragment.context, button)
            items.forEachIndexed { index, item -> popup.menu.add(0, index, index, item.title) }
            popup.setOnMenuItemClickListener { menuItem ->
                viewState.fabMenuOpen = false
                // Each entry was added with its array index as item id, so the id indexes items
                // directly.
                val item = items[menuItem.itemId]
                // Rubik actions go to the presenter and other actions to the fragment; an item
                // that is neither only closes the menu. The listener returns true to mark the
                // click as handled.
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
        // Reopens the menu if the view state says it was open. post defers this to the button's
        // message queue, after the button has been added to the parent, so the popup can anchor to
        // it.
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
        // Left puts the button at bottom-start; every other gravity value, null included, puts it
        // at bottom-end.
        val gravity = Gravity.BOTTOM or (if (action.gravity == com.tickaroo.apimodel.Gravity.Left) Gravity.START else Gravity.END)
        // A CoordinatorLayout parent needs its own LayoutParams type; any other parent gets
        // FrameLayout ones.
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

    /**
     * The keyboard input as a comment field with a send button under the list (added once to the list's parent), showing
     * the input's placeholder. Typing and sending go to the comments proxy with the fragment's current screen.
     */
    fun setupCommentInput(fragment: DefaultFragment, input: IKeyboardInput, proxy: ITikCommentsProxy, list: View) {
        // The list must sit in a ViewGroup, or the cast throws.
        val parent = list.parent as ViewGroup
        // A field already in the parent is reused, so repeated calls add no second field or
        // listener.
        val field = parent.findViewById<EditText>(R.id.comment_input_text) ?: LayoutInflater.from(fragment.context).inflate(R.layout.comment_input, parent, false).let { view ->
            parent.addView(view)
            (list.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = view.layoutParams.height
            val text = view.findViewById<EditText>(R.id.comment_input_text)
            text.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) = proxy.commentValueChanged(s.toString(), fragment.data?.screen, false)
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
            view.findViewById<View>(R.id.comment_input_send).setOnClickListener {
                proxy.commentValueChanged(text.text.toString(), fragment.data?.screen, true)
                // Clearing the field fires afterTextChanged. The proxy therefore next receives an
                // empty value with false, after the sent one with true.
                text.setText("")
            }
            text
        }
        field.hint = input.placeholder
    }
}
