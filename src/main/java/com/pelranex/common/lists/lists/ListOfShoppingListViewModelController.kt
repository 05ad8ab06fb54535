/*
 * Turns incoming routes for the shopping-lists screen into navigation, handling three kinds of
 * deep link. Ricardo links transfer a recipe into a list, and curated-list links look up an id.
 * Both do this work in a background coroutine scope and then dispatch onto the UI queue before
 * calling the navigation delegate. Shopping_lists links navigate right away with data read from
 * the route. The three checks are independent, so a route that matches several segments runs each
 * matching branch.
 */
package com.pelranex.common.lists.lists

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.analytics.Screen
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.helper.Routes
import com.pelranex.common.lists.curatedlist.CuratedListUseCase
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.ricardo.RicardoUseCase
import com.pelranex.common.toast.Toast
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import org.koin.core.annotation.Named
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class ListOfShoppingListViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    private val curatedListUseCase: CuratedListUseCase,
    private val ricardoUseCase: RicardoUseCase,
    private val toastHandler: ToastHandler,
    private val i18n: I18N,
    coroutineFactory: CoroutineFactory,
    @Named("DISPATCH_QUEUE_UI")
    private val uiQueue: TrikotDispatchQueue,
) : BaseViewModelController<ListOfShoppingListViewModel, ListOfShoppingListNavigationDelegate>(Screen.ShoppingLists, analyticsUseCase) {

    private val coroutineScope = coroutineFactory.buildBackgroundCoroutineScope()

    /**
     * The view model is resolved through Koin, getting the navigation delegate provider and
     * cancellable manager from the base class as parameters.
     */
    override val viewModel: ListOfShoppingListViewModel = get { parametersOf(navigationDelegateProvider, cancellableManager) }

    override fun update(route: String) {
        super.update(route)

        // Transfers the recipe list from the route, then opens the resulting shopping list
        if (Routes.containsSegment("ricardo", route)) {
            // The let yields null only when the route has no "list" parameter; in that case no
            // coroutine starts.
            val job = Routes.getParamString(route, "list")?.let { listId ->
                coroutineScope.launch {
                    // Any exception from the transfer or the dispatch is caught here and shown as
                    // the same transfer-error toast.
                    runCatching {
                        val list = ricardoUseCase.transferRecipeToList(listId)
                        uiQueue.dispatch { navigationDelegate?.navigateToShoppingList(ShoppingListDetailNavigationData.fromShoppingList(list)) }
                    }
                        .onFailure { toastHandler.show(Toast.ricardoTransferError(i18n), navigationDelegate) }
                }
            }
            // A ricardo route without a list id gets the error toast synchronously, since there is
            // nothing to transfer.
            if (job == null)
                toastHandler.show(Toast.ricardoTransferError(i18n), navigationDelegate)
        }

        Routes.getSegmentAfter(route, "curatedlist")?.let { deepLink ->
            coroutineScope.launch {
                // When no curated list matches the deep link, nothing happens and no toast is
                // shown.
                curatedListUseCase.findIdByDeepLink(deepLink)?.let { curatedListId ->
                    uiQueue.dispatch { navigationDelegate?.navigateToCuratedList(CuratedListDetailNavigationData(curatedListId)) }
                }
            }
        }

        // Unlike the branches above, this navigates on the caller's thread. A missing name becomes
        // an empty string and a missing count becomes 0.
        Routes.getSegmentAfter(route, "shopping_lists")?.let { deepLink ->
            navigationDelegate?.navigateToShoppingList(
                ShoppingListDetailNavigationData(
                    deepLink,
                    Routes.getParamString(route, "name") ?: "",
                    Routes.getParamInt(route, "count") ?: 0
                )
            )
        }
    }
}
