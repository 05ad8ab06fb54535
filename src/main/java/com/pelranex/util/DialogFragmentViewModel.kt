/*
 * Base dialog fragment that builds its view model in onCreate and hands it, together with itself,
 * to a LegacyViewModelFragmentDelegate, which then receives every navigation, dialog, toast and
 * result call this class forwards. Three subscription managers are tied to lifecycle spans: start
 * to stop, view creation to view destruction, and options menu creation to its destruction. At the
 * end of each span its manager is cancelled and replaced by a fresh one, so the next span
 * subscribes into a live manager. Subclasses override the four-argument onCreateView and
 * onStart(subscriptionManager) instead of the final platform callbacks, and receive the manager of
 * the matching span. While the fragment is started, the view model's isLoading value shows or
 * hides a DelayedProgressBar found in the activity's root view.
 */
package com.pelranex.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory
import com.pelranex.AndroidScope
import com.pelranex.BaseActivity
import com.pelranex.R
import com.pelranex.bridge.DialogNavigationDataCore
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.common.ResultHandlingFragment
import com.pelranex.common.fragmentdelegate.LegacyViewModelFragmentDelegate
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.controller.AnalyticsController
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.model.ProductBasicData
import com.pelranex.service.analytics.Screen
import com.pelranex.shared.views.DelayedProgressBar
import com.pelranex.viewmodel.ScreenNavigationDelegate
import com.pelranex.viewmodel.ScreenNavigationViewModel
import com.pelranex.viewmodel.ScreenViewModelMeta
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegate

/**
 * Base class for dialog fragments exhibiting <ViewModel> components
 *
 */
@ItchInjectable
abstract class DialogFragmentViewModel<VM : ScreenNavigationViewModel<ND>, ND: ScreenNavigationDelegate>
/**
 * The default argument gives each instance its own delegate, whose fragment and viewModel are
 * filled in only during onCreate.
 */
