/*
 * Exposes the Voila shopping-cart transfer as a use case by handing the work to the repository.
 * The repository performs the transfer and returns its outcome as a promise.
 */
package com.pelranex.common.usecase.voila.impl

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.ProductToTransfer
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaResult
import com.pelranex.common.model.voila.TransferShoppingCartToVoilaSource
import com.pelranex.common.usecase.voila.TransferShoppingCartToVoilaUseCase
import com.pelranex.common.voila.repository.VoilaShoppingCartRepository
import org.koin.core.annotation.Factory

@Factory
class TransferShoppingCartToVoilaUseCaseImpl(
    private val voilaShoppingCartRepository: VoilaShoppingCartRepository
)  : TransferShoppingCartToVoilaUseCase {
    /**
     * The product list and source are forwarded unchanged, with no checks, so an empty list
     * reaches the repository as is.
     */
    override fun transferShoppingCartToVoila(products: List<ProductToTransfer>, source: TransferShoppingCartToVoilaSource): Promise<TransferShoppingCartToVoilaResult> {
        return voilaShoppingCartRepository.transferShoppingCartToVoila(products, source)
    }

}
