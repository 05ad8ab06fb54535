/*
 * Casts an untyped value to a Value loyalty identity; anything else, null included, makes the cast
 * throw.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

internal object OffersBindHeaderCastValue : (Any?) -> LoyaltyIdentityViewData.Value {
    override fun invoke(value: Any?): LoyaltyIdentityViewData.Value {
        return value as LoyaltyIdentityViewData.Value
    }
}
