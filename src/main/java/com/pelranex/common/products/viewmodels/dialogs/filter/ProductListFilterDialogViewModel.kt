/*
 * Extends the selection-list dialog contract with the filter rows the dialog shows.
 */
package com.pelranex.common.products.viewmodels.dialogs.filter

import com.pelranex.common.products.viewmodels.dialogs.SelectionListDialogViewModel

interface ProductListFilterDialogViewModel : SelectionListDialogViewModel {
    val list: List<ProductFilterListItem>
}
