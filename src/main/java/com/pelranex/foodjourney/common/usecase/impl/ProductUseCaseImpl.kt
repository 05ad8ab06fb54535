/*
 * Serves product details as DataState flows. A single product passes straight through from the
 * repository, while a product list is fetched with the end date of the flyer chosen by the flyer
 * use case. Each time that flyer flow emits, transformLatest cancels the running product request
 * and starts a new one, so only the newest flyer's products keep flowing. Koin keeps one shared
 * instance.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.stateDataError
import com.dralanor.trikot.datasources.stateDataPending
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import com.pelranex.foodjourney.common.repository.ProductRepository
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.ProductUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Single

@Single
class ProductUseCaseImpl(private val productRepository: ProductRepository, private val flyersUseCase: FlyersUseCase) :
    ProductUseCase {
    override fun getProductDetails(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>> =
        productRepository.getProduct(productId)

    override fun getProductsDetails(productIds: List<String>): Flow<DataState<List<ProductDetails>, Throwable>> =
        flyersUseCase.selectedNextOrCurrentFlyer().transformLatest {
            // An Error keeps the flyer's error, or becomes IllegalStateException when error()
            // returns null. Pending is passed on as pending, and only Data leads to a repository
            // request.
            val endFlyerDate: Flow<DataState<List<ProductDetails>, Throwable>> = when (it) {
                is DataState.Error -> flowOf(
                    stateDataError(it.error() ?: IllegalStateException("Flyer not found"))
                )

                is DataState.Pending -> flowOf(
                    stateDataPending()
                )

                is DataState.Data -> {
                    // The end date, not the start date, is sent along with the ids.
                    val flyerDateString = it.value.endDate
                    productRepository.getProducts(productIds, flyerDateString)
                }
            }
            // emitAll suspends until the inner flow completes or a newer flyer value cancels it.
            emitAll(endFlyerDate)

        }
}
