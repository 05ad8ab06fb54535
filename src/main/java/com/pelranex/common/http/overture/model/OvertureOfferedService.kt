/*
 * Serializable record of one offered service; a missing id decodes as 0 and a missing name as
 * null.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class OvertureOfferedService(
    val id: Int = 0,
    val name: String? = null,
)
