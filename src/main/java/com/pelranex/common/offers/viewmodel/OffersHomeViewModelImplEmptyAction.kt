/*
 * A no-op action that does nothing when invoked.
 */
package com.pelranex.common.offers.viewmodel

internal object OffersHomeViewModelImplEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
