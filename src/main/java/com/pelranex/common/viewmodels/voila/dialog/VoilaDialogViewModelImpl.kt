/*
 * Builds the display state for a dialog: a close button, a logo, a title, a description and two
 * call-to-action buttons, all created at construction from the navigation data and translated
 * strings. Whether navigationData.productToAdd is set decides the title text, the second button's
 * label and whether the action buttons carry an icon. Each of the three callbacks is attached
 * directly to one button, so the view model holds no navigation logic of its own. The logo shows
 * the English asset until bindContent is called with a locale stream.
 */
package com.pelranex.common.viewmodels.voila.dialog

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.model.voila.VoilaDialogNavigationData
import com.pelranex.common.model.voila.VoilaDialogType
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.shared.PelranexButton
import com.pelranex.common.shared.TextOptionalImagePairContent
import com.pelranex.common.shared.withTextOptionalImage
import org.reactivestreams.Publisher

class VoilaDialogViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager,
    navigationData: VoilaDialogNavigationData,
    callToActionAction: () -> Unit,
    secondCallToAction: () -> Unit,
    dismissAction: () -> Unit
) : VMDViewModelImpl(cancellableManager), VoilaDialogViewModel {

    override val closeButton: VMDButtonViewModelImpl<VMDImageContent> = VMDComponents.Button.withImage(
        CommonImageResource.CLOSE_BOLD_X_ICON,
        cancellableManager
    ) {
        setAction(dismissAction)
    }

    /**
     * Starts with the English logo so the image has content before bindContent attaches the locale
     * stream.
     */
    override val image: VMDImageViewModelImpl = VMDComponents.Image.local(
        CommonImageResource.VOILA_DIALOG_LOGO_EN,
        cancellableManager
    )
    /**
     * With no product to add the general dialog message is shown; with a product the
     * product-detail description is used instead.
     */
    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        i18N[
            if (navigationData.productToAdd == null) KWordTranslation.VOILA_DIALOG_MESSAGE
            else KWordTranslation.VOILA_PRODUCT_DETAIL_DESCRIPTION
        ],
        cancellableManager
    )
    override val description: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        i18N[KWordTranslation.VOILA_DIALOG_DESCRIPTION],
        cancellableManager
    )

    /**
     * The label is translated once at construction and uppercased, and the shop-online icon
     * appears only when a product is being added.
     */
    override val callToActionButton: VMDButtonViewModel<TextOptionalImagePairContent> = PelranexButton.withTextOptionalImage(
        TextOptionalImagePairContent(
            i18N[KWordTranslation.VOILA_DIALOG_CALL_TO_ACTION_TITLE].uppercase(),
            if (navigationData.productToAdd != null) CommonImageResource.VOILA_DIALOG_SHOP_ONLINE else null,
        ),
        cancellableManager
    ) {
        setAction(callToActionAction)
    }
    /**
     * Any product leads to the add-to-my-list label with its icon; otherwise the label depends on
     * the dialog type and no icon is shown.
     */
    override val secondCallToActionButton: VMDButtonViewModel<TextOptionalImagePairContent> = PelranexButton.withTextOptionalImage(
        TextOptionalImagePairContent(
            i18N[secondCallToActionTranslationKey(navigationData)].uppercase(),
            if (navigationData.productToAdd != null) CommonImageResource.ADD_TO_LIST else null,
        ),
        cancellableManager
    ) {
        setAction(secondCallToAction)
    }

    /**
     * productToAdd is checked first, so a product with type SELECT_STORE still yields
     * ADD_TO_MY_LIST rather than the store-selection text.
     */
    private fun secondCallToActionTranslationKey(navigationData: VoilaDialogNavigationData) = when {
        navigationData.productToAdd != null -> KWordTranslation.ADD_TO_MY_LIST
        navigationData.type == VoilaDialogType.SELECT_STORE -> KWordTranslation.VOILA_DIALOG_DISMISS_TITLE_STORE_SELECTION
        else -> KWordTranslation.VOILA_DIALOG_DISMISS_TITLE
    }

    /**
     * Each locale emitted by the publisher replaces the logo, so a later switch between FR and
     * another locale swaps the image.
     */
    fun bindContent(
        currentLocale: Publisher<Locale>,
    ) {
        image.bindImage(
            currentLocale.map {
                // Only Locale.FR selects the French logo; every other value falls back to the
                // English one.
                when (it) {
                    Locale.FR -> {
                        VMDImageDescriptor.Local(CommonImageResource.VOILA_DIALOG_LOGO_FR)
                    }

                    else -> {
                        VMDImageDescriptor.Local(CommonImageResource.VOILA_DIALOG_LOGO_EN)
                    }
                }
            }
        )
    }
}
