/*
 * String constants naming navigation results for loyalty card linking.
 */
package com.pelranex.common.viewmodels.common.navigation

object NavigationResultKey {
    const val loyaltyCardLinking = "loyaltyCardLinking"
    const val loyaltyCardLinking_login = "loyaltyCardLinking_login"
}
