/*
 * Narrows the transfer list to near-match product rows and adds one select-all checkbox whose
 * content is a text and image pair, like each row's checkbox.
 */
package com.pelranex.common.viewmodels.voila.transfer.list.nearmatch

import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.viewmodels.voila.transfer.list.VoilaTransferListViewModel

interface VoilaTransferSimilarProductListViewModel : VoilaTransferListViewModel<VoilaNearMatchProductViewModel> {

    val selectAllCheckbox: VMDToggleViewModel<VMDTextImagePairContent>
}
