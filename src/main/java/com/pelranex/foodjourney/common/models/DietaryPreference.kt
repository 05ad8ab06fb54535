/*
 * Serializable preference record that holds a slug, a display name and whether it is active.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class DietaryPreference(
    val slug: String,
    val isActive: Boolean,
    val name: String
)
