/*
 * Contract for the sub-category screen: a list of header and sub-category rows, a search box,
 * search term suggestions and an error view model that may be absent.
 */
package com.pelranex.common.productcategories.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.common.ErrorViewModel
import com.pelranex.common.viewmodels.common.SearchBoxViewModel
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel

interface ProductSubCategoriesViewModel : BaseScreenViewModel {
    val content: VMDListViewModel<ProductSubCategoryContent>

    val searchBox: SearchBoxViewModel
    val searchTermSuggestions: SearchTermSuggestionViewModel
    /**
     * Nullable, so callers must handle the case where no error view model exists.
     */
    val errorViewModel: ErrorViewModel?
}
