/*
 * Serializable request whose only field is a culture name string.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class GetCartsRequest(
    val cultureName: String
)
