/*
 * Shows a form field whose value is an array of actionable items, drawn as tags inside a
 * FlexboxLayout. setViews attaches the container and inflater, computes the icon size, draws the
 * descriptor's default value and applies the stored visibility. While no container is attached,
 * setVisible only records the flag and setValue passes the value to the base class without
 * drawing. onDestroyView detaches the container. Each setValue then rebuilds every tag: a title
 * plus one icon per menu action, with icon clicks routed to the delegate.
 */
package com.tickaroo.rubik.mvp.form

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.tickaroo.apimodel.IRubikActionableRowItem
import com.tickaroo.apimodel.IRubikMenuAction
import com.tickaroo.common.config.Tickaroo
import com.tickaroo.rubik.mvp.R
import com.tickaroo.rubik.ui.forms.TagListFormFieldDescriptor
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup
import com.tickaroo.rubik.ui.forms.client.ITagListFormField
import com.tickaroo.rubik.ui.forms.client.ITagListFormFieldDelegate

class TikTagListFormField(group: IFormFieldGroup, val tagListFormFieldDelegate: ITagListFormFieldDelegate, val tagListFormFieldDescriptor: TagListFormFieldDescriptor) : TikFormField<Array<IRubikActionableRowItem>>(group, tagListFormFieldDescriptor, tagListFormFieldDelegate), ITagListFormField {


    /**
     * Null before setViews and after onDestroyView; every drawing step checks it first.
     */
    private var container: FlexboxLayout? = null
    private var inflater: LayoutInflater? = null
    /**
     * Icon width in pixels, converted from 23 sp. For example, with a scaled density of 3 this
     * gives 69 px.
     */
    private var imageSize: Int = 0

    /**
     * Kept so that visibility set before the views exist is applied later in setViews.
     */
    private var isVisible = true

    fun setViews(container: FlexboxLayout, inflater: LayoutInflater) {
        this.container = container
        this.inflater = inflater
        val metrics = container.context.resources.displayMetrics
        imageSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 23f, metrics).toInt()

        // Render default values
        setValue(tagListFormFieldDescriptor.defaultValue)
        // Applies any setVisible call made before the container existed.
        setVisible(isVisible)
    }


    override fun setVisible(visible: Boolean) {
        isVisible = visible
        if (container != null) {
            container!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        // Only the container is cleared, which turns later setValue and setVisible calls into
        // state-only updates until setViews runs again.
        container = null
    }

    override fun setError(message: String?) {

        // With no container attached, a null context is passed.
        showToastError(message, container?.context)
    }

    override fun setValue(values: Array<IRubikActionableRowItem>?) {
        super.setValue(values)
        if (container != null) {
            container!!.removeAllViews()
            // Iterates the base class's value rather than the values argument.
            for (item in value) {

                // Inflated with the container as parent to get layout params, but not attached; it
                // is added only after its icons are in place.
                val itemContainer = inflater?.inflate(R.layout.tag_list_form_field_item, container, false) as LinearLayout


                val actionContainer = itemContainer.findViewById<LinearLayout>(R.id.row_event_tags_item_action_container)

                // The title view is nested inside the action container
                (actionContainer.findViewById(R.id.tags_item_text) as TextView).text = item.item.title

                for (action in item.actions) {
                    if (action is IRubikMenuAction) {
                        val actionView = ImageView(container?.context)
                        // Fixed width of imageSize, stretched to the full height of the row.
                        val lp = LinearLayout.LayoutParams(imageSize, ViewGroup.LayoutParams.MATCH_PARENT)
                        actionView.layoutParams = lp


                        val tikImageLoader = Tickaroo.getHttpConfig().imageLoader
                        tikImageLoader.loadImage(container!!.context, action.icon, actionView)


                        actionView.setOnClickListener { tagListFormFieldDelegate.triggerRubikAction(action) }
                        // Reads the enabled flag when the tag is drawn, so a later change takes
                        // effect only on the next setValue.
                        actionView.isClickable = descriptor.isEnabled

                        actionContainer.addView(actionView)
                    }
                }

                container!!.addView(itemContainer)
            }
        }
    }
}
