/*
 * Holds products split into direct, near and no-match lists, serializable, and reports whether all
 * matched directly.
 */
package com.pelranex.common.model.voila.matchToVoilaProduct

import kotlinx.serialization.Serializable

@Serializable
data class VoilaDirectNearAndNotMatchedProducts(
    val directMatchProducts: List<VoilaDirectMatchProduct>,
    val nearMatchProducts: List<VoilaNearMatchProduct>,
    val noMatchProducts: List<VoilaNotMatchedProduct>
){
    fun isAllMatch(): Boolean {
        // True only with at least one direct match and no near or unmatched products, so all three
        // lists empty gives false.
        return if (directMatchProducts.isNotEmpty() && nearMatchProducts.isEmpty() && noMatchProducts.isEmpty()) true else false
    }
}
