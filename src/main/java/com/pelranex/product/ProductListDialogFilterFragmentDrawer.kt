/*
 * Shows product list filters in a full-width, drawer-style dialog fragment rendered with Compose.
 * Navigation data arrives as JSON and is decoded on first use. It then feeds the lazily built view
 * model controller, whose view model ComposableContent renders.
 */
package com.pelranex.product

import androidx.compose.runtime.Composable
import com.pelranex.common.PelranexViewModelDialogFragment
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationDelegate
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModel
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModelController
import com.pelranex.common.setWidthPercent
import com.pelranex.extensions.getViewModelController
import com.pelranex.extensions.navigationDataFromJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * A drawer-style dialog fragment for filtering product lists.
 *
 */
class ProductListDialogFilterFragmentDrawer :
    PelranexViewModelDialogFragment<
        ProductListFilterDialogViewModelController,
        ProductListFilterDialogViewModel,
        ProductListFilterDialogNavigationDelegate>(), ProductListFilterDialogNavigationDelegate {

    /**
     * Decoded only on first access. Malformed JSON makes the kotlinx decoder throw a
     * SerializationException at that point rather than when the fragment is constructed.
     */
    private val navigationData: ProductListFilterDialogNavigationData by lazy {
        navigationDataFromJson { Json.decodeFromString<ProductListFilterDialogNavigationData>(it) }
    }

    /**
     * Reading this controller forces navigationData to be decoded first, because that data is
     * passed to the controller lookup.
     */
    override val viewModelController: ProductListFilterDialogViewModelController by lazy {
        getViewModelController(
            ProductListFilterDialogViewModelController::class,
            navigationData
        )
    }

    @Composable
    override fun ComposableContent(viewModel: ProductListFilterDialogViewModel) {
        ProductListFilterDialogView(viewModel, true)
    }

    /**
     * Runs after super.onResume on every resume, so the width is reapplied each time the dialog
     * comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()

        // Set the dialog to take the full width of the screen.
        setWidthPercent(100)
    }
}
