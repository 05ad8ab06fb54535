/*
 * Bundles styled text with a local image descriptor as one content value.
 */
package com.pelranex.common.viewmodels.common.content

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

/**
 * The image must be the local descriptor subtype.
 */
data class AttributedTextImagePairContent(
    val attributedText: AttributedTextContent,
    val image: VMDImageDescriptor.Local
) : VMDContent
