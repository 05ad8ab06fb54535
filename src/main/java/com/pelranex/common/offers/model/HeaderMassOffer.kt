/*
 * Holds a title and a description string as one kotlinx-serializable value.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class HeaderMassOffer(
    val description: String,
    val title: String
)
