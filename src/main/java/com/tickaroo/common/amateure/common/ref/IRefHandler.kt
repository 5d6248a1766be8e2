/*
 * Declares a contract for reacting to a ref together with an optional display title.
 */
package com.tickaroo.common.amateure.common.ref

import com.tickaroo.apimodel.IAbstractRef

interface IRefHandler {
    fun handleRef(ref: IAbstractRef?, title: String?)
}
