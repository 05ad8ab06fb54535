/*
 * Marks the dialog visible by calling setVisibility(true) on the view model currently held in
 * viewModelDelegate.
 */
package com.pelranex.product

import androidx.compose.runtime.State
import com.pelranex.common.products.viewmodels.dialogs.SelectionListDialogViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showDialogVisibility(viewModelDelegate: State<SelectionListDialogViewModel>) {
    viewModelDelegate.value.setVisibility(true)
}
