/*
 * Routes a loaded loyalty identity state to the one callback that matches what the user still
 * lacks: a linked card, code verification or login.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData

class LoyaltyIdentityStateHandler(
    private val linkCardAction: () -> Unit,
    private val onCodeVerification: () -> Unit,
    private val loginAction: () -> Unit
) : (DataState.Data<LoyaltyIdentityViewData, Throwable>) -> Unit {
    override fun invoke(loyaltyIdentityState: DataState.Data<LoyaltyIdentityViewData, Throwable>) {

        // Any value other than these three cases triggers nothing.
        when (loyaltyIdentityState.value) {
            LoyaltyIdentityViewData.NotLinked -> linkCardAction()
            is LoyaltyIdentityViewData.NotVerified -> onCodeVerification()
            LoyaltyIdentityViewData.NotLoggedIn -> loginAction()
            else -> Unit
        }
    }
}
