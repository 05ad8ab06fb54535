/*
 * Declares the read-only properties a screen binds to: a top image, three messages, two nested
 * product-list view models, three buttons and a loading flag. Implementations supply every value;
 * the interface fixes only their types.
 */
package com.pelranex.common.viewmodels.voila.transfer

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.viewmodels.common.AttributedTextViewModel
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.voila.transfer.list.nearmatch.VoilaTransferSimilarProductListViewModel
import com.pelranex.common.viewmodels.voila.transfer.list.unavailable.VoilaTransferUnavailableProductListViewModel

interface VoilaTransferViewModel : BaseViewModel {
    val topImage: VMDImageViewModel
    /**
     * Typed as the project's AttributedTextViewModel, unlike the two messages below, which use the
     * library's VMDTextViewModel.
     */
    val informationMessage: AttributedTextViewModel
    val priceWarningMessage: VMDTextViewModel
    val loadingMessage: VMDTextViewModel
    val unavailableProducts: VoilaTransferUnavailableProductListViewModel
    val similarProducts: VoilaTransferSimilarProductListViewModel
    /**
     * The three buttons take different content types: styled text, attributed text and an image.
     */
    val firstButton: VMDButtonViewModel<TextButtonStyleContent>
    val actionButton: VMDButtonViewModel<AttributedTextContent>
    val closeButton: VMDButtonViewModel<VMDImageContent>
    val isLoading: Boolean
}
