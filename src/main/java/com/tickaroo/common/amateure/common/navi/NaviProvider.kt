/*
 * Implements the screen-holding contract with a plain property that starts as null unless given.
 */
package com.tickaroo.common.amateure.common.navi

import com.tickaroo.apimodel.IScreen

class NaviProvider(override var navi: IScreen? = null) : INaviProvider
