/*
 * Destinations the more screen can request, one method each, added to the base navigation
 * delegate's methods.
 */
package com.pelranex.common.more.viewmodel

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface MoreNavigationDelegate :
    BaseNavigationDelegate {

    fun navigateToProfileUpdate()
    fun navigateToOnlineOrderHistory()
    fun navigateToSettings()
    fun navigateToContactUs()
    fun navigateToPreferenceCenter()
    fun navigateToPushNotifications()
    fun navigateToPrivacyPolicies()
    fun navigateToAbout()
}
