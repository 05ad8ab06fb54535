/*
 * Serves as the top-level product categories screen. It renders its view model through
 * ProductCategoriesView and acts as its own navigation delegate. Each navigation request either
 * pushes a new fragment onto the updatable activity or, for the scanner, hands off to Navigator
 * with the base activity.
 */
package com.pelranex.productcategories

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.productcategories.viewmodel.ProductCategoriesNavigationDelegate
import com.pelranex.common.productcategories.viewmodel.ProductCategoriesViewModel
import com.pelranex.common.productcategories.viewmodel.ProductCategoriesViewModelController
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryNavigationData
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.extensions.getViewModelController
import com.pelranex.navigation.Navigator
import com.pelranex.product.ProductListFragment
import com.pelranex.productdetails.ProductDetailsFragment

/**
 * Fragment showing possible product categories.
 */
@ItchInjectable
class ProductCategoriesFragment : PelranexViewModelFragment<ProductCategoriesViewModelController, ProductCategoriesViewModel, ProductCategoriesNavigationDelegate>(), ProductCategoriesNavigationDelegate {

    /**
     * Resolved on first access, so the controller is looked up by class only once per fragment
     * instance and needs no navigation data.
     */
    override val viewModelController: ProductCategoriesViewModelController by lazy { getViewModelController(ProductCategoriesViewModelController::class) }

    @Composable
    override fun ComposableContent(viewModel: ProductCategoriesViewModel) {
        ProductCategoriesView(viewModel)
    }

    override fun navigateToProductDetails(navigationData: ProductDetailsNavigationData) {
        // With the safe call, nothing is pushed and no error is raised when updatableActivity is
        // null.
        updatableActivity?.pushFragment(ProductDetailsFragment.newInstance(navigationData))
    }

    override fun navigateToSubCategory(navigationData: ProductSubCategoryNavigationData) {
        // Opening a category pushes a ProductSubCategoriesFragment, which serializes this
        // navigation data into its own arguments.
        updatableActivity?.pushFragment(ProductSubCategoriesFragment.newInstance(navigationData))
    }

    override fun navigateToProductList(navigationData: ProductListNavigationData) {
        updatableActivity?.pushFragment(ProductListFragment.newInstance(navigationData))
    }

    override fun openScanner(navigationDataForResult: NavigationDataForResult) {
        Navigator.navigateToScanner(baseActivity)
    }

    companion object {
        /**
         * Takes no arguments because the controller lookup for this screen needs no navigation
         * data.
         */
        fun newInstance(): ProductCategoriesFragment {
            return ProductCategoriesFragment()
        }
    }
}
