/*
 * Preview version of the use case that emits fixed sample data without a repository. The
 * PreviewState given at construction decides what both methods return. DATA yields the sample
 * lists, ERROR yields an error state holding a bare Throwable, and any other state yields pending.
 * Each flow emits that single state and then completes, so it never goes on to a later loaded
 * value.
 */
package com.pelranex.common.productcategories.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.preview.PreviewState
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryNavigationData
import com.pelranex.common.products.model.CategoryCommon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductCategoriesUseCasePreview(
    private val state: PreviewState,
) : ProductCategoriesUseCase {

    /**
     * Three root categories with ids "0" to "2"; the third has a much longer first name than its
     * second name.
     */
    private fun categoryList(): List<RootProductCategoryViewData> = listOf(
        CategoryCommon("0","Category 1","Category 1", null),
        CategoryCommon("1", "Category 2", "Category 2", null),
        CategoryCommon("2", "Category 3 but longer than usual", "Category 3", null),
    ).map { RootProductCategoryViewData(it) }

    /**
     * Sample counts of 100, 50 and 1000, with one long name.
     */
    private fun subCategoryList(): List<ProductCategoryViewData> = listOf(
        ProductCategoryViewData("Subcategory 1", 100),
        ProductCategoryViewData("Subcategory 2", 50),
        ProductCategoryViewData("Subcategory 3 but longer than usual", 1000),
    )
    /**
     * A new flow is built per call, so every collector gets its own single emission.
     */
    override fun categories(): Flow<DataState<List<RootProductCategoryViewData>, Throwable>> =
        flow {
            emit(
                when (state) {
                    PreviewState.DATA -> stateDataData(categoryList())
                    PreviewState.ERROR -> stateDataError(Throwable())
                    else -> stateDataPending()
                }
            )
        }

    /**
     * viewData is ignored, so every category shows the same three subcategories.
     */
    override fun subCategories(viewData: ProductSubCategoryNavigationData): Flow<DataState<List<ProductCategoryViewData>, Throwable>> =
        flow {
            emit(
                when (state) {
                    PreviewState.DATA -> stateDataData(subCategoryList())
                    PreviewState.ERROR -> stateDataError(Throwable())
                    else -> stateDataPending()
                }
            )
        }
}
