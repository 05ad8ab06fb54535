/*
 * Pairs a flag for whether to show something with the description text to display.
 */
package com.pelranex.common.model.voila

data class VoilaDisplay(
    val shouldShow: Boolean,
    val description: String,
)
