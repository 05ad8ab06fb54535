/*
 * Meal types that serialize as their SerialName identifier strings.
 */
package com.pelranex.common.recipes.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MealTypeCommon {
    /**
     * An encoded empty string decodes to NONE, and NONE encodes back as empty.
     */
    @SerialName("")
    NONE,
    @SerialName("4C07D684-0516-4C35-924A-1AD5A897F81E")
    QUICKMEALS,
    @SerialName("BA1EFC32-728E-4B5B-91DC-F8FEBB702368")
    READY_TO_EAT,
    @SerialName("C0E1875D-1FA2-4FBA-9A6A-0FE8AF379326")
    RECIPE,
}
