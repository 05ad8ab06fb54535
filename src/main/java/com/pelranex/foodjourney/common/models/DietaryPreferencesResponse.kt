/*
 * Serializable wrapper whose data field holds the list of dietary preferences.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class DietaryPreferencesResponse(
    val data: List<DietaryPreference>,
)
