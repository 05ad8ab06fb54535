/*
 * Requests prices for a list of product ids within the current store scope. The scope comes from
 * ScopeRepository and is wrapped as a Promise. BaseOvertureApi then builds a POST request,
 * serializing a ProductPriceRequest and decoding a list of ProductPriceResponse with the
 * JSON_OVERTURE settings and the Overture header provider.
 */
package com.pelranex.common.http.overture

import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.lists.model.ProductPriceRequest
import com.pelranex.common.lists.model.ProductPriceResponse
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OvertureProductApi(
    @Named("JSON_OVERTURE")
    overtureJson: Json,
    @Named("HTTP_HEADER_PROVIDER_OVERTURE")
    headerProvider: HttpHeaderProvider,
    configurationRepository: ConfigurationRepository,
    private val scopeRepository: ScopeRepository
) : BaseOvertureApi(overtureJson, headerProvider, configurationRepository) {
    /**
     * filterValue drops absent scopes, so the request is only built once a scope exists. The same
     * scope is placed in both the path and the body. For a scope S, the call posts to
     * /products/S/productPriceEntries with productIds, S and effectiveDate. The effectiveDate
     * string is passed through unchecked.
     */
    fun getProductPrices(productIds: List<String>, effectiveDate: String): Promise<List<ProductPriceResponse>> =
        Promise.from(
            scopeRepository.storeScope
                .filterValue()
                .asPublisher()
        ).onSuccessReturn { scope ->
            buildRequestWithBody(
                "/products/$scope/productPriceEntries?format=json",
                HttpMethod.POST,
                ProductPriceRequest.serializer(),
                ProductPriceRequest(productIds, scope, effectiveDate),
                ListSerializer(ProductPriceResponse.serializer())
            )
        }
}
