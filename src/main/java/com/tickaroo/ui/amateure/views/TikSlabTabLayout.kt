/*
 * Gives every tab label in this TabLayout a bold slab typeface. Each constructor loads the font
 * from assets into typeface. Both addTab overrides let TabLayout add the tab first, then pass the
 * tab's resulting position to changeTabFace, which restyles that tab's TextView children.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView

class TikSlabTabLayout : TabLayout {

    private lateinit var typeface: Typeface

    constructor(context: Context) : super(context) {
        typeface = Typeface.createFromAsset(getContext().assets,
                "fonts/RobotoSlab-Bold.ttf")
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        typeface = Typeface.createFromAsset(getContext().assets,
                "fonts/RobotoSlab-Bold.ttf")
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        typeface = Typeface.createFromAsset(getContext().assets,
                "fonts/RobotoSlab-Bold.ttf")
    }

    private fun changeTabFace(position: Int) {
        // Assumes the first child is the strip holding one ViewGroup per tab, indexed by tab
        // position. A different child layout makes these casts throw ClassCastException.
        val vg = this.getChildAt(0) as ViewGroup

        val tabViewsGroup = vg.getChildAt(position) as ViewGroup

        for (i in 0..tabViewsGroup.childCount - 1) {
            val tabViewChild = tabViewsGroup.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.setTypeface(typeface, Typeface.NORMAL)
            }
        }
    }

    override fun addTab(tab: Tab, setSelected: Boolean) {
        super.addTab(tab, setSelected)
        changeTabFace(tab.position)
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        changeTabFace(tab.position)
    }
}
