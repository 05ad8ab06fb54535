/*
 * A transfer dialog's view model. At construction it creates its child components with fixed or
 * placeholder content. bind then connects them to publishers supplied by the caller. A single
 * isLoading publisher controls the layout: while it is true, the action button is hidden, the
 * loading message is shown and the first button is disabled, and both product lists receive the
 * same flag. bind is meant to be called after construction. Until then, texts stay empty and both
 * lists keep their initial hidden state.
 */
package com.pelranex.common.viewmodels.voila.transfer

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNearMatchProduct
import com.pelranex.common.model.voila.matchToVoilaProduct.VoilaNotMatchedProduct
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.viewmodels.common.PelranexButtonStyle
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextButtonStyleContent
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl
import com.pelranex.common.viewmodels.factory.withAttributedText
import com.pelranex.common.viewmodels.factory.withStyleText
import com.pelranex.common.viewmodels.voila.dialog.buildVoilaDialogMessageContent
import com.pelranex.common.viewmodels.voila.transfer.list.nearmatch.VoilaTransferSimilarProductListViewModelImpl
import com.pelranex.common.viewmodels.voila.transfer.list.unavailable.VoilaTransferUnavailableProductListViewModelImpl
import org.reactivestreams.Publisher

class VoilaTransferViewModelImpl
constructor(
    private val i18N: I18N,
    localeUseCase: LocaleUseCase,
    navigationData: VoilaTransferNavigationData,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), VoilaTransferViewModel {
    override val closeButton: VMDButtonViewModelImpl<VMDImageContent> =
        VMDComponents.Button.withImage(CommonImageResource.CLOSE_BOLD_X_ICON, cancellableManager)
    override val topImage: VMDImageViewModelImpl =
        VMDComponents.Image.local(CommonImageResource.VOILA_DIALOG_LOGO_EN, cancellableManager)
    // The message is built once from navigationData's type and typeData at construction, and bind
    // never changes it.
    override val informationMessage: AttributedTextViewModelImpl =
        AttributedTextViewModelImpl(cancellableManager).apply {
            text = buildVoilaDialogMessageContent(
                i18N,
                navigationData.type,
                navigationData.typeData
            )
        }
    override val similarProducts: VoilaTransferSimilarProductListViewModelImpl =
        VoilaTransferSimilarProductListViewModelImpl(i18N, localeUseCase, cancellableManager).apply {
            // bind later passes the loading publisher and the product list to this child, which
            // then controls its own visibility.
            isHidden = true // Initially, the list is hidden
        }
    override val unavailableProducts: VoilaTransferUnavailableProductListViewModelImpl =
        VoilaTransferUnavailableProductListViewModelImpl(i18N, cancellableManager).apply {
            isHidden = true // Initially, the list is hidden
        }
    // The empty string is a placeholder until bind attaches loadingMessageText.
    override val loadingMessage: VMDTextViewModelImpl =
        VMDComponents.Text.withContent("", cancellableManager)
    // Both the text and the action stay empty until bind supplies firstButtonText and
    // firstButtonAction.
    override val firstButton: VMDButtonViewModelImpl<TextButtonStyleContent> =
        VMDComponents.Button.withStyleText("", PelranexButtonStyle.NORMAL, cancellableManager)
    override val priceWarningMessage: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.VOILA_TRANSFER_PRICE_WARNING_MESSAGE),
        cancellableManager
    )
    // The empty attributed text is replaced once actionButtonContent emits after bind.
    override val actionButton: VMDButtonViewModelImpl<AttributedTextContent> =
        VMDComponents.Button.withAttributedText("", cancellableManager = cancellableManager)

    // This starts as true, so the view shows the loading state before bind attaches a real
    // publisher.
    private val isLoadingDelegate = published(true, this)
    override val isLoading: Boolean by isLoadingDelegate

    // This is the similar-products list's own selection publisher, exposed so the caller can read
    // which near matches the user picked.
    val selectedNearMatchProducts: Publisher<List<VoilaNearMatchProduct>> =
        similarProducts.selectedNearMatchProducts

    fun bind(
        isLoading: Publisher<Boolean>,
        currentLocale: Publisher<Locale>,
        actionButtonContent: Publisher<AttributedTextContent>,
        similarProductList: Publisher<List<VoilaNearMatchProduct>>,
        unavailableProductList: Publisher<List<VoilaNotMatchedProduct>>,
        firstButtonText: Publisher<TextButtonStyleContent>,
        loadingMessageText: Publisher<String>,
        actionButtonAction: () -> Unit,
        firstButtonAction: () -> Unit,
        closeAction: () -> Unit
    ) {
        // Each value from the isLoading publisher is pushed into the published isLoading property,
        // and the subscription lives as long as cancellableManager.
        updatePropertyPublisher(this::isLoading, cancellableManager, isLoading)
        // The action button is hidden while loading and appears once the publisher emits false.
        actionButton.bindHidden(isLoading)
        actionButton.bindContent(actionButtonContent)
        actionButton.setAction(actionButtonAction)
        // The logo follows the locale. Locale.FR maps to the French logo, and any other locale
        // maps to the English one, so a later switch from FR back to another locale restores
        // English.
        topImage.bindImage(currentLocale.map {
            if (it == Locale.FR)
                VMDImageDescriptor.Local(CommonImageResource.VOILA_DIALOG_LOGO_FR)
            else
                VMDImageDescriptor.Local(CommonImageResource.VOILA_DIALOG_LOGO_EN)
        })
        // The flag is inverted here, so the loading message is visible only while isLoading is
        // true.
        loadingMessage.bindHidden(isLoading.map {
            it.not()
        })
        loadingMessage.bindText(loadingMessageText)
        // The first button stays visible but cannot be pressed while loading.
        firstButton.bindEnabled(isLoading.map { it.not() })
        firstButton.setAction(firstButtonAction)
        firstButton.bindContent(firstButtonText)
        closeButton.setAction(closeAction)
        similarProducts.bind(isLoading, similarProductList)
        unavailableProducts.bind(isLoading, unavailableProductList)
    }

    // The map is built lazily, once, from the base mapping. It adds isLoadingDelegate under the
    // property's name, "isLoading", so a lookup by that name reaches this delegate.
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also {
            it[this::isLoading.name] = isLoadingDelegate
        }
    }
}
