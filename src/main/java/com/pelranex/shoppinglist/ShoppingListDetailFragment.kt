/*
 * Hosts the shopping list detail screen, drawing it with Compose and carrying out the navigation
 * requests its view model makes through the delegate methods. newInstance stores the navigation
 * data as JSON in the fragment arguments, and the controller is built lazily from those arguments.
 * The arguments must therefore be set before the controller is first read. Product details and
 * product lists are pushed as new fragments on the hosting activity, while the scanner, transfer
 * dialog and share sheet are opened from the activity. Results delivered back to the fragment are
 * forwarded to the controller as a key and serialized data.
 */
package com.pelranex.shoppinglist

import androidx.compose.runtime.Composable

import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.ResultHandlingFragment
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationDelegate
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModel
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModelController
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.shared.SharingData
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferNavigationData
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.jsonToNavigationDataBundle
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.navigation.Navigator
import com.pelranex.product.ProductListFragment
import com.pelranex.productdetails.ProductDetailsFragment
import com.pelranex.service.analytics.ShareContentType
import com.pelranex.util.PelranexIntentUtils
import com.pelranex.util.TabNavigableFragment

@ItchInjectable
class ShoppingListDetailFragment :
    PelranexViewModelFragment<ShoppingListDetailViewModelController, ShoppingListDetailViewModel, ShoppingListDetailNavigationDelegate>(),
    ShoppingListDetailNavigationDelegate, TabNavigableFragment, ResultHandlingFragment {

    /**
     * Because this is lazy, the JSON arguments are parsed on first access rather than at
     * construction, which is what lets newInstance attach them after the fragment object is
     * created.
     */
    override val viewModelController: ShoppingListDetailViewModelController by lazy {
        val navigationData = navigationDataFromJson { ShoppingListDetailNavigationData.fromJson(it) }
        getViewModelController(ShoppingListDetailViewModelController::class, navigationData)
    }

    @Composable
    override fun ComposableContent(viewModel: ShoppingListDetailViewModel) {
        // The view model passed in by the base fragment is handed straight to the composable, so
        // all screen state flows from it.
        ShoppingListDetailView(viewModel)
    }

    override fun openScanner(navigationDataForResult: NavigationDataForResult) {
        Navigator.navigateToScanner(baseActivity, navigationDataForResult)
    }

    override fun openVoilaTransfer(navigationData: VoilaTransferNavigationData) {
        // The safe call means the transfer dialog is silently not shown when no base activity is
        // attached.
        baseActivity?.showVoilaTransferDialogFragment(navigationData)
    }

    override fun openShareSheetForShoppingList(
        data: SharingData,
        navigationDataForResult: NavigationDataForResult
    ) {
        // createShareContentIntent starts the share chooser itself (or shows an error toast when
        // no target can take it); navigationDataForResult is not used, as ShareContentReceiver
        // tracks the chosen target.
        PelranexIntentUtils.createShareContentIntent(
            requireActivity(),
            data.name,
            data.data,
            ShareContentType.SHOPPING_LIST,
            localizedStringSource
        )
    }

    companion object {
        /**
         * This is the path that sets the arguments the lazy controller depends on; a fragment
         * built without them has no navigation data for it.
         */
        fun newInstance(navigationData: ShoppingListDetailNavigationData) =
            ShoppingListDetailFragment().apply {
                // Serializing to JSON and back keeps the navigation data in the arguments bundle,
                // which is read again when the controller is first created.
                arguments = jsonToNavigationDataBundle(navigationData.toJson())
            }
    }

    override fun navigateToProductDetails(navigationData: ProductDetailsNavigationData) {
        // With no updatable activity attached, the push is skipped and nothing happens.
        updatableActivity?.pushFragment(ProductDetailsFragment.newInstance(navigationData))
    }

    override fun navigateToProductList(navigationData: ProductListNavigationData) {
        updatableActivity?.pushFragment(ProductListFragment.newInstance(navigationData))
    }

    override fun handleResult(resultKey: String?, resultSerializedData: String?) {
        // Both values are nullable, so they are passed through multiLet before the controller
        // receives them as key and serialized data.
        multiLet(resultKey, resultSerializedData) { key, serializedData ->
            viewModelController.handleBackData(key, serializedData)
        }
    }
}
