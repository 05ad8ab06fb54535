/*
 * Adapts the common product-matching use case to the core bridge interface. It copies each core
 * input product into a common OriginalProductToMatch and calls the common use case, which is
 * created lazily. It then rebuilds the direct, near and unmatched result lists with core builders
 * and resolves a single core promise with them. Any failure from the common call becomes a
 * SCRATCHError with code 0 that carries the original message.
 */
package com.pelranex.common.services.commonToCore

import com.dralanor.scratch.core.event.SCRATCHPromise
import com.dralanor.scratch.core.operation.SCRATCHError
import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.transfershoppingcarttovoila.OriginalProductToMatchCore
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaDirectMatchProductCoreImpl
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaDirectNearAndNotMatchedProductsCore
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaDirectNearAndNotMatchedProductsCoreImpl
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaNearMatchProductCoreImpl
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaNotMatchedProductCoreImpl
import com.pelranex.bridge.usecase.VoilaMatchingProductsCommonToCoreUseCase
import com.pelranex.common.model.voila.matchToVoilaProduct.OriginalProductToMatch
import com.pelranex.common.usecase.voila.VoilaMatchingProductsUseCase
import com.pelranex.util.promise.PromiseClosure

class AndroidVoilaMatchingProductsCommonToCoreUseCase : VoilaMatchingProductsCommonToCoreUseCase {

	/**
	 * The first call to matchToVoilaProducts resolves this from ServiceLocatorHolder, so the
	 * service locator must be set up by then, not when this class is constructed.
	 */
	private val voilaMatchingProductsUseCase: VoilaMatchingProductsUseCase by lazy {
		ServiceLocatorHolder.serviceLocator.createVoilaMatchingProductsUseCase()
	}

	/**
	 * The returned promise settles only from the common promise's onSuccess or onError callback,
	 * so it stays pending until the common use case answers.
	 */
	override fun matchToVoilaProducts(products: List<OriginalProductToMatchCore>): SCRATCHPromise<VoilaDirectNearAndNotMatchedProductsCore> = PromiseClosure.with<VoilaDirectNearAndNotMatchedProductsCore> { completion ->
		val list = products.map { OriginalProductToMatch(it.rawSku, it.igaPrice, it.displayName, it.quantity) }
		voilaMatchingProductsUseCase.matchToVoilaProducts(list)
			.onSuccess { result ->
				val directMatch = result.directMatchProducts
					.map { VoilaDirectMatchProductCoreImpl.builder().rawSku(it.rawSku).mappedId(it.mappedId).build() }
				val nearMatch = result.nearMatchProducts
					.map { VoilaNearMatchProductCoreImpl.builder().rawSku(it.rawSku).mappedId(it.mappedId).mappedPrice(it.mappedPrice).englishProductName(it.englishProductName).frenchProductName(it.frenchProductName).build() }
				val noMatch = result.noMatchProducts
					.map {
						VoilaNotMatchedProductCoreImpl.builder()
							.rawSku(it.rawSku)
							.sourcePrice(it.sourcePrice.orEmpty())
							.displayName(it.displayName.orEmpty())
							.build()
					}
				val value = VoilaDirectNearAndNotMatchedProductsCoreImpl.builder()
					.directMatchProducts(directMatch)
					.nearMatchProducts(nearMatch)
					.noMatchProducts(noMatch)
					.build()
				completion(PromiseClosure.ClosureResult.Success(value))
			}
			.onError { error -> completion(PromiseClosure.ClosureResult.Error(SCRATCHError(0, error.message))) }
	}
}
