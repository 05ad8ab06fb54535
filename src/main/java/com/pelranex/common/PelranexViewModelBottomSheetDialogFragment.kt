/*
 * Base bottom-sheet dialog fragment that shows a Compose screen driven by a view-model controller,
 * forwarding its lifecycle, results and navigation to one VMDFragmentDelegate instance. onCreate
 * must run first: it hands the delegate this fragment and the controller, and onCreateView then
 * asks the delegate for a view that renders the subclass's ComposableContent. onViewCreated
 * adjusts the sheet behaviour, and onDismiss and onDestroy each notify the delegate after the
 * framework has run. Every navigation and side-effect override passes its arguments unchanged to
 * the delegate, so what each route does is decided there, not here.
 */
package com.pelranex.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.common.fragmentdelegate.VMDFragmentDelegate
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.model.voila.SSONavigationData
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.toast.Toast
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.BaseViewModelController
import com.pelranex.common.viewmodels.common.navigation.ExternalDeepLink
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.InputDialogNavigationData
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate

/**
 * The type parameters tie the controller to its view model VM and navigation delegate N, so
 * ComposableContent receives the same VM type the controller works with. The delegate is a
 * constructor parameter with a default instance, so a subclass can pass its own.
 */
abstract class PelranexViewModelBottomSheetDialogFragment<
            VMC : BaseViewModelController<VM, N>,
            VM : BaseViewModel,
            N : BaseNavigationDelegate
            >(
        private val fragmentDelegate: VMDFragmentDelegate<VMC, VM, N> = VMDFragmentDelegate()
) :
        BottomSheetDialogFragment(),
        ResultHandlingFragment,
        VoilaNavigationDelegate {
        
        // Null when the host activity is not a BaseActivity or the fragment is not attached,
        // because as? yields null instead of throwing.
        protected val baseActivity: BaseActivity?
                get() = this.activity as? BaseActivity
        
        // The style returned here themes the BottomSheetDialog that the superclass builds.
        override fun getTheme(): Int = R.style.Theme_BottomSheetDialog
        
        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // The delegate is given this fragment and the controller before its own onCreate,
                // and the abstract viewModelController getter is read at this point, so a subclass
                // must be able to supply it by onCreate.
                fragmentDelegate.fragment = this
                fragmentDelegate.viewModelController = viewModelController
                fragmentDelegate.onCreate()
        }
        
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
                // The lambda receives the VM and renders the subclass's ComposableContent with it;
                // this runs after onCreate, so the delegate already holds the controller.
                return fragmentDelegate.onCreateView { ComposableContent(viewModel = it) }
        }
        
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                (dialog as BottomSheetDialog).behavior.apply {
                        // The sheet opens fully expanded; with skipCollapsed a downward drag hides
                        // it instead of stopping at the collapsed peek height, and isFitToContents
                        // keeps the expanded height equal to the content height.
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                        isFitToContents = true
                }
        }

        override fun onDestroy() {
                super.onDestroy()
                // The delegate is notified only after the framework's onDestroy has finished.
                fragmentDelegate.onDestroy()
        }
        
        override fun onDismiss(dialog: DialogInterface) {
                super.onDismiss(dialog)
                // Dismissal is reported separately from destruction, so the delegate hears of each
                // dismissal as soon as the framework has handled it.
                fragmentDelegate.onDismiss()
        }
        
        // Subclasses draw the whole sheet here from the VM handed over by the delegate-built view.
        @Composable
        abstract fun ComposableContent(viewModel: VM)
        
        // This class passes the controller to the delegate only in onCreate, so a different
        // instance returned by the getter later never reaches the delegate.
        abstract val viewModelController: VMC
        
        override fun handleResult(resultKey: String?, resultSerializedData: String?) {
                // Both the key and the serialized data may be null and are passed through
                // unchecked.
                fragmentDelegate.handleResult(resultKey = resultKey, resultSerializedData = resultSerializedData)
        }
        
        override fun navigateBack(
                resultKey: String?,
                resultSerializedData: String?,
                handleAfterDismiss: Boolean
        ) {
                // handleAfterDismiss is passed through unchanged; whether the result is delivered
                // before or after the sheet closes is up to the delegate.
                fragmentDelegate.navigateBack(resultKey, resultSerializedData, handleAfterDismiss)
        }
        
        override fun navigateToDeepLink(route: String) {
                // Like the other navigation overrides below, this only forwards its argument to
                // the delegate.
                fragmentDelegate.navigateToDeepLink(route)
        }
        
        override fun navigateToEmail(recipient: String, subject: String) {
                fragmentDelegate.navigateToEmail(recipient, subject)
        }
        
        override fun navigateToExternalDeepLink(externalDeepLink: ExternalDeepLink) {
                fragmentDelegate.navigateToExternalDeepLink(externalDeepLink)
        }
        
        override fun navigateToFoodJourney() {
                fragmentDelegate.navigateToFoodJourney()
        }
        
        override fun navigateToGigya(navigationData: GigyaNavigationData) {
                fragmentDelegate.navigateToGigya(navigationData)
        }
        
        override fun navigateToLoadedOffersDialog(navigationData: LoadedOffersNavigationData) {
                fragmentDelegate.navigateToLoadedOffersDialog(navigationData)
        }
        
        override fun navigateToLoyaltyCard() {
                fragmentDelegate.navigateToLoyaltyCard()
        }
        
        override fun navigateToMore() {
                fragmentDelegate.navigateToMore()
        }
        
        override fun navigateToPhoneCall(phoneNumber: String) {
                fragmentDelegate.navigateToPhoneCall(phoneNumber)
        }
        
        override fun navigateToShoppingCart(navigationData: CartNavigationData) {
                fragmentDelegate.navigateToShoppingCart(navigationData)
        }
        
        override fun navigateToStoreLocator() {
                fragmentDelegate.navigateToStoreLocator()
        }
        
        override fun navigateToStoreSelection() {
                fragmentDelegate.navigateToStoreSelection()
        }
        
        override fun navigateToStoreSelector() {
                fragmentDelegate.navigateToStoreSelector()
        }
        
        override fun navigateToUrl(url: String) {
                fragmentDelegate.navigateToUrl(url)
        }

        override fun navigateToVoilaDialog(voilaDialogNavigationData: VoilaDialogNavigationData) {
                fragmentDelegate.navigateToVoilaDialog(voilaDialogNavigationData)
        }

        override fun navigateToVoilaSSO(ssoNavigationData: SSONavigationData) {
                fragmentDelegate.navigateToVoilaSSO(ssoNavigationData)
        }

        override fun setBlockingLoadingVisible(isVisible: Boolean) {
                // Both true and false go straight to the delegate; this class keeps no loading
                // state of its own.
                fragmentDelegate.setBlockingLoadingVisible(isVisible)
        }
        
        override fun showDialog(navigationData: DialogNavigationData) {
                fragmentDelegate.showDialog(navigationData)
        }

        override fun showInputDialog(navigationData: InputDialogNavigationData) {
                fragmentDelegate.showInputDialog(navigationData)
        }
        
        override fun showLegacyToastErrorMessage(message: String) {
                fragmentDelegate.showLegacyToastErrorMessage(message)
        }

        override fun showLegacyToastSuccessMessage(message: String) {
                fragmentDelegate.showLegacyToastSuccessMessage(message)
        }
        
        override fun showPushNotificationPermissionDialog() {
                fragmentDelegate.showPushNotificationPermissionDialog()
        }
        
        override fun showToast(toast: Toast?) {
                // A null toast is forwarded as is rather than filtered out here.
                fragmentDelegate.showToast(toast)
        }
        
        override fun update(resultKey: String?, resultSerializedData: String?) {
                // Differs from handleResult only in which delegate method receives the same key
                // and data pair.
                fragmentDelegate.update(resultKey, resultSerializedData)
        }
}
