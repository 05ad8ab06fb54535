/*
 * A no-argument function object whose invocation does nothing.
 */
package com.pelranex.offers

object OffersHomeViewEmpty : () -> Unit {
    override fun invoke() {}
}
