/*
 * Holds two strings, a server date-time and a compression header, which kotlinx.serialization can
 * encode and decode.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class DiagnosticResponse(
    val serverDateTime: String,
    val compressionHeader: String,
)
