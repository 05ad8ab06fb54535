/*
 * Builds a flag and animation pair from the loyalty identity state.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

internal object OffersBindHeaderAnimation : (DataState<LoyaltyIdentityViewData, Throwable>) -> Pair<Boolean, VMDAnimation> {
    override fun invoke(state: DataState<LoyaltyIdentityViewData, Throwable>): Pair<Boolean, VMDAnimation> {
        // The flag is true for any non-Value identity or a null value(), and a fresh Tween is
        // created on every call.
        return Pair(state.value() !is LoyaltyIdentityViewData.Value, com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation.Tween())
    }
}
