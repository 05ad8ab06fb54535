/*
 * Serializable request body carrying the one postal code the deliverability check sends.
 */
package com.pelranex.common.http.cfc2.body

import kotlinx.serialization.Serializable

@Serializable
internal data class CreatePostalCodeCheckBody(
    val postalCode: String
)
