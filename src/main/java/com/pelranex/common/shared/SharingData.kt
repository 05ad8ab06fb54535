/*
 * Immutable value pairing a name with a string payload.
 */
package com.pelranex.common.shared

data class SharingData(
    val name: String,
    val data: String,
)
