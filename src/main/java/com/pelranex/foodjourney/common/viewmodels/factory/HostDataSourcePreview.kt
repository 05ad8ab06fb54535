/*
 * Stub HostDataSource for previews: each value is a flow of one fixed item that emits once and
 * completes, and the constructor lets callers override the three status flows.
 */
package com.pelranex.foodjourney.common.viewmodels.factory

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class HostDataSourcePreview(
    override val isLoggedIn: Flow<Boolean> = flowOf(true),
    override val isInVoila: Flow<Boolean> = flowOf(false),
    override val storeScope: Flow<String> = flowOf(""),
) : HostDataSource {
    override val brandName = "IGA"
    /**
     * Both product lookups ignore their arguments and emit a single Pending state, so callers see
     * loading and never data or an error.
     */
    override fun getProductDetails(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>> = flowOf(DataState.Pending())
    override fun getProductsDetails(productIds: List<String>, priceValidityEndDate: String): Flow<DataState<List<ProductDetails>, Throwable>> = flowOf(DataState.Pending())
}
