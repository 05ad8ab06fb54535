/*
 * Holds the loyalty cart summary's label, read through KWord, and its background drawable
 * resource.
 */
package com.pelranex.checkout

import com.dralanor.trikot.kword.KWord
import com.pelranex.R
import com.pelranex.common.localization.KWordTranslation

object LoyaltyCheckoutConfiguration {
    val text = KWord[KWordTranslation.LOYALTY_CART_SUMMARY_LABEL]
    val background = R.drawable.background_loyalty_cart
}
