/*
 * Pairs an availability type with display text, which defaults to empty.
 */
package com.pelranex.common.model.voila

data class VoilaAvailability(
    val type: VoilaAvailabilityType,
    val displayInfo: String = ""
)
