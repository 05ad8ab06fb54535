/*
 * Base fragment that creates a screen view model and hands lifecycle events, results, toasts,
 * dialogs and navigation calls to a shared delegate. It also reacts to the view model's
 * blocking-loading flag and to its spotlight targets. onCreate must run before anything reads
 * viewModel, because the getter reads the instance that onCreate stores in the delegate. onStart
 * subscribes to isBlockingLoading and switches the loading indicator on the UI thread.
 * setupSpotlight waits for the root view to be measured, then chains two subscriptions (the
 * spotlight view model, then its targets) and builds overlays, retrying shortly afterwards if no
 * target can be aligned yet.
 */
package com.pelranex

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.dralanor.coffeeshop.extensions.doOnPreDrawWhenMeasured
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.event.SCRATCHObserver
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager
import com.dralanor.scratch.core.operation.UiThreadDispatchQueue
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.dralanor.scratch.viewmodel.PropertyField
import com.dralanor.scratch.viewmodel.components.dialog.DialogViewModel
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory
import com.pelranex.bridge.DialogNavigationDataCore
import com.pelranex.bridge.VoilaAvailabilityTypeCore
import com.pelranex.common.ResultHandlingFragment
import com.pelranex.common.fragmentdelegate.LegacyViewModelFragmentDelegate
import com.pelranex.common.main.viewmodel.LegacyScreen
import com.pelranex.controller.viewdata.ShoppingListViewData
import com.pelranex.model.ProductBasicData
import com.pelranex.service.analytics.Screen
import com.pelranex.util.spotlight.AlignedTarget
import com.pelranex.util.spotlight.MappedTarget
import com.pelranex.util.spotlight.SpotlightUtil
import com.pelranex.viewmodel.ScreenNavigationDelegate
import com.pelranex.viewmodel.ScreenNavigationViewModel
import com.pelranex.viewmodel.ScreenViewModelMeta
import com.pelranex.viewmodel.ToastMessage
import com.pelranex.viewmodel.spotlight.SpotlightTargetedItemList.SpotlightTargetedItem
import com.pelranex.viewmodel.spotlight.SpotlightViewModel
import com.pelranex.viewmodel.spotlight.SpotlightViewModelMeta
import com.pelranex.viewmodel.spotlight.target.SpotlightTargetViewModel
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegate

