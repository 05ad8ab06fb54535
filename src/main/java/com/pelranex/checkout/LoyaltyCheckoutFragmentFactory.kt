/*
 * Creates a new CheckoutLoyaltyFragment on every call, typed as a plain Fragment.
 */
package com.pelranex.checkout

import androidx.fragment.app.Fragment

object LoyaltyCheckoutFragmentFactory {
    fun make(): Fragment {
        return CheckoutLoyaltyFragment()
    }
}
