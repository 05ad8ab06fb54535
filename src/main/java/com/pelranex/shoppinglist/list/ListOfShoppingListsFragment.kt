/*
 * Shows a Compose screen of shopping lists and acts as its own navigation delegate. Opening a
 * shopping list pushes a detail fragment onto the hosting activity, while opening a curated list
 * starts a separate activity. Route updates are passed to the base class as a persistable string.
 */
package com.pelranex.shoppinglist.list

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.dralanor.scratch.core.route.SCRATCHRoute
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData
import com.pelranex.common.lists.lists.ListOfShoppingListNavigationDelegate
import com.pelranex.common.lists.lists.ListOfShoppingListViewModel
import com.pelranex.common.lists.lists.ListOfShoppingListViewModelController
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.ui.rememberLazyGridStateForResetLiveData
import com.pelranex.extensions.getViewModelController
import com.pelranex.shared.UpdatableFragment
import com.pelranex.shoppinglist.CuratedListDetailActivity
import com.pelranex.shoppinglist.ShoppingListDetailFragment

@ItchInjectable
class ListOfShoppingListsFragment :
    PelranexViewModelFragment<ListOfShoppingListViewModelController, ListOfShoppingListViewModel, ListOfShoppingListNavigationDelegate>(),
    ListOfShoppingListNavigationDelegate,
    UpdatableFragment {

    companion object {

        fun newInstance(): ListOfShoppingListsFragment = ListOfShoppingListsFragment()
    }

    /**
     * Resolved on first access, so the controller is looked up only once per fragment instance.
     */
    override val viewModelController: ListOfShoppingListViewModelController by lazy {
        getViewModelController(ListOfShoppingListViewModelController::class)
    }

    override fun update(route: SCRATCHRoute?) {
        // A null route is ignored and the current state stays as it is.
        route ?: return
        super.update(route.persistableString)
    }

    override
    @Composable
    fun ComposableContent(viewModel: ListOfShoppingListViewModel) {
        // The grid state is built from resetLiveData and remembered across recompositions.
        ListOfShoppingListsView(viewModel, rememberLazyGridStateForResetLiveData(resetLiveData))
    }

    override fun navigateToShoppingList(navigationData: ShoppingListDetailNavigationData) {
        // With no attached activity, navigation is skipped silently.
        baseActivity?.let {
            it.pushFragment(ShoppingListDetailFragment.newInstance(navigationData))
        }
    }

    override fun navigateToCuratedList(navigationData: CuratedListDetailNavigationData) {
        baseActivity?.let {
            // Curated lists open in their own activity rather than a pushed fragment, and this is
            // also skipped when no activity is attached.
            startActivity(CuratedListDetailActivity.intent(it, navigationData))
        }
    }
}
