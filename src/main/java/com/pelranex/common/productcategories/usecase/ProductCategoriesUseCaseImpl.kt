/*
 * Adapts the product category repository to the use case contract by turning repository models
 * into view data. Each method forwards one repository stream and converts only the value inside
 * each data state. The repository is injected, and Koin's Factory annotation asks for a new
 * instance per request. No state is kept between calls.
 */
package com.pelranex.common.productcategories.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryNavigationData
import com.pelranex.common.products.model.CategoryHierarchy
import com.pelranex.common.products.repository.ProductCategoryRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory

@Factory
class ProductCategoriesUseCaseImpl(
    private val productCategoryRepository: ProductCategoryRepository,
) : ProductCategoriesUseCase {
    override fun categories(): Flow<DataState<List<RootProductCategoryViewData>, Throwable>> {
        // mapValue converts the list carried by each data state and leaves the state kind as it
        // is.
        return productCategoryRepository.rootCategories().mapValue {
            it.map { RootProductCategoryViewData(it) }
        }
    }

    override fun subCategories(viewData: ProductSubCategoryNavigationData): Flow<DataState<List<ProductCategoryViewData>, Throwable>> {
        // Builds the full path to query: categoryId is appended after parentCategories, so parents
        // "a", "b" and id "c" give the hierarchy "a", "b", "c".
        return productCategoryRepository.subCategories(
            CategoryHierarchy(
                viewData.parentCategories + viewData.categoryId
            )
        ).mapValue {
            // Only the name and the product count are kept from each subcategory.
            it.map { ProductCategoryViewData(it.name, it.productCount) }
        }
    }
}
