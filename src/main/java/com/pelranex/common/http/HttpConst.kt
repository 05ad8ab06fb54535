/*
 * Shared string constants for HTTP header names, the bearer scheme word and an active status
 * value, internal so only this module uses these exact spellings.
 */
package com.pelranex.common.http

internal object HttpConst {
    const val TENANT_HEADER = "tenant"
    const val STATUS_HEADER = "status"
    const val PLATFORM_HEADER = "x-platform"
    const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
    const val LIMIT_HEADER = "limit"
    const val OFFSET_HEADER = "offset"
    const val API_KEY_HEADER = "X-API-Key"
    const val AUTHORIZATION = "Authorization"
    const val BEARER = "Bearer"
    const val SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"

    const val STATUS_ACTIVE = "ACTIVE"
}
