/*
 * Shows one level of sub-categories for the category described by its navigation data. That data
 * travels as JSON: newInstance encodes it into the arguments bundle, and the lazy navigationData
 * property decodes it back on first use. The decoded data is then passed to the controller lookup,
 * so arguments must already be set before viewModelController is first read. Navigation otherwise
 * matches the root categories fragment. The difference is that drilling into a deeper sub-category
 * stacks another instance of this same fragment.
 */
package com.pelranex.productcategories

import androidx.compose.runtime.Composable
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.common.PelranexViewModelFragment
import com.pelranex.common.productcategories.viewmodel.ProductCategoriesNavigationDelegate
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoriesViewModel
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoriesViewModelController
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryNavigationData
import com.pelranex.common.productdetails.ProductDetailsNavigationData
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.viewmodels.common.navigation.NavigationDataForResult
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import com.pelranex.extensions.jsonToNavigationDataBundle
import com.pelranex.navigation.Navigator
import com.pelranex.product.ProductListFragment
import com.pelranex.productdetails.ProductDetailsFragment
import kotlinx.serialization.json.Json

/**
 * Fragment showing the sub-categories of a product category.
 */
@ItchInjectable
class ProductSubCategoriesFragment : PelranexViewModelFragment<ProductSubCategoriesViewModelController, ProductSubCategoriesViewModel, ProductCategoriesNavigationDelegate>(), ProductCategoriesNavigationDelegate {

    /**
     * Decoded lazily and only once, with the target type taken from the declared property type.
     * Malformed JSON makes Json.decodeFromString throw on first access rather than at
     * construction.
     */
    private val navigationData: ProductSubCategoryNavigationData by lazy {
        navigationDataFromJson { Json.decodeFromString(it) }
    }

    /**
     * Reading this forces navigationData to be decoded first, so the controller is built for the
     * category passed to newInstance.
     */
    override val viewModelController: ProductSubCategoriesViewModelController by lazy { getViewModelController(ProductSubCategoriesViewModelController::class, navigationData) }

    @Composable
    override fun ComposableContent(viewModel: ProductSubCategoriesViewModel) {
        ProductSubCategoriesView(viewModel)
    }

    override fun navigateToProductDetails(navigationData: ProductDetailsNavigationData) {
        updatableActivity?.pushFragment(ProductDetailsFragment.newInstance(navigationData))
    }

    override fun navigateToSubCategory(navigationData: ProductSubCategoryNavigationData) {
        // Calls this class's own newInstance, so each deeper level is a fresh fragment with its
        // own navigation data and its own controller.
        updatableActivity?.pushFragment(newInstance(navigationData))
    }

    override fun navigateToProductList(navigationData: ProductListNavigationData) {
        updatableActivity?.pushFragment(ProductListFragment.newInstance(navigationData))
    }

    override fun openScanner(navigationDataForResult: NavigationDataForResult) {
        Navigator.navigateToScanner(baseActivity)
    }

    companion object {
        fun newInstance(navigationData: ProductSubCategoryNavigationData): ProductSubCategoriesFragment {
            return ProductSubCategoriesFragment().apply {
                // Encodes with the explicit ProductSubCategoryNavigationData serializer. The
                // decode in navigationData must target the same type, or the round trip fails.
                arguments = jsonToNavigationDataBundle(Json.encodeToString(ProductSubCategoryNavigationData.serializer(), navigationData))
            }
        }
    }
}
