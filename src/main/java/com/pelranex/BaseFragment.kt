package com.pelranex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.dralanor.circumflex.LocalizedStringSource
import com.dralanor.coffeeshop.util.concurrent.ThreadUtil
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.bridge.SSONavigationDataCore
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.bridge.transfershoppingcarttovoila.TransferShoppingCartToVoilaSourceCore
import com.pelranex.common.fragmentdelegate.FragmentDelegate
import com.pelranex.common.gigya.GigyaNavigationData
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.toast.Toast
import com.pelranex.common.viewmodels.common.BaseNavigationDelegate
import com.pelranex.common.viewmodels.common.navigation.ExternalDeepLink
import com.pelranex.common.viewmodels.dialog.DialogNavigationData
import com.pelranex.common.viewmodels.dialog.InputDialogNavigationData
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.ConnectivityController
import com.pelranex.controller.ShoppingListController
import com.pelranex.main.UpdatableActivity
import com.pelranex.model.Cart
import com.pelranex.model.ProductBasicData
import com.pelranex.shared.views.DelayedProgressBar
import com.pelranex.usecase.navigation.ShowVoilaDialogNavigationDelegate
import com.pelranex.usecase.navigation.ShowVoilaNearMatchDialogNavigationDelegate
import com.pelranex.usecase.navigation.ShowVoilaTransferDialogNavigationDelegate
import com.pelranex.util.TabNavigableFragment

/**
 * Effectively extends [BaseSubscriptionFragment] and simply contains the utility functions that the
 * Activity's level fragments need.
 */
