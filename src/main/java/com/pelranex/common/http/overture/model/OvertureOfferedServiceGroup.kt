/*
 * Named group of offered services; a missing services field decodes as an empty list.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class OvertureOfferedServiceGroup(
    val name: String? = null,
    val services: List<OvertureOfferedService> = emptyList(),
)
