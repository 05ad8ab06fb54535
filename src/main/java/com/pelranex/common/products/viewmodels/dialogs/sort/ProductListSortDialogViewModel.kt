/*
 * Extends the selection list dialog view model with a list of sort option items.
 */
package com.pelranex.common.products.viewmodels.dialogs.sort

import com.pelranex.common.products.viewmodels.dialogs.SelectionListDialogViewModel

interface ProductListSortDialogViewModel :
    SelectionListDialogViewModel {
    val options: List<ProductSortListItem>
}