@ItchInjectable
abstract class BaseFragment(
    private val fragmentDelegate: FragmentDelegate = FragmentDelegate()
) :
    BaseSubscriptionFragment(),
    LoadingIndicatorHandler,
    ShowVoilaTransferDialogNavigationDelegate,
    ShowVoilaNearMatchDialogNavigationDelegate,
    ShowVoilaDialogNavigationDelegate,
    BaseNavigationDelegate,
    TabNavigableFragment {
    /**
     * Null when the fragment is detached or hosted by another activity type; callers below then
     * silently do nothing.
     */
    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    /**
     * Same rule as baseActivity: pushFragment is a no-op unless the host implements
     * UpdatableActivity.
     */
    val updatableActivity: UpdatableActivity?
        get() = activity as? UpdatableActivity

    /**
     * Filled by injection in onCreate; reading it earlier throws.
     */
    lateinit var localizedStringSource: LocalizedStringSource

    lateinit var shoppingListController: ShoppingListController
    lateinit var analyticsController: AnalyticsController

    /** Convenience way of accessing our run-on-ui-thread queue */
    lateinit var uiThreadDispatchQueue: UiThreadDispatchQueue

    /**
     * Convenience way of accessing our loading indicator; null when the view has none.
     */
    val loadingIndicator: DelayedProgressBar?
        get() = view?.findViewById<DelayedProgressBar>(R.id.loading_indicator)
    private var loadingIndicatorShown = false
    private lateinit var lifecycleSubscriptionManager: SCRATCHSubscriptionManager
    var isReachable = false
        private set
    /**
     * Starts at -1 to mean no fetch has happened yet.
     */
    private var lastFetchData: Long = -1L

    /** Cancelled and replaced every time the fragment is paused. */
    var cancellableManager = CancellableManager()

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        lifecycleSubscriptionManager = subscriptionManager
        // Injection must run before anything reads the lateinit fields, otherwise they throw on
        // first access.
        AndroidScope.get().inject(this)
        // Follows the connectivity service that BaseActivity registers, until onDestroy.
        AndroidScope.get().get(ConnectivityController::class.java).reachabilityStateObservable
            .subscribe(subscriptionManager) { isReachable = it.result?.isReachable == true }
        // The delegate receives this fragment here, so every navigation or dialog call forwarded
        // to it is only valid after onCreate.
        fragmentDelegate.fragment = this
    }

    override fun onPause() {
        super.onPause()
        // Cancel before replacing, so work started while resumed stops at pause; anything added to
        // the old manager after this point would never be cancelled, so callers must read the
        // property fresh instead of caching it.
        cancellableManager.cancel()
        cancellableManager = CancellableManager()
    }

    /**
     * Default does nothing; subclasses override to clear their own state.
     */
    open fun reset() {
        return
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ) {
        super.onViewCreated(view, savedInstanceState, subscriptionManager)
        // Makes sure clicks don't "fall through" to the views under this fragment.
        view.isClickable = true

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and a recreated view registers a new one instead of stacking duplicates.
        baseActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Disable the callback, then let onBackPressed() handle the back press
            isEnabled = false
            // The callback is disabled first so that if onBackPressed() forwards the press back to
            // the dispatcher, it reaches the next callback or the activity instead of re-entering
            // this one.
            onBackPressed()
        }
    }

    /**
     * Called when a back press happens, subclasses can override it to add custom behavior.
     * By default, pops the fragment from the hosting activity.
     */
    open fun onBackPressed() {
        // Pop the fragment
        baseActivity?.popFragment()
    }

    /**
     * Subscribe to the [SCRATCHObservable] on the UI Thread, *but only for one time*.
     * @param observable represents the async events (as with all [SCRATCHObservable], may or may
     * not have events!)
     * @param callback is what will be called when said events happen
     */
    fun <T> subscribeOnce(observable: SCRATCHObservable<T>, callback: SCRATCHObservable.Callback<T>) {
        // first() limits delivery to a single event; observeOn makes the callback run on the UI
        // queue whatever thread emits.
        observable.first().observeOn(uiThreadDispatchQueue).subscribe(callback)
    }

    /**
     * Subscribe to the [SCRATCHObservable] on the UI Thread.
     * @param observable represents the async events (as with all [SCRATCHObservable], may or may
     * not have events!)
     * @param callback is what will be called when said events happen
     */
    fun <T> subscribe(observable: SCRATCHObservable<T>, callback: SCRATCHObservable.Callback<T>) {
        // Every event is delivered on the UI queue; the subscription is not tied to
        // cancellableManager, so it is not stopped on pause; it ends at onDestroy.
        lifecycleSubscriptionManager.add(observable.observeOn(uiThreadDispatchQueue).subscribe(callback))
    }

    override fun showDelayedLoadingIndicator() {
        // The flag is checked off the UI thread but set on it, so two quick calls can both pass
        // this check and post show() twice before the flag flips.
        if (!loadingIndicatorShown) {
            ThreadUtil.runOnUiThread {
                loadingIndicator?.show()
                // Set only after show() runs on the UI thread, so the flag tracks what was
                // actually posted to the view rather than what was requested.
                loadingIndicatorShown = true
            }
        }
    }

    override fun hideLoadingIndicator() {
        // Always posted, even when nothing is shown, so a hide that races a pending show still
        // resets the flag after it.
        ThreadUtil.runOnUiThread {
            loadingIndicator?.hide()
            loadingIndicatorShown = false
        }
    }

    /**
     * Root view of the hosting activity, if any.
     */
    open fun getRootView(): View? {
        // Null before attachment or when the activity layout has no root view.
        return activity?.findViewById(R.id.root)
    }

    override fun navigateToDeepLink(route: String) {
        baseActivity?.navigateToDeepLink(route)
    }

    fun pushFragment(fragment: Fragment) {
        updatableActivity?.pushFragment(fragment)
    }

    /**
     * The builder receives the activity as its Context, so the intent is only created when a
     * BaseActivity host exists.
     */
    fun startForResult(intent: (Context) -> Intent) {
        baseActivity?.run {
            // The result is delivered to the activity's launcher, not to this fragment.
            startForResult.launch(intent(this))
        }
    }

    /**
     * All navigation and dialog calls below are forwarded unchanged to the delegate that this
     * fragment was set on in onCreate.
     */
    override fun navigateBack(resultKey: String?, resultSerializedData: String?, handleAfterDismiss: Boolean) {
        fragmentDelegate.navigateBack(resultKey, resultSerializedData, handleAfterDismiss)
    }

    override fun update(resultKey: String?, resultSerializedData: String?) {
        fragmentDelegate.update(resultKey, resultSerializedData)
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

    override fun navigateToStoreSelector() {
        fragmentDelegate.navigateToStoreSelector()
    }

    override fun navigateToUrl(url: String) {
        fragmentDelegate.navigateToUrl(url)
    }

    override fun navigateToVoilaDialog(voilaDialogNavigationData: VoilaDialogNavigationData) {
        fragmentDelegate.navigateToVoilaDialog(voilaDialogNavigationData)
    }

    override fun navigateToVoilaSSO(navigationData: SSONavigationDataCore) {
        fragmentDelegate.navigateToVoilaSSO(navigationData)
    }

    override fun onBecameHidden() {
        fragmentDelegate.onBecameHidden()
    }

    override fun onBecameVisible() {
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
        fragmentDelegate.showToast(toast)
    }

    override fun showVoilaDialog(availabilityType: VoilaAvailabilityTypeCore, storeId: String) {
        fragmentDelegate.showVoilaDialog(availabilityType, storeId)
    }

    override fun showVoilaDialogWithProduct(
        availabilityType: VoilaAvailabilityTypeCore,
        storeId: String,
        lineItemDetail: Cart.Shipment.LineItemDetail
    ) {
        fragmentDelegate.showVoilaDialogWithProduct(availabilityType, storeId, lineItemDetail)
    }

    override fun showVoilaNearMatchDialog(availabilityType: VoilaAvailabilityTypeCore, storeId: String) {
        fragmentDelegate.showVoilaNearMatchDialog(availabilityType, storeId)
    }

    override fun showVoilaTransferDialog(
        availabilityType: VoilaAvailabilityTypeCore,
        storeId: String,
        products: List<ProductBasicData>,
        transferSource: TransferShoppingCartToVoilaSourceCore,
        note: String?
    ) {
        fragmentDelegate.showVoilaTransferDialog(availabilityType, storeId, products, transferSource, note)
    }
}
