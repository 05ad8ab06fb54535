/*
 * Koin factory that turns repository product data into food-journey models. It converts each
 * loaded value using the locale that is current when that value is mapped.
 */
package com.pelranex.common.usecase.cfj

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.products.repository.ProductRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Factory

@Factory
class CustomerFoodJourneyUseCaseImpl(
    val scopeRepository: ScopeRepository,
    private val productRepository: ProductRepository,
    private val localeRepository: LocaleRepository
) : CustomerFoodJourneyUseCase {
    /**
     * Delegates to the scope repository only; no product or locale data is involved.
     */
    override fun storeScope(): Flow<String?> {
        return scopeRepository.storeScope.filterValue()
    }

    /**
     * The repository's publisher is bridged to a Flow. mapValue converts the data carried by each
     * DataState. The locale is read at mapping time, so a later locale change does not remap
     * earlier emissions.
     */
    override fun getProductDetails(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>> =
        productRepository.getProductDetails(productId)
            .asFlow().mapValue { it.toCFJ(localeRepository.locale.value) }

    /**
     * Unlike the single lookup, this repository result is used as a Flow directly. Each product is
     * converted and then given the requested price end date.
     */
    override fun getProductsDetails(
        productIds: List<String>,
        priceValidityEndDate: String
    ): Flow<DataState<List<ProductDetails>, Throwable>> =
        productRepository.getProductDetails(productIds)
            .mapValue {
                // The labelled return only yields the mapped element; it does not leave
                // getProductsDetails.
                it.map { details ->
                    return@map details.toCFJ(localeRepository.locale.value)
                        .buildWithEndDate(priceValidityEndDate)
                }
            }
}
