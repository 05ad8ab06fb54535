/*
 * Contract that loads root product categories and the subcategories under a chosen category, each
 * as a stream of data states whose errors are Throwables.
 */
package com.pelranex.common.productcategories.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryNavigationData
import kotlinx.coroutines.flow.Flow

interface ProductCategoriesUseCase {
    fun categories(): Flow<DataState<List<RootProductCategoryViewData>, Throwable>>
    /**
     * The navigation data identifies the category whose children are requested.
     */
    fun subCategories(viewData: ProductSubCategoryNavigationData): Flow<DataState<List<ProductCategoryViewData>, Throwable>>
}
