/*
 * Supplies composable preview bodies for TransferToListView: one empty lambda, and three that get
 * a view model from the preview factory's createTransferToList, cast it to TransferToListViewModel
 * and render it directly, with PreviewState.EMPTY, or inside SlideInDrawer; the cast throws
 * ClassCastException if the factory returns another type.
 */
package com.pelranex.foodjourney

import androidx.compose.runtime.Composable
import com.pelranex.foodjourney.common.usecase.preview.PreviewState
import com.pelranex.foodjourney.common.viewmodels.TransferToListViewModel
import com.pelranex.foodjourney.common.viewmodels.factory.FJViewModelFactoryPreview

internal object `ComposableSingletons$TransferToListViewKt` {
    // Empty content
    internal val lambda_1: @Composable () -> Unit = {
    }

    /**
     * Default state
     */
    internal val lambda_2: @Composable (FJViewModelFactoryPreview) -> Unit = { factory ->
        TransferToListView(factory.createTransferToList() as TransferToListViewModel)
    }

    /**
     * Empty state
     */
    internal val lambda_3: @Composable (FJViewModelFactoryPreview) -> Unit = { factory ->
        TransferToListView(factory.createTransferToList(PreviewState.EMPTY) as TransferToListViewModel)
    }

    /**
     * Default state inside a slide-in drawer
     */
    internal val lambda_4: @Composable (FJViewModelFactoryPreview) -> Unit = { factory ->
        SlideInDrawer(showBack = true, showClose = false) {
            // Passed as the drawer's content lambda, so the list renders inside a drawer showing
            // the back control and hiding close.
            TransferToListView(factory.createTransferToList() as TransferToListViewModel)
        }
    }
}
