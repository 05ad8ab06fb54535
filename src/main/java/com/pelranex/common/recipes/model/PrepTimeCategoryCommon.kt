/*
 * Preparation time bands encoded by SerialName identifier, each with a non-null sfmcValue label.
 */
package com.pelranex.common.recipes.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PrepTimeCategoryCommon(
    val sfmcValue: String,
) {
    /**
     * With no empty-string constant here, any other encoded string fails to decode.
     */
    @SerialName("1C5B302F-F1CC-4DD0-BF99-68870F0B8E5D")
    FIFTEEN_OR_LESS("15 or less"),

    @SerialName("78EFAC32-9311-4153-BEA1-E76FD0B7D0FA")
    THIRTY_OR_LESS("30 or less")
}
