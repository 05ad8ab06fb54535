/*
 * Drives the main screen: it tracks the selected section and, when idle, shows one pending dialog
 * chosen by MainDialogUseCase. onIdle takes the first dialog value, moves to the UI queue and
 * hands it to a navigate method, which opens it through the delegate and then reports it shown.
 * handleBackData takes results returned from other screens: each goes to the dialog use case, and
 * two keys also start a cart transfer or a jump to the favorite shopping list. The delegate is
 * fetched from the provider on each use, so when it is null the action is skipped.
 */
package com.pelranex.common.main.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.utilities.VMDDispatchQueues
import com.pelranex.common.analytics.Screen
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.extensions.launch
import com.pelranex.common.extensions.toDialogType
import com.pelranex.common.helper.RouteBuilder
import com.pelranex.common.lists.viewmodel.detail.CartNavigationData
import com.pelranex.common.main.MainSection
import com.pelranex.common.main.usecase.FavoriteShoppingListUseCase
import com.pelranex.common.main.usecase.MainDialog
import com.pelranex.common.main.usecase.MainDialogUseCase
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Section list handed to the base class; unlike tabBarSections it has no LISTS entry.
 */
private val defaultList = listOf(
    MainSection.HOME,
    MainSection.GROCERY,
    MainSection.OFFERS,
    MainSection.FLYER,
)

@Factory(binds = [MainViewModel::class])
class MainViewModelImpl(
    private val mainDialogUseCase: MainDialogUseCase,
    private val shoppingCartService: ShoppingCartServiceBridge,
    private val favoriteShoppingListUseCase: FavoriteShoppingListUseCase,
    internal val navigationDelegateProvider: () -> MainNavigationDelegate?,
    cancellableManager: CancellableManager,
) : BaseMainViewModelImpl(defaultList, CurrentSection(MainSection.HOME), cancellableManager) {
    // Main-dispatcher scope in which the cart transfer runs as a coroutine.
    private val mainCoroutineScope = CoroutineScope(Dispatchers.Main)

    // Tab bar sections; compared with defaultList this adds LISTS between GROCERY and OFFERS.
    override var tabBarSections: List<MainSection> = listOf(
        MainSection.HOME,
        MainSection.GROCERY,
        MainSection.LISTS,
        MainSection.OFFERS,
        MainSection.FLYER,
    )

    override fun onMainSectionChanged(mainSection: MainSection, route: String?) {
        // Replaces the current section as a whole, so the route from the previous section is not
        // kept.
        currentSection = CurrentSection(mainSection, route)
    }

    override fun onIdle() {
        // first() limits each onIdle call to one dialog, which is delivered on the UI queue before
        // any navigation; the subscription is bound to cancellableManager.
        mainDialogUseCase.dialogToShow().first()
            .observeOn(VMDDispatchQueues.uiQueue)
            .subscribe(cancellableManager, ::onIdleDialogInvocation)
    }

    private fun onIdleDialogInvocation(dialog: MainDialog) {
        when (dialog) {
            // None means nothing is pending, so there is no navigation and no onDialogShown call.
            MainDialog.None -> Unit
            is MainDialog.UserComments -> navigateToUserComments(dialog)
            MainDialog.Loyalty -> navigateToLoyalty(dialog)
            is MainDialog.LoyaltyProblem -> navigateToLoyaltyProblem(dialog)
            is MainDialog.ValidityPeriod -> navigateToValidityPeriod(dialog)
            is MainDialog.Voila -> navigateToVoila(dialog)
            is MainDialog.BannerPromotion -> navigateToBannerPromotion(dialog)
        }
    }

    override fun handleBackData(resultKey: String, resultSerializedData: String) {
        // Each result is forwarded to the dialog use case, but only when a delegate exists; the
        // key checks below run in addition.
        navigationDelegateProvider.invoke()?.let { mainDialogUseCase.handleBackData(resultKey, resultSerializedData, it) }

        if (resultKey == MainViewModel.transferToCartKey) {
            // Parses the product list, shows a blocking loader, transfers the products, hides the
            // loader, then opens the cart; each step reads the delegate again, so a null delegate
            // skips only that step.
            mainCoroutineScope.launch {
                val transferToCartResult = TransferToCartResult.fromJson(resultSerializedData)
                navigationDelegateProvider.invoke()?.setBlockingLoadingVisible(true)
                shoppingCartService.transferProductsToCart(transferToCartResult.products).launch()
                navigationDelegateProvider.invoke()?.setBlockingLoadingVisible(false)
                navigationDelegateProvider.invoke()?.navigateToShoppingCart(CartNavigationData())
            }
        } else if (resultKey == MainViewModel.transferToFavoriteShoppingListKey) {
            // Refreshes the favorite list; on success it deep-links into that list with its id,
            // name and item count, and on error it falls back to the lists overview.
            favoriteShoppingListUseCase.refreshAndGet()
                .onSuccess { favoriteShoppingList ->
                    navigationDelegateProvider.invoke()?.navigateToDeepLink(
                        RouteBuilder.shoppingList(
                            favoriteShoppingList.shoppingListId,
                            favoriteShoppingList.displayName,
                            favoriteShoppingList.itemCount
                        )
                    )
                }
                .onError {
                    navigationDelegateProvider.invoke()?.navigateToDeepLink(RouteBuilder.shoppingLists())
                }
        }
    }

    private fun navigateToUserComments(dialog: MainDialog.UserComments) {
        // Returning early on a null delegate also skips onDialogShown, so the dialog is not marked
        // shown.
        val navigationDelegate = navigationDelegateProvider.invoke() ?: return
        navigationDelegate.navigateToUserCommentsDialog(dialog.resultKey)
        mainDialogUseCase.onDialogShown(dialog)
    }

    private fun navigateToLoyalty(rootDialog: MainDialog) {
        val navigationDelegate = navigationDelegateProvider.invoke() ?: return
        navigationDelegate.navigateToLoyaltyDialog()
        mainDialogUseCase.onDialogShown(rootDialog)
    }

    private fun navigateToLoyaltyProblem(dialog: MainDialog.LoyaltyProblem) {
        val navigationDelegate = navigationDelegateProvider.invoke() ?: return
        navigationDelegate.showDialog(dialog.dialogNavigationData)
        mainDialogUseCase.onDialogShown(dialog)
    }

    private fun navigateToValidityPeriod(rootDialog: MainDialog.ValidityPeriod) {
        val navigationDelegate = navigationDelegateProvider.invoke() ?: return
        // Unlike the other dialogs, this one is marked shown before its navigation call.
        mainDialogUseCase.onDialogShown(rootDialog)
        navigationDelegate.navigateToValidityPeriodDialog(rootDialog.validityPeriod)
    }

    private fun navigateToVoila(rootDialog: MainDialog.Voila) {
        val navigationDelegate = navigationDelegateProvider.invoke() ?: return
        // The availability type is mapped with toDialogType, and the origin screen is always Home.
        navigationDelegate.navigateToVoilaDialog(
            VoilaDialogNavigationData(
                rootDialog.voilaAvailability.type.toDialogType(),
                rootDialog.voilaAvailability.displayInfo,
                originScreen = Screen.Home,
            )
        )
        mainDialogUseCase.onDialogShown(rootDialog)
    }

    private fun navigateToBannerPromotion(dialog: MainDialog.BannerPromotion) {
        val navigationDelegate = navigationDelegateProvider.invoke() ?: return
        navigationDelegate.navigateToBannerPromotionDialog(dialog.navigationData)
        mainDialogUseCase.onDialogShown(dialog)
    }
}
