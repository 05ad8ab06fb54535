/*
 * Contract for the tappable become-a-member row, which carries text, a main image and a bubbles
 * image, and nests a standard cell's content.
 */
package com.pelranex.common.more.viewmodel

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.pelranex.common.viewmodels.common.content.TappableContent

interface MoreCellContentBecomeAMember : TappableContent {
    val image: VMDImageDescriptor.Local
    val text: String
    val bubblesImage: VMDImageDescriptor.Local
    val moreCellContentStandard: MoreCellContentStandard
}
