/*
 * Describes the unavailable-products section of the transfer list: the inherited list parts, plus
 * a button and a flag for expanding or collapsing the section.
 */
package com.pelranex.common.viewmodels.voila.transfer.list.unavailable

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.viewmodels.voila.transfer.list.VoilaTransferListViewModel

interface VoilaTransferUnavailableProductListViewModel: VoilaTransferListViewModel<VoilaUnavailableProductViewModel> {
    val expandButton: VMDButtonViewModel<VMDImageContent>
    val isExpanded: Boolean
}
