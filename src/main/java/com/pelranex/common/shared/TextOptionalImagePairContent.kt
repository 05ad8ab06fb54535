/*
 * Button content pairing a label with an optional image, which defaults to null so text-only
 * content needs just the string.
 */
package com.pelranex.common.shared

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

data class TextOptionalImagePairContent(
    val text: String,
    val image: VMDImageResource? = null
) : VMDContent
