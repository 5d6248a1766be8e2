/*
 * Holds an adapter delegate plus an optional view type, which ScreenItemsAmateureAdapter registers
 * explicitly when non-null.
 */
package com.tickaroo.ui.amateure.recyclerview.adapter

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate
import com.tickaroo.ui.model.screen.TikScreenItem

data class AdapterData(
    val adapterDelegate: AdapterDelegate<List<TikScreenItem>>,
    val viewType: Int? = null
)
