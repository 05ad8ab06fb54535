/*
 * Hosts the product list screen. The view model controller is built from navigation data decoded
 * from the fragment arguments. As the navigation delegate, the fragment opens the sort and filter
 * dialogs as child fragments, pushes product details onto the updatable activity, and launches the
 * scanner.
 */
package com.pelranex.product

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationDelegate
import com.pelranex.common.products.viewmodels.ProductListViewModel
import com.pelranex.common.products.viewmodels.ProductListViewModelController
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.jsonToNavigationDataBundle
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.main.UpdatableActivity
import com.pelranex.navigation.Navigator
import com.pelranex.productdetails.ProductDetailsFragment
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@ItchInjectable
class ProductListFragment : PelranexViewModelFragment<ProductListViewModelController, ProductListViewModel, ProductListNavigationDelegate>(), ProductListNavigationDelegate {

    companion object {
        /**
         * Encodes the data to JSON in the arguments bundle. The lazy controller below decodes it
         * back with the same serializable type.
         */
        fun newInstance(navigationData: ProductListNavigationData): ProductListFragment {
            val fragment = ProductListFragment()
            fragment.arguments = jsonToNavigationDataBundle(Json.encodeToString(ProductListNavigationData.serializer(), navigationData))
            return fragment
        }
    }

    /**
     * Lazy, so the arguments are decoded only when the controller is first needed, after
     * newInstance has set them.
     */
    override val viewModelController: ProductListViewModelController by lazy {
        val data = navigationDataFromJson { Json.decodeFromString<ProductListNavigationData>(it) }
        getViewModelController(ProductListViewModelController::class, data)
    }
    @Composable
    override fun ComposableContent(viewModel: ProductListViewModel) {
        ProductListView(viewModel)
    }

    /**
     * Each call creates and shows a new dialog with no tag, owned by this fragment's child
     * fragment manager.
     */
    override fun navigateToSortDialog(navigationData: ProductListSortDialogNavigationData) { requireContext().newProductListSortDialogFragment(navigationData).show(childFragmentManager, null) }
    override fun navigateToFiltersDialog(navigationData: ProductListFilterDialogNavigationData) { newProductListFilterDialogFragment(requireContext(), navigationData).show(childFragmentManager, null) }
    /**
     * If updatableActivity is null, the safe call does nothing and no details screen is pushed.
     */
    override fun navigateToProductDetails(navigationData: ProductDetailsNavigationData) { updatableActivity?.pushFragment(ProductDetailsFragment.newInstance(navigationData)) }

    override fun openScanner(navigationDataForResult: NavigationDataForResult) {
        Navigator.navigateToScanner(baseActivity)
    }
}
