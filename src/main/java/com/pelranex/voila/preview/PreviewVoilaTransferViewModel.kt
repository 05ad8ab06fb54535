/*
 * Provides a fixed, non-loading VoilaTransferViewModel for previews, built only from static texts,
 * local images and empty lists with no service behind it. Each view model creates its own
 * CancellableManager in its superclass call, and every component inside takes that manager. The
 * action button's visibility is the one switch: the base class hides it by default, and
 * PreviewVoilaTransferWithActionButtonViewModel passes true to show it. The two product-list view
 * models are private to this file and reachable only through the transfer view model's properties.
 */
package com.pelranex.voila.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.voila.preview.PreviewAttributedTextViewModel
import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferViewModel
import com.pelranex.common.viewmodels.voila.transfer.list.nearmatch.VoilaNearMatchProductViewModel
import com.pelranex.common.viewmodels.voila.transfer.list.nearmatch.VoilaTransferSimilarProductListViewModel
import com.pelranex.common.viewmodels.voila.transfer.list.unavailable.VoilaTransferUnavailableProductListViewModel
import com.pelranex.common.viewmodels.voila.transfer.list.unavailable.VoilaUnavailableProductViewModel

/**
 * Fixed sample data for the Voila transfer previews: texts only, empty product lists, and an
 * action button that is hidden unless the "with action button" variant asks for it.
 */
open class PreviewVoilaTransferViewModel(showActionButton: Boolean = false) :
    VMDViewModelImpl(CancellableManager()), VoilaTransferViewModel {
    /**
     * cancellableManager is the one passed to VMDViewModelImpl in the class header, so all
     * components here share one manager per preview instance.
     */
    override val topImage = VMDComponents.Image.local(CommonImageResource.VOILA_BUTTON_LOGO, cancellableManager)
    override val informationMessage = PreviewAttributedTextViewModel()
    override val priceWarningMessage = VMDComponents.Text.withContent("Prices may vary on Voilà.", cancellableManager)
    override val loadingMessage = VMDComponents.Text.withContent("Transferring your list...", cancellableManager)
    /**
     * Declared with the public interface types because a public property cannot expose the
     * file-private classes below; the compiler rejects it otherwise.
     */
    override val unavailableProducts: VoilaTransferUnavailableProductListViewModel = PreviewUnavailableProductList()
    override val similarProducts: VoilaTransferSimilarProductListViewModel = PreviewSimilarProductList()
    override val firstButton = VMDButtonViewModelImpl(
        cancellableManager,
        TextButtonStyleContent("CONTINUE", PelranexButtonStyle.ACCENT)
    )
    /**
     * Visibility is the inverse of the flag: the default false gives isHidden true, and the
     * subclass's true gives false.
     */
    override val actionButton = VMDButtonViewModelImpl(cancellableManager, AttributedTextContent("Change postal code")).apply {
        isHidden = !showActionButton
    }
    override val closeButton = VMDButtonViewModelImpl(cancellableManager, VMDImageContent(CommonImageResource.CLOSE_X_ICON))
    /**
     * Plain Boolean rather than an observable, so a preview always stays in the non-loading state.
     */
    override val isLoading: Boolean = false
}

/**
 * Only flips the constructor flag, which is why the base class has to stay open.
 */
class PreviewVoilaTransferWithActionButtonViewModel : PreviewVoilaTransferViewModel(showActionButton = true)

private class PreviewUnavailableProductList : VMDViewModelImpl(CancellableManager()), VoilaTransferUnavailableProductListViewModel {
    override val title = VMDComponents.Text.withContent("Unavailable products", cancellableManager)
    override val subtitle = VMDComponents.Text.withContent("These products are not sold on Voilà.", cancellableManager)
    /**
     * Empty list typed by its item view model, so it holds no VoilaUnavailableProductViewModel
     * rows.
     */
    override val list = VMDComponents.List.empty<VoilaUnavailableProductViewModel>(cancellableManager)
    override val bottomText = VMDComponents.Text.empty(cancellableManager)
    override val expandButton = VMDButtonViewModelImpl(cancellableManager, VMDImageContent(CommonImageResource.CLOSE_X_ICON))
    /**
     * Fixed at false, and nothing in this file changes it.
     */
    override val isExpanded: Boolean = false
}

private class PreviewSimilarProductList : VMDViewModelImpl(CancellableManager()), VoilaTransferSimilarProductListViewModel {
    override val title = VMDComponents.Text.withContent("Similar products", cancellableManager)
    override val subtitle = VMDComponents.Text.withContent("Choose the products to add.", cancellableManager)
    override val list = VMDComponents.List.empty<VoilaNearMatchProductViewModel>(cancellableManager)
    override val bottomText = VMDComponents.Text.empty(cancellableManager)
    /**
     * Toggle whose content pairs the "Select all" text with the Voila logo image; its initial
     * state is whatever VMDToggleViewModelImpl defaults to.
     */
    override val selectAllCheckbox = VMDToggleViewModelImpl(
        cancellableManager,
        VMDTextImagePairContent("Select all", CommonImageResource.VOILA_BUTTON_LOGO)
    )
}
