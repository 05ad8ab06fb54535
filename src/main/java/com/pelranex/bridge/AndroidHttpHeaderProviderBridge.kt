/*
 * Turns the callback-based header provider into a Promise: each fetchHeaders call starts one fetch
 * and settles the promise from whichever callback fires.
 */
package com.pelranex.bridge

import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider
import com.dralanor.scratch.core.operation.SCRATCHOperationError
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.bridge.HttpHeaderProviderBridge

class AndroidHttpHeaderProviderBridge(
    private val scratchHttpHeaderProvider: SCRATCHHttpHeaderProvider
) : HttpHeaderProviderBridge {

    override fun fetchHeaders(
        url: String?,
        parameters: Map<String, String>
    ): Promise<Map<String, String>> {
        return Promise.create { resolve, reject ->
            scratchHttpHeaderProvider.fetchHeaders(
                url,
                parameters,
                object : SCRATCHHttpHeaderProvider.HeadersReadyCallback {
                    override fun onHeadersReceived(headers: Map<String, String>?) {
                        // A null header map resolves as an empty map rather than failing, and
                        // non-null headers are copied with toMap.
                        resolve(headers?.toMap() ?: emptyMap())
                    }

                    override fun onFetchHeadersError(errors: MutableList<SCRATCHOperationError>?) {
                        // Only the first error's message is kept: an empty list gives an empty
                        // message, and a null list gives a null message.
                        reject(Throwable(errors?.let { if (it.isEmpty()) "" else it[0].message }))
                    }

                }
            )
        }
    }
}
