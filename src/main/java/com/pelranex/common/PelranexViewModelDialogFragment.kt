/*
 * Base DialogFragment for Compose screens, built on a VMDFragmentDelegate that receives the
 * fragment and controller in onCreate, before onCreateView asks it for the content view. The
 * dialog window is made transparent so the Compose content draws the whole surface. onStart and
 * onStop turn into onBecameVisible and onBecameHidden, which the delegate receives as
 * TabNavigableFragment callbacks. A custom Dialog offers each cancel, from back press or outside
 * touch, to the controller first, and every navigation and side-effect override forwards to the
 * delegate unchanged.
 */
package com.pelranex.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import com.pelranex.BaseActivity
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
import com.pelranex.util.TabNavigableFragment

/**
 * Base class used for all dialogs with compose screens.
 * It is responsible for:
 * - connecting viewModelController with viewModel which have the same lifecycle as fragment/dialog
 * - handling results for fragment results
 * - being ViewModelDelegate - navigation delegate and side effect handler
 * */
abstract class PelranexViewModelDialogFragment<
        VMC : BaseViewModelController<VM, N>,
        VM : BaseViewModel,
        N : BaseNavigationDelegate
        >(
    private val fragmentDelegate: VMDFragmentDelegate<VMC, VM, N> = VMDFragmentDelegate()
) :
    DialogFragment(),
    ResultHandlingFragment,
    VoilaNavigationDelegate,
    TabNavigableFragment {

    // Null when the host is not a BaseActivity or the fragment is detached, since as? returns null
    // rather than throwing.
    protected val baseActivity: BaseActivity?
        get() = this.activity as? BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This order matters: the delegate must hold the fragment and controller before its
        // onCreate, and the abstract viewModelController getter is evaluated here, so subclasses
        // must have it ready by onCreate.
        fragmentDelegate.fragment = this
        fragmentDelegate.viewModelController = viewModelController
        fragmentDelegate.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists here because DialogFragment calls onCreateDialog before
        // onCreateView; the safe calls skip this step when there is no dialog or window, as when
        // the fragment is not shown as a dialog.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The lambda receives the VM from the delegate and renders the subclass's
        // ComposableContent with it.
        return fragmentDelegate.onCreateView { ComposableContent(viewModel = it) }
    }

    override fun onStart() {
        super.onStart()
        // Visibility follows the start and stop callbacks, so it is reported again each time the
        // host comes back to the foreground, not only on the first show.
        onBecameVisible()
    }

    override fun onStop() {
        super.onStop()
        // Reported after the framework's onStop, and always before onDestroy when the fragment is
        // torn down.
        onBecameHidden()
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentDelegate.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal is reported separately from onDestroy, after the framework has handled it.
        fragmentDelegate.onDismiss()
    }

    // A plain Dialog with the fragment's theme; overriding cancel lets both back presses and
    // touches outside the dialog reach the controller before the dialog closes.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireContext(), theme) {
            override fun cancel() {
                // A true result means the controller consumed the back press and the dialog stays
                // open; false lets super.cancel close it as usual.
                if (!viewModelController.onPlatformBackPressed()) {
                    super.cancel()
                }
            }
        }

    @Composable
    abstract fun ComposableContent(viewModel: VM)

    // Handed to the delegate only in onCreate; a different instance returned later is not passed
    // on by this class.
    abstract val viewModelController: VMC

    override fun handleResult(resultKey: String?, resultSerializedData: String?) {
        // Nullable key and data go to the delegate unchecked.
        fragmentDelegate.handleResult(resultKey = resultKey, resultSerializedData = resultSerializedData)
    }

    override fun navigateBack(
        resultKey: String?,
        resultSerializedData: String?,
        handleAfterDismiss: Boolean
    ) {
        // handleAfterDismiss passes through unchanged; the delegate decides when the result is
        // delivered relative to dismissal.
        fragmentDelegate.navigateBack(resultKey, resultSerializedData, handleAfterDismiss)
    }

    override fun navigateToDeepLink(route: String) {
        // This and the other navigation and side-effect overrides only forward their arguments to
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

    override fun onBecameHidden() {
        // Reached from onStop and from any caller using the TabNavigableFragment contract.
        fragmentDelegate.onBecameHidden()
    }

    override fun onBecameVisible() {
        // Reached from onStart as well as from callers using the TabNavigableFragment contract.
        fragmentDelegate.onBecameVisible()
    }

    override fun setBlockingLoadingVisible(isVisible: Boolean) {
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
        // A null toast is forwarded, not filtered.
        fragmentDelegate.showToast(toast)
    }

    override fun update(resultKey: String?, resultSerializedData: String?) {
        // Differs from handleResult only in which delegate method receives the key and data.
        fragmentDelegate.update(resultKey, resultSerializedData)
    }
}