constructor(private val fragmentDelegate: LegacyViewModelFragmentDelegate<VM, ND> = LegacyViewModelFragmentDelegate()) :
    DialogFragment(),
    ResultHandlingFragment,
    TransferButtonsNavigationDelegate {

    /**
     * These lateinit factories and the controller are set by AndroidScope injection in onCreate;
     * reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var componentFactory: ViewModelComponentFactory

    lateinit var viewModelsFactory: ViewModelsFactory

    lateinit var analyticsController: AnalyticsController

    /**
     * Reads through to the delegate, so it is only usable after onCreate has assigned
     * createViewModel's result.
     */
    val viewModel: VM get() = fragmentDelegate.viewModel

    /**
     * Null while the fragment is detached or when the host activity is not a BaseActivity.
     */
    val baseActivity: BaseActivity? get() = activity as? BaseActivity

    /**
     * Final so that every subclass receives the view-span manager, which is cancelled in
     * onDestroyView.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(inflater, container, savedInstanceState, onViewCreatedToOnDestroyViewSubscriptionManager)
    }

    /**
     * The default returns null, so the dialog gets no custom view unless a subclass overrides
     * this.
     */
    open fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        subscriptionManager: SCRATCHSubscriptionManager
    ): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before createViewModel so that subclasses can use the injected factories
        // when building their view model.
        AndroidScope.get().inject(this)

        // The delegate needs its fragment and view model set before its own onCreate runs.
        fragmentDelegate.fragment = this
        fragmentDelegate.viewModel = createViewModel()
        fragmentDelegate.onCreate(LegacyScreen.Undefined)
    }

    /**
     * Final so the start-span manager is always passed on; subclasses hook in through the overload
     * below.
     */
    final override fun onStart() {
        super.onStart()
        onStart(onStartToOnStopSubscriptionManager)
    }

    /**
     * Overrides must call super to keep the loading indicator bound to isLoading.
     */
    open fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        setUpLoadingIndicator(subscriptionManager)
    }

    override fun onStop() {
        // Cancelling and then replacing the manager ends everything subscribed since onStart, and
        // the next onStart gets a fresh manager.
        SCRATCHCancelableUtil.safeCancel(onStartToOnStopSubscriptionManager)
        onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()
        super.onStop()
    }

    override fun onDestroyView() {
        // Detaches this fragment as the view model's navigation delegate before the view-span
        // subscriptions are cancelled.
        viewModel?.setNavigationDelegate(null)
        SCRATCHCancelableUtil.safeCancel(onViewCreatedToOnDestroyViewSubscriptionManager)
        onViewCreatedToOnDestroyViewSubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroyView()
    }

    override fun onDestroyOptionsMenu() {
        SCRATCHCancelableUtil.safeCancel(onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager)
        onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager = SCRATCHSubscriptionManager()
        super.onDestroyOptionsMenu()
    }

    /**
     * createViewModel is called during onCreate to instantiate a viewModel to be used by the subclass.
     *
     */
    abstract fun createViewModel(): VM

    /**
     * The managers for the three lifecycle spans; each is recreated after it is cancelled, so it
     * never stays in a cancelled state for the next span.
     */
    private var onCreateOptionsMenuToOnDestroyOptionsMenuSubscriptionManager = SCRATCHSubscriptionManager()
    private var onViewCreatedToOnDestroyViewSubscriptionManager = SCRATCHSubscriptionManager()
    private var onStartToOnStopSubscriptionManager = SCRATCHSubscriptionManager()

    private fun setUpLoadingIndicator(subscriptionManager: SCRATCHSubscriptionManager) {
        // The update is moved to the UI thread because the handler touches views; a null value
        // matches neither branch and leaves the indicator unchanged.
        viewModel?.observeOne(ScreenViewModelMeta.isLoading)
            ?.observeOn(UiThreadDispatchQueue.newInstance())
            ?.subscribe(subscriptionManager, object : SCRATCHObserver<Boolean>() {
                override fun onNext(value: Boolean?) {
                    if (value == true) {
                        showDelayedLoadingIndicator()
                    } else if (value == false) {
                        hideLoadingIndicator()
                    }
                }
            })
    }

    /**
     * The lookup is lazy, so it runs once. If the root view or the indicator is missing on first
     * access, null is kept and the show and hide calls do nothing for the life of this fragment.
     */
    private val loadingIndicator by lazy {
        getRootView()?.findViewById<DelayedProgressBar?>(R.id.loading_indicator)
    }

    fun showDelayedLoadingIndicator() {
        // The show call is made only when the bar exists and is not already shown; with a null bar
        // the comparison is false.
        if (loadingIndicator?.isShown == false) {
            loadingIndicator?.show()
        }
    }

    fun hideLoadingIndicator() {
        loadingIndicator?.hide()
    }

    private fun getRootView(): View? {
        // Searches the host activity's view hierarchy, not the dialog's own view.
        return activity?.findViewById(R.id.root)
    }

    /**
     * This override and those that follow forward unchanged to the delegate, which holds the
     * navigation and result handling.
     */
    override fun navigateToLogin(route: SCRATCHRoute, screen: Screen) {
        fragmentDelegate.navigateToLogin(route, screen)
    }

    override fun navigateToShoppingList(data: ShoppingListViewData) {
        fragmentDelegate.navigateToShoppingList(data)
    }

    override fun navigateToCommonPantryItems(route: SCRATCHRoute) {
        fragmentDelegate.navigateToCommonPantryItems(route)
    }

    override fun navigateToCart() {
        fragmentDelegate.navigateToCart()
    }

    override fun navigateToVoilaDialog(availability: VoilaAvailabilityTypeCore) {
        fragmentDelegate.navigateToVoilaDialog(availability)
    }

    override fun navigateToVoilaTransfer(
        availability: VoilaAvailabilityTypeCore,
        transferCode: String,
        products: List<ProductBasicData>,
    ) {
        fragmentDelegate.navigateToVoilaTransfer(availability, transferCode, products)
    }

    override fun handleResult(resultKey: String?, resultSerializedData: String?) {
        fragmentDelegate.handleResult(resultKey, resultSerializedData)
    }

    override fun showDialog(dialog: DialogViewModel) {
        fragmentDelegate.showDialog(dialog)
    }

    override fun showDialog(data: DialogNavigationDataCore) {
        fragmentDelegate.showDialog(data)
    }

    override fun showToastMessage(message: ToastMessage) {
        fragmentDelegate.showToastMessage(message)
    }
}
