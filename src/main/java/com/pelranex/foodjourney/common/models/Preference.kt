/*
 * Serializable record of one named preference, keyed by slug, with an active flag.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class Preference(
    val slug: String,
    val isActive: Boolean,
    val name: String,
)
