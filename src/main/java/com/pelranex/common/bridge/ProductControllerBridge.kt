/*
 * Asynchronously looks up SKUs for a list of product ids and returns them as a string map.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.promise.Promise

interface ProductControllerBridge {
    fun getProductSkusByProductIds(productIds: List<String>): Promise<Map<String, String>>
}
