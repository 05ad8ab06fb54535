/*
 * Asynchronously supplies HTTP headers for a URL, which may be null, plus parameters.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.promise.Promise

@Deprecated("")
interface HttpHeaderProviderBridge {
    fun fetchHeaders(url: String?, parameters: Map<String, String>): Promise<Map<String, String>>
}
