/*
 * Declares how a list of products is sent to Voila, tagged with where the transfer started, with a
 * promise that settles with the transfer result.
 */
package com.pelranex.common.voila.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.ProductToTransfer
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaResult
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource

interface VoilaShoppingCartRepository {
    fun transferShoppingCartToVoila(
        products: List<ProductToTransfer>,
        source: TransferShoppingCartToVoilaSource,
    ): Promise<TransferShoppingCartToVoilaResult>
}
