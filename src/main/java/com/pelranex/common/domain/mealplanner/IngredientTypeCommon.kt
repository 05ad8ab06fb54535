/*
 * Maps each ingredient role to its exact wire string for kotlinx.serialization.
 */
package com.pelranex.common.domain.mealplanner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The role of an ingredient in a recipe; the common side of IngredientType, read from the same
 * keys on the wire (an empty string is NONE).
 */
@Serializable
enum class IngredientTypeCommon {
    @SerialName("")
    NONE,
    /**
     * Serial names must match exactly, including case and spaces, such as the lowercase i in "Key
     * ingredient".
     */
    @SerialName("Common Pantry Item")
    COMMON_PANTRY_ITEM,
    @SerialName("Key ingredient")
    KEY_INGREDIENT,
    @SerialName("Main protein")
    MAIN_PROTEIN
}
