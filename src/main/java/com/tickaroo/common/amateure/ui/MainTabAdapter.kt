/*
 * Feeds a view pager from a list of navigation items. The count, titles and fragments all come
 * from the list held in navigationItems.
 */
package com.tickaroo.common.amateure.ui

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import com.tickaroo.apimodel.INavigationItem
import com.tickaroo.common.amateure.ui.defaults.DefaultFragmentBuilder

/**
 * One tab per navigation item, each a DefaultFragment for the item's ref.
 */
class MainTabAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    private var navigationItems: List<INavigationItem> = emptyList()

    /**
     * Only swaps the list; the pager sees the change after notifyDataSetChanged is called on this
     * adapter.
     */
    fun setNavigationItems(items: List<INavigationItem>) {
        navigationItems = items
    }

    /**
     * position must be below getCount. Each call builds a new fragment for that item's ref.
     */
    override fun getItem(position: Int): Fragment = DefaultFragmentBuilder.newDefaultFragment(navigationItems[position].ref)

    override fun getCount(): Int = navigationItems.size

    override fun getPageTitle(position: Int): CharSequence? = navigationItems[position].title

    // New navigation items replace all tabs.
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE
}
