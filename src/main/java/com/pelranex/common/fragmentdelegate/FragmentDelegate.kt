/*
 * Forwards navigation, dialog, toast and loading requests from a fragment to its hosting activity,
 * which it reaches by casting the fragment's activity to BaseActivity. The fragment property must
 * be assigned before any other member runs. When the activity is missing or is not a BaseActivity,
 * each forwarded call is skipped without error. Most navigation methods then dismiss the fragment
 * if it is a DialogFragment, so a dialog closes once it has handed off the next screen. The back
 * and store-selection paths also record a fragment result on the activity.
 */
package com.pelranex.common.fragmentdelegate

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.pelranex.BaseActivity
import com.pelranex.BaseFragment
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.model.voila.SSONavigationData
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.toast.Toast
import com.pelranex.common.viewmodels.common.navigation.ExternalDeepLink
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.InputDialogNavigationData
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate
import com.pelranex.model.Cart
import com.pelranex.model.ProductBasicData
import com.pelranex.usecase.navigation.ShowVoilaDialogNavigationDelegate
import com.pelranex.usecase.navigation.ShowVoilaNearMatchDialogNavigationDelegate
import com.pelranex.usecase.navigation.ShowVoilaTransferDialogNavigationDelegate
import com.pelranex.util.TabNavigableFragment
import com.pelranex.viewmodel.voila.CFC2VoilaNavigationDelegate

