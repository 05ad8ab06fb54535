/*
 * Describes one near-match product row. It is identifiable content, so it can be an element of the
 * transfer list, and it exposes a checkbox carrying text and image plus a separate price text.
 */
package com.pelranex.common.viewmodels.voila.transfer.list.nearmatch

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface VoilaNearMatchProductViewModel : VMDViewModel, VMDIdentifiableContent {
    val checkbox: VMDToggleViewModel<VMDTextImagePairContent>
    val price: VMDTextViewModel
}
