/*
 * Wraps the cart and shopping-list HTTP endpoints for callers that work with Promises. Each public
 * method runs its request in a coroutine in a new background IO scope from the factory. Every
 * request first reads the current sale scope and base URL from their flows, then builds the URL,
 * sends any JSON body and deserializes the response into the declared model. No state is kept
 * between calls, so changes to scope or configuration apply to the next request.
 */
package com.pelranex.common.http.overture

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.lists.model.AddProductToCartRequest
import com.pelranex.common.lists.model.BulkAddToCartRequest
import com.pelranex.common.lists.model.BulkAddToCartResponse
import com.pelranex.common.lists.model.CartCommon
import com.pelranex.common.lists.model.GetCartsRequest
import com.pelranex.common.lists.model.GetCompleteCartResponse
import com.pelranex.common.lists.model.UPCQuantity
import com.pelranex.common.model.Locale

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Koin keeps one shared instance and injects the HttpClient registered under this name.
 */
@Single
class OvertureCartApi(
    @Named("HTTP_CLIENT_OVERTURE_AUTHENTICATED")
    private val httpClient: HttpClient,
    private val configurationRepository: ConfigurationRepository,
    private val scopeRepository: ScopeRepository,
    private val coroutineFactory: CoroutineFactory,
) {

    /**
     * Takes only the first value of the flow, so it suspends until a scope is emitted and ignores
     * later updates during this request.
     */
    private suspend fun saleScope(): String = scopeRepository.saleScope.first()

    private suspend fun baseUrl(): String {
        // Configuration is read again on every request, so a new overtureBaseUrl is used from the
        // next call.
        return configurationRepository.configuration().map { it.overtureBaseUrl }.first()
    }

    fun getShoppingLists(locale: Locale): Promise<List<CartCommon>> {
        return coroutineFactory.buildBackgroundIOCoroutineScope().launchAsPromise {
            val scopeId = saleScope()
            // Uses POST because the culture travels in a JSON body; the response is parsed as a
            // list of carts.
            httpClient.post("${baseUrl()}/carts/$scopeId/all?format=json&includeCustomProductAttributes=True") {
                contentType(ContentType.Application.Json)
                setBody(
                    GetCartsRequest(locale.toCulture)
                )
            }.body<List<CartCommon>>()
        }
    }

    fun putShoppingList(cart: CartCommon): Promise<CartCommon> {
        return coroutineFactory.buildBackgroundIOCoroutineScope().launchAsPromise {
            val scopeId = saleScope()
            // The cart name in the path selects the cart, and the whole cart object is sent as the
            // body.
            httpClient.put("${baseUrl()}/carts/$scopeId/${cart.name}?format=json") {
                contentType(ContentType.Application.Json)
                setBody(cart)
            }.body<CartCommon>()
        }
    }

    fun getCompleteShoppingList(cart: CartCommon, locale: Locale): Promise<GetCompleteCartResponse> {
        return coroutineFactory.buildBackgroundIOCoroutineScope().launchAsPromise {
            val scopeId = saleScope()
            // Unlike the carts endpoints, this path also needs the cart's customerId. A GET sends
            // no body here, so the culture is passed as the cultureName query parameter.
            httpClient.get("${baseUrl()}/custom/shoppinglist/$scopeId/${cart.customerId}/${cart.name}?format=json&cultureName=${locale.toCulture}&includeCustomProductAttributes=True&executeWorkflow=False").body<GetCompleteCartResponse>()
        }
    }

    fun deleteShoppingList(cart: CartCommon): Promise<Unit> {
        return coroutineFactory.buildBackgroundIOCoroutineScope().launchAsPromise {
            val scopeId = saleScope()
            httpClient.delete("${baseUrl()}/carts/$scopeId/${cart.name}?format=json") {
                // Reading the body as Unit throws away the response content.
                contentType(ContentType.Application.Json)
            }.body<Unit>()
        }
    }

    fun addProductToShoppingList(cart: CartCommon, productId: String, quantity: Int, locale: Locale): Promise<CartCommon> {
        return coroutineFactory.buildBackgroundIOCoroutineScope().launchAsPromise {
            // The scopeId read once here is used in both the URL and the body, so the two always
            // match.
            val scopeId = saleScope()
            httpClient.post("${baseUrl()}/carts/$scopeId/${cart.name}/lineItems?format=json") {
                contentType(ContentType.Application.Json)
                // cartName and scopeId repeat values already in the path;
                // includeCustomProductAttributes is always true.
                setBody(
                    AddProductToCartRequest(
                        productId = productId,
                        quantity = quantity,
                        cultureName = locale.toCulture,
                        cartName = cart.name,
                        scopeId = scopeId,
                        includeCustomProductAttributes = true,
                    )
                )
            }.body<CartCommon>()
        }
    }

    fun bulkAddProductsToShoppingList(cart: CartCommon, locale: Locale, upcList: List<UPCQuantity>): Promise<BulkAddToCartResponse> {
        return coroutineFactory.buildBackgroundIOCoroutineScope().launchAsPromise {
            val scopeId = saleScope()
            // Sends all UPC and quantity pairs in one request, addressed by customerId and cart
            // name; upcList is passed through as given, even when empty.
            httpClient.post("${baseUrl()}/custom/addtocart/$scopeId/${cart.customerId}/${cart.name}?format=json") {
                contentType(ContentType.Application.Json)
                setBody(
                    BulkAddToCartRequest(
                        cultureName = locale.toCulture,
                        upcList = upcList,
                    )
                )
            }.body<BulkAddToCartResponse>()
        }
    }
}
