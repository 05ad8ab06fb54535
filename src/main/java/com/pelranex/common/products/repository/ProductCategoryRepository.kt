/*
 * Declares the category reads, each streaming a DataState that holds either the list or a
 * Throwable.
 */
package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.products.model.CategoryCommon
import com.pelranex.common.products.model.CategoryHierarchy
import com.pelranex.common.products.model.CompleteCategoryCommon
import com.pelranex.common.products.model.SubCategory

import kotlinx.coroutines.flow.Flow

interface ProductCategoryRepository {

    fun rootCategories(): Flow<DataState<List<CategoryCommon>, Throwable>>

    /**
     * The given CategoryHierarchy selects which sub-categories the flow carries.
     */
    fun subCategories(categoryHierarchy: CategoryHierarchy): Flow<DataState<List<SubCategory>, Throwable>>

    fun completeCategories(): Flow<DataState<List<CompleteCategoryCommon>, Throwable>>
}
