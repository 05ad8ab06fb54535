/*
 * Models an image slot that is either still loading or holds an optional image.
 */
package com.pelranex.common.viewmodels.common.content

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

sealed class ImageLoadingContent : VMDContent {
    /**
     * The image defaults to null, so Image() is a loaded state distinct from Loading.
     */
    data class Image(val image: VMDImageResource? = null) : ImageLoadingContent()
    data object Loading : ImageLoadingContent()
}
