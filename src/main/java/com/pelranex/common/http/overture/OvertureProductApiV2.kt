/*
 * Sends requests to an Overture product and category HTTP service through the named Ktor client
 * and decodes each JSON reply into a typed response. Before each request it reads the base URL
 * from the configuration repository, plus the sale scope and culture or the store scope it needs.
 * Each read takes only the first value emitted, and nothing is cached between calls. Category and
 * search calls are keyed by the sale scope, while product detail, UPC and price calls are keyed by
 * the store scope.
 */
package com.pelranex.common.http.overture

import com.dralanor.trikot.datasources.extensions.value
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.model.CompleteCategoriesResponse
import com.pelranex.common.http.overture.model.ProductByUpcResponse
import com.pelranex.common.http.overture.model.ProductDetailsRequest
import com.pelranex.common.http.overture.model.ProductDetailsResponse
import com.pelranex.common.http.overture.model.RootCategoriesResponse
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.lists.model.ProductPriceRequest
import com.pelranex.common.lists.model.ProductPriceResponse
import com.pelranex.common.products.model.ProductDetails
import com.pelranex.common.products.model.ProductSearchRequest
import com.pelranex.common.products.model.ProductSearchResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Koin provides a single shared instance of this API, built with the client bound under the given
 * name.
 */
@Single
class OvertureProductApiV2(
    @Named("HTTP_CLIENT_OVERTURE_AUTHENTICATED")
    private val httpClient: HttpClient,
    private val configurationRepository: ConfigurationRepository,
    private val scopeRepository: ScopeRepository,
) {
    /**
     * Each configuration helper takes the first emission of the configuration flow and maps one
     * field from it, so a changed configuration is picked up on the next call.
     */
    private suspend fun baseUrl(): String {
        return configurationRepository.configuration().map { it.overtureBaseUrl }.first()
    }

    private suspend fun saleScope(): String {
        return configurationRepository.configuration().map { it.saleScope }.first()
    }

    private suspend fun culture(): String {
        return configurationRepository.configuration().map { it.locale.toCulture }.first()
    }

    // Waits for the first state that carries data; an absent value becomes an empty scope.
    private suspend fun storeScope(): String {
        return scopeRepository.storeScope.first { it.hasData() }.value() ?: ""
    }

    suspend fun getRootCategories(): RootCategoriesResponse {
        val baseUrl = baseUrl()
        val saleScope = saleScope()
        val culture = culture()
        // Sale scope is a path segment and culture a query parameter, giving a URL such as
        // base/custom/category/rootcategories/S?cultureName=C&format=json.
        val endpointUrl = "$baseUrl/custom/category/rootcategories/${saleScope}?cultureName=$culture&format=json"
        return httpClient.get(endpointUrl).body()
    }

    suspend fun searchProducts(request: ProductSearchRequest?): ProductSearchResponse {
        val baseUrl = baseUrl()
        val saleScope = saleScope()
        val culture = culture()
        // Here sale scope and culture are both path segments, and the request object is serialized
        // as the JSON body as given.
        val endpointUrl = "$baseUrl/custom/search/${saleScope}/${culture}/products?format=json"
        return httpClient.post(endpointUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    suspend fun getCompleteCategories(): CompleteCategoriesResponse {
        val baseUrl = baseUrl()
        val saleScope = saleScope()
        val culture = culture()
        val endpointUrl = "$baseUrl/categories/v2/$saleScope?cultureName=$culture&format=json"
        return httpClient.get(endpointUrl).body()
    }

    suspend fun getProductDetails(productIds: List<String>): ProductDetailsResponse {
        val baseUrl = baseUrl()
        val storeScope = storeScope()
        // The culture is sent inside the body rather than in the URL, and price lists are always
        // requested alongside the details.
        val endpointUrl = "$baseUrl/products/v2/$storeScope/byIds"
        return httpClient.post(endpointUrl) {
            contentType(ContentType.Application.Json)
            setBody(
                ProductDetailsRequest(
                    productIds = productIds,
                    includePriceLists = true,
                    cultureName = culture(),
                ),
            )
        }.body()
    }

    suspend fun getProductByUpc(upc: String): ProductDetails {
        val baseUrl = baseUrl()
        val storeScope = storeScope()
        val culture = culture()
        // The store scope is read a second time and also sent as the inventory location id, so the
        // path scope and the location come from the same scope source.
        val inventoryLocationId = storeScope()
        val endpointUrl = "$baseUrl/custom/product/$storeScope/ByUpc/$upc?cultureName=$culture&format=json&InventoryLocationId=$inventoryLocationId"
        // The reply is decoded as the UPC wrapper, and only the product inside it is returned.
        return httpClient.get(endpointUrl).body<ProductByUpcResponse>().product
    }

    suspend fun getProductPrices(
        productIds: List<String>,
        effectiveDate: String,
    ): List<ProductPriceResponse> {
        val baseUrl = baseUrl()
        val storeScope = storeScope()
        // The store scope appears in the path and, read again, as scopeId in the body, while
        // effectiveDate is forwarded unchanged.
        val endpointUrl = "$baseUrl/products/$storeScope/productPriceEntries?format=json"
        return httpClient.post(endpointUrl) {
            contentType(ContentType.Application.Json)
            setBody(
                ProductPriceRequest(
                    productIds = productIds,
                    scopeId = storeScope(),
                    effectiveDate = effectiveDate,
                ),
            )
        }.body()
    }
}
