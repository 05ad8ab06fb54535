/*
 * Contract for a tappable standard cell: a leading local image, a right-side local image and title
 * text.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.content.TappableContent

interface MoreCellContentStandard :
    TappableContent {
    val image: VMDImageDescriptor.Local
    val rightImage: VMDImageDescriptor.Local
    val title: String
}
