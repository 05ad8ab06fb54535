/*
 * Contract for matching a list of original products to Voila products, delivering one Promise of
 * VoilaDirectNearAndNotMatchedProducts rather than a stream.
 */
package com.pelranex.common.voila.repository

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.model.voila.matchToVoilaProduct.OriginalProductToMatch
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaDirectNearAndNotMatchedProducts

interface VoilaMatchingProductsRepository {
    fun matchToVoilaProducts(originalProductsToMatch: List<OriginalProductToMatch>): Promise<VoilaDirectNearAndNotMatchedProducts>
}
