/*
 * Lists the destinations that can be requested for Gigya screens as a sealed hierarchy, so an
 * exhaustive when over it must handle each case; only Login and CreateAccount carry data, and the
 * rest are singletons.
 */
package com.pelranex.common.gigya

import com.pelranex.common.analytics.Screen
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import kotlinx.serialization.Serializable

@Serializable
sealed interface GigyaNavigationData {
    /**
     * Both post-login fields default to null, so only screen must be supplied.
     */
    @Serializable
    data class Login(
        val postLoginRoute: String? = null,
        val postLoginResult: NavigationDataForResult? = null,
        val screen: Screen
    ) :
        GigyaNavigationData

    @Serializable
    data class CreateAccount(val postLoginRoute: String? = null) : GigyaNavigationData

    data object ProfileUpdate : GigyaNavigationData

    data object PhoneNumberTFA : GigyaNavigationData

    data object EmailPreferences : GigyaNavigationData

    data object OtherEmailPreferences : GigyaNavigationData

    data object Subscribe : GigyaNavigationData

    data object ShoppingPreferences : GigyaNavigationData

    data object FoodInterestsPreferences : GigyaNavigationData

    data object LifestylePreferences : GigyaNavigationData
}
