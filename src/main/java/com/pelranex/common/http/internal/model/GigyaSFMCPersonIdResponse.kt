/*
 * Wraps the reply's values array; a missing array decodes as an empty list.
 */
package com.pelranex.common.http.internal.model

import kotlinx.serialization.Serializable

@Serializable
data class GigyaSFMCPersonIdResponse(
    val values: List<SFMCPersonId> = listOf(),
)
