/*
 * Shows the sort dialog as a floating window for wider screens. Like the bottom-sheet variant, it
 * lazily decodes navigation data from its arguments and gets its controller from
 * getViewModelController. ComposableContent draws the view model with floating on. It differs only
 * in forcing the dialog width on each resume.
 */
package com.pelranex.product

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelDialogFragment
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationDelegate
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogViewModel
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogViewModelController
import com.pelranex.common.setWidthPercent
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import kotlinx.serialization.json.Json

class ProductListSortDialogFragmentFloating : PelranexViewModelDialogFragment<ProductListSortDialogViewModelController, ProductListSortDialogViewModel, ProductListSortDialogNavigationDelegate>(),
    ProductListSortDialogNavigationDelegate {

    /**
     * Lazy, so decoding waits until first access, after the factory has filled the arguments.
     */
    private val navigationData: ProductListSortDialogNavigationData by lazy { navigationDataFromJson { Json.decodeFromString(it) } }
    /**
     * The first access to the controller triggers the decoding of navigationData.
     */
    override val viewModelController: ProductListSortDialogViewModelController by lazy { getViewModelController(ProductListSortDialogViewModelController::class, navigationData) }

    @Composable
    override fun ComposableContent(viewModel: ProductListSortDialogViewModel) {
        // Passing true selects the floating form in the shared view.
        ProductListSortDialogView(productListSortDialogViewModel = viewModel, isFloating = true)
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume and again on every resume, setting the width percentage to
        // 100.
        setWidthPercent(100)
    }
}
