/*
 * Wraps a route string in a serializable value that round-trips through JSON text using the
 * default kotlinx Json instance.
 */
package com.pelranex.common.viewmodels.mealPlanner.home

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class MealPlannerHomeNavigationData(val route: String) {
    fun toJson() = Json.encodeToString(this)

    companion object {
        fun fromJson(json: String) =
            Json.decodeFromString<MealPlannerHomeNavigationData>(json)
    }
}
