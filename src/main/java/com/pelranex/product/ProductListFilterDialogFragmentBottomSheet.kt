/*
 * Shows the product list filters in a bottom sheet. The navigation data in the fragment arguments
 * is decoded from JSON and used to get the view model controller. The controller's view model is
 * then drawn by the shared filter view in its non-drawer form.
 */
package com.pelranex.product

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelBottomSheetDialogFragment
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationDelegate
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModel
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModelController
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class ProductListFilterDialogFragmentBottomSheet: PelranexViewModelBottomSheetDialogFragment<ProductListFilterDialogViewModelController, ProductListFilterDialogViewModel, ProductListFilterDialogNavigationDelegate>(), ProductListFilterDialogNavigationDelegate {
    /**
     * Decoded lazily on first read, so the arguments must already hold the JSON, as the factory in
     * this package sets them.
     */
    private val navigationData: ProductListFilterDialogNavigationData by lazy { navigationDataFromJson { Json.decodeFromString<ProductListFilterDialogNavigationData>(it) } }
    /**
     * Its first read also triggers the decode of navigationData, so the controller always gets the
     * data passed in the arguments.
     */
    override val viewModelController: ProductListFilterDialogViewModelController by lazy { getViewModelController(ProductListFilterDialogViewModelController::class, navigationData) }

    @Composable
    override fun ComposableContent(viewModel: ProductListFilterDialogViewModel) {
        ProductListFilterDialogView(viewModel, false)
    }
}
