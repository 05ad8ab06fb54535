/*
 * Serializable kinds of product mapping; each constant is read and written under its SerialName
 * text rather than its Kotlin name.
 */
package com.pelranex.common.http.cfc2.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VoilaProductMappingType {
    @SerialName("MainArticle")
    MAIN_ARTICLE,

    @SerialName("ManualMapping")
    MANUAL_MAPPING,

    @SerialName("Substitute")
    SUBSTITUTE,

    @SerialName("None")
    NONE
}