open class FragmentDelegate :
    VoilaNavigationDelegate,
    TabNavigableFragment,
    ShowVoilaTransferDialogNavigationDelegate,
    ShowVoilaNearMatchDialogNavigationDelegate,
    ShowVoilaDialogNavigationDelegate,
    CFC2VoilaNavigationDelegate {

    /**
     * Must be assigned before any other member is used, since reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment

    /**
     * Null while the fragment is detached or when the host activity is not a BaseActivity, and
     * every forwarding call below then does nothing.
     */
    protected val baseActivity
        get() = fragment.activity as? BaseActivity

    val baseFragment
        get() = fragment as? BaseFragment

    /**
     * Only a DialogFragment is dismissed; a plain fragment is left in place, so the same call is
     * harmless for either kind of host.
     */
    private fun dismissIfRelevant() {
        (fragment as? DialogFragment)?.dismiss()
    }

    override fun update(resultKey: String?, resultSerializedData: String?) {
        baseActivity?.update(resultKey, resultSerializedData)
    }

    /**
     * Records the result on the activity, then closes this screen by dismissing a dialog or
     * popping a regular fragment.
     */
    override fun navigateBack(
        resultKey: String?,
        resultSerializedData: String?,
        handleAfterDismiss: Boolean
    ) {
        // Without a BaseActivity, no result is recorded and nothing is closed.
        baseActivity?.let {
            // Set before closing so the result is stored before this screen leaves; dismiss()
            // returns Unit, so the elvis branch runs popFragment only when the fragment is not a
            // DialogFragment.
            it.setFragmentResult(resultKey, resultSerializedData)
            (fragment as? DialogFragment)?.let { dialog ->
                dialog.dismiss()
            } ?: it.popFragment()
        }
    }

    /**
     * Loading and toast requests only forward and never dismiss, so a dialog stays open while
     * showing them.
     */
    override fun setBlockingLoadingVisible(isVisible: Boolean) {
        baseActivity?.setBlockingLoadingVisible(isVisible)
    }

    override fun showLegacyToastErrorMessage(message: String) {
        baseActivity?.showLegacyToastErrorMessage(message)
    }

    override fun showLegacyToastSuccessMessage(message: String) {
        baseActivity?.showLegacyToastSuccessMessage(message)
    }

    override fun showToast(toast: Toast?) {
        baseActivity?.showToast(toast)
    }

    /**
     * Each navigation method from here forwards first and then dismisses a dialog host, so the
     * activity acts before the dialog goes away. For example, a DialogFragment calling
     * navigateToDeepLink forwards the route and then closes, while a plain fragment stays on
     * screen.
     */
    override fun navigateToUrl(url: String) {
        baseActivity?.navigateToUrl(url)
        // The dismissal does not depend on baseActivity, so a dialog still closes even when the
        // forward was skipped.
        dismissIfRelevant()
    }

    override fun navigateToDeepLink(route: String) {
        baseActivity?.navigateToDeepLink(route)
        dismissIfRelevant()
    }

    override fun navigateToExternalDeepLink(externalDeepLink: ExternalDeepLink) {
        baseActivity?.navigateToExternalDeepLink(externalDeepLink)
        dismissIfRelevant()
    }

    override fun navigateToLoadedOffersDialog(navigationData: LoadedOffersNavigationData) {
        baseActivity?.navigateToLoadedOffersDialog(navigationData)
        dismissIfRelevant()
    }

    override fun showDialog(navigationData: DialogNavigationData) {
        baseActivity?.showDialog(navigationData)
        dismissIfRelevant()
    }

    override fun showPushNotificationPermissionDialog() {
        baseActivity?.showPushNotificationPermissionDialog()
        dismissIfRelevant()
    }

    override fun showInputDialog(navigationData: InputDialogNavigationData) {
        baseActivity?.showInputDialog(navigationData)
        dismissIfRelevant()
    }

    override fun navigateToVoilaDialog(voilaDialogNavigationData: VoilaDialogNavigationData) {
        baseActivity?.navigateToVoilaDialog(voilaDialogNavigationData)
        dismissIfRelevant()
    }

    override fun navigateToGigya(navigationData: GigyaNavigationData) {
        baseActivity?.navigateToGigya(navigationData)
        dismissIfRelevant()
    }

    override fun navigateToPhoneCall(phoneNumber: String) {
        baseActivity?.navigateToPhoneCall(phoneNumber)
        dismissIfRelevant()
    }

    override fun navigateToEmail(recipient: String, subject: String) {
        baseActivity?.navigateToEmail(
            recipient = recipient,
            subject = subject
        )
        dismissIfRelevant()
    }

    override fun navigateToMore() {
        baseActivity?.navigateToMore()
        dismissIfRelevant()
    }

    override fun navigateToShoppingCart(navigationData: CartNavigationData) {
        baseActivity?.navigateToShoppingCart(navigationData)
        dismissIfRelevant()
    }

    override fun navigateToLoyaltyCard() {
        baseActivity?.navigateToLoyaltyCard()
        dismissIfRelevant()
    }

    override fun navigateToStoreLocator() {
        baseActivity?.navigateToStoreLocator()
        dismissIfRelevant()
    }

    override fun navigateToStoreSelector() {
        baseActivity?.navigateToStoreSelector()
        dismissIfRelevant()
    }

    /**
     * Empty hooks that subclasses may override, as LegacyFragmentDelegate does for
     * onBecameVisible.
     */
    override fun onBecameHidden() {}

    override fun onBecameVisible() {}

    override fun showVoilaTransferDialog(
        voilaAvailabilityType: VoilaAvailabilityTypeCore,
        typeExtraInfo: String,
        products: List<ProductBasicData>,
        source: TransferShoppingCartToVoilaSourceCore,
        postalCode: String?
    ) {
        // Maps the interface call to the activity's fragment-based variant, passing the arguments
        // in the same order; postalCode may be null here, unlike in showVoilaDialog.
        baseActivity?.showVoilaTransferDialogFragment(
            voilaAvailabilityType,
            typeExtraInfo,
            products,
            source,
            postalCode
        )
        dismissIfRelevant()
    }

    override fun showVoilaNearMatchDialog(
        voilaAvailabilityTypeCore: VoilaAvailabilityTypeCore,
        voilaNearMatchProductId: String
    ) {
        baseActivity?.showVoilaNearMatchDialogFragment(
            voilaAvailabilityTypeCore,
            voilaNearMatchProductId
        )
        dismissIfRelevant()
    }

    /**
     * One of two navigateToVoilaSSO overloads, told apart by parameter type; both forward to the
     * activity method of the same name.
     */
    override fun navigateToVoilaSSO(ssoNavigationDataCore: SSONavigationDataCore) {
        baseActivity?.navigateToVoilaSSO(ssoNavigationDataCore)
        dismissIfRelevant()
    }

    override fun showVoilaDialog(
        voilaAvailabilityType: VoilaAvailabilityTypeCore,
        postalCode: String
    ) {
        baseActivity?.showVoilaDialog(voilaAvailabilityType, postalCode)
        dismissIfRelevant()
    }

    override fun showVoilaDialogWithProduct(
        voilaAvailabilityType: VoilaAvailabilityTypeCore,
        postalCode: String,
        productToAdd: Cart.Shipment.LineItemDetail
    ) {
        baseActivity?.showVoilaDialogWithProduct(
            voilaAvailabilityType,
            postalCode,
            productToAdd
        )
        dismissIfRelevant()
    }

    override fun navigateToVoilaSSO(ssoNavigationData: SSONavigationData) {
        baseActivity?.navigateToVoilaSSO(ssoNavigationData)
        dismissIfRelevant()
    }

    override fun navigateToStoreSelection() {
        // Signals store selection only by setting a fragment result under this key with empty
        // data, and navigates nowhere itself.
        baseActivity?.setFragmentResult("resultNavigateToStoreSelection", "")
        dismissIfRelevant()
    }

    override fun navigateToFoodJourney() {
        baseActivity?.navigateToFoodJourney()
        dismissIfRelevant()
    }
}
