/*
 * Sends three JSON POST calls to the voila service configured in the environment: a postal code
 * deliverability check, a cart transfer and a product match. Each method configures a fresh
 * RequestBuilder with the configured base URL, its own path, a JSON content type and the
 * subscription key header. It then encodes a body with the injected Json, pairs the request with a
 * serializer for the expected response in a DeserializableHttpRequestPublisher, and returns the
 * Promise built by promiseFromHttpRequestPublisher. The only shared values are the config and the
 * fixed region and store identifiers, none of which change, so the methods can be called in any
 * order.
 */
package com.pelranex.common.http.cfc2

import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.requestPublisher.DeserializableHttpRequestPublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.http.cfc2.body.CreatePostalCodeCheckBody
import com.pelranex.common.http.cfc2.body.MatchToVoilaProductsBody
import com.pelranex.common.http.cfc2.body.ProductToMatch
import com.pelranex.common.http.cfc2.body.TransferShoppingCartToVoilaBody
import com.pelranex.common.http.cfc2.response.MatchedProduct
import com.pelranex.common.http.cfc2.response.TransferShoppingCartToVoilaResponse
import com.pelranex.common.http.utilities.promiseFromHttpRequestPublisher
import com.pelranex.common.model.voila.ProductUpcQuantity
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource
import com.pelranex.common.model.voila.VoilaDeliverability
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

@Single
class CFC2AzureApi (
    environment: PelranexEnvironment,
    private val json: Json,
) {
    /**
     * Read once at construction; every request takes its baseURL and subscriptionKey from here.
     */
    private val config = environment.voila
    /**
     * Fixed region and store values, sent in the transfer and match bodies but not in the postal
     * code check.
     */
    private val regionId = "QC_REG01"
    private val storeNumber = "3802"

    fun isPostalCodeInsideVoilaArea(
        postalCode: String
    ): Promise<VoilaDeliverability> {

        // apply only configures the builder; no request is made in this block.
        val requestBuilder = RequestBuilder().apply {
            setBaseUrl(config.baseURL)
            setPath("/Sobeys/postalcodecheck/v1/api/CheckPostalCode")
            setMethod(HttpMethod.POST)
            setHeaders(
                mapOf(
                    "Content-Type" to "application/json",
                    "Ocp-Apim-Subscription-Key" to config.subscriptionKey
                )
            )
            // The injected Json instance encodes the body, so that instance's configuration
            // decides the JSON field names and formatting.
            setBody(
                json.encodeToString(
                    CreatePostalCodeCheckBody.serializer(),
                    CreatePostalCodeCheckBody(
                        postalCode = postalCode
                    )
                )
            )
        }

        // The publisher pairs the request with the serializer that decodes the response body into
        // VoilaDeliverability.
        val publisher = DeserializableHttpRequestPublisher(
            deserializationStrategy = VoilaDeliverability.serializer(),
            requestBuilder = requestBuilder
        )

        return promiseFromHttpRequestPublisher(publisher, null)
    }

    /**
     * Builds the transfer body from the caller's customer, postal code and products, plus the
     * fixed region and store and the API string for the source.
     */
    fun transferShoppingCartToVoila(
        customerId: String,
        source: TransferShoppingCartToVoilaSource,
        postalCode: String,
        products: List<ProductUpcQuantity>
    ): Promise<TransferShoppingCartToVoilaResponse> {
        val requestBuilder = RequestBuilder().apply {
            setBaseUrl(config.baseURL)
            setPath("/voila-orders/v1/customer-cart/external")
            setMethod(HttpMethod.POST)
            setHeaders(
                mapOf(
                    "Content-Type" to "application/json",
                    "Ocp-Apim-Subscription-Key" to config.subscriptionKey
                )
            )
            // The source goes through apiValue, so the body carries a display string, for example
            // "Order History", rather than the Kotlin constant name.
            setBody(
                json.encodeToString(
                    TransferShoppingCartToVoilaBody.serializer(),
                    TransferShoppingCartToVoilaBody(
                        customerId = customerId,
                        regionId = regionId,
                        products = products,
                        storeNumber = storeNumber,
                        source = source.apiValue(),
                        postalCode = postalCode
                    )
                )
            )
        }

        val publisher = DeserializableHttpRequestPublisher(
            deserializationStrategy = TransferShoppingCartToVoilaResponse.serializer(),
            requestBuilder = requestBuilder
        )

        return promiseFromHttpRequestPublisher(publisher, null)
    }

    /**
     * Maps each source to the string the service expects; for example ShoppingList becomes
     * "Shopping List" and FoodJourney becomes "Tada". The when has no else branch, so any new
     * source constant must get a branch here before this compiles.
     */
    private fun TransferShoppingCartToVoilaSource.apiValue(): String =
        when (this) {
            TransferShoppingCartToVoilaSource.Flyer -> "Flyer"
            TransferShoppingCartToVoilaSource.Recipe -> "Recipe"
            TransferShoppingCartToVoilaSource.Cart -> "Cart"
            TransferShoppingCartToVoilaSource.ShoppingList -> "Shopping List"
            TransferShoppingCartToVoilaSource.OrderHistory -> "Order History"
            TransferShoppingCartToVoilaSource.FoodJourney -> "Tada"
        }

    /**
     * Sends the caller's products with the fixed region and store; the promise yields whatever
     * list of matches the service returns.
     */
    fun matchToVoilaProducts(productsToMatch: List<ProductToMatch>): Promise<List<MatchedProduct>> {
        val requestBuilder = RequestBuilder().apply {
            setBaseUrl(config.baseURL)
            setPath("/api/voila/product/v1/external/map")
            setMethod(HttpMethod.POST)
            setHeaders(
                mapOf(
                    "Content-Type" to "application/json",
                    "Ocp-Apim-Subscription-Key" to config.subscriptionKey
                )
            )
            setBody(
                json.encodeToString(
                    MatchToVoilaProductsBody.serializer(),
                    MatchToVoilaProductsBody(
                        regionId = regionId,
                        storeNumber = storeNumber,
                        products = productsToMatch
                    )
                )
            )
        }

        // The response is a JSON array, so ListSerializer wraps the element serializer to decode
        // it into List<MatchedProduct>.
        val publisher = DeserializableHttpRequestPublisher(
            deserializationStrategy = ListSerializer(MatchedProduct.serializer()),
            requestBuilder = requestBuilder
        )

        return promiseFromHttpRequestPublisher(publisher, null)
    }
}
