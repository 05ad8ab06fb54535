/*
 * Models a slot that is either loading or holds optional text and an optional image.
 */
package com.pelranex.common.viewmodels.common.content

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

sealed class ImageTextLoadingContent : VMDContent {
    /**
     * Both fields default to null, so either may be absent once loaded.
     */
    data class ImageText(val text: String? = null, val image: VMDImageResource? = null) : ImageTextLoadingContent()
    data object Loading : ImageTextLoadingContent()
}
