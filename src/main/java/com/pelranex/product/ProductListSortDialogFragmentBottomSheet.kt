/*
 * Shows the sort dialog as a bottom sheet. The navigation data is decoded from the fragment
 * arguments and handed to getViewModelController to get the controller. ComposableContent then
 * draws whatever view model it receives, with floating off. The fragment also acts as its own
 * navigation delegate.
 */
package com.pelranex.product

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelBottomSheetDialogFragment
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationDelegate
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogViewModel
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import kotlinx.serialization.json.Json

class ProductListSortDialogFragmentBottomSheet : PelranexViewModelBottomSheetDialogFragment<ProductListSortDialogViewModelController, ProductListSortDialogViewModel, ProductListSortDialogNavigationDelegate>(),
    ProductListSortDialogNavigationDelegate {

    /**
     * Lazy, so decoding waits until first access, after newProductListSortDialogFragment has set
     * the arguments.
     */
    private val navigationData: ProductListSortDialogNavigationData by lazy { navigationDataFromJson { Json.decodeFromString(it) } }
    /**
     * Also lazy; the first access here forces navigationData to decode.
     */
    override val viewModelController: ProductListSortDialogViewModelController by lazy { getViewModelController(ProductListSortDialogViewModelController::class, navigationData) }

    @Composable
    override fun ComposableContent(viewModel: ProductListSortDialogViewModel) {
        // Passing false tells the shared view this is not the floating form.
        ProductListSortDialogView(productListSortDialogViewModel = viewModel, isFloating = false)
    }
}
