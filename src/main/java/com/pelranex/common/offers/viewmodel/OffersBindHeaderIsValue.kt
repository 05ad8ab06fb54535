/*
 * Type test for a Value loyalty identity on an untyped value; null gives false.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

internal object OffersBindHeaderIsValue : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return value is LoyaltyIdentityViewData.Value
    }
}
