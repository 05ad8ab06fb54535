package com.pelranex.common.productcategories.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.common.ErrorViewModel
import com.pelranex.common.viewmodels.common.SearchBoxViewModel
import com.pelranex.common.viewmodels.common.SearchTermSuggestionViewModel

/**
 * Screen contract for the top-level categories list; errorViewModel is null while there is no
 * error.
 */
interface ProductCategoriesViewModel : BaseScreenViewModel {
    val searchBox: SearchBoxViewModel
    val content: VMDListViewModel<ProductCategoryContent>
    val errorViewModel: ErrorViewModel?
    val searchTermSuggestions: SearchTermSuggestionViewModel
}
