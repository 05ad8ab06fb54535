/*
 * Top-level JSON reply to the cart request, with a status string and the cart content.
 */
package com.pelranex.common.http.ricardo.model

import kotlinx.serialization.Serializable

@Serializable
data class RicardoCartResponse(
    val status: String,
    val content: RicardoCartContent,
)
