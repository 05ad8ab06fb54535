/*
 * Groups text, an image, a tint flag and a loading flag as one content value.
 */
package com.pelranex.common.viewmodels.common.content

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Unlike TextLoadingContent, the text here is non-null and loading has no default.
 */
data class TintedTextLoadingImagePairContent(
    val text: String,
    val image: VMDImageResource,
    val imageTinted: Boolean,
    val loading: Boolean
) : VMDContent
