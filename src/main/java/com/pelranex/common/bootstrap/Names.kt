/*
 * Groups constant string identifiers by the kind of object they label, so several HTTP clients,
 * header providers, dispatch queues or JSON setups of one type can be told apart by name.
 */
package com.pelranex.common.bootstrap

object Names {
    object HttpClient {
        const val DEFAULT = "HTTP_CLIENT_DEFAULT"
        const val OVERTURE_AUTHENTICATED = "HTTP_CLIENT_OVERTURE_AUTHENTICATED"
        /**
         * Callers must pass these constants rather than retyped strings, since the value text need
         * not follow the constant name.
         */
        const val OVERTURE_ANONYMOUS = "HTTP_CLIENT_OVERTURE_OVERTURE_ANONYMOUS"
    }

    object HttpHeaderProvider {
        const val OVERTURE = "HTTP_HEADER_PROVIDER_OVERTURE"
        const val LOYALTY_SYNERGY = "HTTP_HEADER_PROVIDER_LOYALTY_SYNERGY"
        const val LOYALTY_WALLET = "HTTP_HEADER_PROVIDER_LOYALTY_WALLET"
        const val STAMPS = "HTTP_HEADER_PROVIDER_STAMPS"
    }

    object DispatchQueue {
        const val UI = "DISPATCH_QUEUE_UI"
        const val BACKGROUND = "DISPATCH_QUEUE_BACKGROUND"
    }

    object Json {
        const val OVERTURE = "JSON_OVERTURE"
    }
}
