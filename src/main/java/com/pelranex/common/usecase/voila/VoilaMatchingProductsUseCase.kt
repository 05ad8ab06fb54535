/*
 * Matches products to Voila products in two ways. A batch call sorts a list into direct, near and
 * not-matched groups, and a single-product call reports availability. Both calls return Promises.
 */
package com.pelranex.common.usecase.voila

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.matchToVoilaProduct.OriginalProductToMatch
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaDirectNearAndNotMatchedProducts
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaProductAvailability

interface VoilaMatchingProductsUseCase {
    fun matchToVoilaProducts(originalProductsToMatch: List<OriginalProductToMatch>): Promise<VoilaDirectNearAndNotMatchedProducts>
    fun getVoilaProductAvailability(originalProductToMatch: OriginalProductToMatch): Promise<VoilaProductAvailability>
}
