/*
 * Wraps one required sfml string; decoding input without that field throws.
 */
package com.pelranex.common.flyer.model

import kotlinx.serialization.Serializable

@Serializable
data class FenrolorFlyerContent(
    val sfml: String
)
