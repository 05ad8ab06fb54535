/*
 * Describes one HTTP exchange for error reports; its text reads like "GET url: 404 Not Found.
 * Anonymous true".
 */
package com.pelranex.common.diagnostic

import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

public data class OvertureHttpData(
    public val url: String,
    public val method: HttpMethod,
    public val httpStatusCode: HttpStatusCode,
    public val isAnonymousApi: Boolean,
) {
    override fun toString(): String =
        "${method.value} $url: $httpStatusCode. Anonymous $isAnonymousApi"
}
