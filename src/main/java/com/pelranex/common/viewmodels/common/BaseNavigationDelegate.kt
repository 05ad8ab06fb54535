/*
 * Declares the navigation and feedback requests a screen controller makes of the platform layer.
 * These cover going back with an optional result, one-time updates, email, phone, URL and
 * deep-link handoffs, in-app destinations, toasts and dialogs. It extends the framework's
 * navigation delegate; BaseViewModelController is typed on it and reaches it through
 * navigationDelegate.
 */
package com.pelranex.common.viewmodels.common

import com.dralanor.trikot.viewmodels.declarative.controller.VMDNavigationDelegate
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.toast.Toast
import com.pelranex.common.viewmodels.common.navigation.ExternalDeepLink
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.InputDialogNavigationData

interface BaseNavigationDelegate : VMDNavigationDelegate {
    fun setBlockingLoadingVisible(isVisible: Boolean)
    /**
     * The key and serialized string both default to null, while
     * BaseViewModelController.handleBackData takes the same pair as non-null strings.
     */
    fun navigateBack(
        resultKey: String? = null,
        resultSerializedData: String? = null,
        handleAfterDismiss: Boolean = false
    )

    /**
     * Triggers a one time update that will be read in the [BaseViewModelController.handleBackData] method
     */
    fun update(resultKey: String? = null, resultSerializedData: String? = null)
    fun showPushNotificationPermissionDialog()
    fun navigateToEmail(recipient: String, subject: String)
    fun navigateToPhoneCall(phoneNumber: String)
    fun navigateToMore()
    fun navigateToUrl(url: String)
    /**
     * Takes an in-app route string, whereas navigateToExternalDeepLink takes an ExternalDeepLink
     * value instead.
     */
    fun navigateToDeepLink(route: String)
    fun navigateToExternalDeepLink(externalDeepLink: ExternalDeepLink)
    fun navigateToLoyaltyCard()
    fun navigateToStoreLocator()
    fun navigateToStoreSelector()
    fun navigateToFoodJourney()
    fun navigateToGigya(navigationData: GigyaNavigationData)
    /** Shows [toast]; null hides the toast shown. */
    fun showToast(toast: Toast?)
    /**
     * The legacy success and error variants take a plain message string rather than a Toast.
     */
    fun showLegacyToastSuccessMessage(message: String)
    fun showLegacyToastErrorMessage(message: String)
    fun showDialog(navigationData: DialogNavigationData)
    fun showInputDialog(navigationData: InputDialogNavigationData)
    fun navigateToVoilaDialog(voilaDialogNavigationData: VoilaDialogNavigationData)
    fun navigateToShoppingCart(navigationData: CartNavigationData)
    fun navigateToLoadedOffersDialog(navigationData: LoadedOffersNavigationData)
}
