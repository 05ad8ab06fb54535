package com.pelranex.productcategories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryContent

/**
 * Item content of the sub-categories list: a header or a sub-category row.
 */
object ComposableSingletonsProductSubCategoriesView {

    /**
     * Rows whose content is neither a header nor a sub-category render nothing, so an unexpected
     * content type leaves an empty item instead of failing.
     */
    val lambda1: @Composable LazyItemScope.(ProductSubCategoryContent) -> Unit = {
        when (it) {
            is ProductSubCategoryContent.Header -> HeaderView(it)
            is ProductSubCategoryContent.SubCategory -> SubCategoryView(it)
            else -> {}
        }
    }
}
