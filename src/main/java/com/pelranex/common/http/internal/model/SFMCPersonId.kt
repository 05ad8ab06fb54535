/*
 * Holds one ID read from JSON key SFMCPersonContactId, null when absent.
 */
package com.pelranex.common.http.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SFMCPersonId(
    @SerialName("SFMCPersonContactId")
    val personContactId: String? = null,
)
