/*
 * Top-level response holding service groups; missing results decode as an empty list, not null.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class OvertureOfferedServiceResponse(
    val results: List<OvertureOfferedServiceGroup> = emptyList(),
)
