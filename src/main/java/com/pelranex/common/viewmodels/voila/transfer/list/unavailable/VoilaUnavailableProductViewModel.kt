/*
 * Describes one row of the unavailable-products list: an identifiable view model whose only
 * content is a text for the product name.
 */
package com.pelranex.common.viewmodels.voila.transfer.list.unavailable

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface VoilaUnavailableProductViewModel: VMDViewModel, VMDIdentifiableContent {
    val name: VMDTextViewModel
}
