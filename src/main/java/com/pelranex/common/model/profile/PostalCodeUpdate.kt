/*
 * Pairs a postal code with a flag telling whether it changed.
 */
package com.pelranex.common.model.profile

data class PostalCodeUpdate(
    val hasChanged: Boolean,
    val postalCode: String
)
