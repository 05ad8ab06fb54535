/*
 * Sends products to Voila through the CFC2 API for the current Gigya user and turns the response
 * into added and unavailable product lists. Only the first user emission is read. When there is no
 * user value, the promise is rejected and no request is made. The response's UPCs are matched back
 * to the request to restore each product's quantity and display name.
 */
package com.pelranex.common.voila.repository

import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.cfc2.CFC2AzureApi
import com.pelranex.common.model.gigya.CommonGigyaUser
import com.pelranex.common.model.voila.ProductToTransfer
import com.pelranex.common.model.voila.ProductUpcQuantity
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaResult
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single

@Single
class VoilaShoppingCartRepositoryImpl(
    private val cfc2Api: CFC2AzureApi,
    private val gigyaRepository: GigyaRepository,
) : VoilaShoppingCartRepository {
    /**
     * The API call is chained on the first user emission, so it starts only once the user is
     * known. A later login does not affect a call already made.
     */
    override fun transferShoppingCartToVoila(
        products: List<ProductToTransfer>,
        source: TransferShoppingCartToVoilaSource,
    ): Promise<TransferShoppingCartToVoilaResult> =
        Promise.from(gigyaRepository.user().asPublisher().first()).onSuccessReturn { user ->
            if (user is CommonGigyaUser.Value) {
                // Only the raw SKU and quantity are sent, so the display name has to be restored
                // from the request afterwards.
                cfc2Api.transferShoppingCartToVoila(
                    user.identifier,
                    source,
                    user.postalCode,
                    products.map { ProductUpcQuantity(it.rawSku, it.quantity) }
                ).onSuccessReturn { response ->
                    Promise.resolve(
                        TransferShoppingCartToVoilaResult(
                            addedProducts = buildProductList(response.addedProducts, products),
                            unavailableProducts = buildProductList(response.unavailableProducts, products)
                        )
                    )
                }
            } else {
                // Any user state other than CommonGigyaUser.Value ends here as a rejection.
                Promise.reject(Throwable("User not logged in"))
            }
        }

    /**
     * For example, a request [A×3 "Milk"] and a response [A, B] give [A×3 "Milk", B×1 with no
     * name]. If the request holds the same SKU twice, the first one wins.
     */
    fun buildProductList(
        responseProducts: List<ProductUpcQuantity>,
        productsToTransfer: List<ProductToTransfer>
    ): List<ProductToTransfer> =
        responseProducts.map { responseProduct ->
            val requestProduct = productsToTransfer.firstOrNull { it.rawSku == responseProduct.upc }

            // The SKU comes from the response UPC, so products that the request does not contain
            // still appear in the result.
            ProductToTransfer(
                rawSku = responseProduct.upc,
                quantity = requestProduct?.quantity ?: 1,
                displayName = requestProduct?.displayName
            )
        }
}
