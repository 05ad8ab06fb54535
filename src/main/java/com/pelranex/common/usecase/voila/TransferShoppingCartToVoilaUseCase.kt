/*
 * Transfers a list of products to a Voila shopping cart, tagged with where the request came from,
 * and returns the outcome asynchronously as a Promise.
 */
package com.pelranex.common.usecase.voila

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.ProductToTransfer
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaResult
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource

interface TransferShoppingCartToVoilaUseCase {
    fun transferShoppingCartToVoila(
        products: List<ProductToTransfer>,
        source: TransferShoppingCartToVoilaSource
    ): Promise<TransferShoppingCartToVoilaResult>
}