@ItchInjectable
abstract class BaseViewModelFragment<This : ScreenNavigationViewModel<Delegate>, Delegate : ScreenNavigationDelegate>(
    private val fragmentDelegate: LegacyViewModelFragmentDelegate<This, Delegate> = LegacyViewModelFragmentDelegate()
) : BaseFragment(fragmentDelegate),
    ResultHandlingFragment, TransferButtonsNavigationDelegate {

    /**
     * Called once from onCreate; a null result makes onCreate throw at the !! check, so subclasses
     * must return an instance.
     */
    abstract fun createViewModel(): This?

    val viewModel: This
        get() = fragmentDelegate.viewModel

    /**
     * Passed to the delegate's onCreate only after the view model has been stored.
     */
    abstract val legacyScreen: LegacyScreen
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; nothing in
     * this class assigns it.
     */
    lateinit var viewModelsFactory: ViewModelsFactory
    lateinit var componentFactory: ViewModelComponentFactory

    override fun onCreate(savedInstanceState: Bundle?, subscriptionManager: SCRATCHSubscriptionManager) {
        super.onCreate(savedInstanceState, subscriptionManager)
        // The view model must be stored before the delegate's onCreate runs and before any use of
        // viewModel. Otherwise the getter has nothing to return.
        fragmentDelegate.viewModel = createViewModel()!!
        fragmentDelegate.onCreate(legacyScreen)
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentDelegate.onDestroy()
    }

    override fun onStart(subscriptionManager: SCRATCHSubscriptionManager) {
        super.onStart(subscriptionManager)
        // Subscribed on every start, with its lifetime bound to the manager passed in for that
        // start.
        subscribeToLoading(subscriptionManager)
    }

    private fun subscribeToLoading(subscriptionManager: SCRATCHSubscriptionManager) {
        fragmentDelegate.viewModel.observeOne(ScreenViewModelMeta.isBlockingLoading).observeOn(UiThreadDispatchQueue.newInstance()).subscribe(subscriptionManager, object : SCRATCHObserver<Boolean?>() {
            override fun onNext(value: Boolean?) {
                // Null emissions are ignored: neither the indicator nor onLoadingChanged is
                // touched.
                value?.let {
                    if (it) {
                        showDelayedLoadingIndicator()
                    } else {
                        hideLoadingIndicator()
                    }

                    onLoadingChanged(it)
                }
            }
        })
    }

    /**
     * Hook run on the UI thread after the indicator has been shown or hidden, once for each
     * non-null loading value.
     */
    open fun onLoadingChanged(loading: Boolean) {
    }

    override fun handleResult(resultKey: String?, resultSerializedData: String?) {
        fragmentDelegate.handleResult(resultKey, resultSerializedData)
    }

    override fun showToastMessage(toast: ToastMessage) {
        fragmentDelegate.showToastMessage(toast)
    }

    override fun showDialog(dialog: DialogViewModel) {
        fragmentDelegate.showDialog(dialog)
    }

    override fun showDialog(dialogData: DialogNavigationDataCore) {
        fragmentDelegate.showDialog(dialogData)
    }


    override fun navigateToVoilaTransfer(
        availability: VoilaAvailabilityTypeCore,
        label: String,
        products: List<ProductBasicData>
    ) {
        fragmentDelegate.navigateToVoilaTransfer(availability, label, products)
    }

    override fun navigateToVoilaDialog(availability: VoilaAvailabilityTypeCore) {
        fragmentDelegate.navigateToVoilaDialog(availability)
    }

    override fun navigateToLogin(route: SCRATCHRoute, screen: Screen) {
        fragmentDelegate.navigateToLogin(route, screen)
    }

    override fun navigateToCommonPantryItems(route: SCRATCHRoute) {
        fragmentDelegate.navigateToCommonPantryItems(route)
    }

    override fun navigateToCart() {
        fragmentDelegate.navigateToCart()
    }

    override fun navigateToShoppingList(shoppingList: ShoppingListViewData) {
        fragmentDelegate.navigateToShoppingList(shoppingList)
    }

    fun setupSpotlight(
            root: View,
            spotlightContainer: ViewGroup,
            propertyField: PropertyField<SpotlightViewModel?>,
            subscriptionManager: SCRATCHSubscriptionManager,
            spotLightTargetMapper: (SpotlightTargetedItem) -> MappedTarget?
    ) {

        // Deferred until the root has a measured size, so that target views have positions when
        // overlays are built.
        root.doOnPreDrawWhenMeasured {

            viewModel.observeOne(propertyField).observeOn(UiThreadDispatchQueue.newInstance()).subscribe(subscriptionManager, object : SCRATCHObserver<SpotlightViewModel?>() {
                override fun onNext(spotlightViewModel: SpotlightViewModel?) {
                    // A null spotlight view model is skipped. Each non-null one adds another
                    // targets subscription under the same manager.
                    if (spotlightViewModel != null) {
                        spotlightViewModel.observeOne(SpotlightViewModelMeta.targets).observeOn(UiThreadDispatchQueue.newInstance()).subscribe(subscriptionManager, object : SCRATCHObserver<List<SpotlightTargetViewModel>?>() {
                            override fun onNext(spotlightTargets: List<SpotlightTargetViewModel>?) {

                                // Null or empty target lists show nothing and schedule no retry.
                                if (spotlightTargets != null && spotlightTargets.isNotEmpty())
                                    showSpotlight(spotlightTargets, spotLightTargetMapper, spotlightViewModel, spotlightContainer)
                            }
                        })
                    }
                }
            })
        }
    }

    private fun showSpotlight(spotlightTargets: List<SpotlightTargetViewModel>, spotLightTargetMapper: (SpotlightTargetedItem) -> MappedTarget?, spotlightViewModel: SpotlightViewModel, spotlightContainer: ViewGroup, retryCount: Int = 0) {

        // If the fragment has no activity (for example, it is detached), nothing is built and no
        // retry is scheduled.
        activity?.let { activity ->

            val alignedTargets: List<AlignedTarget> = spotlightTargets.mapNotNull {
                // mapNotNull drops every target for which buildTarget returns null. The list can
                // therefore come out empty even when the input is not.
                val mappedTarget = spotLightTargetMapper(it.spotlightTargetedItem)
                SpotlightUtil.buildTarget(mappedTarget, SpotlightUtil.buildOverlay(activity, it), activity)
            }

            if (alignedTargets.isNotEmpty()) {
                SpotlightUtil.buildSpotlight(spotlightViewModel, alignedTargets, spotlightContainer, activity).start()
            } else {
                // No target could be built yet; try again a few times
                if (retryCount < 5)
                    // Retries are scheduled only while retryCount is 0 through 4. That allows at
                    // most five retries, 200 ms apart, or about one second after the first
                    // attempt. If all of them fail, the spotlight is silently not shown.
                    spotlightContainer.postDelayed({ showSpotlight(spotlightTargets, spotLightTargetMapper, spotlightViewModel, spotlightContainer, retryCount + 1) }, 200)
            }
        }
    }
}
