/*
 * Serializable envelope whose data field carries the list of preferences.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesResponse(
    val data: List<Preference>
)
