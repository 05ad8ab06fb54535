/*
 * Matches products against Voila products through the repository, either for a whole list at once
 * or to find a single product's availability. The single-product path sends a one-element list. It
 * then classifies the product by searching the direct, near and no-match lists of the response for
 * an entry whose rawSku equals the product's sku.
 */
package com.pelranex.common.usecase.voila.impl

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.matchToVoilaProduct.OriginalProductToMatch
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaDirectNearAndNotMatchedProducts
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaProductAvailability
import com.pelranex.common.usecase.voila.VoilaMatchingProductsUseCase
import com.pelranex.common.voila.repository.VoilaMatchingProductsRepository
import org.koin.core.annotation.Factory

@Factory
class VoilaMatchingProductsUseCaseImpl(
    private val voilaMatchingProductsRepository: VoilaMatchingProductsRepository
): VoilaMatchingProductsUseCase {
    override fun matchToVoilaProducts(originalProductsToMatch: List<OriginalProductToMatch>): Promise<VoilaDirectNearAndNotMatchedProducts> {
        return voilaMatchingProductsRepository.matchToVoilaProducts(originalProductsToMatch)
    }

    /**
     * Checks run in the order direct, near, then none, so the first list containing the SKU
     * decides; for example, a SKU found in both the direct and near lists yields AVAILABLE.
     */
    override fun getVoilaProductAvailability(originalProductToMatch: OriginalProductToMatch): Promise<VoilaProductAvailability> {
        return voilaMatchingProductsRepository.matchToVoilaProducts(listOf(originalProductToMatch)).onSuccessReturn {
            if (isDirectProductMatch(it, originalProductToMatch)) {
                Promise.resolve(VoilaProductAvailability.AVAILABLE)
            } else if (isNearProductMatch(it, originalProductToMatch)) {
                Promise.resolve(VoilaProductAvailability.NEAR_MATCH)
            } else if (isNoProductMatch(it, originalProductToMatch)) {
                Promise.resolve(VoilaProductAvailability.UNAVAILABLE)
            } else {
                // Reached when no entry in any of the three lists has a rawSku equal to the
                // requested sku; the returned promise is then rejected.
                Promise.reject(Throwable("Could not find voila availability for given product"))
            }
        }
    }

    /**
     * Each of the three helpers scans one list in a linear pass comparing rawSku to the requested
     * sku; an empty list returns false.
     */
    private fun isNoProductMatch(voilaDirectNearAndNotMatchedProducts: VoilaDirectNearAndNotMatchedProducts, originalProductToMatch: OriginalProductToMatch): Boolean {
        return voilaDirectNearAndNotMatchedProducts.noMatchProducts.any { it.rawSku == originalProductToMatch.sku }
    }

    private fun isNearProductMatch(voilaDirectNearAndNotMatchedProducts: VoilaDirectNearAndNotMatchedProducts, originalProductToMatch: OriginalProductToMatch): Boolean {
        return voilaDirectNearAndNotMatchedProducts.nearMatchProducts.any { it.rawSku == originalProductToMatch.sku }
    }

    private fun isDirectProductMatch(voilaDirectNearAndNotMatchedProducts: VoilaDirectNearAndNotMatchedProducts, originalProductToMatch: OriginalProductToMatch): Boolean {
        return voilaDirectNearAndNotMatchedProducts.directMatchProducts.any { it.rawSku == originalProductToMatch.sku }
    }
}
