/*
 * Fetches one product's details over HTTP. It reads the current store scope from the host data
 * source, then sends a GET for the product id with locale and scope as query parameters, and
 * decodes the details from the reply.
 */
package com.pelranex.foodjourney.common.http

import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class ProductApi(
    @Named("HTTP_CLIENT_CFJ") private val httpClient: HttpClient,
    @Named("BASE_URL_CFJ") private val baseUrl: String,
    val hostDataSource: HostDataSource,
) {
    suspend fun getProductDetails(
        productId: String,
        locale: String,
    ) : ProductDetails {
        // first() suspends until the scope flow emits, then uses only that value for this request.
        val storeScope = hostDataSource.storeScope.first()
        val httpStatement = httpClient.prepareRequest {
            url("$baseUrl/api/v1/product/$productId")
            parameter("locale", locale)
            parameter("scope", storeScope)
            method = HttpMethod.Get
        }

        val call = httpStatement.execute().call

        // The body arrives in a response envelope, and only the inner details are returned.
        return call.body<ProductDetailsResponse>().data
    }
}
