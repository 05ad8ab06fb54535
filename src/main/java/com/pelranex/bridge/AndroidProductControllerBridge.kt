/*
 * Adapts the callback-based ProductController to the shared ProductControllerBridge by turning its
 * lookup of SKUs by product ID into a Promise.
 */
package com.pelranex.bridge

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.AndroidScope
import com.pelranex.common.bridge.ProductControllerBridge
import com.pelranex.controller.ProductController

class AndroidProductControllerBridge : ProductControllerBridge {
    private val productController by lazy {
        AndroidScope.get().get(ProductController::class.java)
    }

    /**
     * Success resolves with the non-null map, while an error is rejected as a new Throwable that
     * keeps only the original message.
     */
    override fun getProductSkusByProductIds(productIds: List<String>): Promise<Map<String, String>> =
        Promise.create { resolve, reject ->
            productController.getProductSkusByProductIds(productIds)
                    .onSuccess { resolve(it!!) }
                    .onError { reject(Throwable(it.message)) }
        }
}
