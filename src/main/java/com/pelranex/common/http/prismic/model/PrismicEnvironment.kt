/*
 * Environments map to capitalized payload strings, e.g. "Staging" decodes to STAGING.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PrismicEnvironment {
    @SerialName("Store")
    STORE,
    @SerialName("Production")
    PRODUCTION,
    @SerialName("Staging")
    STAGING,
    @SerialName("All")
    ALL
}
