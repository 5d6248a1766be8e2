/*
 * Declares a contract for holding one mutable, nullable screen reference.
 */
package com.tickaroo.common.amateure.common.navi

import com.tickaroo.apimodel.IScreen

interface INaviProvider {
    var navi: IScreen?
}
