/*
 * Deep link targets decoded from payload strings; the string "Test" maps to NONE.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PrismicExternalDeepLink {
    @SerialName("Voila")
    VOILA,
    @SerialName("Test")
    NONE
}
